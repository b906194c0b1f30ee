/*
 * Stand-in for the youmi ad/offers SDK (an ad service, not rebuilt here): the points balance is
 * kept in this app's SharedPreferences, and every registered listener hears each change.
 */
package net.youmi.android.offers;

import android.content.Context;
import android.content.SharedPreferences;

import java.util.ArrayList;
import java.util.List;

public class PointsManager {
	private static PointsManager instance;

	private final Context context;
	private final SharedPreferences preferences;
	private final List<PointsChangeListener> listeners = new ArrayList<PointsChangeListener>();

	private PointsManager(Context context) {
		this.context = context;
		preferences = context.getSharedPreferences("points", Context.MODE_PRIVATE);
	}

	public static synchronized PointsManager getInstance(Context context) {
		Context app = context.getApplicationContext();
		if (instance == null || instance.context != app) {
			instance = new PointsManager(app);
		}
		return instance;
	}

	public int queryPoints() {
		return preferences.getInt("balance", 0);
	}

	public void awardPoints(int points) {
		setPoints(queryPoints() + points);
	}

	/** Returns false, and spends nothing, when the balance is below points. */
	public boolean spendPoints(int points) {
		int balance = queryPoints();
		if (points > balance) {
			return false;
		}
		setPoints(balance - points);
		return true;
	}

	public void registerNotify(PointsChangeListener listener) {
		listeners.add(listener);
	}

	private void setPoints(int points) {
		preferences.edit().putInt("balance", points).commit();
		for (PointsChangeListener listener : listeners) {
			listener.onPointsChanged(points);
		}
	}
}
