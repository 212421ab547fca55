/*
 * Click handler for two screens, chosen by mode. Mode 0 hides the drawing style panel on
 * Draw2Activity and opens its photo selection dialog. Any other mode leaves PhotoActivity for
 * home: through the interstitial ad when one is loaded, otherwise straight back to MainActivity.
 */
package app.handlers;

import android.content.Intent;
import android.view.View;
import android.widget.LinearLayout;

import com.ixritro.women.fashion.photo.suit.Draw2Activity;
import com.ixritro.women.fashion.photo.suit.MainActivity;
import com.ixritro.women.fashion.photo.suit.PhotoActivity;
import com.ixritro.women.fashion.photo.suit.R;

import base.ActivityHost;

public final class DrawHomeClickListener implements View.OnClickListener {

    @Override
    public final void onClick(View view) {
        switch (this.mode) {
            case 0:
                Draw2Activity draw2Activity = (Draw2Activity) this.owner;
                ((LinearLayout) draw2Activity.findCachedView(R.id.drawstyleLayout)).setVisibility(View.GONE);
                draw2Activity.showPhotoSelectionDialog();
                return;
            default:
                PhotoActivity photoActivity = (PhotoActivity) this.owner;
                try {

                    // When an ad exists, no navigation starts here. exitMode is set to 1 on
                    // PhotoActivity before showInterstitial is called.
                    if (photoActivity.interstitialAd != null) {
                        photoActivity.exitMode = 1;
                        photoActivity.showInterstitial();

                    } else {
                        Intent intent = new Intent(photoActivity.getApplicationContext(), MainActivity.class);
                        // Activities above an existing MainActivity are finished instead of
                        // stacking a new one.
                        intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                        photoActivity.startActivity(intent);
                    }
                    return;
                } catch (Exception e) {
                    e.printStackTrace();
                    // String.valueOf turns a null message into the text "null", so the report
                    // always receives a string.
                    new ErrorReportTask().execute("PhotoActivity - homeClick", String.valueOf(e.getMessage()));
                    return;
                }
        }
    }

    public DrawHomeClickListener(ActivityHost owner, int mode) {
        this.mode = mode;
        this.owner = owner;
    }

    public final int mode;
    public final ActivityHost owner;
}
