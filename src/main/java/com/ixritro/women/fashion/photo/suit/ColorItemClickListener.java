/*
 * Click handler for one swatch in the text screen's colour grid. It stores that swatch's ARGB
 * colour as the activity's chosen colour and recolours the edit text with it right away.
 */
package com.ixritro.women.fashion.photo.suit;

import android.view.View;

public final class ColorItemClickListener implements View.OnClickListener {
    public final int position;
    public final TextActivity.ColorAdapter colorAdapter;

    @Override
    public final void onClick(View v) {
        // The colour is read from the adapter's list by the position captured at bind time, so it
        // matches the swatch that was tapped.
        colorAdapter.activity.colorCode = colorAdapter.colors.get(position);
        colorAdapter.activity.textEditText.setTextColor(colorAdapter.colors.get(position));
    }

    public ColorItemClickListener(TextActivity.ColorAdapter adapter, int postnumber) {
        this.colorAdapter = adapter;
        this.position = postnumber;
    }

}
