/*
 * Shows eight style button images for the first drawing screen, sizes each one from the screen
 * height, and reports taps by position through StyleClickListener. Errors while binding a row are
 * reported through ErrorReportTask.
 */
package app.handlers;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.recyclerview.widget.RecyclerView;

import com.ixritro.women.fashion.photo.suit.DrawActivity;
import com.ixritro.women.fashion.photo.suit.R;
import kotlin.jvm.internal.Intrinsics;

public final class StylesAdapter extends RecyclerView.Adapter {

    public final DrawActivity.StyleSelectListener listener;
    public final Integer[] styles;

    public StylesAdapter(DrawActivity.StyleSelectListener changeStyle) {
        super();
        Intrinsics.checkNotNullParameter(changeStyle, "changeStyle");
        this.listener = changeStyle;
        // Order matters, because the position sent on a tap is the index into this array.
        this.styles = new Integer[]{R.drawable.button_1, R.drawable.button_2, R.drawable.button_3, R.drawable.button_4, R.drawable.button_5, R.drawable.button_6, R.drawable.button_7, R.drawable.button_8};
    }

    @Override
    public final RecyclerView.ViewHolder onCreateViewHolder(ViewGroup viewGroup, int viewType) {
        View v = LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.styles_adapter, viewGroup, false);
        return new StyleViewHolder(v);
    }

    @Override
    public final void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        StyleViewHolder vh = (StyleViewHolder) holder;
        // This is read outside the try, so a position past the eight entries throws instead of
        // being reported.
        int i = this.styles[position];
        try {
            ViewGroup.LayoutParams layoutParams = ((ImageView) vh.itemView.findViewById(R.id.styles)).getLayoutParams();
            // Width is the screen height over 2.3 and height is the screen height over 4.2, both
            // truncated; for example, 2340 gives 1017 by 557.
            layoutParams.width = (int) (AppUtils.screenHeight / 2.3);
            ((ImageView) vh.itemView.findViewById(R.id.styles)).getLayoutParams().height = (int) (AppUtils.screenHeight / 4.2);
            ((ImageView) vh.itemView.findViewById(R.id.styles)).setImageResource(i);
            vh.itemView.setOnClickListener(new StyleClickListener(this, position));
        } catch (Exception e) {
            new ErrorReportTask().execute(new String[]{"ChangeStyle - MyViewHolder", e.getLocalizedMessage()});
        }
    }

    @Override
    public final int getItemCount() {
        return this.styles.length;
    }

    public final class StyleViewHolder extends RecyclerView.ViewHolder {
        public StyleViewHolder(View itemView) {
            super(itemView);
        }
    }
}
