/*
 * Presents a grid of nine month tiles, each opening ItemsActivity with its month number as the
 * "cat_id" extra. The tiles sit beside two native express ads, a code-built banner and one
 * preloaded interstitial. onCreate wires everything in a single pass, requesting every ad before
 * attaching the tile listeners. Every tile listener shows the interstitial if it has finished
 * loading and then starts the item screen. The grid is not finished on navigation, so it stays
 * under the item screens. The system back key shows the interstitial and finishes the grid, and
 * the remaining callbacks only log and report to analytics.
 */
package com.solderio.monthbymonth;

import android.app.Activity;
import android.content.Intent;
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

public class MainActivity extends Activity {

    /**
     * There is one field per tile in R.layout.main; each is assigned once in onCreate and used
     * only to attach its listener.
     */
    private LinearLayout month1Layout;
    private LinearLayout month2Layout;
    private LinearLayout month3Layout;
    private LinearLayout month4Layout;
    private LinearLayout month5Layout;
    private LinearLayout month6Layout;
    private LinearLayout month7Layout;
    private LinearLayout month8Layout;
    private LinearLayout month9Layout;
    /**
     * Shared by all nine tile listeners and onBackPressed; its only load request is issued in
     * onCreate.
     */
    private InterstitialAd interstitialAd;
    private AdView adView;
    private FirebaseAnalytics firebaseAnalytics;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Must come before setContentView below, or Android rejects the request for a title-less
        // window.
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        Log.e("test", "onCreate");
        setContentView(R.layout.main);
        firebaseAnalytics = FirebaseAnalytics.getInstance(this);
        // Both native ads are declared in main.xml, so each needs only its own request; if an id
        // were missing, findViewById would return null and loadAd would throw.
        NativeExpressAdView adViewNative = (NativeExpressAdView) findViewById(R.id.adViewNative);
        AdRequest adRequestN = new AdRequest.Builder().build();
        adViewNative.loadAd(adRequestN);

        NativeExpressAdView adViewNative2 = (NativeExpressAdView) findViewById(R.id.adViewNative2);
        AdRequest adRequestN2 = new AdRequest.Builder().build();
        adViewNative2.loadAd(adRequestN2);

        ((Analytics) getApplication()).getTracker(Analytics.TrackerType.APP_TRACKER).send(new HitBuilders.ScreenViewBuilder().build());

        // Built in code rather than inflated, so the size and unit id must be set before loadAd;
        // the admob layout only acts as its container.
        adView = new AdView(this);
        adView.setAdSize(AdSize.BANNER);
        adView.setAdUnitId(getString(R.string.banner_ad_unit_id_b));
        LinearLayout layout = (LinearLayout) findViewById(R.id.admob);
        layout.addView(adView);
        AdRequest adRequestB = new AdRequest.Builder().build();
        adView.loadAd(adRequestB);

        // Uses a different string resource from the banner; the unit id must be set before loadAd.
        interstitialAd = new InterstitialAd(this);
        interstitialAd.setAdUnitId(getString(R.string.banner_ad_unit_id_f));
        AdRequest adRequestF = new AdRequest.Builder().build();
        interstitialAd.loadAd(adRequestF);

