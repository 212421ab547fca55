// Stand-in for the Google Mobile Ads SDK, which cannot be had here (see README): members the app calls only.
package com.google.android.gms.ads;

/** A request for an ad; the stand-in carries nothing. */
public final class AdRequest {
    public static final class Builder {
        public AdRequest build() {
            return new AdRequest();
        }
    }
}
