/*
 * Runs Tansaku under Robolectric and plays both its user and the system around it. The constructor
 * resets the game's static state, builds and resumes the activity, finds the CustomSurfaceView and
 * creates its surface at the view's size. Taps and drags are given in dp, turned into pixels, and
 * each gesture ends in settle(). settle() spins the main looper until fading and catch-up are over
 * and new frames have been posted. away() makes time pass outside the app by moving the saved time
 * back. get, set and call reach the view's private members by reflection.
 */
package com.selsatra.Tansaku;

import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.graphics.Bitmap;
import android.os.Looper;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.ViewGroup;

import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadow.api.Shadow;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.lang.reflect.Field;
import java.lang.reflect.Method;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/** The user and the system around Tansaku: starts it as Android does, touches it, lets time pass. */
class Phone {
    final ActivityController<Tansaku> controller;
    final Tansaku activity;
    final CustomSurfaceView view;
    private final ShadowGameSurface.Screen screen;

    Phone() {
        // fresh() has to run before the activity is built, because the game keeps its state in
        // static fields that outlive the previous test in the same process.
        fresh();
        controller = Robolectric.buildActivity(Tansaku.class).setup();
        activity = controller.get();
        ViewGroup content = activity.findViewById(android.R.id.content);
        // The game view is the first child of the content view's first child.
        view = (CustomSurfaceView) ((ViewGroup) content.getChildAt(0)).getChildAt(0);
        screen = ((ShadowGameSurface) Shadow.extract(view)).screen;
        // The shadow holder has no system behind it, so the surface callbacks are played here once
        // the view has a size.
        screen.create(view.getWidth(), view.getHeight());
    }

    private int px(float dp) {
        // Converts dp to pixels with the game's own density, rounding: at density 2, 160 dp
        // becomes 320 px.
        return Math.round(dp * Tansaku.metrics.density);
    }

    private void touch(int action, float x, float y) {
        long now = SystemClock.uptimeMillis();
        MotionEvent e = MotionEvent.obtain(now, now, action, px(x), px(y), 0);
        view.dispatchTouchEvent(e);
        e.recycle();
    }

    /** A touch at (x, y) dp, then waits until the screen has settled. */
    Phone tap(float x, float y) {
        touch(MotionEvent.ACTION_DOWN, x, y);
        touch(MotionEvent.ACTION_UP, x, y);
        return settle();
    }

    Phone drag(float x1, float y1, float x2, float y2) {
        touch(MotionEvent.ACTION_DOWN, x1, y1);
        // Ten evenly spaced MOVE events. From y 300 to y 100 they land on 280, 260 and so on down
        // to 100, so the game sees a steady drag.
        for (int i = 1; i <= 10; i++) {
            touch(MotionEvent.ACTION_MOVE, x1 + (x2 - x1) * i / 10, y1 + (y2 - y1) * i / 10);
        }
        touch(MotionEvent.ACTION_UP, x2, y2);
        return settle();
    }

    /** Real time passes while the main looper runs the game's timer ticks. */
    Phone waitMs(long ms) {
        long end = System.currentTimeMillis() + ms;
        // do-while runs the looper at least once, even for 0 ms.
        do {
            idle();
        } while (System.currentTimeMillis() < end);
        return this;
    }

    private void idle() {
        shadowOf(Looper.getMainLooper()).idle();
        // Fails at once if the game thread has died, since nothing else would advance the game.
        assertTrue("the game thread has stopped", CustomSurfaceView.thread.isAlive());
        try {
            // The short sleep gives the game thread time to run between looper passes.
            Thread.sleep(2);
        } catch (InterruptedException e) {
            throw new AssertionError(e);
        }
    }

    /** Waits until a fade has ended, any time away has been played through and new frames are shown. */
    Phone settle() {
        long end = System.currentTimeMillis() + 20000;
        int quiet = 0;
        long frames = screen.frames();
        // Needs five quiet passes in a row, with no fade and no pending timeLag, plus two frames
        // posted after things calmed down. While quiet is 0 or 1 the frame count is re-based, so
        // frames drawn during a fade or catch-up don't count. The whole wait gives up after 20
        // seconds.
        while (quiet < 5 || screen.frames() < frames + 2) {
            assertTrue("the screen did not settle", System.currentTimeMillis() < end);
            idle();
            quiet = (int) get("fadeFlg") == 0 && CustomSurfaceView.timeLag <= 0 ? quiet + 1 : 0;
            if (quiet <= 1) frames = screen.frames();
        }
        return this;
    }

