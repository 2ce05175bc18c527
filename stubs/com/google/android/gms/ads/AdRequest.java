package com.google.android.gms.ads;

/**
 * Stand-in for Google Mobile Ads (not served here): a request for an ad, which asks nothing here.
 */
public final class AdRequest {

    private AdRequest() {
    }

    public static final class Builder {

        public AdRequest build() {
            return new AdRequest();
        }
    }
}
