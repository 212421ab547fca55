/*
 * When a tile is tapped, sends the full-size background resource at the captured position to the
 * adapter's edit callback.
 */
package app.handlers;

import android.view.View;

public final class BgClickListener implements View.OnClickListener {
    public final BgAdapter adapter;
    public final int position;

    public BgClickListener(BgAdapter bgAdapter, int i) {
        this.adapter = bgAdapter;
        this.position = i;
    }

    @Override
    public final void onClick(View view) {
        BgAdapter bgAdapter = this.adapter;
        int i = this.position;
        bgAdapter.listener.onBgSelected(bgAdapter.bgImages[i]);
    }
}
