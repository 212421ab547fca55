/*
 * Shows the shared AppUtils.itemList as a row of tiles. Each bind sizes the tile from the screen
 * width, loads the icon from its URL with Glide, sets the name, and attaches a click listener that
 * carries the adapter and that item. The list is read on every bind and count, so it must be
 * filled before the view lays out. Any bind failure is reported through ErrorReportTask instead of
 * crashing.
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
import com.ixritro.women.fashion.photo.suit.MainActivity;
import com.ixritro.women.fashion.photo.suit.R;
import kotlin.jvm.internal.Intrinsics;

public final class AppsAdapter extends RecyclerView.Adapter {

    public final MainActivity.OnAppClickListener navigator;
    public final Context context;

    public AppsAdapter(Context context, MainActivity.OnAppClickListener navigateToNextScreen) {
        super();
        Intrinsics.checkNotNullParameter(navigateToNextScreen, "navigateToNextScreen");
        this.context = context;
        this.navigator = navigateToNextScreen;
    }

    @Override
    public final RecyclerView.ViewHolder onCreateViewHolder(ViewGroup viewGroup, int viewType) {
        View v = LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.app_item, viewGroup, false);
        return new AppViewHolder(v);
    }

    @Override
    public final void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        AppViewHolder vh = (AppViewHolder) holder;
        AppItem app = AppUtils.itemList.get(position);
        Intrinsics.checkNotNullParameter(app, "app");
        try {
            // Tile width is the screen width over 3.6, truncated; height is 1.5 times that, and
            // the icon is a square of the width. For example, 1080 gives a tile 300 wide and 450
            // high.
            int itemWidth = (int) (AppUtils.screenWidth / 3.6);
            ((RelativeLayout) vh.itemView.findViewById(R.id.appitem)).getLayoutParams().width = itemWidth;
            ((RelativeLayout) vh.itemView.findViewById(R.id.appitem)).getLayoutParams().height = (int) (itemWidth * 1.5);
            ((ImageView) vh.itemView.findViewById(R.id.appicon)).getLayoutParams().width = itemWidth;
            ((ImageView) vh.itemView.findViewById(R.id.appicon)).getLayoutParams().height = itemWidth;
            ((ImageView) vh.itemView.findViewById(R.id.appicon)).setAnimation(new AppUtils().createPulseAnimation());
            Context context2 = this.context;
            // Throws if the adapter was built with a null context; the catch below turns that into
            // an error report, leaving the row partly bound.
            Intrinsics.checkNotNull(context2);
            // Using the application context ties the image load to the application's lifetime
            // instead of a single activity's.
            Glide.with(context2.getApplicationContext()).load(app.iconUrl).into((ImageView) vh.itemView.findViewById(R.id.appicon));
            ((TextView) vh.itemView.findViewById(R.id.appname)).setText(app.name);
            vh.itemView.setOnClickListener(new AppClickListener(this, app));
        } catch (Exception e) {
            new ErrorReportTask().execute(new String[]{"AppsAdapter - MyViewHolder", e.getLocalizedMessage()});
        }
    }

    @Override
    public final int getItemCount() {
        // A null list throws here, so the list must be assigned before the adapter is asked for
        // its size.
        return AppUtils.itemList.size();
    }

    public final class AppViewHolder extends RecyclerView.ViewHolder {
        public AppViewHolder(View itemView) {
            super(itemView);
        }
    }
}
