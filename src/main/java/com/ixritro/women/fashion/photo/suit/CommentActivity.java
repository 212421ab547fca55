/*
 * Collects a name, a comment and an email, each starting as an empty string, behind public static
 * getters and setters so code holding the activity, such as the SubmitClickListener built with it,
 * can read and update them. Creation inflates the layout, attaches that listener to the submit
 * button and loads a banner ad.
 */
package com.ixritro.women.fashion.photo.suit;

import android.os.Bundle;
import android.view.View;
import android.widget.Button;

import base.ActivityHost;

import com.google.android.gms.ads.AdRequest;
import com.photosuit.app.shared.ui.helpers.SubmitClickListener;

import com.google.android.gms.ads.AdView;

import java.util.HashMap;

public final class CommentActivity extends ActivityHost {
    public HashMap viewCache;
    public String name = "";
    public String comment = "";
    public String email = "";

    public static final String getComment(CommentActivity activity) {
        return activity.comment;
    }

    public static final String getEmail(CommentActivity activity) {
        return activity.email;
    }

    public static final String getName(CommentActivity activity) {
        return activity.name;
    }

    public static final void setComment(CommentActivity activity, String str) {
        activity.comment = str;
    }

    public static final void setEmail(CommentActivity activity, String str) {
        activity.email = str;
    }

    public static final void setName(CommentActivity activity, String str) {
        activity.name = str;
    }

    /**
     * Caches views by id in the same way as BgsActivity: a null result is stored but looked up
     * again on each call.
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

    @Override
    public void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        try {
            setContentView(R.layout.activity_comment);
            ((Button) findCachedView(R.id.submit)).setOnClickListener(new SubmitClickListener(this));
            ((AdView) findCachedView(R.id.adView)).loadAd(new AdRequest.Builder().build());
        } catch (Exception ignored) {
        }
    }
}
