package com.solderio.monthbymonth;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.view.Window;

import com.google.firebase.analytics.FirebaseAnalytics;

public class BabyActivity extends Activity {
	private FirebaseAnalytics firebaseAnalytics;
	private final Handler handler = new Handler();

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);

		// Must run before setContentView, because requesting a window feature after content is set
		// throws.
		requestWindowFeature(Window.FEATURE_NO_TITLE);
		
		setContentView(R.layout.home);	
		
		firebaseAnalytics = FirebaseAnalytics.getInstance(this);
			
		// Show the splash screen for two seconds, then open the start screen.
		handler.postDelayed(new Runnable() {
			@Override
			public void run() {
				Intent i = new Intent(BabyActivity.this, StartActivity.class);

				startActivity(i);

				// Finishing keeps the splash off the back stack, so Back from the start screen
				// does not return here.
				finish();
			}
		},2000);

	}

	@Override
	protected void onDestroy() {
		// Back during the splash finishes it; the pending start is dropped so it opens nothing unasked.
		handler.removeCallbacksAndMessages(null);
		super.onDestroy();
	}

}
