/*
 * Handles clicks in one of two ways, chosen by kind. Kind 0 toggles whether an EditTextHolder's
 * field masks its text as a password. Any other kind treats the target as a GreetingActivity and
 * shares a snapshot of its greeting image to the Facebook app, putting the share text on the
 * clipboard too. Every failure on the share path, or a missing Facebook app, is reported through
 * ErrorReportTask.
 */
package share

import android.content.ClipboardManager
import android.content.Intent
import android.content.pm.PackageManager
import android.graphics.Bitmap
import android.graphics.Canvas
import android.net.Uri
import android.os.Handler
import android.text.method.PasswordTransformationMethod
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import android.widget.Toast
import app.handlers.ErrorReportTask
import app.handlers.RestartGreetingRunnable
import app.handlers.ShareTask
import com.ixritro.women.fashion.photo.suit.GreetingActivity
import com.ixritro.women.fashion.photo.suit.R
import java.io.File
import java.io.FileOutputStream

class ClickDispatcher(
    private val target: Any,
    private val kind: Int
) : View.OnClickListener {

    /**
     * What target must be depends on kind; a mismatch throws ClassCastException at the cast.
     */
    override fun onClick(view: View) {
        when (kind) {
            0 -> {
                val holder = target as EditTextHolder
                val editText: TextView? = holder.editText
                if (editText != null) {
                    // The selection end is read first so that the cursor can be put back after the
                    // transformation method changes.
                    val selectionEnd = editText.getSelectionEnd()
                    val isPassword = holder.editText?.transformationMethod is PasswordTransformationMethod
                    // Flips the state: masked text gets null, which shows plain text, and plain
                    // text gets the password mask.
                    val password = if (isPassword) null else PasswordTransformationMethod.getInstance()
                    holder.editText!!.transformationMethod = password
                    // The value is -1 when there is no selection, so nothing is restored then.
                    if (selectionEnd >= 0) holder.editText!!.setSelection(
                        selectionEnd
                    )
                    holder.updateToggleState()
                }
            }
            else -> {
                val activity = target as GreetingActivity
                var facebookInstalled = false
                try {
                    // getPackageInfo throws NameNotFoundException when the package is absent,
                    // which leaves the flag false.
                    activity.packageManager.getPackageInfo("com.facebook.katana", 0)
                    facebookInstalled = true
                } catch (e: PackageManager.NameNotFoundException) {
                }
                if (facebookInstalled) {
                    try {
                        val handler = Handler()
                        // Handler() binds to the current thread's looper, and
                        // RestartGreetingRunnable runs there 3500 ms later.
                        handler.postDelayed(RestartGreetingRunnable(activity), 3500L)
                        // The bitmap matches the greeting view's size; a view not yet laid out has
                        // width 0, createBitmap then throws, and the catch reports it.
                        val bitMap = Bitmap.createBitmap(
                            activity.findCachedView<ImageView>(R.id.greeting)!!.width,
                            activity.findCachedView<ImageView>(
                                R.id.greeting
                            )!!.height, Bitmap.Config.ARGB_8888
                        )
                        val canvas = Canvas(bitMap)
                        // Drawing the view onto the canvas captures what it currently shows.
                        activity.findCachedView<ImageView>(R.id.greeting)!!.draw(canvas)
                        val cachePath: String = activity.cacheDir.absolutePath
                        val imageFile = File(cachePath + "/temp.jpg")
                        // temp.jpg has a fixed name, so each share overwrites the previous
                        // snapshot.
                        if (!imageFile.exists()) imageFile.createNewFile()
                        FileOutputStream(imageFile).use { fos ->
                            bitMap.compress(Bitmap.CompressFormat.JPEG, 75, fos)
                            fos.flush()
                        }
                        // The share text is also placed on the clipboard.
                        val msg = "For more... \n https://play.google.com/store/apps/details?id=" +
                            activity.packageName + " #studioapps"
                        val clipboard = activity.getSystemService("clipboard") as ClipboardManager
                        val clip = android.content.ClipData.newPlainText("label", msg)
                        clipboard.setPrimaryClip(clip)
                        val share = Intent(Intent.ACTION_SEND)
                        // The attached stream comes from the activity's shareImageUri, and a null
                        // value is passed through as it is.
                        val photoURI: Uri? = activity.shareImageUri
                        share.putExtra(Intent.EXTRA_STREAM, photoURI)
                        share.type = ("image/*")
                        // Restricting the intent to this package skips the app chooser.
                        share.setPackage("com.facebook.katana")
                        share.putExtra(Intent.EXTRA_TEXT, msg)
                        // The read grant lets the receiving app open the content uri.
                        share.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION)
                        // start the activity
                        activity.startActivity(share)
                        // The share is recorded with the label "Facebook" and the activity's
                        // category after the intent is started.
                        val t = ShareTask()
                        t.execute("Facebook", activity.category)
                    } catch (e: Exception) {
                        e.printStackTrace()
                        val errorReportTask = ErrorReportTask()
                        errorReportTask.execute(
                            "GreetingActivity - FBShare",
                            e.message.toString()
                        )
                    }
                } else {
                    // When the app is missing, the user is told and the case is reported under the
                    // same tag as share failures.
                    Toast.makeText(
                        activity, "Facebook is not installed in your mobile.",
                        Toast.LENGTH_SHORT
                    ).show()
                    val errorReportTask = ErrorReportTask()
                    errorReportTask.execute(
                        "GreetingActivity - FBShare",
                        "Facebook not installd"
                    )
                }
            }
        }
    }
}
