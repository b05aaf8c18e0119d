/*
 * Runs one query with a bound argument per call against the item table through BabyDatabaseHelper,
 * and copies each row into an Item; the database is opened and closed around every query.
 */
package com.ali.baby;

import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;

import com.ali.model.Item;

import java.util.ArrayList;

/**
 * Reads items from baby_database.db, which BabyDatabaseHelper creates and seeds on first open.
 */
public class ItemRepository {

	private final BabyDatabaseHelper helper;

	public ItemRepository(Context context) {
		helper = new BabyDatabaseHelper(context);
	}

	/**
	 * Returns the items whose cat_id is catId, in the order they were seeded.
	 */
	public ArrayList<Item> getItemsByCategory(String catId) {
		ArrayList<Item> items = new ArrayList<Item>();
		SQLiteDatabase db = helper.getReadableDatabase();
		// The month goes in as a bound argument, so a string holding quotes is matched literally
		// and never parsed as SQL; ORDER BY rowid keeps the seed's insertion order.
		Cursor cursor = db.rawQuery(
				"SELECT it_name, it_m_desc FROM item WHERE cat_id = ? ORDER BY rowid",
				new String[] { catId });
		try {
			while (cursor.moveToNext()) {
				items.add(new Item(cursor.getString(0), cursor.getString(1)));
			}
		} finally {
			cursor.close();
			// Closing the helper closes the database too, so every call opens it again.
			helper.close();
		}
		return items;
	}
}
