/*
 * Shows the saved .jpg photos from the app's external pictures folder in a three-column grid under
 * a banner ad. onCreate calls loadPhotos, which rebuilds the shared static AppUtils.nameList and
 * sorts it with DescendingComparator; only then is AlbumAdapter built with photoListener. Tapping
 * a photo opens PhotoActivity for request code 1. When that returns RESULT_OK with a path, the
 * path is taken out of the shared list and the adapter is notified. Views come through
 * findViewCached, and any exception is passed to ErrorReportTask instead of being thrown.
 */
package com.ixritro.women.fashion.photo.suit;

import android.content.Intent;
import android.os.Bundle;
import android.os.Environment;
import android.view.View;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdView;

import base.ActivityHost;

import app.handlers.AlbumAdapter;
import app.handlers.AppUtils;
import app.handlers.DescendingComparator;
import app.handlers.ErrorReportTask;

import java.io.File;
import java.util.ArrayList;
import java.util.Collections;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Objects;

public final class AlbumActivity extends ActivityHost {
    /**
     * Maps view ids, boxed to Integer, to the views already found; findViewCached fills it on
     * first lookup.
     */
    public LinkedHashMap viewCache;
    public AlbumAdapter albumAdapter;
    /**
     * Handed to AlbumAdapter in onCreate; whatever path it receives is forwarded unchanged to
     * PhotoActivity.
     */
    public final OnPhotoSelectedListener photoListener = new OnPhotoSelectedListener() {
        @Override
        public void onPhotoSelected(String path) {
            try {
                Intent intent = new Intent(AlbumActivity.this, PhotoActivity.class);
                intent.putExtra("path", path);
                // PhotoActivity reads this with a default of true, so passing false is what hides
                // its home button when opened from the album.
                intent.putExtra("home", false);
                // Request code 1 is the only one onActivityResult acts on.
                AlbumActivity.this.startActivityForResult(intent, 1);
            } catch (Exception ex) {
                (new ErrorReportTask()).execute(new String[]{"AlbumActivity - photoSelected-Click", String.valueOf(ex.getMessage())});
            }

        }
    };

    @Override
    public final void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only RESULT_OK for request 1 removes a photo. Other results leave the list unchanged.
        if (resultCode == RESULT_OK && requestCode == 1) {
            List<String> photoPaths = AppUtils.nameList;
            // This method has no try block, so a RESULT_OK that arrives without a data Intent
            // throws here.
            Objects.requireNonNull(data);
            String path = data.getStringExtra("path");
            // Removes only the first entry equal to the returned path; a path not in the list
            // leaves it unchanged.
            photoPaths.remove(path);
            this.albumAdapter.notifyDataSetChanged();
        }

    }

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        try {
            this.setContentView(R.layout.activity_album);
            AdView adView = (AdView) this.findViewCached(R.id.mAdView);
            AdRequest.Builder builder = new AdRequest.Builder();

            AdRequest adRequest = builder.build();
            adView.loadAd(adRequest);

            // Runs before the adapter is created so the list is already filled when the adapter is
            // built.
            this.loadPhotos();
            this.albumAdapter = new AlbumAdapter(this, this.photoListener);
            ((RecyclerView) this.findViewCached(R.id.albumRecyclerView))
                    .setLayoutManager(new GridLayoutManager(this, 3));
            RecyclerView recyclerView = (RecyclerView) this.findViewCached(R.id.albumRecyclerView);
            recyclerView.setAdapter(this.albumAdapter);


        } catch (Exception ex) {
            (new ErrorReportTask()).execute(new String[]{"AlbumActivity - onCreate", String.valueOf(ex.getMessage())});
        }

    }

    // Collects the saved .jpg photos from the app's pictures folder and sorts them.
    public final void loadPhotos() {
        // A fresh list is assigned before the scan, so if anything below throws, the album shows
        // an empty list rather than stale entries.
        AppUtils.nameList = new ArrayList<>();
        try {
            File picturesDir = this.getExternalFilesDir(Environment.DIRECTORY_PICTURES);
            // getExternalFilesDir can return null when shared storage is unavailable; the
            // exception then lands in the catch with the list still empty.
            Objects.requireNonNull(picturesDir);

            File f = new File(picturesDir.getAbsolutePath());

            // When the folder does not exist it is created and no photos are listed.
            if (f.exists()) {
                File[] files = f.listFiles();
                // listFiles returns null on an I/O error or when the path is not a directory.
                if (files != null) {
                    int count = files.length;

                    if (count != 0) {
                        for (int index = 0; index < count; ++index) {
                            File ff = files[index];
                            String s = ff.getAbsolutePath();
                            // The match is case-sensitive, so names ending in ".JPG" or ".jpeg"
                            // are left out.
                            if (s.endsWith(".jpg")) {
                                List<String> photoPaths = AppUtils.nameList;
                                photoPaths.add(s);
                            }
                        }

                    }
                }
            } else {
                f.mkdirs();
            }

            // Runs even for an empty list, which sorts as a no-op.
            Collections.sort(AppUtils.nameList, DescendingComparator.instance);

        } catch (Exception ex) {
            (new ErrorReportTask()).execute(new String[]{"AlbumActivity-getPhotosFromStorage", ex.getLocalizedMessage()});
        }

    }

    // Looks up a view by id, caching the views found.
    public final View findViewCached(int id) {
        LinkedHashMap cache = this.viewCache;
        View view;
        // A lookup that finds nothing is not cached, so the next call for that id searches the
        // layout again.
        if ((View) cache.get(id) == null) {
            view = this.findViewById(id);
            if (view == null) {
                return null;
            }

            cache.put(id, view);
        } else {
            view = (View) cache.get(id);
        }

        return view;
    }

    public AlbumActivity() {
        this.viewCache = new LinkedHashMap();
    }

    public interface OnPhotoSelectedListener {
        void onPhotoSelected(String path);
    }
}
