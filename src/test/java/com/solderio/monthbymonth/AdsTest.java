/*
 * Walks from the start screen through the month menu and month 1's question list to an answer, and
 * from the start screen through the development menu to topic 1. At each stop it asserts that the
 * admob container holds exactly one AdView. Every move goes through a click that must start the
 * next screen directly.
 */
package com.solderio.monthbymonth;

import static com.solderio.monthbymonth.AppLauncher.launch;
import static com.solderio.monthbymonth.AppLauncher.startScreen;
import static com.solderio.monthbymonth.NavigationTest.click;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.view.ViewGroup;

import com.google.android.gms.ads.AdView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** Every screen's banner, on the way from the start screen to a topic page. */
@RunWith(RobolectricTestRunner.class)
public class AdsTest {

    /**
     * Checks the banner on the screen being left, then taps the view and launches the activity its
     * intent names. If the tap started nothing, click returns null and launch fails.
     */
    private static Activity next(Activity activity, int id) throws Exception {
        assertBanner(activity);
        return launch(click(activity, id));
    }

    private static void assertBanner(Activity activity) {
        ViewGroup admob = (ViewGroup) activity.findViewById(R.id.admob);
        // The container must hold exactly one child, and that child must be the banner view.
        assertEquals(1, admob.getChildCount());
        assertTrue(admob.getChildAt(0) instanceof AdView);
    }

    @Test
    public void everyScreenHoldsItsBannerAndNavigatesWithoutAnInterstitial() throws Exception {
        Activity start = startScreen();
        Activity items = next(next(start, R.id.monthbymonth), R.id.month1);
        assertBanner(items);
        // Row 1 is the first question, because the list's header takes position 0.
        assertBanner(launch(ItemsTest.tapRow(items, 1)));
        assertBanner(next(next(start, R.id.babydevelop), R.id.develop1));
    }
}
