/*
 * Builds an outfit preview by stacking a user photo under a chosen dress and mask, on a chosen
 * background. The photo comes from the camera or the gallery, passes through a 1:1 crop screen,
 * and is scaled to a square half the screen wide. Every step of this shares the single cache file
 * photo.jpg. Two image views, photo and photo2, show the same bitmap. The touch listener and the
 * list adapters drive them through the EditCallback in editListener. Three seekbars recolour a
 * fresh copy of photoBitmap on every change.
 */
package com.ixritro.women.fashion.photo.suit

import android.app.AlertDialog
import android.content.Intent
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.graphics.Canvas
import android.graphics.ColorMatrix
import android.graphics.ColorMatrixColorFilter
import android.graphics.Matrix
import android.graphics.Paint
import android.net.Uri
import android.os.Build
import android.os.Bundle
import android.os.FileUtils
import android.view.View
import android.widget.Button
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.SeekBar

import base.ActivityHost
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import app.handlers.AppUtils
import app.handlers.BgAdapter
import app.handlers.ClearOrHideListener
import app.handlers.BrightnessClickListener
import app.handlers.CameraClickListener
import app.handlers.DressAdapter
import app.handlers.DressClickListener2
import app.handlers.ErrorReportTask
import app.handlers.GalleryClickListener
import app.handlers.ImageTouchListener
import app.handlers.SaveDrawingListener

import com.google.android.gms.ads.AdRequest
import com.google.android.gms.ads.AdView
import com.ixritro.cropimage.CropImage

import kotlin.jvm.internal.Ref

import share.BgClickListener

import java.io.File
import java.io.FileOutputStream

class SecondActivity : ActivityHost() {

    /**
     * Unadjusted square source that every seekbar change starts from, so adjustments never pile
     * up; replaced in onCreate and again after each successful crop.
     */
    lateinit var photoBitmap : Bitmap
    lateinit var touchListener : ImageTouchListener

    @JvmField val requestCamera : Int = 11
    @JvmField val requestGallery : Int = 12
    /**
     * Passed to startActivityForResult in launchCrop; the crop result is routed back here.
     */
    val requestCrop : Int = 13

    /**
     * Single callback shared by the touch listener and both adapters. Each handler catches its own
     * failure and reports it with a tag, so a missing view never crashes the caller.
     */
    val editListener = object : EditCallback {
        override fun onDressSelected(dressRes: Int, maskRes : Int) {
            try {
                findViewById<ImageView>(R.id.dress).setBackgroundResource(dressRes)
                // The dress image and its mask are set together, so every mask change matches the
                // dress that was picked.
                findViewById<MaskableFrameLayout>(R.id.masklayout).setMask(maskRes)
            } catch (e: Exception) {
                ErrorReportTask().execute("SecondActivity - dressSelectedClick", e.localizedMessage)
            }
        }

        // Changes only photo2, whose alpha starts at 0 in onCreate; photo keeps full opacity.
        override fun onAlphaChanged(alpha: Float) {
            try {
                findViewById<ImageView>(R.id.photo2).setAlpha(alpha)
                // Any alpha change also closes all three option panels.
                findViewById<LinearLayout>(R.id.dress_Layout).setVisibility(View.GONE)
                findViewById<LinearLayout>(R.id.bg_Layout).setVisibility(View.GONE)
                findViewById<LinearLayout>(R.id.brightness_Layout).setVisibility(View.GONE)
            } catch (e: Exception) {
                ErrorReportTask().execute("SecondActivity - setAlphaClick", e.localizedMessage)
            }
        }

        // Only photo2 gets matrices this way; photo is the view the touch listener is attached to.
        override fun onMatrixChanged(m: Matrix) {
            try {
                findViewById<ImageView>(R.id.photo2).setImageMatrix(m)
            } catch (e: Exception) {
                ErrorReportTask().execute("SecondActivity - setMatrixClick", e.localizedMessage)
            }
        }

        override fun onBgSelected(bgRes: Int) {
            try {
                findViewById<ImageView>(R.id.bgframe).setBackgroundResource(bgRes)
            } catch (e: Exception) {
                ErrorReportTask().execute("SecondActivity - bgSelectedClick", e.localizedMessage)
            }
        }

    }