    /** The user leaves the app for the given seconds and comes back. */
    Phone away(long seconds) throws IOException {
        // Pausing and stopping comes before the time file is read. Its second line is parsed as a
        // millisecond count and moved back by seconds * 1000, so for away(300) it drops by 300000.
        controller.pause().stop();
        screen.destroy();
        File saved = new File(activity.getFilesDir(), "tansaku_time.txt");
        if (saved.exists()) {
            List<String> lines = new ArrayList<>(Files.readAllLines(saved.toPath(), StandardCharsets.UTF_8));
            lines.set(1, String.valueOf(Long.parseLong(lines.get(1)) - seconds * 1000));
            Files.write(saved.toPath(), lines, StandardCharsets.UTF_8);
        }
        // The surface has to be created again after resume, just as destroy came after stop, or
        // the view has nothing to draw on.
        controller.restart().resume();
        screen.create(view.getWidth(), view.getHeight());
        return settle();
    }

    Phone shot(String name) throws IOException {
        // Writes a copy of the frame on show to target/play/<name>.png, creating the folder if
        // needed.
        File out = new File("target/play/" + name + ".png");
        out.getParentFile().mkdirs();
        try (FileOutputStream stream = new FileOutputStream(out)) {
            screen.frame().compress(Bitmap.CompressFormat.PNG, 100, stream);
        }
        return this;
    }

    /** Leaving the app: pause, stop (the surface goes), destroy. */
    void finish() {
        controller.pause().stop();
        screen.destroy();
        controller.destroy();
    }

    /** The game's static state as a new process has it. */
    static void fresh() {
        // Every static the game keeps is reset. The player and battle monster get new objects,
        // zukanMonster gets a new 100 × 6 table and the lists are emptied in place.
        CustomSurfaceView.gameSec = 0;
        CustomSurfaceView.tansaku_sec = 0;
        CustomSurfaceView.tan_mein_sec = 0;
        CustomSurfaceView.endActTime = 0;
        CustomSurfaceView.timeLag = 0;
        CustomSurfaceView.charMakeEnd = 0;
        CustomSurfaceView.loadStartNum = 0;
        CustomSurfaceView.tansakuTime_S = 0;
        CustomSurfaceView.tansakuTime_M = 0;
        CustomSurfaceView.tansakuTime_H = 0;
        CustomSurfaceView.mouke = 0;
        CustomSurfaceView.playerData[0] = new Player("abcD", 0, 0, 200, 200, 1, 0, 0, 1, 0, 0, 1, 0, 1, 0, 500, 0, 0, 0, 0, 0, 0, 0);
        CustomSurfaceView.battleMonsterData[0] = new BattleMonsterData(0, "", "", 0, 0, 0, 0, 0);
        CustomSurfaceView.zukanMonster = new int[100][6];
        for (List<?> list : Arrays.asList(CustomSurfaceView.pTokusyu, CustomSurfaceView.pWepon, CustomSurfaceView.pArmor,
                CustomSurfaceView.pCard, CustomSurfaceView.pGetItem, CustomSurfaceView.pGetWepon, CustomSurfaceView.pGetArmor,
                CustomSurfaceView.zukanItem, CustomSurfaceView.pPlaceEnd, CustomSurfaceView.logTable, CustomSurfaceView.logColorTable)) {
            list.clear();
        }
    }

    /** Title, character creation with the name あ and 男性, confirmed: the town. */
    Phone toTown() {
        return tap(160, 200).tap(40, 122).tap(107, 342).tap(160, 385).tap(107, 307);
    }

    int pixel(float x, float y) {
        return screen.frame().getPixel(px(x), px(y));
    }

    Object call(String method, Object... args) {
        // Invokes the first declared method with that name, so overloads are not told apart. Boxed
        // arguments such as Integer and Boolean are unboxed by invoke for int and boolean
        // parameters.
        for (Method m : CustomSurfaceView.class.getDeclaredMethods()) {
            if (m.getName().equals(method)) {
                try {
                    m.setAccessible(true);
                    return m.invoke(view, args);
                } catch (ReflectiveOperationException e) {
                    throw new AssertionError(e);
                }
            }
        }
        // No method of that name exists, so the test fails with the name.
        throw new AssertionError(method);
    }

    void set(String field, Object value) {
        try {
            field(field).set(view, value);
        } catch (ReflectiveOperationException e) {
            throw new AssertionError(e);
        }
    }

    Object get(String field) {
        try {
            return field(field).get(view);
        } catch (ReflectiveOperationException e) {
            throw new AssertionError(e);
        }
    }

    private static Field field(String name) throws NoSuchFieldException {
        // Only fields declared on CustomSurfaceView itself are found. setAccessible opens private
        // ones, and static fields work too because the instance passed to get or set is then
        // ignored.
        Field f = CustomSurfaceView.class.getDeclaredField(name);
        f.setAccessible(true);
        return f;
    }
}
