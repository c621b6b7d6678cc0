/*
 * Android entry point that starts the Bomberman game with two platform services: an Analytics that
 * forwards each call to FlurryAgent, and an AdController that shows an AdMob interstitial.
 * onCreate initialises Flurry, builds the interstitial, starts loading it and only then starts the
 * game; onStart and onStop open and close the Flurry session. The ad flow spans two places:
 * showInterstitialAd parks the caller's runnable in postAdShow, and the ad listener's onAdClosed
 * runs that runnable and loads the next ad.
 */
package com.a2.bomb;

import android.os.Bundle;

import com.badlogic.gdx.backends.android.AndroidApplication;
import com.badlogic.gdx.backends.android.AndroidApplicationConfiguration;
import com.flurry.android.FlurryAgent;
import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.InterstitialAd;

import java.util.Map;

public class AndroidLauncher extends AndroidApplication {
    InterstitialAd mInterstitialAd;
    /**
     * Set only while an ad is on screen; onAdClosed clears it before running the callback, so each
     * callback runs at most once.
     */
    private AdResultRunnable postAdShow;

    private final Analytics analytics = new Analytics() {
        @Override
        public void logEvent(final String eventId) {
            FlurryAgent.logEvent(eventId);
        }

        @Override
        public void logEvent(final String eventId, final boolean timed) {
            FlurryAgent.logEvent(eventId, timed);
        }

        @Override
        public void logEvent(final String eventId,
                             final Map<String, String> parameters,
                             final boolean timed) {
            FlurryAgent.logEvent(eventId, parameters, timed);
        }

        @Override
        public void endTimedEvent(final String eventId) {
            FlurryAgent.endTimedEvent(eventId);
        }

        @Override
        public void endTimedEvent(final String eventId,
                                  final Map<String, String> parameters) {
            FlurryAgent.endTimedEvent(eventId, parameters);
        }
    };

    private final AdController adController = new AdController() {
        @Override
        public void showInterstitialAd(final AdResultRunnable postShow) {
            // Posted to the UI thread, where the InterstitialAd calls are made; it reads
            // mInterstitialAd, so it must not run before onCreate has assigned it.
            runOnUiThread(
                    new Runnable() {
                        @Override
                        public void run() {
                            if (mInterstitialAd.isLoaded()) {
                                postAdShow = postShow;
                                postAdShow.setResult(true);
                                mInterstitialAd.show();
                            } else {
                                // No ad is ready, so the caller gets result false and continues at
                                // once, without waiting on the listener.
                                postShow.setResult(false);
                                postShow.run();
                            }
                        }
                    }
            );
        }
    };

    @Override
	protected void onCreate (Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
        FlurryAgent.setLogEnabled(true);
        FlurryAgent.init(this, getString(R.string.flurry_app_key));
        mInterstitialAd = new InterstitialAd(this);
        mInterstitialAd.setAdUnitId(getString(R.string.ad_banner_id));
        mInterstitialAd.setAdListener(new AdListener() {
            @Override
            public void onAdClosed() {
                // A shown interstitial cannot be shown again, so the next one starts loading here.
                requestNewInterstitial();
                if (postAdShow != null) {
                    Runnable runnable = postAdShow;
                    postAdShow = null;
                    runnable.run();
                }
            }
        });
        // The first load is requested before the game starts, so an ad may be ready by the first
        // showInterstitialAd call.
        requestNewInterstitial();
		AndroidApplicationConfiguration config = new AndroidApplicationConfiguration();
		initialize(new Bomberman(analytics, adController), config);
	}

    private void requestNewInterstitial() {
        AdRequest adRequest = new AdRequest.Builder().build();

        mInterstitialAd.loadAd(adRequest);
    }

    @Override
    protected void onStart() {
        super.onStart();
        FlurryAgent.onStartSession(this);
    }

    @Override
    protected void onStop() {
        super.onStop();
        FlurryAgent.onEndSession(this);
    }
}
