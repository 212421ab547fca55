/*
 * Shows a photo preview sized to a third of the screen width, wires camera, gallery and upload
 * buttons, and loads a banner ad plus an interstitial ad for exit. onCreate sets up the views and
 * starts the interstitial load, whose callback stores the ad in interstitialAd for onBackPressed
 * to read. onActivityResult updates the preview from one fixed cache file, cacheDir/photo.jpg: the
 * gallery path first copies the picked content there, while the camera path only decodes whatever
 * that file holds. Exceptions are caught and sent to ErrorReportTask instead of being rethrown.
 */
package com.ixritro.women.fashion.photo.suit

import android.app.Activity
import android.content.Intent
import android.graphics.BitmapFactory
import android.os.Build
import android.os.Bundle
import android.os.FileUtils
import android.view.View
import android.widget.Button
import android.widget.ImageView
import app.handlers.AppUtils
import app.handlers.ErrorReportTask
import app.handlers.MainClickListener
import app.handlers.RateCameraClickListener
import app.handlers.ShareGalleryClickListener
import app.handlers.UploadCallback
import base.ActivityHost
import com.google.android.gms.ads.AdRequest
import com.google.android.gms.ads.AdView
import com.google.android.gms.ads.LoadAdError
import com.google.android.gms.ads.interstitial.InterstitialAd
import com.google.android.gms.ads.interstitial.InterstitialAdLoadCallback
import java.io.File
import java.io.FileOutputStream

class UploadActivity : ActivityHost() {

    /**
     * Null until the load callback in onCreate succeeds, and set back to null on load failure;
     * onBackPressed shows the ad when it is set and otherwise finishes.
     */
    @JvmField var interstitialAd: InterstitialAd? = null
    /**
     * onActivityResult compares the incoming request code with this value (11) to take the camera
     * path.
     */
    @JvmField val cameraRequestCode = 11
    /**
     * Matching this value (12) takes the gallery path, which copies the picked content before
     * showing it.
     */
    @JvmField val galleryRequestCode = 12
    /**
     * Keyed by view id and filled lazily by findCachedView.
     */
    private val viewCache: MutableMap<Int, View> = LinkedHashMap()

    /**
     * When an ad is loaded this branch does not call finish itself, so leaving the screen then
     * depends on the UploadCallback attached to the ad.
     */
    override fun onBackPressed() {
        try {
            if (interstitialAd != null)
                try {
                    // The callback is attached before show so that it receives the events of this
                    // showing.
                    interstitialAd!!.fullScreenContentCallback = UploadCallback(this)
                    interstitialAd?.show(this)

                } catch (ex: Exception) {
                    val task = ErrorReportTask()
                    task.execute("UploadActivity-showInterstitial", ex.localizedMessage)
                }
            else {
                // No ad is loaded yet, or loading failed, so the activity closes at once.
                finish()
            }
        } catch (ex: Exception) {
            val task = ErrorReportTask()
            task.execute("UploadActivity - onBackPressed", ex.localizedMessage)
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        try {
            // The layout must be set before any findCachedView call; otherwise the lookups return
            // null and the !! throws into the catch below.
            setContentView(R.layout.activity_upload)


            val adView: AdView = findCachedView(R.id.mAdView)!!
            val adRequest: AdRequest = AdRequest.Builder().build()
            adView.loadAd(adRequest)


            // Integer division sets the square side, e.g. a width of 1080 gives 360 x 360, and
            // 1000 gives 333.
            val screenWidth = AppUtils.screenWidth / 3
            findCachedView<ImageView>(R.id.imagedisplay)!!.layoutParams.width = screenWidth
            findCachedView<ImageView>(R.id.imagedisplay)!!.layoutParams.height = screenWidth

            findCachedView<Button>(R.id.cameraBtn)!!.setOnClickListener(RateCameraClickListener(this, 1))

            findCachedView<Button>(R.id.galleryBtn)!!.setOnClickListener(
                ShareGalleryClickListener(
                    this, 1
                )
            )

            findCachedView<Button>(R.id.uploadBtn)!!.setOnClickListener(
                MainClickListener(
                    this, 1
                )
            )


            //interstitial for exit
            val interstitialRequest = AdRequest.Builder().build()
            // Loading is asynchronous, so a back press before onAdLoaded runs finishes the
            // activity without showing an ad.
            InterstitialAd.load(this,
                resources.getString(R.string.admob_interstitial_id), interstitialRequest,
                object : InterstitialAdLoadCallback() {
                    override fun onAdLoaded(interstitialAd: InterstitialAd) {
                        this@UploadActivity.interstitialAd = interstitialAd
                    }

                    override fun onAdFailedToLoad(loadAdError: LoadAdError) {
                        this@UploadActivity.interstitialAd = null
                    }
                })

        } catch (ex: Exception) {
            val task = ErrorReportTask()
            task.execute("UploadActivity-onCreate", ex.localizedMessage)
        }
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)

        // Cancelled or failed picks leave the preview unchanged.
        if (resultCode != Activity.RESULT_OK) {
            return
        }

        try {

            if (requestCode == galleryRequestCode) {
                try {
                    // Each gallery pick overwrites this same file, and the camera branch reads the
                    // same path.
                    val destinationFile = File(cacheDir.absolutePath + "/photo.jpg")
                    if (!destinationFile.exists()) {
                        destinationFile.createNewFile()
                    }
                    // A null intent or uri throws here; the inner catch reports it and the preview
                    // is left as it was.
                    val selectedImageUri = data!!.data
                    contentResolver.openInputStream(selectedImageUri!!)!!.use { input ->
                        FileOutputStream(destinationFile).use { outStream ->
                            if (Build.VERSION.SDK_INT > Build.VERSION_CODES.Q) {
                                FileUtils.copy(input, outStream)
                            } else {
                                AppUtils().copyStream(input, outStream)
                            }
                        }
                    }

                    // The preview is decoded from the copied file, so it shows exactly what was
                    // written to the cache.
                    findCachedView<ImageView>(R.id.imagedisplay)!!.setImageBitmap(
                        BitmapFactory.decodeFile(cacheDir.absolutePath + "/photo.jpg")
                    )
                } catch (ex: Exception) {
                    val task = ErrorReportTask()
                    task.execute("UploadActivity - onactivityresult-gallery", ex.localizedMessage)
                }
            } else if (requestCode == cameraRequestCode) {
                // Nothing is copied here; if photo.jpg is missing, decodeFile returns null and the
                // preview is cleared.
                findCachedView<ImageView>(R.id.imagedisplay)!!.setImageBitmap(
                    BitmapFactory.decodeFile(cacheDir.absolutePath + "/photo.jpg")
                )
            }
        } catch (ex: Exception) {
            val task = ErrorReportTask()
            task.execute("UploadActivity-onActivityResult", ex.localizedMessage)
        }

    }

    // Looks a view up once and caches it; missing views are not cached.
    @Suppress("UNCHECKED_CAST")
    override fun <T : View> findCachedView(id: Int): T? {
        // The cast below is unchecked, so a wrong T fails with ClassCastException at the caller,
        // not here.
        var view = viewCache[id]
        if (view == null) {
            view = findViewById(id)
            if (view != null) {
                viewCache[id] = view
            }
        }
        return view as T?
    }
}
