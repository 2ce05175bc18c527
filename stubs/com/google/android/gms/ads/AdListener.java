package com.google.android.gms.ads;

/**
 * Stand-in for Google Mobile Ads (not served here): the ad's events, none of which comes here
 * unless the one who plays the ad service calls them.
 */
public abstract class AdListener {

    public void onAdLoaded() {
    }

    public void onAdFailedToLoad(int errorCode) {
    }

    public void onAdOpened() {
    }

    public void onAdLeftApplication() {
    }

    public void onAdClosed() {
    }
}
