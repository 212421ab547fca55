package app.handlers;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.ixritro.women.fashion.photo.suit.GreetingCategoryActivity;
import com.ixritro.women.fashion.photo.suit.R;

import r5.f_2;

/**
 * Shows one card per entry in the shared AppUtils.entryList. Row count and binding both read that
 * list, so it must not change without notifying the adapter.
 */
public final class CategoryAdapter extends RecyclerView.d_2 {

    public final class CategoryViewHolder extends RecyclerView.z_2 {

        public CategoryViewHolder(View view) {
            super(view);
            f_2.g(CategoryAdapter.this, "this$0");
        }
    }

    @Override
    public final int a() {
        AppUtils.PrefsHolder prefsHolder = AppUtils.prefsHolder;
        return AppUtils.entryList.size();
    }

    @Override
    public final void d(RecyclerView.z_2 baseViewHolder, int i) {

        CategoryAdapter.CategoryViewHolder categoryViewHolder = (CategoryViewHolder) baseViewHolder;
        AppUtils.PrefsHolder prefsHolder = AppUtils.prefsHolder;


        Category category = AppUtils.entryList.get(i);

        f_2.g(category, "category");
        try {
            // Fits two cards across the screen with a small gap. For example, width 1080 gives
            // 1080 / 2.05 = 526 px, a card height of 420 and an icon height of 315.
            int i2 = (int) (((double) AppUtils.screenWidth) / 2.05d);
            ((RelativeLayout) categoryViewHolder.a.findViewById(R.id.categoryitem)).getLayoutParams().width = i2;
            ((RelativeLayout) categoryViewHolder.a.findViewById(R.id.categoryitem)).getLayoutParams().height = (int) (((double) i2) * 0.8d);
            ((ImageView) categoryViewHolder.a.findViewById(R.id.cat_icon)).getLayoutParams().width = i2;
            ((ImageView) categoryViewHolder.a.findViewById(R.id.cat_icon)).getLayoutParams().height = (int) (((double) i2) * 0.6d);
            Context context = this.context;
            f_2.d(context);
            // The application context ties the load to the application instead of to this
            // context's lifecycle.
            Glide.with(context.getApplicationContext()).load(category.iconUrl).into((ImageView) categoryViewHolder.a.findViewById(R.id.cat_icon));

            ((TextView) categoryViewHolder.a.findViewById(R.id.cat_name)).setText(category.name);

            // A new listener is set on every bind, so a recycled row opens the category it now
            // shows.
            categoryViewHolder.a.setOnClickListener(new CategoryClickListener(this, category));

        } catch (Exception e) {
            // After a failure the row may stay partly sized or bound, and nothing is retried.
            new ErrorReportTask().execute("CategoryAdapter - MyViewHolder", e.getLocalizedMessage());
        }
    }

    public CategoryAdapter(Context context, GreetingCategoryActivity.OnCategoryClickListener onCategoryClickListener) {
        f_2.g(onCategoryClickListener, "navigateToNextScreen");
        this.context = context;
        this.listener = onCategoryClickListener;
    }


    @Override
    public final RecyclerView.z_2 e(ViewGroup viewGroup) {
        f_2.g(viewGroup, "parent");

        // attachToRoot is false because RecyclerView adds the row itself; the parent only supplies
        // layout params.
        View v = LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.category_item, viewGroup, false);
        f_2.f(v, "v");

        return new CategoryViewHolder(v);
    }

    public final Context context;

    public final GreetingCategoryActivity.OnCategoryClickListener listener;

}
