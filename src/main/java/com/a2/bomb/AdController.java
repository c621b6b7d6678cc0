package com.a2.bomb;

/**
 * Controller to show ads
 */
public interface AdController {
	/**
	 * Shows an interstitial ad if one is loaded; the result runnable is run on the UI thread
	 * once the ad is closed, or at once when no ad is loaded
	 */
	void showInterstitialAd(AdResultRunnable postShow);
}
