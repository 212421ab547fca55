/*
 * Shared helpers: a looping scale animation, a stream copy, a network check, and process-wide
 * lists, screen size and preferences in the companion object. The first three helpers report
 * failures through ErrorReportTask. After reporting, the network check returns false and
 * copyStream rethrows. serverUrl rewrites server addresses when the photosuit.server system
 * property is set. PhotoUploadTask passes its upload address through serverUrl.
 */
package app.handlers

import android.content.Context
import android.content.SharedPreferences
import android.net.ConnectivityManager
import android.view.animation.Animation
import android.view.animation.LinearInterpolator
import android.view.animation.ScaleAnimation
import settings.SettingsHolder
import java.io.InputStream
import java.io.OutputStream
import java.net.URL

class AppUtils {

    /**
     * Builds a pulse that scales around the view's centre, with pivots at 0.5 relative to itself.
     * Width goes from 1 down to the factor while height goes from the factor up to 1. With the
     * checker enabled, the factor is 0.75 over 1250 ms, so at 625 ms both axes are at 0.875.
     * Otherwise the factor is 0.8 over 1000 ms.
     */
    fun createPulseAnimation(): Animation {
        lateinit var anim: Animation
        try {
            if (SettingsHolder.checker.isEnabled()) {
                anim = ScaleAnimation(
                    1f,
                    0.75f,
                    0.75f,
                    1f,
                    Animation.RELATIVE_TO_SELF,
                    0.5f,
                    Animation.RELATIVE_TO_SELF,
                    0.5f)
                anim.duration = 1250
            } else {
                anim = ScaleAnimation(
                    1f,
                    0.8f,
                    0.8f,
                    1f,
                    Animation.RELATIVE_TO_SELF,
                    0.5f,
                    Animation.RELATIVE_TO_SELF,
                    0.5f)
                anim.duration = 1000
            }
            anim.interpolator = LinearInterpolator()
            // INFINITE with REVERSE plays each pass backward after the forward one, so the scale
            // swings back and forth instead of jumping.
            anim.repeatCount = Animation.INFINITE
            anim.repeatMode = Animation.REVERSE
        } catch (e: Exception) {
            ErrorReportTask().execute("AppConstant-getAnimation", e.localizedMessage)
        }
        return anim
    }

    /**
     * Copies until read returns -1; neither stream is closed here, so the caller keeps ownership
     * of both. A read or write error is reported and thrown on, so the caller stops.
     */
    fun copyStream(from: InputStream, to: OutputStream) {
        try {
            // With a 1024-byte buffer, a 3000-byte stream is written as 1024, 1024 and 952 bytes
            // before read returns -1.
            val buf = ByteArray(1024)
            var len: Int

            while (true) {
                len = from.read(buf, 0, buf.size)
                if (len != -1)
                    to.write(buf, 0, len)
                else
                    break
            }
        }catch (e : Exception){
            ErrorReportTask().execute("AppConstant - CopyStream", e.localizedMessage)
            throw e
        }
    }

    fun isNetworkAvailable(context: Context): Boolean {
        try {
            val connectivityManager = context.getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager
            val activeNetworkInfo = connectivityManager.activeNetworkInfo
            // A null activeNetworkInfo, which means there is no default network, gives false.
            // Otherwise the result is whether that network is connected.
            return activeNetworkInfo?.isConnected ?: false
        } catch (e: Exception) {
            ErrorReportTask().execute("AppConstant-isNetworkAvailable", e.localizedMessage)
        }
        return false
    }


    companion object {
        @JvmField var itemList: List<AppItem> = ArrayList()
        @JvmField var nameList: List<String> = ArrayList()
        @JvmField var entryList: List<Category> = ArrayList()
        @JvmField var labelList: MutableList<String> = ArrayList()

        /**
         * The size defaults to 480 by 800 until something assigns other values.
         */
        @JvmField var screenWidth: Int = 480
        @JvmField var screenHeight: Int = 800

        /**
         * prefs must be assigned before it is first read; reading it earlier throws
         * UninitializedPropertyAccessException.
         */
        lateinit var prefs: SharedPreferences

        /**
         * The setting photosuit.server (a system property such as http://127.0.0.1:8080) points
         * every server address of the app at that server, keeping path and query; unset, the
         * address stays as it is.
         */
        @JvmStatic
        fun serverUrl(address: String): String {
            val server = System.getProperty("photosuit.server") ?: return address
            // URL.file is the path plus the query, without the fragment, and any trailing slash on
            // the server is dropped first. So server/ combined with an address whose file is
            // /a?x=1 gives server/a?x=1, and the original host is gone.
            return server.trimEnd('/') + URL(address).file
        }
    }
}
