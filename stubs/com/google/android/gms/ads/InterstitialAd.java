// Stand-in for the ad network's interstitial ad, which is not served here and is not rebuilt.
// Its ad never loads: isLoaded() stays false, so show() is never reached from the app.
package com.google.android.gms.ads;

import android.content.Context;

public final class InterstitialAd {
    private final Context context;
    private String adUnitId;

    public InterstitialAd(Context context) {
        this.context = context;
    }

    public void setAdUnitId(String adUnitId) {
        this.adUnitId = adUnitId;
    }

    /** Takes the request and loads nothing. */
    public void loadAd(AdRequest request) {
    }

    public boolean isLoaded() {
        return false;
    }

    /** Nothing to show: no ad ever loads. */
    public void show() {
    }
}
