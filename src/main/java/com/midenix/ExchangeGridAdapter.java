/*
 * An ItemAdapter over a list that starts empty. create attaches it to the grid at once, and rows
 * are appended with addView; refresh must follow so the grid redraws with the new rows.
 */
package com.midenix;

import android.view.View;
import android.widget.GridView;

import com.midenix.wifiadd.ItemAdapter;

import java.util.ArrayList;

public class ExchangeGridAdapter extends ItemAdapter {

	private ExchangeGridAdapter() {
		super(new ArrayList<View>());
	}

	/** Makes an empty adapter and sets it on the grid. */
	public static ExchangeGridAdapter create(GridView grid) {
		ExchangeGridAdapter adapter = new ExchangeGridAdapter();
		grid.setAdapter(adapter);
		return adapter;
	}

	public void addView(View view) {
		items.add(view);
	}

	public void refresh() {
		notifyDataSetChanged();
	}
}
