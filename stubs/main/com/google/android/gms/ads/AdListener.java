package com.google.android.gms.ads;

/**
 * Stand-in for the ads SDK's listener (not served here): only the close callback is used.
 */
public abstract class AdListener {
    public void onAdClosed() {
    }
}
