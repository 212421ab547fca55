/*
 * Backs BgsActivity's grid with BgsStore's shared list, reading the item count and each bound path
 * from it at call time. Each cell's image is decoded from its file path and sized from
 * AppUtils.screenWidth. A tap passes the path to the listener, which must be a BgsItemHandler for
 * the cast to hold.
 */
package com.photosuit.app.shared.ui.helpers;

import android.content.Context;
import android.graphics.drawable.BitmapDrawable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.recyclerview.widget.RecyclerView;

import com.ixritro.women.fashion.photo.suit.BgsActivity;
import com.ixritro.women.fashion.photo.suit.R;

import app.handlers.AppUtils;

/**
 * The grid of BgsStore's background paths; a tap hands the path to BgsItemHandler.
 */
public final class BgsAdapter extends RecyclerView.Adapter<BgsAdapter.BgsViewHolder> {
    public final Context context;
    public final BgsActivity.BgsItemListener listener;

    public BgsAdapter(Context context, BgsActivity.BgsItemListener listener) {
        this.context = context;
        this.listener = listener;
    }

    @Override
    public final int getItemCount() {
        return BgsStore.Companion.getBgsList().size();
    }

    @Override
    public final BgsViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new BgsViewHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.bgs_item, parent, false));
    }

    @Override
    public final void onBindViewHolder(BgsViewHolder holder, int position) {
        String path = BgsStore.Companion.getBgsList().get(position);
        ImageView image = holder.itemView.findViewById(R.id.bgsImage);
        // Three to a row, 2:3 like the backgrounds themselves.
        image.getLayoutParams().width = AppUtils.screenWidth / 3;
        // Example: a screenWidth of 1080 gives cells 360 wide and 540 high; integer division drops
        // any remainder.
        image.getLayoutParams().height = AppUtils.screenWidth / 2;
        // The whole file is decoded again each time a cell is bound.
        image.setBackground(new BitmapDrawable(context.getResources(), path));
        // The lambda captures this bind's path, so a recycled holder's old click listener is
        // replaced by one for its new path.
        holder.itemView.setOnClickListener(v -> ((BgsItemHandler) listener).onBgSelected(path));
    }

    public static final class BgsViewHolder extends RecyclerView.ViewHolder {
        public BgsViewHolder(View itemView) {
            super(itemView);
        }
    }
}
