/*
 * Mode 0 shares a plain-text recommendation containing this app's store address from MainActivity.
 * Any other mode lets UploadActivity's user pick an image; the choice comes back under
 * galleryRequestCode.
 */
package app.handlers;

import android.content.Intent;
import android.view.View;

import com.ixritro.women.fashion.photo.suit.MainActivity;
import com.ixritro.women.fashion.photo.suit.UploadActivity;

import base.ActivityHost;

public final class ShareGalleryClickListener implements View.OnClickListener {

    @Override
    public final void onClick(View view) {
        switch (this.mode) {
            case 0:
                MainActivity mainActivity = (MainActivity) this.owner;

                try {
                    Intent intent = new Intent();
                    intent.setAction(Intent.ACTION_SEND);
                    intent.putExtra(Intent.EXTRA_TEXT, "Hi Friends,\n I recommend you this application to decorate your photos more attractive.\nhttps://play.google.com/store/apps/details?id="
                            + mainActivity.getPackageName());
                    intent.setType("text/plain");
                    // The chooser is shown on every share instead of a remembered default app.
                    mainActivity.startActivity(Intent.createChooser(intent, "Send to..."));


                } catch (Exception e) {
                    new ErrorReportTask().execute("MainActivity-shareitBtnClick", e.getLocalizedMessage());
                }

                return;
            default:
                UploadActivity uploadActivity = (UploadActivity) this.owner;

                try {
                    Intent intent = new Intent(Intent.ACTION_PICK);
                    intent.setType("image/*");
                    intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION | Intent.FLAG_GRANT_WRITE_URI_PERMISSION);
                    uploadActivity.startActivityForResult(intent, uploadActivity.galleryRequestCode);
                } catch (Exception e2) {
                    new ErrorReportTask().execute("UploadActivity - galleryBtn click", e2.getLocalizedMessage());
                }
                return;
        }
    }

    public ShareGalleryClickListener(ActivityHost owner, int mode) {
        this.mode = mode;
        this.owner = owner;
    }

    public final int mode;
    public final ActivityHost owner;
}
