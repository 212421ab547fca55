package app.handlers;

import android.view.View;

/**
 * Holds the Category object bound to the row rather than its position, so the callback receives
 * that exact item even if positions shift later.
 */
public final class CategoryClickListener implements View.OnClickListener {
    public final CategoryAdapter adapter;
    public final Category category;

    public CategoryClickListener(CategoryAdapter categoryAdapter, Category category2) {
        this.adapter = categoryAdapter;
        this.category = category2;
    }

    @Override
    public final void onClick(View view) {
        CategoryAdapter categoryAdapter = this.adapter;
        Category category2 = this.category;
        categoryAdapter.listener.onCategorySelected(category2);
    }
}
