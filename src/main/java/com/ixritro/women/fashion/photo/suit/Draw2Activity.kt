/*
 * Lets the user bring in a photo and draw over it. On creation it sizes the toolbar, attaches a
 * handler to each button, fills a two-column style list and opens a camera/gallery chooser. A
 * gallery pick is copied into photo2.jpg in the cache directory. Gallery and camera results then
 * both launch the cropper on that file with a 2:3 aspect, and the crop result reloads photo2.jpg
 * as the photo background. Style choices set the shared drawMode, switch the brush on the drawing
 * view and hide the style panel, and failures are sent to ErrorReportTask rather than rethrown.
 */
package com.ixritro.women.fashion.photo.suit

import android.content.Intent
import android.graphics.BitmapFactory
import android.graphics.drawable.BitmapDrawable
import android.net.Uri
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.widget.Button
import android.widget.ImageView
import android.widget.LinearLayout

import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView

import app.handlers.ActionClickListener
import app.handlers.AppUtils
import app.handlers.CameraCaptureListener
import app.handlers.DrawHomeClickListener
import app.handlers.DrawSaveDismissClickListener
import app.handlers.ErrorReportTask
import app.handlers.GalleryPickListener
import app.handlers.ShareWhatsappClickListener
import app.handlers.StylesAdapter2
import app.handlers.ToolbarActionListener

import com.google.android.gms.ads.AdRequest
import com.google.android.gms.ads.AdView
import com.ixritro.cropimage.CropImage

import base.ActivityHost

import java.io.File
import java.io.FileOutputStream
import java.io.InputStream

import kotlin.jvm.internal.Ref

class Draw2Activity : ActivityHost() {
    companion object {
        /**
         * Lives in the companion, so every instance shares one value. styleListener writes 0–3 and
         * 5–8, so 4 is never set from this class.
         */
        var drawMode: Int = 1
    }

    /**
     * These are public fields, unlike cropRequestCode, so code outside the class can read them.
     * onActivityResult compares incoming request codes against them to choose the gallery or
     * camera branch.
     */
    @JvmField var cameraRequestCode: Int = 11
    @JvmField var galleryRequestCode: Int = 12
    /**
     * Used only by startCrop and the crop branch of onActivityResult. It must differ from 11 and
     * 12, or crop results would be routed into the wrong branch.
     */
    private var cropRequestCode = 13

    /**
     * Handed to StylesAdapter2. In styleListener, positions 0 to 7 each pick a brush setup, and
     * any other value only hides the style panel.
     */
    interface StyleSelectListener {
        fun onStyleSelected(position: Int)
    }

    private val viewCache = mutableMapOf<Int, View>()
    /**
     * Memoizes findViewById by resource id: the first successful lookup is stored and later calls
     * return the cached view. A null result is not stored, so a missing id is searched again on
     * every call. The cache belongs to this activity instance and is never cleared.
     */
    fun Int.v(): View? =
        viewCache[this] ?: findViewById<View>(this)?.also { viewCache[this] = it }

    /**
     * Positions 0–3 give drawMode 0–3, but from 4 on the mode is the position plus one (4→5, 7→8).
     * After the when, the style panel is hidden for any position, including unmatched ones, unless
     * an exception is thrown first.
     */
    private val styleListener = object : StyleSelectListener {    //listener to get selected style position
        override fun onStyleSelected(position: Int) {
            try {
                when (position) {
                    0 -> {
                        drawMode = 0
                        (R.id.drwingView.v() as MyView2).useRedPen()
                    }
                    1 -> {
                        drawMode = 1
                        (R.id.drwingView.v() as MyView2).useBluePen()
                    }
                    2 -> {
                        drawMode = 2
                        (R.id.drwingView.v() as MyView2).useGreenAirbrush()
                    }
                    3 -> {
                        drawMode = 3
                        (R.id.drwingView.v() as MyView2).useYellowEmboss()
                    }
                    4 -> {
                        drawMode = 5
                        (R.id.drwingView.v() as MyView2).useMagentaDashes()
                    }
                    5 -> {
                        drawMode = 6
                        (R.id.drwingView.v() as MyView2).useCyanGlow()
                    }
                    6 -> {
                        drawMode = 7
                        (R.id.drwingView.v() as MyView2).useOrangeMarker()
                    }
                    7 -> {
                        drawMode = 8
                        (R.id.drwingView.v() as MyView2).useBlackOutline()
                    }
                }
                (R.id.drawstyleLayout.v() as LinearLayout).visibility = View.GONE
            } catch (e: Exception) {

            }
        }
    }

