/*
 * Forwards the tapped style's list position, not its drawable id, to the first drawing screen's
 * listener, so the receiver must map the index to a style itself.
 */
package app.handlers;

import android.view.View;

public final class StyleClickListener implements View.OnClickListener {
    public final StylesAdapter adapter;
    public final int position;

    public StyleClickListener(StylesAdapter stylesAdapter, int i) {
        this.adapter = stylesAdapter;
        this.position = i;
    }

    @Override
    public final void onClick(View view) {
        StylesAdapter stylesAdapter = this.adapter;
        int i = this.position;
        stylesAdapter.listener.onStyleSelected(i);
    }
}
