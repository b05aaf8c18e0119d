package com.solderio.monthbymonth;

import static com.solderio.monthbymonth.AppLauncher.launch;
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
        Activity start = NavigationTest.startScreen();
        start.findViewById(R.id.monthbymonth).performClick();
        Activity menu = launch(shadowOf(start).getNextStartedActivity());
        menu.findViewById(R.id.month2).performClick();
        return launch(shadowOf(menu).getNextStartedActivity());
    }

    private static Activity firstAnswer(Activity items) throws Exception {
        ListView list = ((ItemsActivity) items).getListView();
        list.performItemClick(null, 1, list.getItemIdAtPosition(1));
        return launch(shadowOf(items).getNextStartedActivity());
    }

    @Test
    public void monthListsItsQuestionsInSeedOrder() throws Exception {
        ItemsActivity items = (ItemsActivity) monthTwo();
        ListView list = items.getListView();
        assertEquals(1, list.getHeaderViewsCount());
        assertEquals(8, list.getAdapter().getCount());
        assertEquals("ابني في الشهر الثاني متوقع يعمل ايه ؟", ((Item) list.getItemAtPosition(1)).getTitle());
        assertEquals("إبنى رافض الرضاعة ... إيه السبب وأعمل إيه؟", ((Item) list.getItemAtPosition(7)).getTitle());
        assertEquals("المفروض اتابع ايه مع الدكتور ؟",
                ((TextView) list.getAdapter().getView(2, null, list)).getText().toString());

        list.performItemClick(null, 2, list.getItemIdAtPosition(2));
        Intent answer = shadowOf(items).getNextStartedActivity();
        assertEquals(ItemsDetalisActivity.class.getName(), answer.getComponent().getClassName());
        assertEquals("المفروض اتابع ايه مع الدكتور ؟", ((Item) answer.getSerializableExtra("my_item")).getTitle());

        items.findViewById(R.id.caticon).performClick();
        assertEquals(MainActivity.class.getName(), shadowOf(items).getNextStartedActivity().getComponent().getClassName());
        items.findViewById(R.id.back).performClick();
        assertTrue(items.isFinishing());
    }

    @Test
    public void answerShowsRenderedHtmlAndShares() throws Exception {
        Activity answer = firstAnswer(monthTwo());
        String title = ((TextView) answer.findViewById(R.id.item_title)).getText().toString();
        String description = ((TextView) answer.findViewById(R.id.item_m_desc)).getText().toString();
        assertEquals("ابني في الشهر الثاني متوقع يعمل ايه ؟", title);
        assertTrue(description.startsWith("1- يبتسم إستجابة لإبتسامتك\n2- يركز البصر"));
        assertFalse(description.contains("<br"));

        answer.findViewById(R.id.share).performClick();
        Intent chooser = shadowOf(answer).getNextStartedActivity();
        assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
        Intent send = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals(Intent.ACTION_SEND, send.getAction());
        assertEquals("text/plain", send.getType());
        assertEquals(description, send.getCharSequenceExtra(Intent.EXTRA_TEXT).toString());
        assertEquals(title, send.getCharSequenceExtra(Intent.EXTRA_SUBJECT).toString());
        assertEquals(title, send.getCharSequenceExtra(Intent.EXTRA_TITLE).toString());

        answer.findViewById(R.id.caticon).performClick();
        assertEquals(MainActivity.class.getName(), shadowOf(answer).getNextStartedActivity().getComponent().getClassName());
        answer.findViewById(R.id.back).performClick();
        assertTrue(answer.isFinishing());
    }
}
