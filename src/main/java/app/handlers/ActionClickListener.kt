/*
 * Handles a click in one of two ways, chosen by the action code given at construction. Code 0
 * switches the drawing view of a Draw2Activity into erase mode. Any other code shares the current
 * photo of a PhotoActivity to the Facebook app. Each branch casts the host to the activity it
 * expects, so a listener must be attached inside that activity; otherwise the cast throws
 * ClassCastException.
 */
package app.handlers

import android.content.ClipData
import android.content.ClipboardManager
import android.content.Context
import android.content.Intent
import android.content.pm.PackageManager
import android.graphics.BlurMaskFilter
import android.graphics.PorterDuff
import android.graphics.PorterDuffXfermode
import android.os.Handler
import android.view.View
import android.widget.Toast
import com.ixritro.women.fashion.photo.suit.Draw2Activity
import com.ixritro.women.fashion.photo.suit.MyView2
import com.ixritro.women.fashion.photo.suit.PhotoActivity
import com.ixritro.women.fashion.photo.suit.R
import base.ActivityHost

class ActionClickListener(private val owner: ActivityHost,
                          private val action: Int) : View.OnClickListener {

    override fun onClick(v: View) {

        when (action) {

            0 -> {

                val act = owner as Draw2Activity

                // The first block gives the brush full opacity, sets the view's maskFilter to a
                // radius-28 normal blur and sets a 32-pixel stroke width.
                act.findCachedView<MyView2>(R.id.drwingView)!!.apply {
                    paint!!.xfermode = null
                    paint!!.alpha = 0xff
                    maskFilter = BlurMaskFilter(28f, BlurMaskFilter.Blur.NORMAL)
                    paint!!.strokeWidth = 32f
                }
                act.findCachedView<MyView2>(R.id.drwingView)!!.apply {
                    paint!!.xfermode = null
                    paint!!.alpha = 0xff
                    // With CLEAR, a stroke drawn with this paint wipes pixels to transparent
                    // instead of adding colour. Both paint and secondPaint get CLEAR, so either
                    // one the view draws with erases.
                    paint!!.xfermode = PorterDuffXfermode(PorterDuff.Mode.CLEAR)
                    secondPaint!!.xfermode = null
                    secondPaint!!.alpha = 0xff
                    secondPaint!!.xfermode = PorterDuffXfermode(PorterDuff.Mode.CLEAR)
                }
            }

            else -> {

                val act = owner as PhotoActivity
                var installed = true
                try {
                    // getPackageInfo throws NameNotFoundException when the package is absent, and
                    // that is the only way installed becomes false.
                    act.packageManager.getPackageInfo("com.facebook.katana", 0)

                } catch (e: PackageManager.NameNotFoundException) {
                    installed = false
                }

                if (installed) {
                    try {
                        val handler = Handler()
                        // The runnable is posted before the share is attempted, so it runs 3500 ms
                        // after the click even if the share below fails.
                        handler.postDelayed(ShowFirstRunnable(act), 3500L)

                        val finalText = "\n This Photo Created by using \nhttps://play.google.com/store/apps/details?id=" +
                                act.packageName + "\n #photoeditor"
                        // The same caption goes onto the clipboard as well as into EXTRA_TEXT, so
                        // it can still be pasted by hand. The caption ends with a store link built
                        // from this app's package name.
                        val myClipboard = act.getSystemService(Context.CLIPBOARD_SERVICE) as ClipboardManager
                        val myClip = ClipData.newPlainText("label", finalText)
                        myClipboard.setPrimaryClip(myClip)

                        val shareIntent = Intent(Intent.ACTION_SEND)
                        shareIntent.putExtra(Intent.EXTRA_STREAM, act.getPhotoUri())
                        shareIntent.type = "image/png"
                        // setPackage limits the intent to that one app, so no chooser appears. The
                        // read-URI grant lets that app open the photo URI.
                        shareIntent.setPackage("com.facebook.katana")
                        shareIntent.putExtra(Intent.EXTRA_TEXT, finalText)
                        shareIntent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION)
                        act.startActivity(shareIntent)
                    } catch (e: Exception) {
                        e.printStackTrace()
                        // Any failure here, for example ActivityNotFoundException from
                        // startActivity, is logged and reported. The report carries the message
                        // text, or the string "null" when the exception has no message.
                        ErrorReportTask().execute("PhotoActivity - FBShare", e.message.toString())
                    }

                } else {
                    Toast.makeText(act, "Facebook is not installed in your mobile.",
                        Toast.LENGTH_SHORT).show()
                }
            }

        }

    }
}