    public override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Everything after super.onCreate shares one try. A failure at any step skips the rest,
        // including the assignment of photo and the chooser dialog, and is only reported.
        try {
            setContentView(R.layout.activity_draw2)

            //ads
            (R.id.mAdView.v() as AdView).loadAd(
                AdRequest.Builder().build()
            )

            (R.id.drawstyleLayout.v() as LinearLayout).visibility = View.GONE

            //framed photo
            photo = findViewById<View>(R.id.photo) as ImageView
            // Presence of tempsave2.jpg in the cache decides the source. If it exists, photo2.jpg
            // is decoded as the background; otherwise the transparent_25x25 drawable is used.
            val background =
                if (File(cacheDir.absolutePath + "/tempsave2.jpg").exists()) BitmapDrawable(
                    resources,
                    BitmapFactory.decodeFile(cacheDir.absolutePath + "/photo2.jpg")
                )
                else BitmapDrawable(resources, BitmapFactory.decodeResource(resources, R.drawable.transparent_25x25))

            photo.background = background

            //configure layout
            val buttonSize = (AppUtils.screenWidth / 8);
            (R.id.photoBtn.v() as ImageView).layoutParams.width = buttonSize;
            (R.id.photoBtn.v() as ImageView).layoutParams.height = buttonSize;
            (R.id.save.v() as ImageView).layoutParams.width = buttonSize;
            (R.id.save.v() as ImageView).layoutParams.height = buttonSize;
            (R.id.brushbtn.v() as ImageView).layoutParams.width = buttonSize;
            (R.id.brushbtn.v() as ImageView).layoutParams.height = buttonSize;
            (R.id.erasebtn.v() as ImageView).layoutParams.width = buttonSize;
            (R.id.erasebtn.v() as ImageView).layoutParams.height = buttonSize;
            (R.id.cleanbtn.v() as ImageView).layoutParams.width = buttonSize;
            (R.id.cleanbtn.v() as ImageView).layoutParams.height = buttonSize;


            //on submitting
            (R.id.save.v() as ImageView).setOnClickListener(
                DrawSaveDismissClickListener(
                    this, 0
                )
            )


            (R.id.photoBtn.v() as ImageView).setOnClickListener(
                DrawHomeClickListener(
                    this, 0
                )
            )

            (R.id.drwingView.v() as MyView2).setUpPaints();
            //toggle draw style view
            (R.id.brushbtn.v() as ImageView).setOnClickListener(
                ShareWhatsappClickListener(
                    this, 0
                )
            )
            //toggle between eraser and draw pencil
            (R.id.erasebtn.v() as ImageView).setOnClickListener(ActionClickListener(this, 0))

            //clear drawn objects or undrawn
            (R.id.cleanbtn.v() as ImageView).setOnClickListener(
                ToolbarActionListener(
                    this, 0
                )
            )

            //prepare styles recyclerview
            (R.id.stylesRecyclerview.v() as RecyclerView).layoutManager =
                GridLayoutManager(this, 2);
            (R.id.stylesRecyclerview.v() as RecyclerView).adapter =
                StylesAdapter2(styleListener);
            // The chooser opens on every creation, after all listeners and the adapter are in
            // place.
            showPhotoSelectionDialog()
        } catch (e: Exception) {
            // e.message may be null, in which case toString sends the text "null".
            ErrorReportTask().execute("DrawActivity - onCreate", e.message.toString());
        }

    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data);
        try {
            // Only RESULT_OK results are handled, and other results leave everything unchanged.
            // The request code then selects the gallery, camera or crop branch, and each branch
            // has its own catch so the report carries a branch-specific tag.
            if (resultCode == RESULT_OK) {
                if (requestCode == galleryRequestCode) {
                    try {
                        // The picked image is copied into this cache file so that the cropper
                        // works on a local file. startCrop uses the same path.
                        val croppedImageFile = File(cacheDir.absolutePath + "/photo2.jpg");
                        if (!croppedImageFile.exists()) croppedImageFile.createNewFile();
                    // data!! and the cast throw if the result carries no Intent or no Uri. The
                    // inner catch reports this, and no crop is started.
                    val uri = data!!.data as Uri;
                        (contentResolver.openInputStream(uri) as InputStream).use { inputStream ->
                            FileOutputStream(croppedImageFile).use { outputStream ->
                                AppUtils().copyStream(inputStream, outputStream);
                            }
                        }
                        // Runs after use has closed both streams, so the cropper sees the complete
                        // copy.
                        startCrop();
                    } catch (e: Exception) {
                        ErrorReportTask().execute(
                            "DrawActivity - onactivityresult-gallery",
                            e.localizedMessage
                        );
                    }
                } else if (requestCode == cameraRequestCode) {
                    try {
                        // There is no copy step here, so the crop runs on whatever photo2.jpg
                        // currently holds.
                        startCrop();
                    } catch (e: Exception) {
                        ErrorReportTask().execute(
                            "DrawActivity - onactivityresult-Camera",
                            e.localizedMessage
                        );
                        e.printStackTrace();
                    }
                } else if (requestCode == cropRequestCode) {
                    try {
                        // data!! throws if the cropper returned no Intent, and that exception is
                        // reported by the catch below.
                        val croppedImageFile = data!!.getStringExtra("image-path");
                        // A missing image-path extra returns early and leaves the background as it
                        // was.
                        if (croppedImageFile == null) {
                            return;
                        }
                     // The extra is only checked for null. The image itself is always reloaded
                     // from photo2.jpg.
                     photo.background = BitmapDrawable(
                            resources,
                            BitmapFactory.decodeFile(this.cacheDir.absolutePath + "/photo2.jpg")
                        );
                    } catch (e: Exception) {
                        e.printStackTrace();
                        ErrorReportTask().execute("DrawActivity-onactivityresut2", e.localizedMessage);
                    }

                }
            }
        } catch (e: Exception) {
            ErrorReportTask().execute("DrawActivity-onactivityresutl", e.localizedMessage);
        }
    }

    //photo selection dialog
    fun showPhotoSelectionDialog() {
        try {
            val alertDialogBuilder = android.app.AlertDialog.Builder(this)
            val inflater: LayoutInflater = this.layoutInflater
            val dialogView = inflater.inflate(R.layout.photodialoglayout, null)
            alertDialogBuilder.setView(dialogView)
            // Both button listeners receive this same holder. Its element is set before the
            // listeners are attached and before the dialog is shown.
            val dialogHolder = Ref.ObjectRef<android.app.AlertDialog>()
            dialogHolder.element = alertDialogBuilder.create()
            //camera button
            val cameraButton = dialogView.findViewById<View>(R.id.camerabtn) as Button
            //gallery button
            val galleryButton = dialogView.findViewById<View>(R.id.gallerybtn) as Button

            cameraButton.setOnClickListener(
                CameraCaptureListener(
                    this, dialogHolder
                )
            )
            galleryButton.setOnClickListener(
                GalleryPickListener(
                    this, dialogHolder
                )
            )
            dialogHolder.element.show()
        } catch (ex: Exception) {
            ErrorReportTask().execute(
                "DrawActivity - showPhotoSelectionDialog",
                ex.localizedMessage
            );
        }

    }

    //crop image start
    fun startCrop() {
        try {
            // Creates an empty photo2.jpg if none exists, so the cropper always receives an
            // existing path, even when nothing was copied.
            val croppedImageFile = File(cacheDir.absolutePath + "/photo2.jpg");
            if (!croppedImageFile.exists()) croppedImageFile.createNewFile();
            val cropIntent = Intent(
                this,
                CropImage::class.java
            );
            // The cropper gets the absolute path, scale set to true, and a 2:3 aspect ratio
            // (aspectX 2, aspectY 3).
            cropIntent.putExtra("image-path", croppedImageFile.absolutePath);
            cropIntent.putExtra("scale", true);
            cropIntent.putExtra("aspectX", 2);
            cropIntent.putExtra("aspectY", 3);
            // Using cropRequestCode routes the result to the crop branch of onActivityResult.
            startActivityForResult(cropIntent, cropRequestCode);
        } catch (e: Exception) {
            e.printStackTrace();
            ErrorReportTask().execute("DrawActivity-crop", e.localizedMessage);
        }
    }

    /**
     * Assigned in onCreate. If onCreate fails before that assignment, the crop branch throws on
     * access and reports the error through its catch.
     */
    private lateinit var  photo: ImageView

}
