/*
 * Deletes the file or directory tree named by the activity's "path" extra, then finishes the
 * activity with RESULT_OK and hands the same path back in the result intent. The extra must be
 * present, because the File is built from it directly.
 */
package app.handlers;

import android.app.Activity;
import android.content.Intent;
import android.view.View;

import com.ixritro.women.fashion.photo.suit.PhotoActivity;

import kotlin.io.FilesKt;

import java.io.File;
import java.util.Iterator;

public final class DeleteAndFinishListener implements View.OnClickListener {
    public final PhotoActivity activity;
    public DeleteAndFinishListener(PhotoActivity activity) {
        this.activity = activity;
    }
    @Override
    public final void onClick(View v) {
        Activity host = this.activity;
        File file = new File(host.getIntent().getStringExtra("path"));
        if (file.exists()) {
            // Bottom-up order visits children before their parent, so each directory is already
            // empty when its own delete is tried.
            Iterator<File> iterator = FilesKt.walkBottomUp(file).iterator();
            // delete every entry of the tree, tracking whether all deletions succeeded
            outer:
            while (true) {
                int allDeleted = 1;
                while (iterator.hasNext()) {
                    File entry = iterator.next();
                    // delete() runs before the flag is checked, so one failed entry does not stop
                    // attempts on the remaining ones.
                    if ((entry.delete() || !entry.exists()) && allDeleted != 0) {
                        continue outer;
                    }
                    allDeleted = 0;
                }
                break;
            }
        }
        Intent intent = host.getIntent();
        intent.putExtra("path", host.getIntent().getStringExtra("path"));
        // Returned with the same path even when nothing was there to delete.
        host.setResult(Activity.RESULT_OK, intent);
        host.finish();
    }
}
