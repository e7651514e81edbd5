// Stand-in for the ad SDK's interstitial: never loaded, so show() has nothing to show.
package com.google.android.gms.ads;

import android.content.Context;

public class InterstitialAd {
    public InterstitialAd(Context context) {}

    public void setAdUnitId(String adUnitId) {}

    public void loadAd(AdRequest request) {
        // no ad service here: nothing is loaded
    }

    public boolean isLoaded() {
        return false;
    }

    public void show() {}
}
