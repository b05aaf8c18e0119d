// Stand-in for the analytics library's Tracker: no analytics server is reachable here, so each hit
// goes to the log.
package com.google.android.gms.analytics;

import android.util.Log;

import java.util.Map;

public class Tracker {

    private final String trackingId;
    private String screenName;

    Tracker(String trackingId) {
        this.trackingId = trackingId;
    }

    /** Sets the screen name sent with later hits. */
    public void setScreenName(String screenName) {
        this.screenName = screenName;
    }

    public void send(Map<String, String> hit) {
        // Only logs here; the library queues the hit and sends it to the analytics server.
        Log.i("Analytics", trackingId + " screen " + screenName + " " + hit);
    }
}
