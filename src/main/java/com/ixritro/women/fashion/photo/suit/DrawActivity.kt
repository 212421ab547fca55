/*
 * Shows a drawing screen over a framed background taken from tempsave1.jpg in the cache directory.
 * onCreate sizes the toolbar from the screen width, attaches a handler to each button, prepares
 * the drawing view's paints and fills a two-column style list. Choosing a style sets the shared
 * drawMode, switches the brush on the drawing view and hides the style panel. Any error during
 * setup is reported through ErrorReportTask.
 */
package com.ixritro.women.fashion.photo.suit

import android.graphics.drawable.BitmapDrawable
import android.os.Bundle
import android.view.View
import android.widget.ImageView
import android.widget.LinearLayout

import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView

import app.handlers.AppUtils
import app.handlers.ClearOrHideListener
import app.handlers.ErrorReportTask
import app.handlers.SaveDrawingListener2
import app.handlers.StylesAdapter
import app.handlers.ToggleDrawStyleListener

import com.google.android.gms.ads.AdRequest
import com.google.android.gms.ads.AdView

import base.ActivityHost

import share.EraseClickListener

class DrawActivity : ActivityHost() {
    companion object {
        /**
         * This is separate from Draw2Activity.drawMode. styleListener sets it to 0–3 or 5–8, and
         * never to 4.
         */
        var drawMode: Int = 1
    }

    interface StyleSelectListener {
        fun onStyleSelected(position: Int)
    }

    private val viewCache = mutableMapOf<Int, View>()
    /**
     * Caches views found by id, but a null result is not cached, so a missing view is searched
     * again on every call.
     */
    fun Int.v(): View? =
        viewCache[this] ?: findViewById<View>(this)?.also { viewCache[this] = it }

    /**
     * Positions 0–3 map to modes 0–3 and positions 4–7 map to 5–8, each with its own brush on
     * MyView. The style panel is hidden afterwards, even for positions outside 0–7.
     */
    private val styleListener = object : StyleSelectListener {    //listener to get selected style position
        override fun onStyleSelected(position: Int) {
            try {
                when (position) {
                    0 -> {
                        drawMode = 0
                        (R.id.drwingView.v() as MyView).useRedPen()
                    }
                    1 -> {
                        drawMode = 1
                        (R.id.drwingView.v() as MyView).useBluePen()
                    }
                    2 -> {
                        drawMode = 2
                        (R.id.drwingView.v() as MyView).useGreenAirbrush()
                    }
                    3 -> {
                        drawMode = 3
                        (R.id.drwingView.v() as MyView).useYellowEmboss()
                    }
                    4 -> {
                        drawMode = 5
                        (R.id.drwingView.v() as MyView).useMagentaDashes()
                    }
                    5 -> {
                        drawMode = 6
                        (R.id.drwingView.v() as MyView).useCyanGlow()
                    }
                    6 -> {
                        drawMode = 7
                        (R.id.drwingView.v() as MyView).useOrangeMarker()
                    }
                    7 -> {
                        drawMode = 8
                        (R.id.drwingView.v() as MyView).useBlackOutline()
                    }
                }
                (R.id.drawstyleLayout.v() as LinearLayout).visibility = View.GONE
            } catch (e: Exception) {

            }
        }
    }

    public override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // A single try covers all setup, so a failure skips every later step and is only reported.
        try {
            setContentView(R.layout.activity_draw)

            //ads
            (R.id.mAdView.v() as AdView).loadAd(
                AdRequest.Builder().build()
            )

            (R.id.drawstyleLayout.v() as LinearLayout).visibility = View.GONE

            //framed photo
            val frameImageView = findViewById<View>(R.id.bgframe) as ImageView
            // This constructor decodes the bitmap from the file at the given path, so the frame
            // shows whatever was last written to tempsave1.jpg.
            val background = BitmapDrawable(
                resources,
                cacheDir.getAbsolutePath() + "/tempsave1.jpg"
            )
            frameImageView.background = background

            //configure layout
            val buttonsLayout = findViewById<View>(R.id.buttonslayout) as LinearLayout
            (R.id.buttonslayout.v() as LinearLayout).layoutParams.height =
                AppUtils.screenWidth / 5;
            // Button size is the screen width divided by 7.5, truncated, so a width of 1080 gives
            // 144. The row above gets a fifth of the width, which is 216 at 1080.
            val buttonSize = (AppUtils.screenWidth / 7.5).toInt();
            (R.id.saveBtn.v() as ImageView).layoutParams.width = buttonSize;
            (R.id.saveBtn.v() as ImageView).layoutParams.height = buttonSize;
            (R.id.brushbtn.v() as ImageView).layoutParams.width = buttonSize;
            (R.id.brushbtn.v() as ImageView).layoutParams.height = buttonSize;
            (R.id.erasebtn.v() as ImageView).layoutParams.width = buttonSize;
            (R.id.erasebtn.v() as ImageView).layoutParams.height = buttonSize;
            (R.id.cleanbtn.v() as ImageView).layoutParams.width = buttonSize;
            (R.id.cleanbtn.v() as ImageView).layoutParams.height = buttonSize;


            (R.id.saveBtn.v() as ImageView).setOnClickListener(
                SaveDrawingListener2(
                    this
                )
            )

            (R.id.drwingView.v() as MyView).setUpPaints();
            //toggle draw style view
            (R.id.brushbtn.v() as ImageView).setOnClickListener(
                ToggleDrawStyleListener(
                    this
                )
            )
            //toggle between eraser and draw pencil
            (R.id.erasebtn.v() as ImageView).setOnClickListener(EraseClickListener(this, 1))

            //clear drawn objects or undrawn
            (R.id.cleanbtn.v() as ImageView).setOnClickListener(
                ClearOrHideListener(
                    this, 0
                )
            )

            //prepare styles recyclerview
            (R.id.stylesRecyclerview.v() as RecyclerView).layoutManager =
                GridLayoutManager(this, 2);
            (R.id.stylesRecyclerview.v() as RecyclerView).adapter =
                StylesAdapter(styleListener);
        } catch (e: Exception) {
            // The tag matches the one used in Draw2Activity, so reports from the two screens
            // cannot be told apart by tag. A null message is sent as the text "null".
            ErrorReportTask().execute("DrawActivity - onCreate", e.message.toString());
        }

    }

}
