/*
 * Shows a three-column grid of background images read from the app cache's "b" folder, and
 * publishes the sorted path list to BgsStore before the grid's adapter is built. During creation
 * it also loads a banner ad, wires the back button, creates an interstitial ad that starts loading
 * with a listener attached, and builds a non-cancelable loading dialog. The public static getters
 * give callers that hold only the activity access to the interstitial and the dialog, and they
 * throw if onCreate never assigned them. Each lifecycle method catches any exception and reports
 * it through ErrorReportTask with a tag and the exception's message.
 */
package com.ixritro.women.fashion.photo.suit;

import android.app.Dialog;
import android.content.pm.ActivityInfo;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import base.ActivityHost;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.InterstitialAd;
import kotlin.text.StringsKt;
import com.photosuit.app.shared.ui.helpers.BgsStore;
import com.photosuit.app.shared.ui.helpers.PathComparator;
import com.photosuit.app.shared.ui.helpers.BgsItemHandler;
import com.photosuit.app.shared.ui.helpers.BackClickListener;
import com.photosuit.app.shared.ui.helpers.InterstitialAdListener;
import com.photosuit.app.shared.ui.helpers.BgsAdapter;
import app.handlers.ErrorReportTask;

import com.google.android.gms.ads.AdView;

import java.io.File;
import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;

public final class BgsActivity extends ActivityHost {

    
    /**
     * Empty interface that serves only as the declared type of itemListener, through which the
     * BgsItemHandler built with this activity reaches the adapter.
     */
    public interface BgsItemListener {
    }

    
    /**
     * Assigned in onCreate and null until then.
     */
    public BgsAdapter adapter;
    
    public Dialog loadingDialog;
    
    /**
     * Stays null if onCreate fails before the ad is created, and getInterstitialAd then throws.
     */
    public InterstitialAd interstitialAd;
    
    public final BgsItemListener itemListener = new BgsItemHandler(this);
    /**
     * Lazily created map from view id to the View found for it.
     */
    public HashMap viewCache;

    /**
     * Kotlin's uninitialized-property exception is thrown, naming "mInterstitialAd", when the
     * field is still null; the following throw is never reached because that call always throws.
     */
    public static final InterstitialAd getInterstitialAd(BgsActivity bgsActivity) {
        InterstitialAd interstitial = bgsActivity.interstitialAd;
        if (interstitial != null) {
            return interstitial;
        }
        kotlin.jvm.internal.Intrinsics.throwUninitializedPropertyAccessException("mInterstitialAd");
        throw null;
    }

    public static final Dialog getLoadingDialog(BgsActivity bgsActivity) {
        Dialog dialog = bgsActivity.loadingDialog;
        if (dialog != null) {
            return dialog;
        }
        kotlin.jvm.internal.Intrinsics.throwUninitializedPropertyAccessException("loadingDialog");
        throw null;
    }

    /**
     * The first lookup of an id stores its result, and later lookups skip findViewById; a null
     * result is also stored, but it is looked up again each time because a null get counts as a
     * miss.
     */
    public View findCachedView(int i) {
        if (this.viewCache == null) {
            this.viewCache = new HashMap();
        }
        View view = (View) this.viewCache.get(Integer.valueOf(i));
        if (view == null) {
            view = findViewById(i);
            this.viewCache.put(Integer.valueOf(i), view);
        }
        return view;
    }

    // Collects the .webp backgrounds cached under <cacheDir>/b, creating the folder if missing.
    public final ArrayList<String> getBgsFromStorage() {
        ArrayList<String> arrayList = new ArrayList<>();
        try {
            File cacheDir = getCacheDir();
            // For a cache dir of /data/x/cache, this is /data/x/cache/b.
            File file = new File(cacheDir.getAbsolutePath() + "/b");
            if (file.exists()) {
                File[] listFiles = file.listFiles();
                // listFiles returns null on an I/O error or when the path is not a directory, and
                // then the list stays empty.
                if (listFiles != null && listFiles.length != 0) {
                    for (File cachedFile : listFiles) {
                        String absolutePath = cachedFile.getAbsolutePath();
                        // The match is case-sensitive, so a file named photo.WEBP is left out.
                        if (StringsKt.endsWith(absolutePath, ".webp", false)) {
                            arrayList.add(cachedFile.getAbsolutePath());
                        }
                    }
                }
            } else {
                // A freshly created folder has no files, so the result is an empty list.
                file.mkdirs();
            }
            Collections.sort(arrayList, PathComparator.INSTANCE);
        } catch (Exception e) {
            // On failure, any paths already collected are still returned, possibly unsorted.
            new ErrorReportTask().execute("BgsActivity-getBgsFromStorage", e.getLocalizedMessage());
        }
        return arrayList;
    }

