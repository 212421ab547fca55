/*
 * Binds the shared category list in AppUtils.entryList to RecyclerView cards. Each card is sized
 * from the screen width, gets its icon loaded with Glide, and gets a click handler for its
 * category. The adapter keeps no list of its own: item count and binding both read that static
 * list, so changes to it appear only when the adapter is refreshed.
 */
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

import kotlin.jvm.internal.Intrinsics;

public final class CategoryAdapter extends RecyclerView.Adapter {

    public final class CategoryViewHolder extends RecyclerView.ViewHolder {

        public CategoryViewHolder(View view) {
            super(view);
        }
    }

    @Override
    public final int getItemCount() {
        return AppUtils.entryList.size();
    }

    @Override
    public final void onBindViewHolder(RecyclerView.ViewHolder baseViewHolder, int i) {

        // onCreateViewHolder creates only CategoryViewHolder instances, so this cast holds.
        CategoryAdapter.CategoryViewHolder categoryViewHolder = (CategoryViewHolder) baseViewHolder;


        Category category = AppUtils.entryList.get(i);

        Intrinsics.checkNotNullParameter(category, "category");
        try {
            // Dividing by 2.05 gives a width slightly under half the screen. On a 1080-pixel
            // screen, 1080 / 2.05 = 526.8, truncated to 526. The card is then 526 by 420 (0.8 ×
            // 526 = 420.8) and the icon 526 by 315 (0.6 × 526 = 315.6).
            int cardWidth = (int) (((double) AppUtils.screenWidth) / 2.05d);
            ((RelativeLayout) categoryViewHolder.itemView.findViewById(R.id.categoryitem)).getLayoutParams().width = cardWidth;
            ((RelativeLayout) categoryViewHolder.itemView.findViewById(R.id.categoryitem)).getLayoutParams().height = (int) (((double) cardWidth) * 0.8d);
            ((ImageView) categoryViewHolder.itemView.findViewById(R.id.cat_icon)).getLayoutParams().width = cardWidth;
            ((ImageView) categoryViewHolder.itemView.findViewById(R.id.cat_icon)).getLayoutParams().height = (int) (((double) cardWidth) * 0.6d);
            Context context = this.context;
            // The constructor does not check context, so it may be null. checkNotNull then throws
            // and the catch reports it, leaving the already-sized card without its icon, name and
            // click handler.
            Intrinsics.checkNotNull(context);
            // The application context is passed, so this image load is not tied to an activity's
            // lifecycle.
            Glide.with(context.getApplicationContext()).load(category.iconUrl).into((ImageView) categoryViewHolder.itemView.findViewById(R.id.cat_icon));

            ((TextView) categoryViewHolder.itemView.findViewById(R.id.cat_name)).setText(category.name);

            // Each bind creates a new handler with this adapter and the bound category. It
            // replaces any handler left on a recycled view.
            categoryViewHolder.itemView.setOnClickListener(new CategoryClickListener(this, category));

        } catch (Exception e) {
            new ErrorReportTask().execute("CategoryAdapter - MyViewHolder", e.getLocalizedMessage());
        }
    }

    /**
     * The listener is required to be non-null; context is stored unchecked.
     */
    public CategoryAdapter(Context context, GreetingCategoryActivity.OnCategoryClickListener onCategoryClickListener) {
        Intrinsics.checkNotNullParameter(onCategoryClickListener, "navigateToNextScreen");
        this.context = context;
        this.listener = onCategoryClickListener;
    }


    @Override
    public final RecyclerView.ViewHolder onCreateViewHolder(ViewGroup viewGroup, int viewType) {

        // attachToRoot is false so the RecyclerView adds the view itself while the parent's layout
        // params still apply.
        View v = LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.category_item, viewGroup, false);

        return new CategoryViewHolder(v);
    }

    public final Context context;

    public final GreetingCategoryActivity.OnCategoryClickListener listener;

}
