/*
 * Checks the first screen after launch: the game view's size, the ad strip beneath it, the title
 * and background drawing, the tap that leaves the title, and that showing an interstitial that
 * never loaded changes nothing.
 */
package com.selsatra.Tansaku;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.graphics.Bitmap;
import android.view.ViewGroup;

import com.google.android.gms.ads.AdView;

import org.junit.Test;

public class StartTest extends GameTest {
    @Test
    public void startShowsTheTitleAboveTheBannerStrip() {
        assertEquals(320, phone.view.getWidth());
        assertEquals(405, phone.view.getHeight());
        ViewGroup layout = (ViewGroup) phone.view.getParent();
        // The view's parent holds the banner container as its second child, with the AdView first
        // inside it.
        assertTrue(((ViewGroup) layout.getChildAt(1)).getChildAt(0) instanceof AdView);
        phone.settle();
        Bitmap title = (Bitmap) phone.get("grpTitleStr");
        // settle lets drawing finish before pixels are read; bitmap pixel (5, 5) landing at screen
        // (35, 60) places the title 30 right and 55 down.
        assertEquals(title.getPixel(5, 5), phone.pixel(35, 60));
        Bitmap background = ((Bitmap[]) phone.get("bgImage"))[0];
        assertEquals(background.getPixel(5, 5), phone.pixel(5, 5));
    }

    @Test
    public void titleTapFadesToCharacterCreation() {
        phone.tap(160, 200);
        assertEquals(0, CustomSurfaceView.gameSec);
        assertEquals(CustomSurfaceView.TSEC_CHARMAKE, section("title_sec"));
        Bitmap background = ((Bitmap[]) phone.get("bgImage"))[0];
        assertEquals(background.getPixel(5, 35), phone.pixel(5, 35));
    }

    @Test
    public void interstitialThatNeverLoadedShowsNothing() {
        // InterstitialAd here always reports not loaded, so the activity must neither start
        // another activity nor finish, and the game thread keeps running.
        phone.activity.displayInterstitial();
        assertNull(shadowOf(phone.activity).getNextStartedActivity());
        assertFalse(phone.activity.isFinishing());
        assertTrue(CustomSurfaceView.thread.isAlive());
    }
}
