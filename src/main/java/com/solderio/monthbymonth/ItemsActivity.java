/*
 * Lists the items of one category, chosen by the "cat_id" string extra, and opens the detail
 * screen for the row the user taps. onCreate loads the items through ItemRepository into the items
 * field, binds them with ItemAdapter below a header row that cannot be selected, and sets up the
 * banner and interstitial ads. The items list is shared with the row click handler, which passes
 * the chosen Item as the "my_item" extra to ItemsDetalisActivity. Back, the back icon, the home
 * icon and row taps all show the interstitial first whenever it has finished loading.
 */
package com.solderio.monthbymonth;

import android.app.ListActivity;
import android.content.Intent;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.view.Window;
import android.widget.AdapterView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;

import com.ali.adapter.ItemAdapter;
import com.ali.baby.ItemRepository;
import com.ali.model.Item;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdSize;
import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.InterstitialAd;
import com.google.android.gms.analytics.GoogleAnalytics;
import com.google.android.gms.analytics.HitBuilders;
import com.google.android.gms.analytics.Tracker;
import com.google.firebase.analytics.FirebaseAnalytics;

import java.util.ArrayList;

public class ItemsActivity extends ListActivity {

	private ItemAdapter adapter;
	private InterstitialAd interstitialAd;
	private AdView adView;
	private ImageView backButton;
	private ImageView catIcon;
	private FirebaseAnalytics firebaseAnalytics;
	/**
	 * Filled once in onCreate. The click listener indexes into it by row id, so it must stay in
	 * the same order as the rows the adapter shows.
	 */
	ArrayList<Item> items;
	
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

		Log.e("test", "onCreate");

		firebaseAnalytics = FirebaseAnalytics.getInstance(this);
		Tracker t = ((Analytics) getApplication()).getTracker(Analytics.TrackerType.APP_TRACKER);

        // Send a screen view.
        t.send(new HitBuilders.ScreenViewBuilder().build());
		
		// Passed straight to the repository with no check, so this screen expects to be started
		// with a "cat_id" extra.
		String catId = getIntent().getStringExtra("cat_id");
		ItemRepository rep=new ItemRepository(getApplicationContext()); 
		items = rep.getItemsByCategory(catId);

		ListView listView = getListView();
		// Draws a 2-pixel divider between rows using the bg_blue drawable.
		listView.setDivider(getResources().getDrawable(R.drawable.bg_blue));
		listView.setDividerHeight(2);

		adapter = new ItemAdapter(
				this, R.layout.category_item,
				items
				);
		
		// The header is added before setListAdapter, because older Android versions reject
		// addHeaderView once an adapter is set. Passing false for isSelectable means taps on the
		// header never reach onItemClick.
		View v = getLayoutInflater().inflate(R.layout.item_header, listView, false);
		listView.addHeaderView(v, null, false);
		
		setListAdapter(adapter);
		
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
		
		listView.setOnItemClickListener(new AdapterView.OnItemClickListener() {

			@Override
			public void onItemClick(AdapterView<?> parent, View view,
					int position, long id) {
				
	  	      if (interstitialAd.isLoaded()) {
	  		      interstitialAd.show();
	  	      }
			    
			
				// The row id skips the header, so it indexes the item list directly.
				Intent i = new Intent(ItemsActivity.this, ItemsDetalisActivity.class);
				// Item travels as a Serializable extra, and the detail screen reads it back with
				// getSerializableExtra. With the header at position 0, the first item row is
				// position 1 with id 0, so items.get(0) is sent.
				i.putExtra("my_item", items.get((int)id));
				startActivity(i);

			}
		});

		listView.setBackgroundResource(R.drawable.bg);
		// A zero cache colour hint makes the scrolling cache transparent, so the bg drawable stays
		// visible while the list scrolls.
		listView.setCacheColorHint(0);
		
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
				  
			  // On this screen the home icon opens MainActivity, while the develop screen's home
			  // icon opens StartActivity. Either way the current screen is left open underneath.
			  Intent i = new Intent(ItemsActivity.this, MainActivity.class);
			  
				startActivity(i);
				
			}
		});
		
	}

	/**
	 * The banner is destroyed before super.onDestroy; the null check covers an adView that was
	 * never created.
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
	 * Reports the stop after super.onStop, so the Google Analytics start and stop calls stay
	 * balanced.
	 */
	@Override
	protected void onStop() {
		super.onStop();
		 Log.e("test", "onStop");
		 GoogleAnalytics.getInstance(this).reportActivityStop(this);
	}

}
