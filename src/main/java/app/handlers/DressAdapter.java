/*
 * Feeds a RecyclerView with 20 dress choices: each row shows a background drawable sized from the
 * screen width, and a tap passes the matching icon and overlay drawables to the EditCallback given
 * at construction. The three drawable arrays are parallel, so index n in each belongs to the same
 * dress. They must stay equal in length and order, because the item count comes only from the icon
 * array while binding and clicks index the other two by the same position.
 */
package app.handlers;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.recyclerview.widget.RecyclerView;

import com.ixritro.women.fashion.photo.suit.R;
import com.ixritro.women.fashion.photo.suit.SecondActivity;

public final class DressAdapter extends RecyclerView.Adapter<DressAdapter.DressViewHolder> {

    /**
     * Passed on tap as the first callback argument, and its length sets getItemCount.
     */
    public final Integer[] dressIcons;
    /**
     * Shown as the row image's background in onBindViewHolder.
     */
    public final Integer[] dressBackgrounds;
    /**
     * Passed on tap as the second callback argument.
     */
    public final Integer[] dressOverlays;
    public final SecondActivity.EditCallback navigator;

    public DressAdapter(SecondActivity.EditCallback navigateToNextScreen) {
        super();
        this.navigator = navigateToNextScreen;
        this.dressIcons = new Integer[]{
                R.drawable.d_01,
                R.drawable.d_02,
                R.drawable.d_03,
                R.drawable.d_04,
                R.drawable.d_05,
                R.drawable.d_06,
                R.drawable.d_07,
                R.drawable.d_08,
                R.drawable.d_09,
                R.drawable.d_10,
                R.drawable.d_11,
                R.drawable.d_12,
                R.drawable.d_13,
                R.drawable.d_14,
                R.drawable.d_15,
                R.drawable.d_16,
                R.drawable.d_17,
                R.drawable.d_18,
                R.drawable.d_19,
                R.drawable.d_20
        };
        this.dressBackgrounds = new Integer[]{
                R.drawable.ds_01,
                R.drawable.ds_02,
                R.drawable.ds_03,
                R.drawable.ds_04,
                R.drawable.ds_05,
                R.drawable.ds_06,
                R.drawable.ds_07,
                R.drawable.ds_08,
                R.drawable.ds_09,
                R.drawable.ds_10,
                R.drawable.ds_11,
                R.drawable.ds_12,
                R.drawable.ds_13,
                R.drawable.ds_14,
                R.drawable.ds_15,
                R.drawable.ds_16,
                R.drawable.ds_17,
                R.drawable.ds_18,
                R.drawable.ds_19,
                R.drawable.ds_20
        };
        this.dressOverlays = new Integer[]{
                R.drawable.m_01,
                R.drawable.m_02,
                R.drawable.m_03,
                R.drawable.m_04,
                R.drawable.m_05,
                R.drawable.m_06,
                R.drawable.m_07,
                R.drawable.m_08,
                R.drawable.m_09,
                R.drawable.m_10,
                R.drawable.m_11,
                R.drawable.m_12,
                R.drawable.m_13,
                R.drawable.m_14,
                R.drawable.m_15,
                R.drawable.m_16,
                R.drawable.m_17,
                R.drawable.m_18,
                R.drawable.m_19,
                R.drawable.m_20
        };
    }

    @Override
    public final int getItemCount() {
        return dressIcons.length;
    }

    @Override
    public final DressViewHolder onCreateViewHolder(ViewGroup viewGroup, int viewType) {
        // attachToRoot is false because the RecyclerView attaches the row itself; the parent is
        // still used to resolve the layout parameters.
        View v = LayoutInflater.from(viewGroup.getContext())
                .inflate(R.layout.dress_item, viewGroup, false);
        return new DressViewHolder(v);
    }

    @Override
    public final void onBindViewHolder(DressViewHolder holder, int position) {
        try {
            // items are a fifth of the screen wide, 1.5 times as high
            int itemWidth = AppUtils.screenWidth / 5;
            ((RelativeLayout) holder.itemView.findViewById(R.id.dressitem)).getLayoutParams().width = itemWidth;
            // The chained assignment stores the new row height and keeps the same value for the
            // image, so row and image share one size.
            int itemHeight = ((RelativeLayout) holder.itemView.findViewById(R.id.dressitem)).getLayoutParams().height
                    = (int) (itemWidth * 1.5);
            ((ImageView) holder.itemView.findViewById(R.id.dress)).getLayoutParams().width = itemWidth;
            ((ImageView) holder.itemView.findViewById(R.id.dress)).getLayoutParams().height = itemHeight;
            ((ImageView) holder.itemView.findViewById(R.id.dress)).setBackgroundResource(dressBackgrounds[position]);
            // A new listener is made on each bind and captures this position, so a recycled row
            // reports the item it currently shows.
            holder.itemView.setOnClickListener(new DressClickListener(this, position));
        } catch (Exception e) {
            new ErrorReportTask().execute(
                    new String[]{"DressAdapter - MyViewHolder", e.getLocalizedMessage()});
        }
    }

    /**
     * Holds no state of its own, and row views are looked up by id on each bind.
     */
    public final class DressViewHolder extends RecyclerView.ViewHolder {
        public DressViewHolder(View itemView) {
            super(itemView);
        }
    }
}
