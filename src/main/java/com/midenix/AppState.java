/*
 * Keeps two flags in the private "app_state" preferences file: whether the first-install reward
 * was claimed and whether the app was rated. Both read false until set, and each setter writes at
 * once with commit, so the next read sees it.
 */
package com.midenix;

import android.content.Context;
import android.content.SharedPreferences;

/**
 * The app's saved state.
 */
public class AppState {
	private SharedPreferences preferences;

	private AppState(Context context) {
		preferences = context.getSharedPreferences("app_state", Context.MODE_PRIVATE);
	}

	public static AppState getInstance(Context context) {
		return new AppState(context);
	}

	public boolean isFirstRewardClaimed() {
		return preferences.getBoolean("firstRewardClaimed", false);
	}

	public void setFirstRewardClaimed(boolean claimed) {
		preferences.edit().putBoolean("firstRewardClaimed", claimed).commit();
	}

	public boolean isRated() {
		return preferences.getBoolean("rated", false);
	}

	public void setRated(boolean rated) {
		preferences.edit().putBoolean("rated", rated).commit();
	}
}