     /**
      * Handles gallery, camera and crop results in that chain: gallery and camera both lead to
      * launchCrop, and the crop result loads the new photo. Any result other than RESULT_OK is
      * ignored.
      */
     override fun  onActivityResult(requestCode : Int, resultCode : Int, intent: Intent?) {
        super.onActivityResult(requestCode, resultCode, intent)
        var file : File
        if (resultCode == RESULT_OK) {
            try {
                // The picked content Uri is copied byte for byte into cache/photo.jpg, overwriting
                // it, so the crop screen can work on a plain file path.
                if (requestCode == requestGallery) {
                    try {
                        file = File("${cacheDir.getAbsolutePath()}/photo.jpg")
                        if (!file.exists()) {
                            file.createNewFile()
                        }
                        // A missing intent or Uri throws here; the inner catch reports it, and no
                        // crop is launched.
                        var imageuri : Uri = intent!!.getData()!!
                        getContentResolver().openInputStream(imageuri)!!.use { inputstream ->
                            FileOutputStream(file).use { outputstream ->
                                if((Build.VERSION.SDK_INT > Build.VERSION_CODES.Q)){
                                    FileUtils.copy(inputstream, outputstream)
                                } else {
                                    AppUtils().copyStream(inputstream, outputstream);
                                }
                            }
                        }


                        //call crop activity
                        launchCrop()

                    } catch (e: Exception) {
                        ErrorReportTask().execute("SecondActivity - onactivityresult-gallery", e.localizedMessage)
                    }
                } else if(requestCode == requestCamera) {
                    //call crop activity
                    launchCrop()
                } else if (requestCode == requestCrop) {
                    try {
                        // A null image-path extra leaves the current photo and seekbars untouched.
                        if (intent!!.getStringExtra("image-path") != null) {
                            // This runs before photoBitmap is replaced, so any seekbar listeners
                            // it fires adjust the old photo. The setImageBitmap calls below then
                            // overwrite those images with the new, unadjusted bitmap.
                            resetSeekbars()
                            // Fresh identity matrices drop the old pan and zoom, so the new photo
                            // starts unmoved.
                            ImageTouchListener.currentMatrix = Matrix()
                            ImageTouchListener.savedMatrix = Matrix()
                            var matrix : Matrix = ImageTouchListener.currentMatrix
                            // If the file cannot be decoded, assigning the null result to the
                            // non-null field throws, and the catch below reports it.
                            photoBitmap = BitmapFactory.decodeFile(cacheDir.getAbsolutePath() + "/photo.jpg")
                            // Square of screenWidth/2 on each side; for example, 1080 gives
                            // 540x540, whatever the crop size was.
                            photoBitmap =  Bitmap.createScaledBitmap(photoBitmap, AppUtils.screenWidth / 2, AppUtils.screenWidth / 2, true)
                            findViewById<ImageView>(R.id.photo).setImageBitmap(photoBitmap)
                            findViewById<ImageView>(R.id.photo2).setImageBitmap(photoBitmap)
                            findViewById<ImageView>(R.id.photo).setImageMatrix(matrix)
                            findViewById<ImageView>(R.id.photo2).setImageMatrix(matrix)
                        }
                    } catch (e: Exception) {
                        e.printStackTrace()
                        ErrorReportTask().execute("SecondActivity-onactivityresut-REQUEST_CODE_CROP_IMAGE ", e.localizedMessage)
                    }
                }
            } catch (e: Exception) {
                // Outer catch for anything the branch catches above let through.
                ErrorReportTask().execute("SecondActivity-onActivityResult", e.localizedMessage)
            }
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        try {

            setContentView(R.layout.activity_second)

            var mAdView : AdView
            mAdView = findViewById(R.id.mAdView)
            var adRequest : AdRequest
            adRequest = AdRequest.Builder().build()
            // The banner ad request is built and loaded before any of the editor views are set up.
            mAdView.loadAd(adRequest)

            // loading dialog, created but not shown
            var builder = AlertDialog.Builder(this)
            var inflater = getLayoutInflater()
            builder.setView(inflater.inflate(R.layout.loadingdialoglayout, null))
            builder.create()

            // Starting background, dress and mask, so the preview is complete before the user
            // picks anything.
            findViewById<ImageView>(R.id.bgframe).setBackgroundResource(R.drawable.bg_01)
            findViewById<ImageView>(R.id.dress).setBackgroundResource(R.drawable.d_01)
            findViewById<MaskableFrameLayout>(R.id.masklayout).setMask(R.drawable.m_01)

            // A photo left in the cache by an earlier session is reused. Otherwise, or when that
            // file does not decode (an empty one from a cancelled crop), a transparent placeholder
            // is scaled to the same square.
            var f : File = File(cacheDir.getAbsolutePath() + "/photo.jpg")
            if (f.exists()) {
                photoBitmap = BitmapFactory.decodeFile(cacheDir.getAbsolutePath() + "/photo.jpg")
                    ?: BitmapFactory.decodeResource(getResources(), R.drawable.transparent_25x25)
            } else {
                photoBitmap = BitmapFactory.decodeResource(getResources(), R.drawable.transparent_25x25)
            }
            // Gives the placeholder the same screenWidth/2 square as a real photo, so views and
            // matrices act the same either way.
            photoBitmap =  Bitmap.createScaledBitmap(photoBitmap, AppUtils.screenWidth / 2, AppUtils.screenWidth / 2, true)
            findViewById<ImageView>(R.id.photo).setImageBitmap(photoBitmap)
            findViewById<ImageView>(R.id.photo2).setImageBitmap(photoBitmap)
            // photo2 stays invisible until onAlphaChanged sets its alpha.
            findViewById<ImageView>(R.id.photo2).setAlpha(0.0f)

            // Only photo receives touch events; the listener reports back through editListener.
            touchListener = ImageTouchListener(this, editListener)
            findViewById<ImageView>(R.id.photo).setOnTouchListener(touchListener)

            // All option panels start hidden.
            findViewById<LinearLayout>(R.id.bg_Layout).setVisibility(View.GONE)
            findViewById<LinearLayout>(R.id.dress_Layout).setVisibility(View.GONE)
            findViewById<LinearLayout>(R.id.brightness_Layout).setVisibility(View.GONE)

            findViewById<RecyclerView>(R.id.bgRecyclerview).setLayoutManager(LinearLayoutManager(this, LinearLayoutManager.HORIZONTAL, false))
            // Both adapters get the same editListener, so a tap in either list reaches
            // onBgSelected or onDressSelected.
            findViewById<RecyclerView>(R.id.bgRecyclerview).setAdapter(BgAdapter(editListener))

            findViewById<RecyclerView>(R.id.dressRecyclerview).setLayoutManager(LinearLayoutManager(this, LinearLayoutManager.HORIZONTAL, false))
            findViewById<RecyclerView>(R.id.dressRecyclerview).setAdapter(DressAdapter(editListener))


            // Runs before any seekbar listener is attached below, so these defaults recolour
            // nothing at startup.
            resetSeekbars()

            // Button side length, for example 1080/8 = 135 pixels.
            var size : Int = AppUtils.screenWidth / 8

            findViewById<ImageView>(R.id.photoBtn).getLayoutParams().width = size
            findViewById<ImageView>(R.id.photoBtn).getLayoutParams().height = size

            findViewById<ImageView>(R.id.bgBtn).getLayoutParams().width = size
            findViewById<ImageView>(R.id.bgBtn).getLayoutParams().height = size

            findViewById<ImageView>(R.id.dressBtn).getLayoutParams().width = size
            findViewById<ImageView>(R.id.dressBtn).getLayoutParams().height = size

            findViewById<ImageView>(R.id.brightBtn).getLayoutParams().width = size
            findViewById<ImageView>(R.id.brightBtn).getLayoutParams().height = size

            findViewById<ImageView>(R.id.nextBtn).getLayoutParams().width = size
            findViewById<ImageView>(R.id.nextBtn).getLayoutParams().height = size

            // Click listeners get this activity; what the integer arguments mean is up to their
            // classes.
            findViewById<ImageView>(R.id.photoBtn).setOnClickListener(ClearOrHideListener(this, 1))
            findViewById<ImageView>(R.id.bgBtn).setOnClickListener(BgClickListener(this, 1))
            findViewById<ImageView>(R.id.dressBtn).setOnClickListener(DressClickListener2(this))
            findViewById<ImageView>(R.id.brightBtn).setOnClickListener(BrightnessClickListener(this, 1))
            findViewById<ImageView>(R.id.nextBtn).setOnClickListener(SaveDrawingListener(this))

            // Brightness progress 0..150 is used as-is, as the offset added to every colour
            // channel.
            findViewById<SeekBar>(R.id.brightseekbar).setMax(150)
            findViewById<SeekBar>(R.id.brightseekbar).setOnSeekBarChangeListener(object : SeekBar.OnSeekBarChangeListener {
                override fun onProgressChanged(seekBar : SeekBar, progress : Int, fromUser : Boolean) {
                    // All three seekbars are read together on every change, so each listener gives
                    // the same result. Example: contrast 50 gives 2.0, brightness 15, saturation
                    // 40 gives 2.0; a red value of 100 becomes 2.0*100+15 = 215, and 150 becomes
                    // 315, which is clamped to 255.
                    var b: Bitmap? =
                        applyContrastBrightness(
                            this@SecondActivity,
                            photoBitmap,
                            findViewById<SeekBar>(R.id.contrastseekbar).getProgress() / 25.0f,
                            findViewById<SeekBar>(R.id.brightseekbar).getProgress().toFloat(),
                            findViewById<SeekBar>(R.id.saturationseekbar).getProgress() / 20.0f
                        )
                    findViewById<ImageView>(R.id.photo).setImageBitmap(b)
                    findViewById<ImageView>(R.id.photo2).setImageBitmap(b)
                }
                override fun onStartTrackingTouch(seekBar : SeekBar) {}
                override fun onStopTrackingTouch(seekBar : SeekBar) {}
            })

            // Contrast 0..100 divided by 25 gives a scale of 0.0 to 4.0; 0 turns the photo into
            // flat brightness-level grey.
            findViewById<SeekBar>(R.id.contrastseekbar).setMax(100)
            findViewById<SeekBar>(R.id.contrastseekbar).setOnSeekBarChangeListener(object : SeekBar.OnSeekBarChangeListener {
                override fun onProgressChanged(seekBar : SeekBar, progress : Int, fromUser : Boolean) {
                    var b: Bitmap? =
                        applyContrastBrightness(
                            this@SecondActivity,
                            photoBitmap,
                            findViewById<SeekBar>(R.id.contrastseekbar).getProgress() / 25.0f,
                            findViewById<SeekBar>(R.id.brightseekbar).getProgress().toFloat(),
                            findViewById<SeekBar>(R.id.saturationseekbar).getProgress() / 20.0f
                        )
                    findViewById<ImageView>(R.id.photo).setImageBitmap(b)
                    findViewById<ImageView>(R.id.photo2).setImageBitmap(b)
                }
                override fun onStartTrackingTouch(seekBar : SeekBar) {}
                override fun onStopTrackingTouch(seekBar : SeekBar) {}
            })

            // Saturation 0..100 divided by 20 gives 0.0 to 5.0; 0 is greyscale and 20 leaves
            // colour unchanged.
            findViewById<SeekBar>(R.id.saturationseekbar).setMax(100)
            findViewById<SeekBar>(R.id.saturationseekbar).setOnSeekBarChangeListener(object : SeekBar.OnSeekBarChangeListener {
                override fun onProgressChanged(seekBar : SeekBar, progress : Int, fromUser : Boolean) {
                    var b: Bitmap? =
                        applyContrastBrightness(
                            this@SecondActivity,
                            photoBitmap,
                            findViewById<SeekBar>(R.id.contrastseekbar).getProgress() / 25.0f,
                            findViewById<SeekBar>(R.id.brightseekbar).getProgress().toFloat(),
                            findViewById<SeekBar>(R.id.saturationseekbar).getProgress() / 20.0f
                        )
                    findViewById<ImageView>(R.id.photo).setImageBitmap(b)
                    findViewById<ImageView>(R.id.photo2).setImageBitmap(b)
                }
                override fun onStartTrackingTouch(seekBar : SeekBar) {}
                override fun onStopTrackingTouch(seekBar : SeekBar) {}
            })

            // Asks for a photo as soon as the screen is built.
            showPhotoDialog()

        } catch (e: Exception) {
            ErrorReportTask().execute("SecondActivity-onCreate", e.localizedMessage)
        }
    }


    /**
     * Hands cache/photo.jpg to CropImage with a 1:1 aspect and scaling on; the result comes back
     * to onActivityResult as requestCrop.
     */
    fun launchCrop() {
        try {
            //launch crop
            var f = File(cacheDir.getAbsolutePath() + "/photo.jpg")
            // Makes sure the path passed to the crop screen exists, even if it is empty.
            if (!f.exists()) {
                f.createNewFile()
            }
            var intent = Intent(this, CropImage::class.java)
            intent.putExtra("image-path", f.getAbsolutePath())
            intent.putExtra("scale", true)
            val aspectRatio = 1 to 1
            intent.putExtra("aspectX", aspectRatio.first)
            intent.putExtra("aspectY", aspectRatio.second)
            startActivityForResult(intent, requestCrop)
        } catch (e : Exception) {
            e.printStackTrace()
            ErrorReportTask().execute("SecondActivity-crop", e.localizedMessage)
        }
    }



    /**
     * Draws the bitmap through a saturation ColorMatrix into a new bitmap of the same size and
     * config. Returns null if anything throws, for example a null input.
     */
    fun applySaturation(bitmap : Bitmap?, saturation : Float) : Bitmap? {
        var bitmapResult : Bitmap? = null
        try {
            var width : Int = bitmap!!.width
            var height : Int = bitmap!!.height

            bitmapResult = Bitmap.createBitmap(width, height, bitmap!!.config)

            var canvasResult = Canvas(bitmapResult!!)
            var paint = Paint()
            var colorMatrixSaturation = ColorMatrix()
            // Weight 0 gives grey, 1 leaves colour unchanged, and values above 1 strengthen
            // colour.
            colorMatrixSaturation.setSaturation(saturation)
            paint.setColorFilter(ColorMatrixColorFilter(colorMatrixSaturation))
            canvasResult.drawBitmap(bitmap!!, 0.0f, 0.0f, paint)
        } catch (e : Exception) {
            ErrorReportTask().execute("SecondActivity - adjustSatur", e.localizedMessage)
        }
        // Null here reaches setImageBitmap in the seekbar listeners, which clears both views.
        return  bitmapResult
    }



    /**
     * Defaults map to brightness +15, contrast 25/25 = 1.0, and saturation 15/20 = 0.75. When a listener is attached, each call that changes a value fires it.
     */
    fun resetSeekbars() {
        try {
            findViewById<SeekBar>(R.id.brightseekbar).setProgress(15)
            findViewById<SeekBar>(R.id.contrastseekbar).setProgress(25)
            findViewById<SeekBar>(R.id.saturationseekbar).setProgress(15)
        } catch (e : Exception) {
            ErrorReportTask().execute("SecondActivity - setDefaultSeekbarValues", e.localizedMessage)
         }
    }


    // applies contrast and brightness, then saturation
    public fun applyContrastBrightness(context : SecondActivity, bitmap : Bitmap, contrast : Float, brightness : Float, saturation : Float) : Bitmap? {
        // Each call allocates two full-size bitmaps, the contrast/brightness pass and then the
        // saturation pass, and the input is left unchanged.
        var finalBitmap : Bitmap?
        try {
            //    [ a  0  0  0  t ]
            //    [ 0  a  0  0  t ]
            //    [ 0  0  a  0  t ]
            //    [ 0  0  0  1  0 ]
            // a = contrast
            // translate t = brightness
            var matrixColorChange = ColorMatrix(floatArrayOf(
                contrast, 0.0f, 0.0f, 0.0f, brightness
                , 0.0f, contrast, 0.0f, 0.0f, brightness
                , 0.0f, 0.0f, contrast, 0.0f, brightness
                , 0.0f, 0.0f, 0.0f, 1.0f, 0.0f
            ))

            var width : Int = bitmap.width
            var height : Int = bitmap.height
            // Output uses the source size and config, so it can replace the source one for one in
            // both views.
            var changedBitmap : Bitmap = Bitmap.createBitmap(width, height, bitmap.config)

            var canvas : Canvas = Canvas(changedBitmap)

            var paint : Paint = Paint()
            paint.setColorFilter(ColorMatrixColorFilter(matrixColorChange))
            canvas.drawBitmap(bitmap, 0.0f, 0.0f, paint)
            // Saturation runs as a second draw, on the output of the first.
            finalBitmap = context.applySaturation(changedBitmap, saturation)

        } catch (e : Exception) {
            ErrorReportTask().execute("SecondActivity - changeBitmapContrastBrightness", e.localizedMessage)
            // If the first pass fails, saturation is still applied to the untouched source, so the
            // view gets some result.
            finalBitmap = context.applySaturation(bitmap, saturation)
        }
        return finalBitmap
    }


    /**
     * Builds the camera-or-gallery chooser and shows it at once. Both button listeners get the
     * same holder, so either can reach the dialog after creation.
     */
    fun showPhotoDialog() {
        try {
            var builder : AlertDialog.Builder  = AlertDialog.Builder(this)
            var inflater = getLayoutInflater()
            var dialogLayout : View = inflater.inflate(R.layout.photodialoglayout, null)
            builder.setView(dialogLayout)
            // The holder is filled before the listeners are built, so its element is already set
            // when they receive it.
            var dialogHolder : Ref.ObjectRef<AlertDialog> = Ref.ObjectRef()
            dialogHolder.element = builder.create()

            var cameraBtn = dialogLayout.findViewById<Button>(R.id.camerabtn)
            var galleryBtn = dialogLayout.findViewById<Button>(R.id.gallerybtn)

            cameraBtn.setOnClickListener(CameraClickListener(this, dialogHolder))
            galleryBtn.setOnClickListener(GalleryClickListener(this, dialogHolder))
            dialogHolder.element.show()
        } catch (e: java.lang.Exception) {
            ErrorReportTask().execute("SecondActivity - showPhotoSelectionDialog", e.localizedMessage)
        }
    }

    /**
     * Edit events from the touch listener and the adapters; editListener applies each one to this
     * activity's views.
     */
    interface EditCallback {
        public fun onDressSelected(dressRes : Int, maskRes : Int)
        public fun onAlphaChanged(alpha : Float)
        public fun onMatrixChanged(m: Matrix)
        public fun onBgSelected(bgRes : Int)
    }

}
