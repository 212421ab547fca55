/*
 * Binds each photo path in the shared static AppUtils.nameList to a RecyclerView tile. Every tile
 * is sized from AppUtils.screenWidth, and its image is decoded straight from the file path. Each
 * bind attaches a fresh AlbumItemClickListener that carries that path and later calls
 * listener.onPhotoSelected. The list is read live on every count and bind, so it must agree with
 * what the RecyclerView was last told.
 */
package app.handlers;

import android.content.Context;
import android.content.res.Resources;
import android.graphics.drawable.BitmapDrawable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.recyclerview.widget.RecyclerView;

import com.ixritro.women.fashion.photo.suit.AlbumActivity;
import com.ixritro.women.fashion.photo.suit.R;

/**
 * Shows the photo paths in AppUtils.nameList. Tapping an item hands its path to listener.
 */
public final class AlbumAdapter extends RecyclerView.Adapter {
   public final Context context;
   /**
    * Read by AlbumItemClickListener when a tile is tapped, not by the adapter itself.
    */
   public final AlbumActivity.OnPhotoSelectedListener listener;

   public AlbumAdapter(Context context, AlbumActivity.OnPhotoSelectedListener navigateToNextScreen) {
      super();
      this.context = context;
      this.listener = navigateToNextScreen;
   }

   @Override
   public final RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
      View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.album_item, parent, false);
      return new AlbumViewHolder(view);
   }

   @Override
   public final int getItemCount() {
      // The size comes from the static list at each call, so get(position) in onBindViewHolder
      // holds only while the list has not shrunk since the last notify.
      return AppUtils.nameList.size();
   }

   @Override
   public final void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
      AlbumViewHolder albumHolder = (AlbumViewHolder)holder;
      String path = AppUtils.nameList.get(position);

      // Any failure in sizing, decoding or wiring the click goes to ErrorReportTask with this tag,
      // and the bind stops at the step that failed.
      try {
         // Three and a bit items per screen width, 2:3 aspect
         int itemWidth = (int)(AppUtils.screenWidth / 3.25D);
         RelativeLayout albumItem = (RelativeLayout)albumHolder.itemView.findViewById(R.id.albumitem);
         ViewGroup.LayoutParams params = albumItem.getLayoutParams();
         params.width = itemWidth;
         albumItem = (RelativeLayout)albumHolder.itemView.findViewById(R.id.albumitem);
         params = albumItem.getLayoutParams();
         // With itemWidth 332 the height is 498 px, and the container and the photo view get the
         // same size.
         int itemHeight = (int)(itemWidth * 1.5D);
         params.height = itemHeight;
         ImageView photo = (ImageView)albumHolder.itemView.findViewById(R.id.photo);
         params = photo.getLayoutParams();
         params.width = itemWidth;
         ImageView photoForHeight = (ImageView)albumHolder.itemView.findViewById(R.id.photo);
         ViewGroup.LayoutParams photoParams = photoForHeight.getLayoutParams();
         photoParams.height = itemHeight;
         photo = (ImageView)albumHolder.itemView.findViewById(R.id.photo);
         Context context = this.context;
         Resources resources = context.getResources();
         // Decodes the image file at path again on every bind, using the density of these
         // resources.
         BitmapDrawable drawable = new BitmapDrawable(resources, path);
         photo.setBackground(drawable);
         // The listener captures this bind's path, so a recycled view reports the photo it
         // currently shows.
         albumHolder.itemView.setOnClickListener(new AlbumItemClickListener(this, path));
      } catch (Exception e) {
         (new ErrorReportTask()).execute(new String[]{"AlbumAdapter - MyViewHolder", e.getLocalizedMessage()});
      }
   }

   public final class AlbumViewHolder extends RecyclerView.ViewHolder {
      public AlbumViewHolder(View view) {
         super(view);
      }
   }
}
