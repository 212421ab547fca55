// Stand-in for the Google Mobile Ads SDK, which cannot be had here (see README): members the app calls only.
package com.google.android.gms.ads;

public class AdError {
}
