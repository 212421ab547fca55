/*
 * Each instance is built for one AppItem and passes that same item on click, reading navigator
 * from the adapter only when tapped.
 */
package app.handlers;

import android.view.View;

/**
 * Hands the bound AppItem to the adapter's navigator on tap.
 */
public final class AppClickListener implements View.OnClickListener {
   public final AppsAdapter adapter;
   public final AppItem app;

   public AppClickListener(AppsAdapter adapter, AppItem app) {
      this.adapter = adapter;
      this.app = app;
   }

   @Override
   public final void onClick(View view) {
      AppsAdapter adapter = this.adapter;
      AppItem app = this.app;
      adapter.navigator.onAppSelected(app);
   }
}
