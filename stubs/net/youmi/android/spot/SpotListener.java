/*
 * Stand-in for the youmi ad/offers SDK (an ad service, not rebuilt here): what SpotManager tells
 * the caller of showSpotAds.
 */
package net.youmi.android.spot;

public interface SpotListener {
	void onNoAd();
}
