package app.handlers;

import android.view.View;

/**
 * Hands the bound AppInfo to the adapter's navigator on tap.
 */
public final class AppClickListener implements View.OnClickListener {
   public final AppsAdapter adapter;
   public final AppInfo app;

   public AppClickListener(AppsAdapter adapter, AppInfo app) {
      this.adapter = adapter;
      this.app = app;
   }

   @Override
   public final void onClick(View view) {
      AppsAdapter adapter = this.adapter;
      AppInfo app = this.app;
      adapter.navigator.onAppSelected(app);
   }
}
