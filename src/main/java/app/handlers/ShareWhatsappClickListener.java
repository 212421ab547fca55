/*
 * Mode 0 toggles the drawing style panel on Draw2Activity between visible and gone. Any other mode
 * sends PhotoActivity's image, with a text line and this app's store address, straight to the
 * com.whatsapp package. When that package is not installed, it shows a short toast instead.
 */
package app.handlers;

import android.content.Intent;
import android.content.pm.PackageManager;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.Toast;

import com.ixritro.women.fashion.photo.suit.Draw2Activity;
import com.ixritro.women.fashion.photo.suit.PhotoActivity;
import com.ixritro.women.fashion.photo.suit.R;

import base.ActivityHost;

public final class ShareWhatsappClickListener implements View.OnClickListener {

    @Override
    public final void onClick(View view) {
        boolean whatsappInstalled;
        switch (this.mode) {
            case 0:
                Draw2Activity draw2Activity = (Draw2Activity) this.owner;

                int visibility = ((LinearLayout) draw2Activity.findCachedView(R.id.drawstyleLayout)).getVisibility();
                ((LinearLayout) draw2Activity.findCachedView(R.id.drawstyleLayout)).setVisibility(visibility == View.VISIBLE ? View.GONE : View.VISIBLE);
                return;
            default:
                PhotoActivity photoActivity = (PhotoActivity) this.owner;


                try {
                    // getPackageInfo throws NameNotFoundException when the package is absent,
                    // which is how installation is tested. The flags value 0 asks for no extra
                    // details.
                    photoActivity.getPackageManager().getPackageInfo("com.whatsapp", 0);
                    whatsappInstalled = true;
                } catch (PackageManager.NameNotFoundException e) {
                    whatsappInstalled = false;
                }

                if (whatsappInstalled) {
                    try {
                        Intent intent = new Intent(Intent.ACTION_SEND);
                        intent.setPackage("com.whatsapp");
                        // The stream is PhotoActivity's photo URI; the read grant added below lets
                        // the receiving app open it.
                        intent.putExtra(Intent.EXTRA_STREAM, photoActivity.getPhotoUri());
                        intent.setType("image/png");
                        intent.putExtra(Intent.EXTRA_TEXT, "\n This Photo Created by using \nhttps://play.google.com/store/apps/details?id=" + photoActivity.getPackageName() + "\n\n");
                        intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);

                        // Because the package is set, no chooser appears. If that package cannot
                        // take the intent, the exception is caught and reported.
                        photoActivity.startActivity(intent);
                        return;
                    } catch (Exception e2) {
                        e2.printStackTrace();
                        new ErrorReportTask().execute("PhotoActivity - Whatsappshare", String.valueOf(e2.getMessage()));
                        return;
                    }
                } else {
                    Toast.makeText(photoActivity, "Whatsapp is not installed in your mobile.", Toast.LENGTH_SHORT).show();
                    return;
                }
        }
    }

    public ShareWhatsappClickListener(ActivityHost owner, int mode) {
        this.mode = mode;
        this.owner = owner;
    }

    public final int mode;
    public final ActivityHost owner;
}
