/*
 * Click handler for one dress row that forwards the icon and overlay at its bound position to the
 * adapter's callback.
 */
package app.handlers;

import android.view.View;

public final class DressClickListener implements View.OnClickListener {
    public final DressAdapter adapter;
    public final int position;

    public DressClickListener(DressAdapter adapter, int position) {
        this.adapter = adapter;
        this.position = position;
    }

    @Override
    public final void onClick(View v) {
        DressAdapter adapter = this.adapter;
        int position = this.position;
        // The position was fixed when the row was bound.
        adapter.navigator.onDressSelected(adapter.dressIcons[position], adapter.dressOverlays[position]);
    }
}
