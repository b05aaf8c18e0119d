/*
 * Shows a list of Item objects as rows: the superclass inflates or reuses each row from the
 * resource layout, then the row's text is replaced with the item's title instead of the item's
 * toString.
 */
package com.ali.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.TextView;

import com.ali.model.Item;

import java.util.ArrayList;

/**
 * Shows each item's question in one row, a TextView inflated from the given layout. Row ids stay
 * the positions in the list.
 */
public class ItemAdapter extends ArrayAdapter<Item> {

	public ItemAdapter(Context context, int resource, ArrayList<Item> items) {
		super(context, resource, items);
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		// The cast needs the layout's root to be a TextView, because ArrayAdapter was given no
		// text field id and uses the whole row as the text view.
		TextView row = (TextView) super.getView(position, convertView, parent);
		row.setText(getItem(position).getTitle());
		return row;
	}
}
