/*
 * Shows a screen of fourteen buttons, each opening a bundled HTML page from the app's assets in
 * ItemsWebDetalisActivity, surrounded by a banner, an interstitial and four native ads. onCreate
 * builds everything in one pass: it sends a screen view through the shared app tracker, starts
 * every ad load, then wires the back icon, the home icon and the page buttons. The interstitial
 * created there is the one object that every click handler and onBackPressed share. Each of them
 * shows it only if isLoaded() is true and then navigates, so an ad may appear on any exit or page
 * open. The lifecycle overrides log each transition under the "test" tag, and onStart and onStop
 * also report to Google Analytics.
 */
package com.solderio.monthbymonth;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.view.Window;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdSize;
import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.InterstitialAd;
import com.google.android.gms.ads.NativeExpressAdView;
import com.google.android.gms.analytics.GoogleAnalytics;
import com.google.android.gms.analytics.HitBuilders;
import com.google.android.gms.analytics.Tracker;
import com.google.firebase.analytics.FirebaseAnalytics;

/**
 * Extends the plain Activity, so onCreate removes the title bar itself before any content is set.
 */
public class DevelopActivity extends Activity {
	/**
	 * Created and loaded once in onCreate. Every click listener and onBackPressed read isLoaded()
	 * on it, so it is shown only once the background load has finished; until then the navigation
	 * happens without an ad.
	 */
	private InterstitialAd interstitialAd;
	/**
	 * Banner built in code rather than in the layout, placed into the R.id.admob container and
	 * released in onDestroy.
	 */
	private AdView adView;
	private ImageView backButton;
	private ImageView catIcon;

	/**
	 * Each button developN opens develop/N.html from the assets, with N running from 1 to 14.
	 */
	private Button develop1Button;
	private Button develop2Button;
	private Button develop3Button;
	private Button develop4Button;
	private Button develop5Button;
	private Button develop6Button;
	private Button develop7Button;
	private Button develop8Button;
	private Button develop9Button;
	private Button develop10Button;
	private Button develop11Button;
    private Button develop12Button;
    private Button develop13Button;
    private Button develop14Button;
	private FirebaseAnalytics firebaseAnalytics;


	/**
	 * Replaces the default back handling entirely. super.onBackPressed() is not called, and
	 * finish() alone closes the screen, whether or not an interstitial was shown.
	 */
	@Override	
	public void onBackPressed(){
	    // The interstitial is shown only when isLoaded() returns true, and the screen closes either way.
	    if (interstitialAd.isLoaded()) {
		      interstitialAd.show();
	    }
	    Log.e("test", "onBackPressed");
	    finish();
	}
	
