// Stand-in for the ad library's banner view: no ad server is reachable here, so the banner stays
// empty.
package com.google.android.gms.ads;

import android.content.Context;
import android.util.Log;
import android.view.View;

public class AdView extends View {

    private String adUnitId;

    public AdView(Context context) {
        super(context);
    }

    /**
     * The size is ignored here; the library's AdView needs its size set before loadAd.
     */
    public void setAdSize(AdSize adSize) {
    }

    public void setAdUnitId(String adUnitId) {
        this.adUnitId = adUnitId;
    }

    public void loadAd(AdRequest request) {
        Log.i("Ads", "banner " + adUnitId + ": no ad server, nothing loaded");
    }

    /** Releases the banner. */
    public void destroy() {
        Log.i("Ads", "banner " + adUnitId + " released");
    }
}
