/*
 * Lists 25 background choices as tiles sized from the screen width. Two parallel arrays hold the
 * resources: small thumbnails drawn in each tile, and full images handed to the edit callback when
 * a tile is tapped, matched by position. Errors while binding a row are reported through
 * ErrorReportTask.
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
import kotlin.jvm.internal.Intrinsics;

public final class BgAdapter extends RecyclerView.Adapter {
    public final Integer[] bgImages;
    public final Integer[] bgThumbs;
    public final SecondActivity.EditCallback listener;

    public BgAdapter(SecondActivity.EditCallback navigateToNextScreen) {
        super();
        Intrinsics.checkNotNullParameter(navigateToNextScreen, "navigateToNextScreen");
        this.listener = navigateToNextScreen;
        // These are the full-size backgrounds sent on selection. The item count comes from this
        // array, so bgThumbs must keep the same length and order, or a bind will index past it or
        // show the wrong preview.
        this.bgImages = new Integer[]{R.drawable.bg_01, R.drawable.bg_02, R.drawable.bg_03, R.drawable.bg_04, R.drawable.bg_05, R.drawable.bg_06, R.drawable.bg_07, R.drawable.bg_08, R.drawable.bg_09, R.drawable.bg_10, R.drawable.bg_11, R.drawable.bg_12, R.drawable.bg_13, R.drawable.bg_14, R.drawable.bg_15, R.drawable.bg_16, R.drawable.bg_17, R.drawable.bg_18, R.drawable.bg_19, R.drawable.bg_20, R.drawable.bg_21, R.drawable.bg_22, R.drawable.bg_23, R.drawable.bg_24, R.drawable.bg_25};
        this.bgThumbs = new Integer[]{R.drawable.bgs_01, R.drawable.bgs_02, R.drawable.bgs_03, R.drawable.bgs_04, R.drawable.bgs_05, R.drawable.bgs_06, R.drawable.bgs_07, R.drawable.bgs_08, R.drawable.bgs_09, R.drawable.bgs_10, R.drawable.bgs_11, R.drawable.bgs_12, R.drawable.bgs_13, R.drawable.bgs_14, R.drawable.bgs_15, R.drawable.bgs_16, R.drawable.bgs_17, R.drawable.bgs_18, R.drawable.bgs_19, R.drawable.bgs_20, R.drawable.bgs_21, R.drawable.bgs_22, R.drawable.bgs_23, R.drawable.bgs_24, R.drawable.bgs_25};
    }

    @Override
    public final RecyclerView.ViewHolder onCreateViewHolder(ViewGroup viewGroup, int viewType) {
        View v = LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.bg_item, viewGroup, false);
        return new BgViewHolder(v);
    }

    @Override
    public final void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        BgViewHolder vh = (BgViewHolder) holder;
        try {
            // Five tiles per screen width using integer division, with height 1.5 times the width;
            // for example, 1080 gives 216 by 324.
            int itemWidth = AppUtils.screenWidth / 5;
            ((RelativeLayout) vh.itemView.findViewById(R.id.bgitem)).getLayoutParams().width = itemWidth;
            int itemHeight = (int) (itemWidth * 1.5);
            ((RelativeLayout) vh.itemView.findViewById(R.id.bgitem)).getLayoutParams().height = itemHeight;
            ((ImageView) vh.itemView.findViewById(R.id.bg)).getLayoutParams().width = itemWidth;
            ((ImageView) vh.itemView.findViewById(R.id.bg)).getLayoutParams().height = itemHeight;
            ((ImageView) vh.itemView.findViewById(R.id.bg)).setBackgroundResource(this.bgThumbs[position]);
            // The listener keeps the bind-time position, which later picks the matching entry in
            // bgImages.
            vh.itemView.setOnClickListener(new BgClickListener(this, position));
        } catch (Exception e) {
            new ErrorReportTask().execute(new String[]{"BgAdapter - MyViewHolder", e.getLocalizedMessage()});
        }
    }

    @Override
    public final int getItemCount() {
        return this.bgImages.length;
    }

    public final class BgViewHolder extends RecyclerView.ViewHolder {
        public BgViewHolder(View itemView) {
            super(itemView);
        }
    }
}
