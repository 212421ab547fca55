package app.handlers;

import ads.a_2;
import ads.i_2;

import com.ixritro.women.fashion.photo.suit.UploadActivity;

/**
 * b and d both finish UploadActivity; f only clears interstitialAd, so later checks see null.
 */
public final class UploadCallback extends i_2 {
    public UploadCallback(UploadActivity uploadActivity) {
        super();
        this.activity = uploadActivity;
    }

    @Override
    public final void b() {
        this.activity.finish();
    }

    @Override
    public final void d(a_2 adError) {
        this.activity.finish();
    }

    @Override
    public final void f() {
        this.activity.interstitialAd = null;
    }
    public final UploadActivity activity;
}
