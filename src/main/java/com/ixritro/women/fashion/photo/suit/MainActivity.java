/*
 * onCreate loads an ad banner, gives each of eight buttons its listener, and fills a horizontal
 * list through AppsAdapter and appListener. It also builds the exit dialog from exitdialoglayout
 * and wires its yes and no buttons. onBackPressed shows that dialog instead of leaving, and a
 * tapped catalogue entry opens its appUrl with ACTION_VIEW. Failures in onCreate or in opening a
 * link go to ErrorReportTask with a tag and the exception message.
 */
package com.ixritro.women.fashion.photo.suit;

import android.app.AlertDialog;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdView;

import app.handlers.AppItem;
import app.handlers.AppsAdapter;
import app.handlers.AppsSaveClickListener;
import app.handlers.DrawSaveDismissClickListener;
import app.handlers.ErrorReportTask;
import app.handlers.MainClickListener;
import app.handlers.MainDismissExitListener;
import app.handlers.OpenAlbumListener;
import app.handlers.OpenDrawListener;
import app.handlers.OpenFeedbackListener;
import app.handlers.OpenGreetingListener;
import app.handlers.RateCameraClickListener;
import app.handlers.ShareGalleryClickListener;
import base.ActivityHost;

/**
 * Main screen: the app's jobs as buttons, the app catalogue, and an exit dialog on back.
 */
public final class MainActivity extends ActivityHost {
    /**
     * Built once in onCreate and reused for every back press. If onCreate throws before the dialog
     * is built, it stays null.
     */
    public AlertDialog exitDialog;

    /**
     * Opens the tapped app's store page.
     */
    public final OnAppClickListener appListener = new OnAppClickListener() {
        @Override
        public void onAppSelected(AppItem app) {
            try {
                // ACTION_VIEW with the parsed URL lets the system choose a handler; if none
                // exists, startActivity throws and the catch reports it.
                MainActivity.this.startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(app.appUrl)));
            } catch (Exception ex) {
                new ErrorReportTask().execute(new String[]{"MainActivity - appSelected", String.valueOf(ex.getMessage())});
            }
        }
    };

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        try {
            setContentView(R.layout.activity_main);
            ((AdView) findCachedView(R.id.mAdView)).loadAd(new AdRequest.Builder().build());
            findCachedView(R.id.startBtn).setOnClickListener(new MainClickListener(this, 0));
            findCachedView(R.id.albumBtn).setOnClickListener(new OpenAlbumListener(this));
            findCachedView(R.id.drawBtn).setOnClickListener(new OpenDrawListener(this));
            findCachedView(R.id.feedbackBtn).setOnClickListener(new OpenFeedbackListener(this));
            findCachedView(R.id.greetingBtn).setOnClickListener(new OpenGreetingListener(this));
            findCachedView(R.id.moreAppsBtn).setOnClickListener(new AppsSaveClickListener(this, 0));
            findCachedView(R.id.rateBtn).setOnClickListener(new RateCameraClickListener(this, 0));
            findCachedView(R.id.shareAppBtn).setOnClickListener(new ShareGalleryClickListener(this, 0));

            RecyclerView apps = findCachedView(R.id.appsRecyclerView);
            apps.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.HORIZONTAL, false));
            apps.setAdapter(new AppsAdapter(this, appListener));

            // Inflated with a null parent because the dialog hosts this view. The yes and no
            // buttons are found on the view itself, since it lives in the dialog, outside the
            // activity content that findCachedView searches.
            View dialogView = getLayoutInflater().inflate(R.layout.exitdialoglayout, null);
            exitDialog = new AlertDialog.Builder(this).setView(dialogView).create();
            dialogView.findViewById(R.id.yesBtn).setOnClickListener(new MainDismissExitListener(this));
            dialogView.findViewById(R.id.noBtn).setOnClickListener(new DrawSaveDismissClickListener(this, 1));
        } catch (Exception ex) {
            new ErrorReportTask().execute(new String[]{"MainActivity - onCreate", String.valueOf(ex.getMessage())});
        }
    }

    @Override
    public final void onBackPressed() {
        // Back does not call super, so the activity is not closed here; leaving is left to the
        // dialog's buttons.
        getExitDialog().show();
    }

    public final AlertDialog getExitDialog() {
        return exitDialog;
    }

    public interface OnAppClickListener {
        void onAppSelected(AppItem app);
    }
}
