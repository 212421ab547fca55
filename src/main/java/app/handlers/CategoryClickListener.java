/*
 * Forwards the category object bound to a tapped row to the adapter's listener, so the receiver
 * gets the item itself rather than an index.
 */
package app.handlers;

import android.view.View;

public final class CategoryClickListener implements View.OnClickListener {
    public final CategoryAdapter adapter;
    public final Category category;

    public CategoryClickListener(CategoryAdapter adapter, Category category) {
        this.adapter = adapter;
        this.category = category;
    }

    @Override
    public final void onClick(View view) {
        adapter.listener.onCategorySelected(category);
    }
}
