/*
 * Click handler for one font cell. It applies the Typeface that the adapter already loaded for
 * that cell to the edit text, and records the cell's asset file name, which Done sends back as
 * TYPEFACE_NAME.
 */
package com.ixritro.women.fashion.photo.suit;

import android.graphics.Typeface;
import android.view.View;

public final class FontItemClickListener implements View.OnClickListener {
    public final Typeface typeface;
    public final int position;
    public final TextActivity.FontAdapter fontAdapter;

    @Override
    public final void onClick(View v) {
        fontAdapter.activity.textEditText.setTypeface(typeface);
        fontAdapter.activity.typefaceName = fontAdapter.fontFiles[position];
    }

    public FontItemClickListener(TextActivity.FontAdapter fontAdapter, Typeface typeface, int pos) {
        this.fontAdapter = fontAdapter;
        this.typeface = typeface;
        this.position = pos;
    }
}
