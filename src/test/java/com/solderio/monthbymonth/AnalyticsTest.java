/*
 * Checks the Analytics application class and one screen's reports. getTracker must cache one
 * Tracker per TrackerType, and each type must get a different Tracker. DevelopActivity, driven
 * through setup, pause and stop, must leave a screen-view hit and start and stop reports in the
 * log under the Analytics tag, which is where the analytics stubs write them.
 */
package com.solderio.monthbymonth;

import static org.junit.Assert.assertNotSame;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static com.solderio.monthbymonth.AppLauncher.startScreen;
import static com.solderio.monthbymonth.NavigationTest.click;

import android.content.Intent;

import com.google.android.gms.analytics.Tracker;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLog;

import java.util.ArrayList;
import java.util.List;

/** The application's trackers, and the reports that each screen makes through them. */
@RunWith(RobolectricTestRunner.class)
public class AnalyticsTest {

    @Test
    public void eachTrackerTypeIsMadeOnce() {
        // Robolectric creates the application class named in the manifest, so this cast holds only
        // while that class is Analytics.
        Analytics analytics = (Analytics) RuntimeEnvironment.getApplication();
        Tracker app = analytics.getTracker(Analytics.TrackerType.APP_TRACKER);
        Tracker global = analytics.getTracker(Analytics.TrackerType.GLOBAL_TRACKER);
        Tracker ecommerce = analytics.getTracker(Analytics.TrackerType.ECOMMERCE_TRACKER);
        assertSame(app, analytics.getTracker(Analytics.TrackerType.APP_TRACKER));
        assertSame(global, analytics.getTracker(Analytics.TrackerType.GLOBAL_TRACKER));
        assertSame(ecommerce, analytics.getTracker(Analytics.TrackerType.ECOMMERCE_TRACKER));
        assertNotSame(app, global);
        assertNotSame(global, ecommerce);
        assertNotSame(app, ecommerce);
    }

    @Test
    public void screenSendsItsViewAndReportsStartAndStop() throws Exception {
        // Gets the intent DevelopActivity is normally started with, by tapping its button on the
        // start screen.
        Intent intent = click(startScreen(), R.id.babydevelop);
        // Clears what the splash and start screen logged, so only DevelopActivity's reports are
        // collected.
        ShadowLog.clear();
        // setup runs create, start and resume, which should produce the start report and the
        // screen view; stop should produce the stop report.
        Robolectric.buildActivity(DevelopActivity.class, intent).setup().pause().stop();
        List<String> reports = new ArrayList<String>();
        for (ShadowLog.LogItem item : ShadowLog.getLogsForTag("Analytics")) {
            reports.add(item.msg);
        }
        // The expected text follows the stub Tracker's log format: tracking id, screen name, then
        // the hit map. The list is passed as the failure message so a mismatch shows every report.
        assertTrue(reports.toString(), reports.contains("UA-00000000-0 screen Develop Activity {type=screenview}"));
        assertTrue(reports.contains("start DevelopActivity"));
        assertTrue(reports.contains("stop DevelopActivity"));
    }
}
