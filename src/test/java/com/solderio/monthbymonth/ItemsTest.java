/*
 * Exercises month 2 end to end on the seeded data. Its list shows one header and seven questions
 * in seed order through ItemAdapter. A tapped row opens ItemsDetalisActivity with the Item in the
 * my_item extra. The answer screen shows the HTML description as rendered text and shares it
 * through a chooser. Both screens have a category icon that leads to MainActivity and a back view
 * that finishes them.
 */
package com.solderio.monthbymonth;

import static com.solderio.monthbymonth.AppLauncher.launch;
import static com.solderio.monthbymonth.AppLauncher.startScreen;
import static com.solderio.monthbymonth.NavigationTest.click;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.widget.ListView;
import android.widget.TextView;

import com.ali.model.Item;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** A month's questions from the seeded database, and one answer. */
@RunWith(RobolectricTestRunner.class)
public class ItemsTest {

    private static Activity monthTwo() throws Exception {
        // Reaches month 2 the way a user does: splash, start screen, month menu, second tile.
        return launch(click(launch(click(startScreen(), R.id.monthbymonth)), R.id.month2));
    }

    /** Taps the list's row at position (the header is position 0) and gives the intent it starts. */
    static Intent tapRow(Activity items, int position) {
        ListView list = ((ItemsActivity) items).getListView();
        // Works with a null view because only the position and row id reach the list's click
        // listener. Positions count the header, so 1 is the first question.
        list.performItemClick(null, position, list.getItemIdAtPosition(position));
        // Null if the tap started nothing.
        return shadowOf(items).getNextStartedActivity();
    }

    @Test
    public void monthListsItsQuestionsInSeedOrder() throws Exception {
        ItemsActivity items = (ItemsActivity) monthTwo();
        ListView list = items.getListView();
        assertEquals(1, list.getHeaderViewsCount());
        // With a header, a ListView hands out an adapter that wraps ItemAdapter, so the count is 7
        // questions plus 1 header, which makes 8.
        assertEquals(8, list.getAdapter().getCount());
        assertEquals("ابني في الشهر الثاني متوقع يعمل ايه ؟", ((Item) list.getItemAtPosition(1)).getTitle());
        assertEquals("إبنى رافض الرضاعة ... إيه السبب وأعمل إيه؟", ((Item) list.getItemAtPosition(7)).getTitle());
        // On the wrapping adapter, position 2 is the second question. Passing a null convertView
        // makes the adapter inflate a fresh row, which shows the title.
        assertEquals("المفروض اتابع ايه مع الدكتور ؟",
                ((TextView) list.getAdapter().getView(2, null, list)).getText().toString());

        // Taps the second question, the same one checked just above.
        Intent answer = tapRow(items, 2);
        assertEquals(ItemsDetalisActivity.class.getName(), answer.getComponent().getClassName());
        assertEquals("المفروض اتابع ايه مع الدكتور ؟", ((Item) answer.getSerializableExtra("my_item")).getTitle());

        // The category icon must lead to the month menu.
        assertEquals(MainActivity.class.getName(), click(items, R.id.caticon).getComponent().getClassName());
        items.findViewById(R.id.back).performClick();
        assertTrue(items.isFinishing());
    }

    @Test
    public void answerShowsRenderedHtmlAndShares() throws Exception {
        Activity answer = launch(tapRow(monthTwo(), 1));
        String title = ((TextView) answer.findViewById(R.id.item_title)).getText().toString();
        String description = ((TextView) answer.findViewById(R.id.item_m_desc)).getText().toString();
        assertEquals("ابني في الشهر الثاني متوقع يعمل ايه ؟", title);
        // The description must show a newline between items where the HTML held a <br> tag, with
        // no raw tags left.
        assertTrue(description.startsWith("1- يبتسم إستجابة لإبتسامتك\n2- يركز البصر"));
        assertFalse(description.contains("<br"));

        // Sharing wraps an ACTION_SEND intent in a chooser, so the real intent is read from
        // EXTRA_INTENT.
        Intent chooser = click(answer, R.id.share);
        assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
        Intent send = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals(Intent.ACTION_SEND, send.getAction());
        assertEquals("text/plain", send.getType());
        // The shared text must equal the rendered text on screen, not the raw HTML.
        assertEquals(description, send.getCharSequenceExtra(Intent.EXTRA_TEXT).toString());
        assertEquals(title, send.getCharSequenceExtra(Intent.EXTRA_SUBJECT).toString());
        assertEquals(title, send.getCharSequenceExtra(Intent.EXTRA_TITLE).toString());

        assertEquals(MainActivity.class.getName(), click(answer, R.id.caticon).getComponent().getClassName());
        answer.findViewById(R.id.back).performClick();
        assertTrue(answer.isFinishing());
    }
}
