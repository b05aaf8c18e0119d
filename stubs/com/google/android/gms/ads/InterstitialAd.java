// Stand-in for the ad library's interstitial: no ad server is reachable here, so no ad ever loads
// and isLoaded() answers false.
package com.google.android.gms.ads;

import android.content.Context;
import android.util.Log;

public class InterstitialAd {

    private String adUnitId;

    public InterstitialAd(Context context) {
    }

    public void setAdUnitId(String adUnitId) {
        this.adUnitId = adUnitId;
    }

    public void loadAd(AdRequest request) {
        Log.i("Ads", "interstitial " + adUnitId + ": no ad server, nothing loaded");
    }

    /** Says whether an ad has loaded. */
    public boolean isLoaded() {
        // Always false here; the library returns true once an ad has finished loading.
        return false;
    }

    /** Shows the loaded ad; there is none to show. */
    public void show() {
        Log.i("Ads", "interstitial " + adUnitId + ": nothing to show");
    }
}
