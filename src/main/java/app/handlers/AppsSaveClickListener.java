/*
 * One click handler serves two screens, and the mode given at construction picks which one. Mode 0
 * treats the owner as MainActivity and opens a developer page in the store app; if no activity can
 * take that, it opens a plain view intent to a web address instead. Any other mode treats the
 * owner as ThirdActivity: it renders the saving frame to a bitmap, writes it as a JPEG into the
 * app's external pictures directory, asks the media scanner to index it and opens PhotoActivity on
 * the new file. Errors on either path go to ErrorReportTask and are not rethrown.
 */
package app.handlers;

import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.net.Uri;
import android.os.Environment;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import com.ixritro.stickerview.StickerView;
import com.ixritro.women.fashion.photo.suit.MainActivity;
import com.ixritro.women.fashion.photo.suit.PhotoActivity;
import com.ixritro.women.fashion.photo.suit.R;
import com.ixritro.women.fashion.photo.suit.ThirdActivity;

import base.ActivityHost;
import kotlin.jvm.internal.Intrinsics;

import java.io.File;
import java.io.FileOutputStream;
import java.text.SimpleDateFormat;
import java.util.Date;

public final class AppsSaveClickListener implements View.OnClickListener {

    @Override
    public final void onClick(View view) {
        // Each branch casts the owner to a specific activity, so mode and owner must match. A
        // mismatched pair throws ClassCastException, and that cast sits outside the try blocks.
        switch (this.mode) {
            case 0:
                MainActivity mainActivity = (MainActivity) this.owner;
                try {
                    Intent intent = new Intent(Intent.ACTION_VIEW);
                    intent.setData(Uri.parse("https://play.google.com/store/apps/developer?id=Example+Studio"));
                    // Setting the package limits the intent to that one app. If that app is
                    // absent, startActivity throws ActivityNotFoundException, and the next catch
                    // opens a plain view intent instead.
                    intent.setPackage("com.android.vending");
                    mainActivity.startActivity(intent);

                } catch (ActivityNotFoundException e) {

                    Uri parse = Uri.parse("https://studio.example");
                    mainActivity.startActivity(new Intent(Intent.ACTION_VIEW, parse));

                } catch (Exception e2) {
                    // Any other exception from the first attempt is reported with a label that
                    // names the screen and the button.
                    new ErrorReportTask().execute("MainActivity-appsBtnClick", e2.getLocalizedMessage());
                }
                return;
            default:
                ThirdActivity thirdActivity = (ThirdActivity) this.owner;

                ((LinearLayout) thirdActivity.findCachedView(R.id.sticker_layout)).setVisibility(View.GONE);
                try {

                    //save
                    ((StickerView) thirdActivity.findCachedView(R.id.stickerview)).setLocked(true);
                    ((StickerView) thirdActivity.findCachedView(R.id.stickerview)).clearSelection();
                    // The bitmap takes the frame's current laid-out size. A frame that has not
                    // been measured has width or height 0, createBitmap then throws, and the catch
                    // below reports it.
                    Bitmap createBitmap = Bitmap.createBitmap(((FrameLayout) thirdActivity.findCachedView(R.id.layoutforsaving)).getWidth(), ((FrameLayout) thirdActivity.findCachedView(R.id.layoutforsaving)).getHeight(), Bitmap.Config.ARGB_8888);
                    ((FrameLayout) thirdActivity.findCachedView(R.id.layoutforsaving)).draw(new Canvas(createBitmap));

                    File externalFilesDir = thirdActivity.getExternalFilesDir(Environment.DIRECTORY_PICTURES);
                    // getExternalFilesDir returns null when external storage is unavailable;
                    // checkNotNull then throws and the save ends in the catch.
                    Intrinsics.checkNotNull(externalFilesDir);
                    String absolutePath = externalFilesDir.getAbsolutePath();
                    File file = new File(absolutePath);
                    // The result of mkdirs is ignored. A directory that still does not exist shows
                    // up later, as a failure when the output stream opens.
                    if (!file.exists()) {
                        file.mkdirs();
                    }

                    // The pattern yyyyMMddHHmmss gives fourteen digits with one-second resolution.
                    // Two saves within the same second therefore write the same file name, and the
                    // second replaces the first.
                    File photoFile = new File(file, new SimpleDateFormat("yyyyMMddHHmmss").format(new Date()) + ".jpg");
                    // try-with-resources closes the stream even when compress throws. The 75 is
                    // JPEG quality on the 0 to 100 scale.
                    try (FileOutputStream fileOutputStream = new FileOutputStream(photoFile)) {
                        createBitmap.compress(Bitmap.CompressFormat.JPEG, 75, fileOutputStream);
                        fileOutputStream.flush();
                    }
                    Uri photoUri = Uri.parse("file://" + photoFile.getAbsolutePath());
                    // The broadcast carries a file URI built from the absolute path, so the media
                    // scanner can add the new image to the gallery.
                    thirdActivity.sendBroadcast(new Intent("android.intent.action.MEDIA_SCANNER_SCAN_FILE", photoUri));

                    // PhotoActivity receives the absolute path under the extra "path" and the
                    // boolean "home" set to true.
                    Intent intent = new Intent(thirdActivity, PhotoActivity.class);
                    intent.putExtra("path", photoFile.getAbsolutePath());
                    intent.putExtra("home", true);
                    thirdActivity.startActivity(intent);
                } catch (Exception e4) {
                    new ErrorReportTask().execute("ThirdActivity - save", e4.getLocalizedMessage());
                }
                return;
        }
    }

    /**
     * mode selects the branch in onClick, and owner must be the activity type that branch casts
     * to.
     */
    public AppsSaveClickListener(ActivityHost owner, int mode) {
        this.mode = mode;
        this.owner = owner;
    }

    public final int mode;
    public final ActivityHost owner;
}
