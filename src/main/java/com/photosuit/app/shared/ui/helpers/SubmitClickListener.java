/*
 * Stores the three trimmed field values on CommentActivity through its static setters and reads
 * them back. It then sends the name as the first string and the email and comment, joined by a
 * newline, as the second.
 */
package com.photosuit.app.shared.ui.helpers;

import android.view.View;
import android.widget.EditText;
import android.widget.Toast;

import com.ixritro.women.fashion.photo.suit.CommentActivity;
import com.ixritro.women.fashion.photo.suit.R;

import app.handlers.FeedbackTask;

/**
 * CommentActivity's submit: reads the name, email and comment fields and sends them as feedback;
 * with a field empty it shows a toast and sends nothing.
 */
public final class SubmitClickListener implements View.OnClickListener {
    public final CommentActivity activity;

    public SubmitClickListener(CommentActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onClick(View view) {
        CommentActivity.setName(activity, text(R.id.commentName));
        CommentActivity.setEmail(activity, text(R.id.commentEmail));
        CommentActivity.setComment(activity, text(R.id.commentText));
        String name = CommentActivity.getName(activity);
        String email = CommentActivity.getEmail(activity);
        String comment = CommentActivity.getComment(activity);
        // Because text() trims, a field of only spaces counts as empty.
        if (name.isEmpty() || email.isEmpty() || comment.isEmpty()) {
            Toast.makeText(activity, "Please fill in all the fields.", Toast.LENGTH_SHORT).show();
            return;
        }
        // Example: name "A", email "x" and comment "Nice" send the pair "A" and "x\nNice".
        new FeedbackTask().execute(new String[]{name, email + "\n" + comment});
        Toast.makeText(activity, "Thank you for your comment.", Toast.LENGTH_SHORT).show();
        activity.finish();
    }

    /**
     * Casts the cached view to EditText, so each id passed here must name an EditText.
     */
    private String text(int id) {
        return ((EditText) activity.findCachedView(id)).getText().toString().trim();
    }
}