	@Override
	protected void onCreate(Bundle savedInstanceState) {
	super.onCreate(savedInstanceState);
	
	// Must run before setContentView. Android rejects a window feature request once content has
	// been added.
	requestWindowFeature(Window.FEATURE_NO_TITLE);
	

	Log.e("test", "onCreate");

	// Must come before every findViewById below. Looking up admob, the native ad views or the
	// buttons earlier would return null, and the casts and listener setup that follow would fail.
	setContentView(R.layout.activity_develop);
	
	firebaseAnalytics = FirebaseAnalytics.getInstance(this);
	                
	// The cast works only while Analytics is the app's Application class. getTracker is
	// synchronized and caches by type, so each screen that asks for APP_TRACKER gets the same
	// Tracker, created on the first call.
	Tracker t = ((Analytics) getApplication()).getTracker(Analytics.TrackerType.APP_TRACKER);
	        // Set screen name.
	        t.setScreenName("Develop Activity");
	        // Send a screen view.
	        t.send(new HitBuilders.ScreenViewBuilder().build());
	
	// The ad size and the unit id have to be set before loadAd; the Mobile Ads SDK refuses to load
	// a banner that lacks either.
	adView = new AdView(this);
	adView.setAdSize(AdSize.BANNER);
	adView.setAdUnitId(getString(R.string.banner_ad_unit_id_b));
	
	// The banner can only be attached after setContentView has inflated the layout that holds this
	// container.
	LinearLayout layout = (LinearLayout)findViewById(R.id.admob);
	layout.addView(adView);
	
	AdRequest adRequest = new AdRequest.Builder().build();
	
	// Start loading the ad in the background.
	adView.loadAd(adRequest);
	
	// Create the interstitial.
  interstitialAd = new InterstitialAd(this);
  // As with the banner, the unit id must be set before loadAd is called on the interstitial.
  interstitialAd.setAdUnitId(getString(R.string.banner_ad_unit_id_f));

  // Create ad request.
  AdRequest adRequest1 = new AdRequest.Builder().build();

  // Begin loading your interstitial.
  interstitialAd.loadAd(adRequest1);
  
  // One local variable is reused for four separate native ad views. Each gets its own fresh
  // AdRequest, so the four load independently of each other.
  NativeExpressAdView nativeadView = (NativeExpressAdView) findViewById(R.id.adViewNative);
	// Request a native ad.
  nativeadView.loadAd(new AdRequest.Builder().build());
  
  nativeadView = (NativeExpressAdView) findViewById(R.id.adViewNative2);
	// Request a native ad.
  nativeadView.loadAd(new AdRequest.Builder().build());
  
  nativeadView = (NativeExpressAdView) findViewById(R.id.adViewNative3);
	// Request a native ad.
  nativeadView.loadAd(new AdRequest.Builder().build());
  
  nativeadView = (NativeExpressAdView) findViewById(R.id.adViewNative4);
	// Request a native ad.
  nativeadView.loadAd(new AdRequest.Builder().build());
  
  // The on-screen back icon behaves the same as the hardware back key: it shows the interstitial
  // if one is ready, then closes the screen.
  backButton = (ImageView) findViewById(R.id.back);
	
	backButton.setOnClickListener(new View.OnClickListener() {
		
		@Override
		public void onClick(View arg0) {
			   if (interstitialAd.isLoaded()) {
				      interstitialAd.show();
			    }
		  
		    finish();
			
		}
	});
	
	// The home icon starts StartActivity on top of this screen without finishing it, so pressing
	// back from there returns here.
	catIcon = (ImageView) findViewById(R.id.caticon);
	
	catIcon.setOnClickListener(new View.OnClickListener() {
		
		@Override
		public void onClick(View arg0) {
			   if (interstitialAd.isLoaded()) {
				      interstitialAd.show();
			    }
		  Intent i = new Intent(DevelopActivity.this, StartActivity.class);
		  
			startActivity(i);
			
		}
	});
	
	// Every page button follows the same pattern: show the interstitial if it is loaded, then open
	// ItemsWebDetalisActivity with the asset URL in the "url" extra. This screen stays open
	// underneath.
	develop1Button = (Button) findViewById(R.id.develop1);
	
	develop1Button.setOnClickListener(new View.OnClickListener() {
		
		@Override
		public void onClick(View arg0) {
			   if (interstitialAd.isLoaded()) {
				      interstitialAd.show();
			    }
		  
		  Intent i = new Intent(DevelopActivity.this, ItemsWebDetalisActivity.class);
		  i.putExtra("url", "file:///android_asset/data/files/develop/1.html");
			startActivity(i);
			
		}
	});
	
	develop2Button = (Button) findViewById(R.id.develop2);
	
	develop2Button.setOnClickListener(new View.OnClickListener() {
		
		@Override
		public void onClick(View arg0) {
			   if (interstitialAd.isLoaded()) {
				      interstitialAd.show();
			    }
		  
		  Intent i = new Intent(DevelopActivity.this, ItemsWebDetalisActivity.class);
		  i.putExtra("url", "file:///android_asset/data/files/develop/2.html");
			startActivity(i);
			
		}
	});
	
	develop3Button = (Button) findViewById(R.id.develop3);
	
	develop3Button.setOnClickListener(new View.OnClickListener() {
		
		@Override
		public void onClick(View arg0) {
			   if (interstitialAd.isLoaded()) {
				      interstitialAd.show();
			    }
		  
		  Intent i = new Intent(DevelopActivity.this, ItemsWebDetalisActivity.class);
		  i.putExtra("url", "file:///android_asset/data/files/develop/3.html");
			startActivity(i);
			
		}
	});
	
	develop4Button = (Button) findViewById(R.id.develop4);
	
	develop4Button.setOnClickListener(new View.OnClickListener() {
		
		@Override
		public void onClick(View arg0) {
			   if (interstitialAd.isLoaded()) {
				      interstitialAd.show();
			    }
		  
		  Intent i = new Intent(DevelopActivity.this, ItemsWebDetalisActivity.class);
		  i.putExtra("url", "file:///android_asset/data/files/develop/4.html");
			startActivity(i);
			
		}
	});
	
	develop5Button = (Button) findViewById(R.id.develop5);
	
	develop5Button.setOnClickListener(new View.OnClickListener() {
		
		@Override
		public void onClick(View arg0) {
			   if (interstitialAd.isLoaded()) {
				      interstitialAd.show();
			    }
		  
		  Intent i = new Intent(DevelopActivity.this, ItemsWebDetalisActivity.class);
		  i.putExtra("url", "file:///android_asset/data/files/develop/5.html");
			startActivity(i);
			
		}
	});
	
	develop6Button = (Button) findViewById(R.id.develop6);
	
	develop6Button.setOnClickListener(new View.OnClickListener() {
		
		@Override
		public void onClick(View arg0) {
			   if (interstitialAd.isLoaded()) {
				      interstitialAd.show();
			    }
		  
		  Intent i = new Intent(DevelopActivity.this, ItemsWebDetalisActivity.class);
		  i.putExtra("url", "file:///android_asset/data/files/develop/6.html");
			startActivity(i);
			
		}
	});
	
	develop7Button = (Button) findViewById(R.id.develop7);
	
	develop7Button.setOnClickListener(new View.OnClickListener() {
		
		@Override
		public void onClick(View arg0) {
			   if (interstitialAd.isLoaded()) {
				      interstitialAd.show();
			    }
		  
		  Intent i = new Intent(DevelopActivity.this, ItemsWebDetalisActivity.class);
		  i.putExtra("url", "file:///android_asset/data/files/develop/7.html");
			startActivity(i);
			
		}
	});
	
	develop8Button = (Button) findViewById(R.id.develop8);
	
	develop8Button.setOnClickListener(new View.OnClickListener() {
		
		@Override
		public void onClick(View arg0) {
			   if (interstitialAd.isLoaded()) {
				      interstitialAd.show();
			    }
		  
		  Intent i = new Intent(DevelopActivity.this, ItemsWebDetalisActivity.class);
		  i.putExtra("url", "file:///android_asset/data/files/develop/8.html");
			startActivity(i);
			
		}
	});
	
	develop9Button = (Button) findViewById(R.id.develop9);
	
	develop9Button.setOnClickListener(new View.OnClickListener() {
		
		@Override
		public void onClick(View arg0) {
			   if (interstitialAd.isLoaded()) {
				      interstitialAd.show();
			    }
		  
		  Intent i = new Intent(DevelopActivity.this, ItemsWebDetalisActivity.class);
		  i.putExtra("url", "file:///android_asset/data/files/develop/9.html");
			startActivity(i);
			
		}
	});
	
	develop10Button = (Button) findViewById(R.id.develop10);
	
	develop10Button.setOnClickListener(new View.OnClickListener() {
		
		@Override
		public void onClick(View arg0) {
			   if (interstitialAd.isLoaded()) {
				      interstitialAd.show();
			    }
		  
		  Intent i = new Intent(DevelopActivity.this, ItemsWebDetalisActivity.class);
		  i.putExtra("url", "file:///android_asset/data/files/develop/10.html");
			startActivity(i);
			
		}
	});
	
	develop11Button = (Button) findViewById(R.id.develop11);
	
	develop11Button.setOnClickListener(new View.OnClickListener() {
		
		@Override
		public void onClick(View arg0) {
			   if (interstitialAd.isLoaded()) {
				      interstitialAd.show();
			    }
		  
		  Intent i = new Intent(DevelopActivity.this, ItemsWebDetalisActivity.class);
		  i.putExtra("url", "file:///android_asset/data/files/develop/11.html");
			startActivity(i);
			
		}
	});
	
	develop12Button = (Button) findViewById(R.id.develop12);
	
	develop12Button.setOnClickListener(new View.OnClickListener() {
		
		@Override
		public void onClick(View arg0) {
			   if (interstitialAd.isLoaded()) {
				      interstitialAd.show();
			    }
		  
		  Intent i = new Intent(DevelopActivity.this, ItemsWebDetalisActivity.class);
		  i.putExtra("url", "file:///android_asset/data/files/develop/12.html");
			startActivity(i);
			
		}
	});
	
	develop13Button = (Button) findViewById(R.id.develop13);
	
	develop13Button.setOnClickListener(new View.OnClickListener() {
		
		@Override
		public void onClick(View arg0) {
			   if (interstitialAd.isLoaded()) {
				      interstitialAd.show();
			    }
		  
		  Intent i = new Intent(DevelopActivity.this, ItemsWebDetalisActivity.class);
		  i.putExtra("url", "file:///android_asset/data/files/develop/13.html");
			startActivity(i);
			
		}
	});
	
	// develop14 is the last page. A fifteenth page would need another field, lookup and listener
	// in this same shape, with the next file number in its URL.
	develop14Button = (Button) findViewById(R.id.develop14);
	
	develop14Button.setOnClickListener(new View.OnClickListener() {
		
		@Override
		public void onClick(View arg0) {
			   if (interstitialAd.isLoaded()) {
				      interstitialAd.show();
			    }
		  
		  Intent i = new Intent(DevelopActivity.this, ItemsWebDetalisActivity.class);
		  i.putExtra("url", "file:///android_asset/data/files/develop/14.html");
			startActivity(i);
			
		}
	});
  
}

	/**
	 * The banner is destroyed before super.onDestroy so that its resources are released while the
	 * activity still exists. The null check covers the case where adView was never assigned.
	 */
	@Override
	protected void onDestroy() {
		if (adView != null) {
			adView.destroy();
		}
		super.onDestroy();
		 Log.e("test", "onDestroy");
	}

	/**
	 * onPause, onRestart and onResume only call super and log the transition.
	 */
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
		super.onStart();
		 Log.e("test", "onStart");
		 // reportActivityStart here and reportActivityStop in onStop are paired over the visible
		 // lifetime. Moving one without the other unbalances them.
		 GoogleAnalytics.getInstance(this).reportActivityStart(this);
	}

	/**
	 * Reports the stop after super.onStop, closing the reportActivityStart call made in onStart.
	 */
	@Override
	protected void onStop() {
		super.onStop();
		 Log.e("test", "onStop");
		 GoogleAnalytics.getInstance(this).reportActivityStop(this);
	}
	
}