        // Tiles map to months by position: month1 sends "1" and month9 sends "9". The value is a
        // String, so the receiver has to read it as a String extra, not an int.
        month1Layout = (LinearLayout) findViewById(R.id.month1);
        month1Layout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Show the interstitial ad when it is ready
                if (interstitialAd.isLoaded()) {
                    interstitialAd.show();
                }
                // The grid is not finished here, so backing out of ItemsActivity returns to it.
                Intent intent = new Intent(MainActivity.this, ItemsActivity.class);
                intent.putExtra("cat_id", "1");
                startActivity(intent);
            }
        });

        month2Layout = (LinearLayout) findViewById(R.id.month2);
        month2Layout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (interstitialAd.isLoaded()) {
                    interstitialAd.show();
                }

                // This follows the same order as month1, ad check first and then launch, only with
                // "2". Adding a tile means repeating this block with a new R.id view and the next
                // id.
                Intent intent = new Intent(MainActivity.this, ItemsActivity.class);
                intent.putExtra("cat_id", "2");
                startActivity(intent);
            }
        });
        month3Layout = (LinearLayout) findViewById(R.id.month3);
        month3Layout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (interstitialAd.isLoaded()) {
                    interstitialAd.show();
                }

                // The ad check never blocks, so a tap that comes before the interstitial has
                // loaded goes straight to the list.
                Intent intent = new Intent(MainActivity.this, ItemsActivity.class);
                intent.putExtra("cat_id", "3");
                startActivity(intent);
            }
        });
        month4Layout = (LinearLayout) findViewById(R.id.month4);
        month4Layout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (interstitialAd.isLoaded()) {
                    interstitialAd.show();
                }

                // For example, tapping the fourth tile launches ItemsActivity carrying cat_id "4".
                Intent intent = new Intent(MainActivity.this, ItemsActivity.class);
                intent.putExtra("cat_id", "4");
                startActivity(intent);
            }
        });
        month5Layout = (LinearLayout) findViewById(R.id.month5);
        month5Layout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (interstitialAd.isLoaded()) {
                    interstitialAd.show();
                }

                // Each listener builds a fresh Intent, so extras never carry over from an earlier
                // tap.
                Intent intent = new Intent(MainActivity.this, ItemsActivity.class);
                intent.putExtra("cat_id", "5");
                startActivity(intent);
            }
        });
        month6Layout = (LinearLayout) findViewById(R.id.month6);
        month6Layout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (interstitialAd.isLoaded()) {
                    interstitialAd.show();
                }

                // The ids are sequential text values; nothing here checks them against the months
                // the receiver supports.
                Intent intent = new Intent(MainActivity.this, ItemsActivity.class);
                intent.putExtra("cat_id", "6");
                startActivity(intent);
            }
        });
        month7Layout = (LinearLayout) findViewById(R.id.month7);
        month7Layout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (interstitialAd.isLoaded()) {
                    interstitialAd.show();
                }

                // startActivity runs right after show(), without waiting for the ad to be
                // dismissed.
                Intent intent = new Intent(MainActivity.this, ItemsActivity.class);
                intent.putExtra("cat_id", "7");
                startActivity(intent);
            }
        });

        month8Layout = (LinearLayout) findViewById(R.id.month8);
        month8Layout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (interstitialAd.isLoaded()) {
                    interstitialAd.show();
                }

                // The eighth and ninth tiles keep the same ad-then-launch order as the others.
                Intent intent = new Intent(MainActivity.this, ItemsActivity.class);
                intent.putExtra("cat_id", "8");
                startActivity(intent);
            }
        });
        month9Layout = (LinearLayout) findViewById(R.id.month9);
        month9Layout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (interstitialAd.isLoaded()) {
                    interstitialAd.show();
                }

                // The last tile sends "9", the highest id this grid produces.
                Intent intent = new Intent(MainActivity.this, ItemsActivity.class);
                intent.putExtra("cat_id", "9");
                startActivity(intent);
            }
        });
    }

    @Override
    public void onBackPressed() {
        // The system back key goes through the same ad check, and finish() then returns to the
        // previous screen in the task.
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
            // The banner is destroyed before super.onDestroy(); the null check covers an onCreate
            // that failed before it was assigned.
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
        // Paired with reportActivityStop in onStop; both are needed so that each visible period of
        // the grid is bracketed.
        super.onStart();
        Log.e("test", "onStart");
        // Report the activity start to analytics
        GoogleAnalytics.getInstance(this).reportActivityStart(this);
    }

    @Override
    protected void onStop() {
        // Counterpart of the start report in onStart; it is called after super.onStop(), as the
        // start report is called after super.onStart().
        super.onStop();
        Log.e("test", "onStop");
        // Report the activity stop to analytics
        GoogleAnalytics.getInstance(this).reportActivityStop(this);
    }
}
