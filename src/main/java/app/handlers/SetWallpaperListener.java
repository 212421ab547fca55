/*
 * Decodes the image file named by PhotoActivity's "path" extra and sets it as the system
 * wallpaper, confirming with a short toast. The toast only appears after setBitmap returns. An
 * IOException from it, or any other exception, is printed and reported under the same tag.
 */
package app.handlers;

import android.app.WallpaperManager;
import android.graphics.BitmapFactory;
import android.view.View;
import android.widget.Toast;

import com.ixritro.women.fashion.photo.suit.PhotoActivity;

import java.io.IOException;

public final class SetWallpaperListener implements View.OnClickListener {
    public final PhotoActivity activity;
    public SetWallpaperListener(PhotoActivity activity) {
        this.activity = activity;
    }
    @Override
    public final void onClick(View v) {
        WallpaperManager instance = WallpaperManager.getInstance(activity.getApplicationContext());
        try {
            // The whole file is decoded into memory at full size before the wallpaper is set.
            instance.setBitmap(BitmapFactory.decodeFile(activity.getIntent().getStringExtra("path")));
            Toast.makeText(activity, "Set image as wallpaper.", Toast.LENGTH_SHORT).show();
        } catch (IOException e) {
            e.printStackTrace();
            new ErrorReportTask().execute(
                    new String[]{"PhotoActivity - Set as wall", e.getLocalizedMessage()});
        } catch (Exception e) {
            e.printStackTrace();
            new ErrorReportTask().execute(
                    new String[]{"PhotoActivity - Set as wall", e.getLocalizedMessage()});
        }
    }
}
