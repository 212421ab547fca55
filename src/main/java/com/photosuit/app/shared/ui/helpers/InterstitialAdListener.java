package com.photosuit.app.shared.ui.helpers;

import com.google.android.gms.ads.AdListener;
import com.ixritro.women.fashion.photo.suit.BgsActivity;

/**
 * When the interstitial shown after a pick closes, the loading dialog goes and BgsActivity
 * returns the pick.
 */
public final class InterstitialAdListener extends AdListener {
    public final BgsActivity activity;

    public InterstitialAdListener(BgsActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onAdClosed() {
        BgsActivity.getLoadingDialog(activity).dismiss();
        activity.finish();
    }
}
