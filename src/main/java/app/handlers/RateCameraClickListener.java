/*
 * Two actions, keyed by mode. Mode 0 opens this app's own store listing from MainActivity, first
 * in the store app and, if that cannot start, as a plain view intent to the same address. Any
 * other mode starts the camera from UploadActivity and asks it to write the picture to photo.jpg
 * in the app cache through a FileProvider URI. The camera result returns to UploadActivity under
 * its cameraRequestCode.
 */
package app.handlers;

import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.net.Uri;
import android.provider.MediaStore;
import android.view.View;

import androidx.core.content.FileProvider;

import com.ixritro.women.fashion.photo.suit.MainActivity;
import com.ixritro.women.fashion.photo.suit.R;
import com.ixritro.women.fashion.photo.suit.UploadActivity;

import base.ActivityHost;

import java.io.File;

public final class RateCameraClickListener implements View.OnClickListener {

    @Override
    public final void onClick(View view) {
        switch (this.mode) {
            case 0:
                MainActivity mainActivity = (MainActivity) this.owner;

                try {
                    Intent intent = new Intent(Intent.ACTION_VIEW);
                    // The listing is found by this app's own package name, so the address follows
                    // the package without edits.
                    intent.setData(Uri.parse("https://play.google.com/store/apps/details?id=" + mainActivity.getPackageName()));
                    intent.setPackage("com.android.vending");
                    mainActivity.startActivity(intent);

                } catch (ActivityNotFoundException e) {

                    // This is the same address without the package restriction. An exception
                    // thrown here is not handled by the sibling catch below.
                    mainActivity.startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("https://play.google.com/store/apps/details?id=" + mainActivity.getPackageName())));

                } catch (Exception e2) {
                    new ErrorReportTask().execute("MainActivity-rateitBtnClick", e2.getLocalizedMessage());
                }
                return;
            default:
                UploadActivity uploadActivity = (UploadActivity) this.owner;

                try {
                    // The name is fixed, so each capture overwrites the previous one; the file is
                    // created empty if it does not exist yet.
                    File file = new File(uploadActivity.getCacheDir().getAbsolutePath() + "/photo.jpg");
                    if (!file.exists()) {
                        file.createNewFile();
                    }

                    // The authority comes from a string resource and must match the provider
                    // declared for the app. If it does not, getUriForFile throws
                    // IllegalArgumentException, which is reported below.
                    Uri photoUri = FileProvider.getUriForFile(uploadActivity, uploadActivity.getString(R.string.file_provider_authorities), file);
                    Intent intent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
                    // EXTRA_OUTPUT makes the camera write the full image to this URI rather than
                    // return only a thumbnail.
                    intent.putExtra(MediaStore.EXTRA_OUTPUT, photoUri);
                    uploadActivity.startActivityForResult(intent, uploadActivity.cameraRequestCode);

                } catch (Exception e4) {
                    new ErrorReportTask().execute("UploadActivity - cameraBtn click", e4.getLocalizedMessage());
                    e4.printStackTrace();
                }
                return;
        }
    }

    public RateCameraClickListener(ActivityHost owner, int mode) {
        this.mode = mode;
        this.owner = owner;
    }

    public final int mode;
    public final ActivityHost owner;
}
