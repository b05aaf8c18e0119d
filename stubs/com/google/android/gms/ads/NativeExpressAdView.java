// Stand-in for the ad library's native ad view, inflated from layouts: no ad server is reachable
// here, so the slot stays empty.
package com.google.android.gms.ads;

import android.content.Context;
import android.util.AttributeSet;
import android.util.Log;
import android.view.View;

public class NativeExpressAdView extends View {

    public NativeExpressAdView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void loadAd(AdRequest request) {
        // Only logs here; the library's view requests an ad and shows it.
        Log.i("Ads", "native slot: no ad server, nothing loaded");
    }
}
