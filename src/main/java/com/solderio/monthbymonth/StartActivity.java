/*
 * Acts as a hub with three tiles: one opens the month grid, one opens DevelopActivity, and one
 * sends a view Intent for a market search link. It shares the ad setup of the other screens: a
 * code-built banner, two native ads declared in the layout, and one interstitial. Each tile and
 * the system back key show that interstitial first whenever it has loaded. Tiles do not finish the
 * hub, so it stays beneath the screens it opens.
 */
package com.solderio.monthbymonth;

import android.app.Activity;
import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.view.Window;
import android.widget.LinearLayout;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdSize;
import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.InterstitialAd;
import com.google.android.gms.ads.NativeExpressAdView;
import com.google.android.gms.analytics.GoogleAnalytics;
import com.google.android.gms.analytics.HitBuilders;
import com.google.firebase.analytics.FirebaseAnalytics;

public class StartActivity extends Activity {

    private LinearLayout monthByMonthLayout;
    private LinearLayout babyDevelopLayout;
    private LinearLayout marketLayout;
    private InterstitialAd interstitialAd;
    private AdView adView;
    private FirebaseAnalytics firebaseAnalytics;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Has to precede setContentView; after content is set, Android refuses new window
        // features.
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        Log.e("test", "onCreate");
        setContentView(R.layout.start);
        firebaseAnalytics = FirebaseAnalytics.getInstance(this);
        ((Analytics) getApplication()).getTracker(Analytics.TrackerType.APP_TRACKER).send(new HitBuilders.ScreenViewBuilder().build());


        // The banner is created in code, so its size and unit id are set before loadAd, as the ads
        // library requires, and it is then added to the admob container.
        adView = new AdView(this);
        adView.setAdSize(AdSize.BANNER);
        adView.setAdUnitId(getString(R.string.banner_ad_unit_id_b));
        LinearLayout layout = (LinearLayout) findViewById(R.id.admob);
        layout.addView(adView);
        AdRequest adRequestB = new AdRequest.Builder().build();
        adView.loadAd(adRequestB);

        // This one load request in onCreate serves all three tiles and the back key.
        interstitialAd = new InterstitialAd(this);
        interstitialAd.setAdUnitId(getString(R.string.banner_ad_unit_id_f));
        AdRequest adRequestF = new AdRequest.Builder().build();
        interstitialAd.loadAd(adRequestF);


        // Both native ads come from start.xml, so each only needs a request; they are not
        // destroyed in onDestroy as the banner is.
        NativeExpressAdView adViewNative = (NativeExpressAdView) findViewById(R.id.adViewNative);
        AdRequest adRequestN = new AdRequest.Builder().build();
        adViewNative.loadAd(adRequestN);

        NativeExpressAdView adViewNative2 = (NativeExpressAdView) findViewById(R.id.adViewNative2);
        AdRequest adRequestN2 = new AdRequest.Builder().build();
        adViewNative2.loadAd(adRequestN2);


        // Opens MainActivity on top of the hub; because MainActivity finishes itself on back,
        // pressing back there returns here.
        monthByMonthLayout = (LinearLayout) findViewById(R.id.monthbymonth);

        monthByMonthLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Show the interstitial ad when it is ready
                if (interstitialAd.isLoaded()) {
                    interstitialAd.show();
                }

                Intent intent = new Intent(StartActivity.this, MainActivity.class);
                startActivity(intent);
            }
        });

        // DevelopActivity is started with no extras, so it gets no month or category value from
        // the hub.
        babyDevelopLayout = (LinearLayout) findViewById(R.id.babydevelop);
        babyDevelopLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (interstitialAd.isLoaded()) {
                    interstitialAd.show();
                }

                Intent intent = new Intent(StartActivity.this, DevelopActivity.class);
                startActivity(intent);
            }
        });

        // The ad check runs before the try block, so an interstitial can show even when no app can
        // open the store link.
        marketLayout = (LinearLayout) findViewById(R.id.market);
        marketLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (interstitialAd.isLoaded()) {
                    interstitialAd.show();
                }


                // This opens the store through the market scheme; when no installed app handles
                // that scheme, the tap does nothing instead of crashing.
                try {
                    // The action string is the same value as Intent.ACTION_VIEW, and the link is
                    // parsed again on every tap.
                    startActivity(new Intent("android.intent.action.VIEW", Uri.parse("market://search?q=pub:Example+Developer")));
                } catch (ActivityNotFoundException e) {
                    Log.e("test", "No app handles the store link", e);
                }
            }
        });
    }

    @Override
    public void onBackPressed() {
        // Back from the hub shows the interstitial if it has loaded, and then finishes the hub.
        if (interstitialAd.isLoaded()) {
            interstitialAd.show();
        }
        Log.e("test", "onBackPressed");
        finish();
    }

    @Override
    protected void onDestroy() {

        // Release the banner ad
        if (adView != null) {
            // Destroyed before super.onDestroy(); the field is null only if onCreate stopped
            // before creating the banner.
            adView.destroy();
        }
        super.onDestroy();
        Log.e("test", "onDestroy");
    }

    @Override
    protected void onPause() {
        super.onPause();
        Log.e("test", "onPause");
    }

    @Override
    protected void onRestart() {
        super.onRestart();
        Log.e("test", "onRestart");
    }

    @Override
    protected void onResume() {
        super.onResume();
        Log.e("test", "onResume");
    }

    @Override
    protected void onStart() {
        // Must stay paired with the stop report in onStop so that each visible period of the hub
        // is recorded as one span.
        super.onStart();
        Log.e("test", "onStart");
        // Report the activity start to analytics
        GoogleAnalytics.getInstance(this).reportActivityStart(this);
    }

    @Override
    protected void onStop() {
        // Closes the span opened in onStart; it is sent after super.onStop() and the log line.
        super.onStop();
        Log.e("test", "onStop");
        // Report the activity stop to analytics
        GoogleAnalytics.getInstance(this).reportActivityStop(this);
    }
}
