package com.photosuit.app.shared.ui.helpers;

import android.content.Intent;

import com.google.android.gms.ads.InterstitialAd;
import com.ixritro.women.fashion.photo.suit.BgsActivity;

/**
 * A picked background becomes BgsActivity's result ("path"). A loaded interstitial is shown
 * first, behind the loading dialog, and InterstitialAdListener finishes the screen when it
 * closes; without one the screen finishes at once.
 */
public final class BgsItemHandler implements BgsActivity.BgsItemListener {
    public final BgsActivity activity;

    public BgsItemHandler(BgsActivity activity) {
        this.activity = activity;
    }

    public final void onBgSelected(String path) {
        activity.setResult(BgsActivity.RESULT_OK, new Intent().putExtra("path", path));
        InterstitialAd interstitialAd = BgsActivity.getInterstitialAd(activity);
        if (interstitialAd.isLoaded()) {
            BgsActivity.getLoadingDialog(activity).show();
            interstitialAd.show();
        } else {
            activity.finish();
        }
    }
}
