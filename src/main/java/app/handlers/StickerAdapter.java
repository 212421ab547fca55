/*
 * Shows a fixed set of 29 sticker drawables as square RecyclerView tiles, sized from
 * AppUtils.screenWidth and decoded at half resolution. Each bind attaches a StickerClickListener.
 * On tap, that listener passes the sticker's drawable resource id, not its position, to
 * listener.onStickerSelected.
 */
package app.handlers;

import android.content.Context;
import android.content.res.Resources;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.recyclerview.widget.RecyclerView;

import com.ixritro.women.fashion.photo.suit.R;
import com.ixritro.women.fashion.photo.suit.ThirdActivity;

public final class StickerAdapter extends RecyclerView.Adapter {
   /**
    * Used only for getResources when decoding stickers.
    */
   public final Context context;
   /**
    * Read by StickerClickListener on tap.
    */
   public final ThirdActivity.StickerSelectListener listener;
   public final Integer[] stickers;

   public StickerAdapter(Context context, ThirdActivity.StickerSelectListener changeImage) {
      super();
      this.context = context;
      this.listener = changeImage;
      // This order is the display order; getItemCount returns the array's length, 29.
      this.stickers = new Integer[]{R.drawable.st1, R.drawable.st2, R.drawable.st3, R.drawable.st4, R.drawable.st5, R.drawable.st6, R.drawable.st7, R.drawable.st8, R.drawable.st9, R.drawable.st10, R.drawable.st11, R.drawable.st12, R.drawable.st13, R.drawable.st14, R.drawable.st15, R.drawable.st16, R.drawable.st17, R.drawable.st18, R.drawable.st19, R.drawable.st20, R.drawable.st21, R.drawable.st22, R.drawable.st23, R.drawable.st24, R.drawable.st25, R.drawable.st26, R.drawable.st27, R.drawable.st28, R.drawable.st29};
   }

   @Override
   public final RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
      View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.sticker_item, parent, false);
      return new StickerViewHolder(view);
   }

   @Override
   public final int getItemCount() {
      return this.stickers.length;
   }

   @Override
   public final void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
      StickerViewHolder stickerHolder = (StickerViewHolder)holder;
      int stickerId = this.stickers[position];

      // Any failure while sizing, decoding or wiring the click is reported to ErrorReportTask, and
      // the bind ends at that step.
      try {
         // Square items, a bit more than three per screen width
         int itemSize = (int)(AppUtils.screenWidth / 3.25D);
         RelativeLayout frameItem = (RelativeLayout)stickerHolder.itemView.findViewById(R.id.frameitem);
         ViewGroup.LayoutParams params = frameItem.getLayoutParams();
         params.width = itemSize;
         frameItem = (RelativeLayout)stickerHolder.itemView.findViewById(R.id.frameitem);
         params = frameItem.getLayoutParams();
         params.height = itemSize;
         ImageView frame = (ImageView)stickerHolder.itemView.findViewById(R.id.frame);
         params = frame.getLayoutParams();
         params.width = itemSize;
         ImageView frameForHeight = (ImageView)stickerHolder.itemView.findViewById(R.id.frame);
         ViewGroup.LayoutParams frameParams = frameForHeight.getLayoutParams();
         frameParams.height = itemSize;
         BitmapFactory.Options options = new BitmapFactory.Options();
         // Decodes at half width and half height, a quarter of the pixels, so a 600 x 600 sticker
         // becomes 300 x 300.
         options.inSampleSize = 2;
         frame = (ImageView)stickerHolder.itemView.findViewById(R.id.frame);
         Context context = this.context;
         Resources resources = context.getResources();
         // The sticker is decoded again on every bind; nothing is cached between binds.
         Bitmap bitmap = BitmapFactory.decodeResource(resources, stickerId, options);
         frame.setImageBitmap(bitmap);
         // The second argument is stickerId, the drawable resource id.
         stickerHolder.itemView.setOnClickListener(new StickerClickListener(this, stickerId));
      } catch (Exception e) {
         (new ErrorReportTask()).execute(new String[]{"StickerAdapter - MyViewHolder", e.getLocalizedMessage()});
      }
   }

   public final class StickerViewHolder extends RecyclerView.ViewHolder {
      public StickerViewHolder(View view) {
         super(view);
      }
   }
}
