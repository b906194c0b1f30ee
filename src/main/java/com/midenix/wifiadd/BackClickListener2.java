package com.midenix.wifiadd;

public class BackClickListener2 extends BackClickListener {

	public BackClickListener2(TuiAppActivity activity) {
		super(activity);
	}
}
