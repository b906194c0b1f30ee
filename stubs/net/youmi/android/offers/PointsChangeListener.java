/*
 * Stand-in for the youmi ad/offers SDK (an ad service, not rebuilt here): what PointsManager tells
 * a registered listener.
 */
package net.youmi.android.offers;

public interface PointsChangeListener {
	void onPointsChanged(int points);
}
