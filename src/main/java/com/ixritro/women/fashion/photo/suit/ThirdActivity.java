/*
 * Shows a background picture read from tempsave2.jpg in the app cache directory, with a sticker
 * view on top where the user can add stickers. Tapping an entry in the sticker picker grid adds a
 * drawable sticker through stickerListener. A successful result with textRequestCode adds a text
 * sticker built from the TEXT, TYPEFACE_NAME and COLOR_CODE extras that TextActivity's Done
 * writes. Every view is fetched through findCachedView, which memoises findViewById in viewCache.
 * Setup and result handling are wrapped in try blocks that report exceptions through
 * ErrorReportTask with a tag naming the step.
 */
package com.ixritro.women.fashion.photo.suit;

import android.content.Intent;
import android.graphics.Typeface;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.text.Layout;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.RecyclerView;

import app.handlers.ActivityClickListener;
import app.handlers.AppUtils;
import app.handlers.AppsSaveClickListener;
import app.handlers.ErrorReportTask;
import app.handlers.StickerAdapter;
import app.handlers.StickerLayoutToggleListener;
import app.handlers.StickerResetClickListener;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdView;
import com.ixritro.stickerview.ScaleIconEvent;
import com.ixritro.stickerview.StickerView;

import base.ActivityHost;

import java.util.Arrays;
import java.util.LinkedHashMap;

import sticker.CloseIconEvent;
import sticker.DrawableSticker;
import sticker.FlipIconEvent;
import sticker.StickerIcon;
import sticker.TextSticker;

import kotlin.text.StringsKt;

public final class ThirdActivity extends ActivityHost {
    /**
     * Maps a boxed view id to its View. Entries are added only by findCachedView, so each id is
     * searched at most once once it has been found.
     */
    public LinkedHashMap viewCache = new LinkedHashMap();
    /**
     * A successful result is read as text only when its request code equals this value. Whatever
     * launches the text screen must use the same number.
     */
    public int textRequestCode = 31;
    /**
     * Adds the tapped drawable as a new sticker, then hides the picker panel.
     */
    public final StickerSelectListener stickerListener = new StickerSelectListener() {
        @Override
        public final void onStickerSelected(int drawableId) {
            // drawableId is a drawable resource id. The new DrawableSticker goes onto the sticker
            // view found through the cache.
            Drawable drawable = ContextCompat.getDrawable(ThirdActivity.this, drawableId);
            ((StickerView) ThirdActivity.this.findCachedView(R.id.stickerview)).addSticker(new DrawableSticker(drawable));
            LinearLayout linearLayout = (LinearLayout) ThirdActivity.this.findCachedView(R.id.sticker_layout);
            linearLayout.setVisibility(View.GONE);
        }
    };

