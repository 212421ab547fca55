/*
 * Forwards the path of a tapped album tile, fixed when AlbumAdapter binds it, to the adapter's
 * listener.onPhotoSelected.
 */
package app.handlers;

import android.view.View;

public final class AlbumItemClickListener implements View.OnClickListener {
   public final AlbumAdapter adapter;
   public final String path;

   public AlbumItemClickListener(AlbumAdapter adapter, String path) {
      this.adapter = adapter;
      this.path = path;
   }

   @Override
   public final void onClick(View view) {
      AlbumAdapter adapter = this.adapter;
      String path = this.path;
      // The listener is looked up on the adapter only at click time.
      adapter.listener.onPhotoSelected(path);
   }
}
