/*
 * On tap, hands the value set by StickerAdapter to the adapter's listener.onStickerSelected.
 */
package app.handlers;

import android.view.View;

public final class StickerClickListener implements View.OnClickListener {
   public final StickerAdapter adapter;
   /**
    * Despite its name, it holds the sticker's drawable resource id, which StickerAdapter passes
    * in.
    */
   public final int position;

   public StickerClickListener(StickerAdapter adapter, int position) {
      this.adapter = adapter;
      this.position = position;
   }

   @Override
   public final void onClick(View view) {
      StickerAdapter adapter = this.adapter;
      int position = this.position;
      adapter.listener.onStickerSelected(position);
   }
}
