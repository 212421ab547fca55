/*
 * Shows one saved photo, whose file path arrives in the "path" extra, sized from the screen width,
 * with six square action buttons, a banner ad and a preloaded interstitial. Each button gets a
 * handler object built with this activity, while getPhotoUri, showPasteHint and showInterstitial
 * are public methods of this activity. interstitialAd is set by the load callback and cleared on
 * load failure or as soon as the ad shows. exitMode decides where the user goes once the
 * interstitial is dismissed or fails to show: 1, the constructor default, starts MainActivity with
 * CLEAR_TOP, and any other value finishes. onBackPressed sets it to 2 before showing the ad.
 */
package com.ixritro.women.fashion.photo.suit;

import android.content.Intent;
import android.graphics.drawable.BitmapDrawable;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.view.Gravity;
import android.view.View;
import android.widget.ImageView;
import android.widget.Toast;

import androidx.core.content.FileProvider;

import com.google.android.gms.ads.AdError;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.FullScreenContentCallback;
import com.google.android.gms.ads.LoadAdError;
import com.google.android.gms.ads.interstitial.InterstitialAd;
import com.google.android.gms.ads.interstitial.InterstitialAdLoadCallback;

import base.ActivityHost;

import app.handlers.ActionClickListener;
import app.handlers.AppUtils;
import app.handlers.DeleteAndFinishListener;
import app.handlers.DrawHomeClickListener;
import app.handlers.ErrorReportTask;
import app.handlers.RepeatRunnable;
import app.handlers.SetWallpaperListener;
import app.handlers.ShareWhatsappClickListener;
import app.handlers.ToolbarActionListener;

import java.io.File;
import java.util.LinkedHashMap;

