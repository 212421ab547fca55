/*
 * Shows the feedback layout, hooks the submit button to a BrightnessClickListener built with this
 * activity and 0, and loads a banner ad. The screen is forced to portrait on every resume. Views
 * are fetched through the same cache-backed lookup used by the other activities, and exceptions go
 * to ErrorReportTask.
 */
package com.ixritro.women.fashion.photo.suit;

import android.content.pm.ActivityInfo;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdView;

import base.ActivityHost;

import app.handlers.BrightnessClickListener;
import app.handlers.ErrorReportTask;

import java.util.LinkedHashMap;

public final class FeedbackActivity extends ActivityHost {
    /**
     * Keyed by boxed view id; filled lazily by findViewCached.
     */
    public LinkedHashMap viewCache;
    public String subjectText;
    public String messageText;

    @Override
    public final void onResume() {
        super.onResume();

        try {
            // Set on each resume rather than once in onCreate, so portrait is requested again
            // whenever the activity comes back to the front.
            this.setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
        } catch (Exception ex) {
            (new ErrorReportTask()).execute(new String[]{"FeedbackActivity - onResume", ex.getLocalizedMessage()});
        }

    }

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        try {
            this.setContentView(R.layout.activity_feedback);
            ((Button) this.findViewCached(R.id.submit)).setOnClickListener(new BrightnessClickListener(this, 0));
            // Fetched with findViewById directly, so the ad view is never stored in viewCache.
            View v = this.findViewById(R.id.adView);
            AdView bannerView = (AdView) v;
            AdRequest request = (new AdRequest.Builder()).build();
            bannerView.loadAd(request);
        } catch (Exception ex) {
            (new ErrorReportTask()).execute(new String[]{"FeedbackActivity - OnCreate", String.valueOf(ex.getMessage())});
        }

    }

    // Looks up a view by id, caching the views found.
    public final View findViewCached(int id) {
        LinkedHashMap cache = this.viewCache;
        View view;
        // A null result is not cached, so a missing id is searched for again on every call.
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

    public FeedbackActivity() {
        this.viewCache = new LinkedHashMap();
        // Both texts start as empty strings, not null.
        this.subjectText = "";
        this.messageText = "";
    }
}
