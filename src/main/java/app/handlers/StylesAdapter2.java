/*
 * Shows the same eight style images for the second drawing screen, but sizes them from the screen
 * width and reports taps through StyleClickListener2 to Draw2Activity's listener. Errors while
 * binding a row are reported through ErrorReportTask.
 */
package app.handlers;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.recyclerview.widget.RecyclerView;

import com.ixritro.women.fashion.photo.suit.Draw2Activity;
import com.ixritro.women.fashion.photo.suit.R;
import kotlin.jvm.internal.Intrinsics;

public final class StylesAdapter2 extends RecyclerView.Adapter {

    public final Draw2Activity.StyleSelectListener listener;
    public final Integer[] styles;

    public StylesAdapter2(Draw2Activity.StyleSelectListener changeStyle) {
        super();
        Intrinsics.checkNotNullParameter(changeStyle, "changeStyle");
        this.listener = changeStyle;
        this.styles = new Integer[]{R.drawable.button_1, R.drawable.button_2, R.drawable.button_3, R.drawable.button_4, R.drawable.button_5, R.drawable.button_6, R.drawable.button_7, R.drawable.button_8};
    }

    @Override
    public final RecyclerView.ViewHolder onCreateViewHolder(ViewGroup viewGroup, int viewType) {
        View v = LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.styles_adapter, viewGroup, false);
        return new StyleViewHolder2(v);
    }

    @Override
    public final void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        StyleViewHolder2 vh = (StyleViewHolder2) holder;
        // This is read outside the try, so a position past the eight entries throws instead of
        // being reported.
        int i = this.styles[position];
        try {
            ViewGroup.LayoutParams layoutParams = ((ImageView) vh.itemView.findViewById(R.id.styles)).getLayoutParams();
            // Each image is half the screen width wide and a third of it high, using integer
            // division; for example, 1080 gives 540 by 360.
            layoutParams.width = AppUtils.screenWidth / 2;
            ViewGroup.LayoutParams layoutParams2 = ((ImageView) vh.itemView.findViewById(R.id.styles)).getLayoutParams();
            layoutParams2.height = AppUtils.screenWidth / 3;
            ((ImageView) vh.itemView.findViewById(R.id.styles)).setImageResource(i);
            // The drawing screen receives the captured position, not the drawable id, so the array
            // order decides which style is picked.
            vh.itemView.setOnClickListener(new StyleClickListener2(this, position));
        } catch (Exception e) {
            new ErrorReportTask().execute(new String[]{"StylesAdapter2 - MyViewHolder", e.getLocalizedMessage()});
        }
    }

    @Override
    public final int getItemCount() {
        return this.styles.length;
    }

    public final class StyleViewHolder2 extends RecyclerView.ViewHolder {
        public StyleViewHolder2(View itemView) {
            super(itemView);
        }
    }
}
