package com.solderio.monthbymonth;

import android.app.Application;

import com.google.android.gms.analytics.GoogleAnalytics;
import com.google.android.gms.analytics.Tracker;

import java.util.HashMap;

/**
 * @about Application class to manage global analytics trackers.
 */
public class Analytics extends Application {

  /**
   * The {@link TrackerType}s available in this application.
   */
  public enum TrackerType {
    APP_TRACKER, // Tracker created from the app's tracking id.
    GLOBAL_TRACKER, // Tracker configured by R.xml.global_tracker.
    ECOMMERCE_TRACKER, // Tracker configured by R.xml.ecommerce_tracker.
  }

  /**
   * The map used to store google trackers.
   */
  HashMap<TrackerType, Tracker> trackers = new HashMap<TrackerType, Tracker>();

  /**
   * Gets the tracker for use in this application, creating it on first use.
   *
   * @param trackerId the type of the tracker.
   * @return the tracker for use in this application.
   */
  synchronized Tracker getTracker(TrackerType trackerId) {
    // Synchronized so concurrent callers never build two trackers for one type. Each type is
    // created once and then reused from the map.
    if (!trackers.containsKey(trackerId)) {

      GoogleAnalytics analytics = GoogleAnalytics.getInstance(this);
      Tracker t;
      if (trackerId == TrackerType.APP_TRACKER) {
        t = analytics.newTracker("UA-00000000-0");
      } else if (trackerId == TrackerType.GLOBAL_TRACKER){
        t = analytics.newTracker(R.xml.global_tracker);
      } else {
        // Every type other than the first two lands here, including a null key, which is then
        // cached under null.
        t = analytics.newTracker(R.xml.ecommerce_tracker);
      }
      trackers.put(trackerId, t);
    }

    return trackers.get(trackerId);
  }
}