    @Override 
    public void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        try {
            setContentView(R.layout.activity_bgs);
            // The path list is stored in the shared BgsStore before the adapter is constructed.
            BgsStore.Companion.setBgsList(getBgsFromStorage());
            RecyclerView recyclerView = (RecyclerView) findCachedView(R.id.bgsRecyclerView);
            // Three columns per row.
            recyclerView.setLayoutManager(new GridLayoutManager(this, 3));
            this.adapter = new BgsAdapter(this, this.itemListener);
            RecyclerView recyclerView2 = (RecyclerView) findCachedView(R.id.bgsRecyclerView);
            BgsAdapter bgsAdapter = this.adapter;
            // The adapter was assigned two lines above, so this check passes; the same holds for
            // each null check below.
            if (bgsAdapter != null) {
                recyclerView2.setAdapter(bgsAdapter);
                ((AdView) findCachedView(R.id.adView)).loadAd(new AdRequest.Builder().build());
                ((ImageView) findCachedView(R.id.back)).setOnClickListener(new BackClickListener(this));
                this.interstitialAd = new InterstitialAd(this);
                InterstitialAd interstitial1 = this.interstitialAd;
                if (interstitial1 != null) {
                    // The ad unit id is set before loadAd, because the ads SDK requires it before
                    // a request.
                    interstitial1.setAdUnitId(getResources().getString(R.string.admob_interstitialid));
                    InterstitialAd interstitial2 = this.interstitialAd;
                    if (interstitial2 != null) {
                        AdRequest adRequest = new AdRequest.Builder().build();
                        interstitial2.loadAd(adRequest);
                        InterstitialAd interstitial3 = this.interstitialAd;
                        if (interstitial3 != null) {
                            // The listener is attached after the load has started.
                            interstitial3.setAdListener(new InterstitialAdListener(this));
                            this.loadingDialog = new Dialog(this, android.R.style.DeviceDefault_Light_ButtonBar);
                            Dialog dialog = this.loadingDialog;
                            if (dialog != null) {
                                dialog.setContentView(R.layout.adloadingdialoglayout);
                                Dialog dialog2 = this.loadingDialog;
                                if (dialog2 != null) {
                                    // A non-cancelable dialog cannot be dismissed with the back
                                    // key; it has to be closed in code.
                                    dialog2.setCancelable(false);
                                    return;
                                } else {
                                    kotlin.jvm.internal.Intrinsics.throwUninitializedPropertyAccessException("loadingDialog");
                                    throw null;
                                }
                            } else {
                                kotlin.jvm.internal.Intrinsics.throwUninitializedPropertyAccessException("loadingDialog");
                                throw null;
                            }
                        } else {
                            kotlin.jvm.internal.Intrinsics.throwUninitializedPropertyAccessException("mInterstitialAd");
                            throw null;
                        }
                    } else {
                        kotlin.jvm.internal.Intrinsics.throwUninitializedPropertyAccessException("mInterstitialAd");
                        throw null;
                    }
                } else {
                    kotlin.jvm.internal.Intrinsics.throwUninitializedPropertyAccessException("mInterstitialAd");
                    throw null;
                }
            } else {
                kotlin.jvm.internal.Intrinsics.throwUninitializedPropertyAccessException("bgsAdapter");
                throw null;
            }
        } catch (Exception e) {
            // Any failure skips the remaining setup, so interstitialAd or loadingDialog may stay
            // null and their getters will throw later.
            new ErrorReportTask().execute("BgsActivity-onCreate", e.getLocalizedMessage());
        }
    }

    @Override 
    public void onPause() {
        super.onPause();
        try {
            ((AdView) findCachedView(R.id.adView)).pause();
        } catch (Exception e) {
            new ErrorReportTask().execute("BgsActivity - onPause", e.getLocalizedMessage());
        }
    }

    @Override 
    public void onResume() {
        super.onResume();
        try {
            // Portrait is reapplied on every resume.
            setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
            ((AdView) findCachedView(R.id.adView)).resume();
        } catch (Exception e) {
            // This tag reads "BgActivity", which differs from the other tags in this class.
            new ErrorReportTask().execute("BgActivity - onResume", e.getLocalizedMessage());
        }
    }
}
