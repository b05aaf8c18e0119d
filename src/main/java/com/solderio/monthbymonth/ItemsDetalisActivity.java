/*
 * Shows one Item, passed in as the serializable "my_item" extra: its title as plain text and its
 * description rendered from HTML, with native, banner and interstitial ads around it. onCreate
 * reads the item, loads the ads, fills the two text views, then wires the back, home and share
 * icons. The share handler reads the text back from those views, so what gets shared is exactly
 * what is on screen, including the rendered description. As on the other screens, every exit and
 * action shows the interstitial first if isLoaded() reports true.
 */
package com.solderio.monthbymonth;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.text.Html;
import android.util.Log;
import android.view.View;
import android.view.Window;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.ali.model.Item;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdSize;
import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.InterstitialAd;
import com.google.android.gms.ads.NativeExpressAdView;
import com.google.android.gms.analytics.GoogleAnalytics;
import com.google.android.gms.analytics.HitBuilders;
import com.google.android.gms.analytics.Tracker;
import com.google.firebase.analytics.FirebaseAnalytics;

public class ItemsDetalisActivity extends Activity {
	private TextView titleView;
	private TextView descriptionView;
	private Item item;
	private InterstitialAd interstitialAd;
	private AdView adView;
	private ImageView backButton;
	private ImageView catIcon;
	private ImageView shareButton;
	private FirebaseAnalytics firebaseAnalytics;
	
	@Override	
	public void onBackPressed(){
	    if (interstitialAd.isLoaded()) {
		      interstitialAd.show();
	    }
	    Log.e("test", "onBackPressed");
	    finish();
	}
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		
		requestWindowFeature(Window.FEATURE_NO_TITLE);
		
		// Must run after requestWindowFeature and before any findViewById, or the lookups below
		// would return null.
		setContentView(R.layout.item);
		
		firebaseAnalytics = FirebaseAnalytics.getInstance(this);
				
		Tracker t = ((Analytics) getApplication()).getTracker(Analytics.TrackerType.APP_TRACKER);

        // Send a screen view.
        t.send(new HitBuilders.ScreenViewBuilder().build());
			
		
		// The item is used below without a null check, so this screen must be started with a
		// "my_item" extra holding an Item, as ItemsActivity's row click does.
		item = (Item) getIntent().getSerializableExtra("my_item");
		
		// Unlike the banner, this native ad view comes from the layout, so it only needs a
		// request; no size or unit id is set here.
		NativeExpressAdView nativeadView = (NativeExpressAdView) findViewById(R.id.adViewNative);
		// Request a native ad.
		nativeadView.loadAd(new AdRequest.Builder().build());
		
		adView = new AdView(this);
		adView.setAdSize(AdSize.BANNER);
		adView.setAdUnitId(getString(R.string.banner_ad_unit_id_b));
		
		LinearLayout layout = (LinearLayout)findViewById(R.id.admob);
		layout.addView(adView);
		
		AdRequest adRequest = new AdRequest.Builder().build();
		
		// Start loading the ad in the background.
		adView.loadAd(adRequest);
		
		// Create the interstitial.
	    interstitialAd = new InterstitialAd(this);
	    interstitialAd.setAdUnitId(getString(R.string.banner_ad_unit_id_f));

	    // Create ad request.
	    AdRequest adRequest1 = new AdRequest.Builder().build();

	    // Begin loading your interstitial.
	    interstitialAd.loadAd(adRequest1);
				
		titleView = (TextView)findViewById(R.id.item_title);
		descriptionView = (TextView)findViewById(R.id.item_m_desc);
		
		titleView.setText(item.getTitle());
		// Html.fromHtml turns the stored markup into styled text, so tags show up as formatting
		// rather than as raw text.
		descriptionView.setText(Html.fromHtml(item.getDescription()));
		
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

		catIcon = (ImageView) findViewById(R.id.caticon);
			
		catIcon.setOnClickListener(new View.OnClickListener() {
			
			@Override
			public void onClick(View arg0) {
			  	      if (interstitialAd.isLoaded()) {
			  		      interstitialAd.show();
			  	      }
				  
			  Intent i = new Intent(ItemsDetalisActivity.this, MainActivity.class);
			  
				startActivity(i);
				
			}
		});
		
		// Sharing opens a separate chooser screen on top of this one and does not finish it.
		shareButton = (ImageView) findViewById(R.id.share);
		
		shareButton.setOnClickListener(new View.OnClickListener() {
			
			@Override
			public void onClick(View arg0) {
			  	      if (interstitialAd.isLoaded()) {
			  		      interstitialAd.show();
			  	      }
				  
			     Intent sendIntent = new Intent();
				  sendIntent.setAction(Intent.ACTION_SEND);
				  // A plain-text ACTION_SEND carrying the title as both subject and title, and the
				  // rendered description as the body.
				  sendIntent.setType("text/plain");
				  sendIntent.putExtra(Intent.EXTRA_TEXT, descriptionView.getText());
				  sendIntent.putExtra(Intent.EXTRA_SUBJECT, titleView.getText());
				  sendIntent.putExtra(Intent.EXTRA_TITLE, titleView.getText());
				  // createChooser shows the app picker, titled "Share using", every time instead
				  // of going straight to a default app.
				  startActivity(Intent.createChooser(sendIntent, "Share using"));
			}
		});
		

	}

	/**
	 * The banner is released before super.onDestroy; adView stays null only if onCreate never
	 * reached its creation.
	 */
	@Override
	protected void onDestroy() {
		if (adView != null) {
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
		super.onStart();
		 Log.e("test", "onStart");
		 // Paired with reportActivityStop(this) in onStop over the visible lifetime.
		 GoogleAnalytics.getInstance(this).reportActivityStart(this);
	}

	/**
	 * Reports the stop after super.onStop, matching the start reported in onStart.
	 */
	@Override
	protected void onStop() {
		super.onStop();
		 Log.e("test", "onStop");
		 GoogleAnalytics.getInstance(this).reportActivityStop(this);
	}
}
