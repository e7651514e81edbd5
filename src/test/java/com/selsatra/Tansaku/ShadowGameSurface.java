/*
 * Gives SurfaceView a double-buffered Bitmap screen under Robolectric, so the game's frames can be
 * counted and read. lockCanvas draws into the back buffer, and unlockCanvasAndPost swaps the
 * buffers and counts a frame, which Phone.settle waits on. create must run before any lock,
 * because the buffers are made there at the given size.
 */
package com.selsatra.Tansaku;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.PixelFormat;
import android.view.SurfaceHolder;
import android.view.SurfaceView;

import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.shadows.ShadowSurfaceView;

/**
 * The device's screen under Robolectric: the SurfaceView's holder draws into a Bitmap of the
 * view's size, and create / destroy play the system's surface callbacks.
 */
@Implements(SurfaceView.class)
public class ShadowGameSurface extends ShadowSurfaceView {
    final Screen screen = new Screen();

    @Implementation
    @Override
    protected SurfaceHolder getHolder() {
        return screen;
    }

    static class Screen extends FakeSurfaceHolder {
        private Bitmap back;
        private Bitmap front;
        private long frames;

        void create(int width, int height) {
            back = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888);
            front = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888);
            for (SurfaceHolder.Callback c : getCallbacks()) {
                c.surfaceCreated(this);
                c.surfaceChanged(this, PixelFormat.RGBA_8888, width, height);
            }
        }

        void destroy() {
            for (SurfaceHolder.Callback c : getCallbacks()) {
                c.surfaceDestroyed(this);
            }
        }

        @Override
        public Canvas lockCanvas() {
            // A new Canvas over the back buffer each time, so nothing drawn here is on show until
            // it is posted.
            return new Canvas(back);
        }

        /** The finished frame becomes the one on show. */
        @Override
        public synchronized void unlockCanvasAndPost(Canvas canvas) {
            // The swap reuses both bitmaps, so the next lockCanvas draws over the frame shown two
            // posts earlier.
            Bitmap shown = front;
            front = back;
            back = shown;
            frames++;
        }

        synchronized long frames() {
            return frames;
        }

        synchronized Bitmap frame() {
            // Returns an immutable copy, so a reader keeps a stable image after later swaps.
            return front.copy(Bitmap.Config.ARGB_8888, false);
        }
    }
}
