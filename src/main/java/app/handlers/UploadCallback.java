package app.handlers;

import com.google.android.gms.ads.AdError;
import com.google.android.gms.ads.FullScreenContentCallback;

import com.ixritro.women.fashion.photo.suit.UploadActivity;

/**
 * Dismissal and a failed show both finish UploadActivity; being shown only clears interstitialAd, so later checks see null.
 */
public final class UploadCallback extends FullScreenContentCallback {
    public UploadCallback(UploadActivity uploadActivity) {
        super();
        this.activity = uploadActivity;
    }

    @Override
    public final void onAdDismissedFullScreenContent() {
        this.activity.finish();
    }

    @Override
    public final void onAdFailedToShowFullScreenContent(AdError adError) {
        this.activity.finish();
    }

    @Override
    public final void onAdShowedFullScreenContent() {
        this.activity.interstitialAd = null;
    }
    public final UploadActivity activity;
}
