package com.selsatra.Tansaku;

import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.graphics.Bitmap;
import android.os.Looper;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.widget.FrameLayout;

import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadow.api.Shadow;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.lang.reflect.Field;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.List;

/** The user and the system around Tansaku: starts it as Android does, touches it, lets time pass. */
class Phone {
    final ActivityController<Tansaku> controller;
    final Tansaku activity;
    final CustomSurfaceView view;
    private final ShadowGameSurface.Screen screen;

    Phone() {
        controller = Robolectric.buildActivity(Tansaku.class).setup();
        activity = controller.get();
        FrameLayout layout = (FrameLayout) view0(activity);
        view = (CustomSurfaceView) layout.getChildAt(0);
        ShadowGameSurface shadow = Shadow.extract(view);
        screen = shadow.screen;
        screen.create(view.getWidth(), view.getHeight());
    }

    private static android.view.View view0(Tansaku activity) {
        return ((android.view.ViewGroup) activity.findViewById(android.R.id.content)).getChildAt(0);
    }

    private int px(float dp) {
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
        for (int i = 1; i <= 10; i++) {
            touch(MotionEvent.ACTION_MOVE, x1 + (x2 - x1) * i / 10, y1 + (y2 - y1) * i / 10);
        }
        touch(MotionEvent.ACTION_UP, x2, y2);
        return settle();
    }

    /** Real time passes while the main looper runs the game's timer ticks. */
    Phone waitMs(long ms) {
        long end = System.currentTimeMillis() + ms;
        do {
            idle();
        } while (System.currentTimeMillis() < end);
        return this;
    }

    private void idle() {
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue("the game thread has stopped", CustomSurfaceView.thread.isAlive());
        try {
            Thread.sleep(2);
        } catch (InterruptedException e) {
            throw new AssertionError(e);
        }
    }

    /** Waits until a fade has ended and any time away has been played through. */
    Phone settle() {
        long end = System.currentTimeMillis() + 20000;
        int quiet = 0;
        while (quiet < 5) {
            assertTrue("the screen did not settle", System.currentTimeMillis() < end);
            idle();
            quiet = (int) get("fadeFlg") == 0 && CustomSurfaceView.timeLag <= 0 ? quiet + 1 : 0;
        }
        return this;
    }

    /** The user leaves the app for the given seconds and comes back. */
    Phone away(long seconds) throws IOException {
        controller.pause().stop();
        screen.destroy();
        File saved = new File(activity.getFilesDir(), "tansaku_time.txt");
        if (saved.exists()) {
            List<String> lines = new ArrayList<>(Files.readAllLines(saved.toPath(), StandardCharsets.UTF_8));
            lines.set(1, String.valueOf(Long.parseLong(lines.get(1)) - seconds * 1000));
            Files.write(saved.toPath(), lines, StandardCharsets.UTF_8);
        }
        controller.restart().resume();
        screen.create(view.getWidth(), view.getHeight());
        return settle();
    }

    Phone shot(String name) throws IOException {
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

    Object get(String field) {
        try {
            Field f = CustomSurfaceView.class.getDeclaredField(field);
            f.setAccessible(true);
            return f.get(view);
        } catch (ReflectiveOperationException e) {
            throw new AssertionError(e);
        }
    }
}
