/*
 * Shows one web page whose address arrives in the launching Intent's "url" extra, on a title-less
 * screen with a code-built banner, a layout-declared native express ad and one preloaded
 * interstitial. onCreate sets up every ad and the WebView in a single pass and attaches two click
 * listeners. The back arrow, the system back key and the category icon each show the interstitial
 * if it has finished loading, and only then leave or navigate. The remaining lifecycle callbacks
 * log their names, and onStart/onStop pair analytics start and stop reports.
 */
package com.solderio.monthbymonth;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.view.Window;
import android.webkit.WebView;
import android.widget.ImageView;
import android.widget.LinearLayout;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdSize;
import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.InterstitialAd;
import com.google.android.gms.ads.NativeExpressAdView;
import com.google.android.gms.analytics.GoogleAnalytics;
import com.google.android.gms.analytics.HitBuilders;
import com.google.firebase.analytics.FirebaseAnalytics;

public class ItemsWebDetalisActivity extends Activity {

    WebView webView;
    private ImageView backButton;
    private ImageView catIcon;
    private AdView adView;
    /**
     * Requested once in onCreate and shared by the three exit paths below; each checks isLoaded(),
     * so an ad still downloading is skipped rather than waited for.
     */
    private InterstitialAd interstitialAd;
    private FirebaseAnalytics firebaseAnalytics;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Must run before setContentView, because Android rejects window features requested after
        // the content is set.
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        setContentView(R.layout.item_web);
        firebaseAnalytics = FirebaseAnalytics.getInstance(this);
        ((Analytics) getApplication()).getTracker(Analytics.TrackerType.APP_TRACKER).send(new HitBuilders.ScreenViewBuilder().build());

        // The caller must put the page address under the "url" key; it is the only value this
        // screen reads from its Intent.
        String url = getIntent().getStringExtra("url");


        // The banner is created in code, so its size and unit id must be set before loadAd, as the
        // ads library requires; the admob container in item_web only hosts it.
        adView = new AdView(this);
        adView.setAdSize(AdSize.BANNER);
        adView.setAdUnitId(getString(R.string.banner_ad_unit_id_b));
        LinearLayout layout = (LinearLayout) findViewById(R.id.admob);
        layout.addView(adView);
        AdRequest adRequestB = new AdRequest.Builder().build();
        adView.loadAd(adRequestB);

        interstitialAd = new InterstitialAd(this);
        interstitialAd.setAdUnitId(getString(R.string.banner_ad_unit_id_f));
        AdRequest adRequestF = new AdRequest.Builder().build();
        interstitialAd.loadAd(adRequestF);

        // This ad is declared in the layout, so unlike the banner it only needs a request.
        NativeExpressAdView adViewNative = (NativeExpressAdView) findViewById(R.id.adViewNative);
        AdRequest adRequestN = new AdRequest.Builder().build();
        adViewNative.loadAd(adRequestN);

        // The page is loaded only here, so resuming or restarting the activity does not reload it.
        webView = (WebView) findViewById(R.id.web);
        webView.loadUrl(url);


        backButton = (ImageView) findViewById(R.id.back);
        backButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Show the interstitial ad when it is ready
                if (interstitialAd.isLoaded()) {
                    interstitialAd.show();
                }
                // finish() runs right after the ad check, so this screen closes whether or not an
                // ad was shown.
                finish();

            }
        });

        catIcon = (ImageView) findViewById(R.id.caticon);
        catIcon.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (interstitialAd.isLoaded()) {
                    interstitialAd.show();
                }

                // Opens the month grid on top of this screen without finishing it, so pressing
                // back there can return to this page.
                Intent intent = new Intent(ItemsWebDetalisActivity.this, MainActivity.class);
                startActivity(intent);
            }
        });


    }

    /**
     * Replaces the default back handling so the interstitial gets its chance first; finish() then
     * closes the screen as the default would.
     */
    @Override
    public void onBackPressed() {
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
            // Released before super.onDestroy(); the null check covers an onCreate that failed
            // before the banner was assigned.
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
        // Must stay paired with the stop report in onStop, so that each visible period is opened
        // and closed in Google Analytics.
        super.onStart();
        Log.e("test", "onStart");
        // Report the activity start to analytics
        GoogleAnalytics.getInstance(this).reportActivityStart(this);
    }

    @Override
    protected void onStop() {
        super.onStop();
        Log.e("test", "onStop");
        // Report the activity stop to analytics
        GoogleAnalytics.getInstance(this).reportActivityStop(this);
    }

}
