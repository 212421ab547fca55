/*
 * Does the same forwarding for the second drawing screen: the bind-time position goes to
 * Draw2Activity's style listener, which must interpret the index on its own.
 */
package app.handlers;

import android.view.View;

public final class StyleClickListener2 implements View.OnClickListener {
    public final StylesAdapter2 adapter;
    public final int position;

    public StyleClickListener2(StylesAdapter2 stylesAdapter2, int i) {
        this.adapter = stylesAdapter2;
        this.position = i;
    }

    @Override
    public final void onClick(View view) {
        StylesAdapter2 stylesAdapter2 = this.adapter;
        int i = this.position;
        stylesAdapter2.listener.onStyleSelected(i);
    }
}
