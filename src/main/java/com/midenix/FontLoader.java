package com.midenix;

import android.content.Context;
import android.graphics.Typeface;

public class FontLoader {

	/** The typeface of the named font in the app's assets. */
	public static Typeface load(Context context, String name) {
		return Typeface.createFromAsset(context.getAssets(), name);
	}
}