    @Override
    public final void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        // All setup sits in one try, so the first failure skips the remaining steps and is
        // reported under "ThirdActivity-onCreate" instead of crashing the activity.
        try {
            // This must come first: findCachedView relies on findViewById, which finds nothing
            // before the content view is set.
            setContentView(R.layout.activity_third);
            AdView adView = (AdView) findCachedView(R.id.mAdView);
            AdRequest.Builder builder = new AdRequest.Builder();
            adView.loadAd(builder.build());
            FrameLayout frameLayout = (FrameLayout) findCachedView(R.id.layoutforsaving);
            frameLayout.setOnClickListener(new StickerResetClickListener(this));
            ((ImageView) findCachedView(R.id.bgframe)).setBackground(new BitmapDrawable(getResources(), getCacheDir().getAbsolutePath() + "/tempsave2.jpg"));
            LinearLayout linearLayout = (LinearLayout) findCachedView(R.id.sticker_layout);
            // The sticker picker starts hidden; a picked sticker hides it again in
            // stickerListener.
            linearLayout.setVisibility(View.GONE);
            RecyclerView recyclerView = (RecyclerView) findCachedView(R.id.stickerRecyclerview);
            recyclerView.setLayoutManager(new GridLayoutManager(this, 3));
            // The cache returns the same RecyclerView, so both variables refer to one view.
            RecyclerView recyclerView2 = (RecyclerView) findCachedView(R.id.stickerRecyclerview);
            // The adapter receives stickerListener, so a tap on an entry reaches
            // onStickerSelected.
            recyclerView2.setAdapter(new StickerAdapter(this, this.stickerListener));
            // Runs after setContentView because it looks up the sticker view. It has its own try,
            // so a failure there does not stop the button setup below.
            setupStickerIcons();
            // Each of the three buttons becomes a square one eighth of AppUtils.screenWidth wide,
            // using integer division. For example, 1080 gives 135 and 1001 gives 125.
            int screenWidth = AppUtils.screenWidth / 8;
            ImageView imageView = (ImageView) findCachedView(R.id.textBtn);
            // The layout params are changed before the first layout pass, so the new size applies
            // without a requestLayout call.
            imageView.getLayoutParams().width = screenWidth;
            ImageView imageView2 = (ImageView) findCachedView(R.id.textBtn);
            imageView2.getLayoutParams().height = screenWidth;
            ImageView imageView3 = (ImageView) findCachedView(R.id.stickerBtn);
            imageView3.getLayoutParams().width = screenWidth;
            ImageView imageView4 = (ImageView) findCachedView(R.id.stickerBtn);
            imageView4.getLayoutParams().height = screenWidth;
            ImageView imageView5 = (ImageView) findCachedView(R.id.nextBtn);
            imageView5.getLayoutParams().width = screenWidth;
            ImageView imageView6 = (ImageView) findCachedView(R.id.nextBtn);
            imageView6.getLayoutParams().height = screenWidth;
            ImageView imageView7 = (ImageView) findCachedView(R.id.textBtn);
            imageView7.setOnClickListener(new ActivityClickListener(this, 1));
            ImageView imageView8 = (ImageView) findCachedView(R.id.stickerBtn);
            imageView8.setOnClickListener(new StickerLayoutToggleListener(this));
            ImageView imageView9 = (ImageView) findCachedView(R.id.nextBtn);
            imageView9.setOnClickListener(new AppsSaveClickListener(this, 1));
        } catch (Exception e) {
            new ErrorReportTask().execute("ThirdActivity-onCreate", e.getLocalizedMessage());
        }
    }

    /**
     * Builds three corner icons, each pairing a white drawable with an event object, and hands
     * them to the sticker view as one list. It then unlocks and refreshes the view, and reports
     * failures under its own tag.
     */
    public final void setupStickerIcons() {
        try {
            StickerIcon closeIcon = new StickerIcon(ContextCompat.getDrawable(this, R.drawable.sticker_ic_close_white_18dp), 0);
            closeIcon.iconEvent = new CloseIconEvent();
            StickerIcon scaleIcon = new StickerIcon(ContextCompat.getDrawable(this, R.drawable.sticker_ic_scale_white_18dp), 3);
            scaleIcon.iconEvent = new ScaleIconEvent();
            StickerIcon flipIcon = new StickerIcon(ContextCompat.getDrawable(this, R.drawable.sticker_ic_flip_white_18dp), 1);
            flipIcon.iconEvent = new FlipIconEvent();
            StickerView stickerView = (StickerView) findCachedView(R.id.stickerview);
            stickerView.setIcons(Arrays.asList(closeIcon, scaleIcon, flipIcon));
            StickerView stickerView2 = (StickerView) findCachedView(R.id.stickerview);
            stickerView2.setLocked(false);
            ((StickerView) findCachedView(R.id.stickerview)).refresh();
        } catch (Exception e) {
            new ErrorReportTask().execute("ThirdActivity - settingStickerIcons", e.getLocalizedMessage());
        }
    }

    @Override
    public final void onResume() {
        // Each return to the foreground unlocks the sticker view and refreshes it again, as
        // setupStickerIcons does at creation.
        super.onResume();
        StickerView stickerView = (StickerView) findCachedView(R.id.stickerview);
        stickerView.setLocked(false);
        ((StickerView) findCachedView(R.id.stickerview)).refresh();
    }

    @Override
    public final void onActivityResult(int requestCode, int resultCode, Intent intent) {
        // Both branches that reach the final refresh set this to R.id.stickerview.
        int viewId;
        super.onActivityResult(requestCode, resultCode, intent);
        try {
            // Cancelled results only unlock and redraw.
            if (resultCode == RESULT_OK) {
                // Only results with textRequestCode are read for text. Other successful results
                // fall through to the unlock and refresh below.
                if (requestCode == this.textRequestCode) {
                    try {
                        // A null intent or missing extras throws here. The exception is caught
                        // below and reported under the text-specific tag.
                        Bundle extras = intent.getExtras();
                        String string = extras.getString("TEXT");
                        // Kotlin's trim removes leading and trailing whitespace, so "  hi "
                        // becomes "hi"; TextActivity sends the text untrimmed.
                        String charSequence = StringsKt.trim((CharSequence) string).toString();
                        String typefaceName = extras.getString("TYPEFACE_NAME");
                        // Bundle.getInt yields 0, which is fully transparent, if the key is
                        // absent.
                        int colorCode = extras.getInt("COLOR_CODE");
                        // The asset path matches the "fonts/" + name form that TextActivity used
                        // to show the font.
                        Typeface typeface = Typeface.createFromAsset(getAssets(), "fonts/" + typefaceName);
                        // Text that comes back empty from the trim adds no sticker.
                        if (charSequence.length() >= 1) {
                            TextSticker textSticker = new TextSticker(this);
                            textSticker.text = charSequence;
                            textSticker.textPaint.setColor(colorCode);
                            textSticker.textAlignment = Layout.Alignment.ALIGN_CENTER;
                            textSticker.textPaint.setTypeface(typeface);
                            textSticker.resizeText();
                            StickerView stickerView = (StickerView) findCachedView(R.id.stickerview);
                            stickerView.addSticker(textSticker);
                            // Returning here skips the unlock and refresh at the end of the
                            // method.
                            return;
                        }
                        return;
                    } catch (Exception e) {
                        new ErrorReportTask().execute("ThirdActivity-onactivityresut-REQUEST_CODE_FOR_TEXT", e.getLocalizedMessage());
                        return;
                    }
                }
                StickerView stickerView2 = (StickerView) findCachedView(R.id.stickerview);
                stickerView2.setLocked(false);
                viewId = R.id.stickerview;
            } else {
                StickerView stickerView3 = (StickerView) findCachedView(R.id.stickerview);
                stickerView3.setLocked(false);
                viewId = R.id.stickerview;
            }
            // Both remaining paths end by refreshing the sticker view after unlocking it.
            StickerView stickerView4 = (StickerView) findCachedView(viewId);
            stickerView4.refresh();
        } catch (Exception e2) {
            new ErrorReportTask().execute("ThirdActivity - onActivityResult", e2.getLocalizedMessage());
        }
    }

    /**
     * Returns the cached view for id, or looks it up and caches it. A null lookup is not stored,
     * so a missing id is searched again on each call and the caller gets null.
     */
    public final View findCachedView(int id) {
        LinkedHashMap map = this.viewCache;
        View view = (View) map.get(Integer.valueOf(id));
        if (view == null) {
            View found = findViewById(id);
            if (found == null) {
                return null;
            }
            map.put(Integer.valueOf(id), found);
            return found;
        }
        return view;
    }

    /**
     * Callback given to StickerAdapter. drawableId must be a drawable resource id, because it is
     * passed to ContextCompat.getDrawable.
     */
    public interface StickerSelectListener {
        void onStickerSelected(int drawableId);
    }
}
