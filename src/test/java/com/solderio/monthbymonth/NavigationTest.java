package com.solderio.monthbymonth;

import static com.solderio.monthbymonth.AppLauncher.launch;
import static com.solderio.monthbymonth.AppLauncher.startScreen;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.webkit.WebView;
import android.widget.Button;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.io.InputStream;
import java.nio.charset.StandardCharsets;

/** The screens that lead from the app's start to the month menu and the development topics. */
@RunWith(RobolectricTestRunner.class)
public class NavigationTest {

    static Intent click(Activity activity, int id) {
        activity.findViewById(id).performClick();
        // Returns the intent the tap started and removes it from the shadow's queue; returns null
        // if the tap started nothing.
        return shadowOf(activity).getNextStartedActivity();
    }

    @Test
    public void splashOpensStartScreenAfterTwoSeconds() throws Exception {
        // startScreen's own assertions make up this test.
        startScreen();
    }

    @Test
    public void startScreenOpensItsChoicesAndBackCloses() throws Exception {
        Activity start = startScreen();
        assertEquals(MainActivity.class.getName(), click(start, R.id.monthbymonth).getComponent().getClassName());
        assertEquals(DevelopActivity.class.getName(), click(start, R.id.babydevelop).getComponent().getClassName());
        // Unlike the other two choices, the market button sends an implicit VIEW intent with a
        // store search URI.
        Intent market = click(start, R.id.market);
        assertEquals(Intent.ACTION_VIEW, market.getAction());
        assertEquals("market://search?q=pub:Example+Developer", market.getDataString());
        // With checkActivities on, Robolectric throws ActivityNotFoundException when an intent
        // resolves to no activity. That is the case for the market link here, so the next tap
        // passes only if the start screen handles that failure.
        shadowOf(start.getApplication()).checkActivities(true);
        start.findViewById(R.id.market).performClick(); // no store app here: the tap must not crash
        // Back on the start screen must finish it.
        start.onBackPressed();
        assertTrue(start.isFinishing());
    }

    @Test
    public void monthTilesOpenTheirMonth() throws Exception {
        Activity menu = launch(click(startScreen(), R.id.monthbymonth));
        int[] tiles = {R.id.month1, R.id.month2, R.id.month3, R.id.month4, R.id.month5,
                R.id.month6, R.id.month7, R.id.month8, R.id.month9};
        for (int month = 1; month <= 9; month++) {
            Intent intent = click(menu, tiles[month - 1]);
            assertEquals(ItemsActivity.class.getName(), intent.getComponent().getClassName());
            // Month n is sent as the string "n", the value ItemRepository binds to cat_id; topic
            // 1's tile sends "1".
            assertEquals(String.valueOf(month), intent.getStringExtra("cat_id"));
        }
    }

    @Test
    public void developButtonsOpenTheirPagesFromAssets() throws Exception {
        Activity develop = launch(click(startScreen(), R.id.babydevelop));
        int[] buttons = {R.id.develop1, R.id.develop2, R.id.develop3, R.id.develop4, R.id.develop5,
                R.id.develop6, R.id.develop7, R.id.develop8, R.id.develop9, R.id.develop10,
                R.id.develop11, R.id.develop12, R.id.develop13, R.id.develop14};
        // The URL prefix under which a WebView reads the app's assets; stripping it gives the path
        // AssetManager expects.
        String prefix = "file:///android_asset/";
        for (int topic = 1; topic <= 14; topic++) {
            Intent intent = click(develop, buttons[topic - 1]);
            assertEquals(ItemsWebDetalisActivity.class.getName(), intent.getComponent().getClassName());
            String url = intent.getStringExtra("url");
            assertEquals(prefix + "data/files/develop/" + topic + ".html", url);
            // The stream opens only if the page ships with the app; try-with-resources closes it
            // on every pass.
            try (InputStream page = develop.getAssets().open(url.substring(prefix.length()))) {
                String button = ((Button) develop.findViewById(buttons[topic - 1])).getText().toString();
                // Each page must be headed by its button's label, which keeps the menu text and
                // the page titles in step.
                assertTrue(new String(page.readAllBytes(), StandardCharsets.UTF_8).contains("<h1>" + button + "</h1>"));
            }
        }
        // The development menu's category icon goes back to StartActivity, while the list, answer
        // and topic screens send theirs to MainActivity.
        assertEquals(StartActivity.class.getName(), click(develop, R.id.caticon).getComponent().getClassName());
        develop.findViewById(R.id.back).performClick();
        assertTrue(develop.isFinishing());
    }

    @Test
    public void topicPageLoadsItsUrl() throws Exception {
        Activity develop = launch(click(startScreen(), R.id.babydevelop));
        Activity page = launch(click(develop, R.id.develop3));
        assertEquals("file:///android_asset/data/files/develop/3.html",
                shadowOf((WebView) page.findViewById(R.id.web)).getLastLoadedUrl());
        assertEquals(MainActivity.class.getName(), click(page, R.id.caticon).getComponent().getClassName());
        page.findViewById(R.id.back).performClick();
        assertTrue(page.isFinishing());
    }
}
