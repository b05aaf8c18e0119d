/*
 * Checks, under Robolectric, the seeded database that BabyDatabaseHelper builds. The seed holds 27
 * items over nine cat_id values. An upgrade removes rows added to item and category and restores
 * only the seed. The repository binds the month as a value instead of splicing it into SQL.
 */
package com.ali.baby;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.database.DatabaseUtils;
import android.database.sqlite.SQLiteDatabase;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** The seed, the upgrade that rebuilds it, and the repository's query. */
@RunWith(RobolectricTestRunner.class)
public class BabyDatabaseHelperTest {

    private final BabyDatabaseHelper helper = new BabyDatabaseHelper(RuntimeEnvironment.getApplication());

    private static long count(SQLiteDatabase db, String sql) {
        return DatabaseUtils.longForQuery(db, sql, null);
    }

    @Test
    public void seedHolds27ItemsUnderNineMonths() {
        SQLiteDatabase db = helper.getReadableDatabase();
        assertEquals(27, count(db, "SELECT COUNT(*) FROM item"));
        assertEquals(9, count(db, "SELECT COUNT(DISTINCT cat_id) FROM item"));
    }

    @Test
    public void upgradeDropsBothTablesAndReseeds() {
        SQLiteDatabase db = helper.getWritableDatabase();
        // Adds a row past the seed's 27 items and one category row; the upgrade must remove both.
        db.execSQL("INSERT INTO item VALUES (28, 'q', 'a', '', '', 1)");
        db.execSQL("INSERT INTO category VALUES (1, 'c', '', '')");
        // Calling onUpgrade directly with versions 1 to 2 runs the rebuild on the database that is
        // already open.
        helper.onUpgrade(db, 1, 2);
        assertEquals(27, count(db, "SELECT COUNT(*) FROM item"));
        assertEquals(0, count(db, "SELECT COUNT(*) FROM item WHERE it_id = '28'"));
        assertEquals(0, count(db, "SELECT COUNT(*) FROM category"));
    }

    @Test
    public void repositoryTakesTheMonthAsAValue() {
        ItemRepository repository = new ItemRepository(RuntimeEnvironment.getApplication());
        // The seed has three questions under month 6.
        assertEquals(3, repository.getItemsByCategory("6").size());
        // Spliced into the SQL, this argument would match every row; bound, it matches no cat_id,
        // so the list is empty.
        assertTrue(repository.getItemsByCategory("6' OR '1'='1").isEmpty());
    }
}
