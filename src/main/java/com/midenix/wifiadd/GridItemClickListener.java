/*
 * Passes every grid item click, with the same parent, view, position and id, unchanged to
 * ExchangeActivity.onItemSelected.
 */
package com.midenix.wifiadd;

import android.view.View;
import android.widget.AdapterView;

public class GridItemClickListener implements AdapterView.OnItemClickListener {
	private ExchangeActivity activity;

	public GridItemClickListener(ExchangeActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
		activity.onItemSelected(parent, view, position, id);
	}
}
