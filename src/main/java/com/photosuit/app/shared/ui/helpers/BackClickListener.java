/*
 * Finishes the BgsActivity it was built with without setting a result, so the caller gets whatever
 * result the activity had set before.
 */
package com.photosuit.app.shared.ui.helpers;

import android.view.View;

import com.ixritro.women.fashion.photo.suit.BgsActivity;

/**
 * BgsActivity's back button: leaves the screen.
 */
public final class BackClickListener implements View.OnClickListener {
    public final BgsActivity activity;

    public BackClickListener(BgsActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onClick(View view) {
        activity.finish();
    }
}
