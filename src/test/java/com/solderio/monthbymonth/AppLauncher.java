/*
 * Holds the launch helpers the other test classes share, plus a test that prints the words of the
 * first real screen. startScreen resolves the package's launch intent, checks that the splash is
 * BabyActivity and has started nothing, and advances the main looper two seconds. It then expects
 * a StartActivity intent and a finishing splash, and launches that intent. launch turns any intent
 * with an explicit component into an activity that is fully set up.
 */
package com.solderio.monthbymonth;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.time.Duration;

/**
 * Starts the app under Robolectric: the manifest's launcher activity, then, after the splash's two
 * seconds, the screen it opens, whose words are printed. The README's start command runs it; the
 * plain test command leaves it out.
 */
@RunWith(RobolectricTestRunner.class)
public class AppLauncher {

    @Test
    public void start() throws Exception {
        Activity screen = startScreen();
        StringBuilder words = new StringBuilder();
        // Starting from the decor view covers the whole window, including the content view.
        collectWords(screen.getWindow().getDecorView(), words);
        System.out.println("Showing " + screen.getClass().getSimpleName() + ":" + words);
    }

    /** Starts the manifest's launcher activity and, two seconds later, the screen it opens. */
    static Activity startScreen() throws Exception {
        Context context = RuntimeEnvironment.getApplication();
        Activity splash = launch(context.getPackageManager().getLaunchIntentForPackage(context.getPackageName()));
        assertEquals(BabyActivity.class, splash.getClass());
        // Nothing may start before the delay, so a splash that moves on at once fails here.
        assertNull(shadowOf(splash).getNextStartedActivity());
        // Advances the main looper's clock by two seconds and runs the tasks posted for that time,
        // which releases the splash's delayed start.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2));
        // Reading the next started activity also removes it from the shadow's queue.
        Intent next = shadowOf(splash).getNextStartedActivity();
        assertEquals(StartActivity.class.getName(), next.getComponent().getClassName());
        assertTrue(splash.isFinishing());
        return launch(next);
    }

    static Activity launch(Intent intent) throws ClassNotFoundException {
        // Needs an explicit component: an implicit intent, such as the market link, has no
        // component and throws a NullPointerException here.
        Class<? extends Activity> type =
                Class.forName(intent.getComponent().getClassName()).asSubclass(Activity.class);
        // setup drives the activity through create, start, post-create, resume and visible, so
        // views and listeners are ready when it returns.
        Activity activity = Robolectric.buildActivity(type, intent).setup().get();
        System.out.println("Started " + type.getSimpleName());
        return activity;
    }

    private static void collectWords(View view, StringBuilder words) {
        // Button extends TextView, so button labels are printed too; a TextView's own children are
        // not visited.
        if (view instanceof TextView) {
            words.append(" [").append(((TextView) view).getText()).append(']');
        } else if (view instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) view;
            for (int i = 0; i < group.getChildCount(); i++) {
                collectWords(group.getChildAt(i), words);
            }
        }
    }
}