public final class PhotoActivity extends ActivityHost {
    /**
     * Null until the asynchronous load succeeds. Cleared on load failure and when shown, so each
     * loaded ad is shown at most once.
     */
    public InterstitialAd interstitialAd;
    public LinkedHashMap viewCache;
    /**
     * 1 means go to MainActivity after the interstitial; any other value means finish this
     * activity.
     */
    public int exitMode;
    public int hintCount;

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        try {
            this.setContentView(R.layout.activity_photo);
            AdView adView = (AdView) this.findViewCached(R.id.mAdView);
            AdRequest.Builder bannerBuilder = new AdRequest.Builder();

            AdRequest adRequest = bannerBuilder.build();
            adView.loadAd(adRequest);

            ((ImageView) this.findViewCached(R.id.photo)).setBackground(new BitmapDrawable(this.getResources(), this.getIntent().getStringExtra("path")));
            // Integer width divided by a double, then truncated: width 1080 gives 1080 / 1.15 =
            // 939.13, so 939. The height is 939 * 1.5 = 1408.5, so 1408. Layout params are edited
            // in place, which takes effect because this runs before the first layout pass.
            int photoWidth = (int) (AppUtils.screenWidth / 1.15);
            ((ImageView) this.findViewCached(R.id.photo)).getLayoutParams().width = photoWidth;
            ((ImageView) this.findViewCached(R.id.photo)).getLayoutParams().height = (int) ((double) photoWidth * 1.5D);
            // Defaults to true, so the home button is hidden only when a caller passes false, as
            // AlbumActivity does.
            if (this.getIntent().getBooleanExtra("home", true)) {
                ((ImageView) this.findViewCached(R.id.homeBtn)).setVisibility(View.VISIBLE);
            } else {
                ((ImageView) this.findViewCached(R.id.homeBtn)).setVisibility(View.GONE);
            }

            // Integer division: a 1080-pixel screen gives 135-pixel square buttons.
            int buttonSize = AppUtils.screenWidth / 8;
            ((ImageView) this.findViewCached(R.id.homeBtn)).getLayoutParams().width = buttonSize;
            ((ImageView) this.findViewCached(R.id.homeBtn)).getLayoutParams().height = buttonSize;
            ((ImageView) this.findViewCached(R.id.whatsappBtn)).getLayoutParams().width = buttonSize;
            ((ImageView) this.findViewCached(R.id.whatsappBtn)).getLayoutParams().height = buttonSize;
            ((ImageView) this.findViewCached(R.id.fbBtn)).getLayoutParams().width = buttonSize;
            ((ImageView) this.findViewCached(R.id.fbBtn)).getLayoutParams().height = buttonSize;
            ((ImageView) this.findViewCached(R.id.shareBtn)).getLayoutParams().width = buttonSize;
            ((ImageView) this.findViewCached(R.id.shareBtn)).getLayoutParams().height = buttonSize;
            ((ImageView) this.findViewCached(R.id.setasBtn)).getLayoutParams().width = buttonSize;
            ((ImageView) this.findViewCached(R.id.setasBtn)).getLayoutParams().height = buttonSize;
            ((ImageView) this.findViewCached(R.id.deleteBtn)).getLayoutParams().width = buttonSize;
            ((ImageView) this.findViewCached(R.id.deleteBtn)).getLayoutParams().height = buttonSize;
            ((ImageView) this.findViewCached(R.id.homeBtn)).setOnClickListener(new DrawHomeClickListener(this, 1));
            ((ImageView) this.findViewCached(R.id.whatsappBtn)).setOnClickListener(new ShareWhatsappClickListener(this, 1));
            ((ImageView) this.findViewCached(R.id.fbBtn)).setOnClickListener(new ActionClickListener(this, 1));
            ((ImageView) this.findViewCached(R.id.shareBtn)).setOnClickListener(new ToolbarActionListener(this, 1));
            ((ImageView) this.findViewCached(R.id.setasBtn)).setOnClickListener(new SetWallpaperListener(this));
            ((ImageView) this.findViewCached(R.id.deleteBtn)).setOnClickListener(new DeleteAndFinishListener(this));
            // The interstitial unit id comes from string resources.
            String unitId = this.getResources().getString(R.string.admob_interstitial_id);
            AdRequest.Builder builder = new AdRequest.Builder();
            // Loading is asynchronous; if back is pressed before onAdLoaded fires, onBackPressed
            // sees null and simply finishes.
            InterstitialAd.load(this, unitId, builder.build(), new InterstitialAdLoadCallback() {
                @Override
                public void onAdLoaded(InterstitialAd interstitialAd) {
                    PhotoActivity.this.interstitialAd = interstitialAd;
                }

                @Override
                public void onAdFailedToLoad(LoadAdError adError) {
                    PhotoActivity.this.interstitialAd = null;
                }
            });
        } catch (Exception ex) {
            (new ErrorReportTask()).execute(new String[]{"PhotoActivity-onCreate", ex.getLocalizedMessage()});
        }

    }

    @Override
    public final void onBackPressed() {
        try {
            // With no ad ready, back just finishes without going through MainActivity.
            if (this.interstitialAd != null) {
                // Mode 2 makes the ad callbacks finish this screen instead of starting
                // MainActivity.
                this.exitMode = 2;
                this.showInterstitial();
            } else {
                this.finish();
            }
        } catch (Exception ex) {
            (new ErrorReportTask()).execute(new String[]{"PhotoActivity - onBackPressed", ex.getLocalizedMessage()});
        }

    }

    // Looks up a view by id, caching the views found.
    public final View findViewCached(int id) {
        LinkedHashMap cache = this.viewCache;
        View view;
        if ((View) cache.get(Integer.valueOf(id)) == null) {
            view = this.findViewById(id);
            if (view == null) {
                return null;
            }

            cache.put(Integer.valueOf(id), view);
        } else {
            view = (View) cache.get(Integer.valueOf(id));
        }

        return view;
    }

    public final Uri getPhotoUri() {
        // getStringExtra returns null when "path" is missing, and new File(null) throws
        // NullPointerException, which this method does not catch.
        File imageFile = (new File(this.getIntent().getStringExtra("path")));

        Uri photoUri;
        if (imageFile.exists()) {
            // From API 23 upward a content Uri is built through FileProvider, using the authority
            // from string resources; older versions get a file Uri. A file that no longer exists
            // yields null.
            if (Build.VERSION.SDK_INT > Build.VERSION_CODES.LOLLIPOP_MR1) {
                photoUri = FileProvider.getUriForFile(this, this.getString(R.string.file_provider_authorities), imageFile);
            } else {
                photoUri = Uri.fromFile(imageFile);
            }
        } else {
            photoUri = null;
        }

        return photoUri;
    }

    public final void showInterstitial() {
        try {
            if (this.interstitialAd != null) {
                InterstitialAd ad = this.interstitialAd;
                if (ad != null) {
                    // The callback is set before show so that dismissal and failure handling are
                    // in place when the ad appears.
                    ad.setFullScreenContentCallback(new FullScreenContentCallback() {
                        @Override
                        public void onAdDismissedFullScreenContent() {
                            if (PhotoActivity.this.exitMode == 1) {
                                // CLEAR_TOP brings an existing MainActivity to the front and
                                // closes the activities above it in the task.
                                Intent intent = new Intent(PhotoActivity.this.getApplicationContext(), MainActivity.class);
                                intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                                PhotoActivity.this.startActivity(intent);
                            } else {
                                PhotoActivity.this.finish();
                            }

                        }

                        @Override
                        public void onAdFailedToShowFullScreenContent(AdError adError) {
                            // Failure to show is handled like dismissal, so the user still leaves
                            // the screen when the ad cannot be displayed.
                            if (PhotoActivity.this.exitMode == 1) {
                                Intent intent = new Intent(PhotoActivity.this.getApplicationContext(), MainActivity.class);
                                intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                                PhotoActivity.this.startActivity(intent);
                            } else {
                                PhotoActivity.this.finish();
                            }

                        }

                        @Override
                        public void onAdShowedFullScreenContent() {
                            // Cleared as soon as the ad appears, so a later back press finishes
                            // directly instead of reusing a consumed ad.
                            PhotoActivity.this.interstitialAd = null;
                        }
                    });
                }

                ad = this.interstitialAd;
                if (ad != null) {
                    // show runs after the callback is attached, so the callback sees the outcome
                    // of this showing.
                    ad.show(this);
                }
            }

        } catch (Exception ex) {
            (new ErrorReportTask()).execute(new String[]{"PhotoActivity-showInterstitial", ex.getLocalizedMessage()});
        }

    }

    public final void showPasteHint() {
        String message = "\"Long click on Say something about this photo and click on paste.\"";
        Toast toast = Toast.makeText(this, message, Toast.LENGTH_LONG);
        // Centered, then shifted 100 pixels right and 100 pixels down.
        toast.setGravity(Gravity.CENTER, 100, 100);
        toast.show();
        (new Handler()).postDelayed(new RepeatRunnable(this), 3500L);
    }

    public PhotoActivity() {
        this.viewCache = new LinkedHashMap();
        // Defaults to 1, so an interstitial shown by any path other than onBackPressed leads to
        // MainActivity.
        this.exitMode = 1;
        this.hintCount = 1;
    }
}
