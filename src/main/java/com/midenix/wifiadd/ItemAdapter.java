/*
 * Adapter over rows built beforehand. getView returns the stored row for the position and ignores
 * convertView, so rows are never recycled, and an item's id is its own position.
 */
package com.midenix.wifiadd;

import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;

import java.util.List;

/**
 * A list adapter over rows that are already built.
 */
public class ItemAdapter extends BaseAdapter {
	/**
	 * Subclasses such as ExchangeGridAdapter append to this list directly.
	 */
	protected List<View> items;

	public ItemAdapter(List<View> items) {
		this.items = items;
	}

	@Override
	public int getCount() {
		return items.size();
	}

	@Override
	public Object getItem(int position) {
		return items.get(position);
	}

	@Override
	public long getItemId(int position) {
		return position;
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		return items.get(position);
	}
}
