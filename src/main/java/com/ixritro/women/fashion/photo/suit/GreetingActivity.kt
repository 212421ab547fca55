/*
 * Shows a swipeable series of greeting images for one category. onCreate reads the name, category
 * and count extras, builds the loading dialog, sizes and wires the buttons, then calls loadData.
 * loadData fetches a JSON list of image URLs on a background coroutine into the shared
 * AppUtils.labelList, then shows the entry at index on the main thread. Swipes move index with
 * wrap-around and call showGreeting, which also drives the interstitial ad. Each method catches
 * its own errors and passes them to ErrorReportTask rather than throwing.
 */
package com.ixritro.women.fashion.photo.suit

import android.app.AlertDialog
import android.net.Uri
import android.os.Build
import android.os.Bundle
import android.os.Handler
import android.text.TextUtils
import android.view.Gravity
import android.view.View
import android.view.animation.AnimationUtils
import android.widget.ImageView
import android.widget.TextView
import android.widget.Toast

import androidx.core.content.FileProvider

import app.handlers.AppUtils
import app.handlers.GreetingCounterTask
import app.handlers.NextGreetingListener
import app.handlers.PreviousGreetingListener
import app.handlers.ErrorReportTask
import app.handlers.ShareClickListener
import app.handlers.SwipeTouchListener
import app.handlers.UploadClickListener
import app.handlers.WhatsAppShareListener

import com.google.android.gms.ads.AdError
import com.google.android.gms.ads.AdRequest
import com.google.android.gms.ads.AdView
import com.google.android.gms.ads.FullScreenContentCallback
import com.google.android.gms.ads.LoadAdError
import com.google.android.gms.ads.interstitial.InterstitialAd
import com.google.android.gms.ads.interstitial.InterstitialAdLoadCallback

import base.ActivityHost

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.async
import kotlinx.coroutines.launch

import java.io.File
import java.io.IOException
import java.net.URL
import java.nio.charset.StandardCharsets
import java.util.Random

import org.json.JSONException
import org.json.JSONObject

import share.ClickDispatcher


class GreetingActivity : ActivityHost() {
    /**
     * Position in AppUtils.labelList of the greeting on screen; it must lie in 0 until
     * labelList.size whenever showGreeting runs, or the lookup there throws and is reported.
     */
    @JvmField
	var index: Int = 0
    /**
     * An interstitial that has loaded and not yet been shown; null means showInterstitialAd will
     * start a load instead of showing anything.
     */
    private var interstitialAd: InterstitialAd? = null
    /**
     * Assigned in onCreate before loadData runs, because loadData shows it straight away.
     */
    private lateinit var downLoadingDialog: AlertDialog
    /**
     * One of these is picked at random each time a greeting is displayed.
     */
    private val backgroundIds = arrayOf(
        R.drawable.quotes_bg1,
        R.drawable.quotes_bg2, R.drawable.quotes_bg3
    )
    /**
     * count and category are sent as query values by fetchGreetingsJson; onCreate replaces these
     * defaults with the intent extras.
     */
    @JvmField
    var count = 5
    @JvmField
    var category: String = "GoodMorning"

    /**
     * Runs on the background coroutine from loadData. The list is reset first, so a failed or
     * empty fetch leaves it empty instead of holding earlier URLs.
     */
    fun loadGreetings() {
        try {
            AppUtils.labelList = ArrayList()
            val jsonString = fetchGreetingsJson()
            // fetchGreetingsJson returns an empty string after an IOException, so parsing is
            // skipped in that case.
            if (!TextUtils.isEmpty(jsonString)) {
                parseGreetings(jsonString)
            }
        } catch (e: Exception) {
            ErrorReportTask().execute("GreetingActivity - parseData", e.localizedMessage)
        }
    }

    /**
     * Expects an object with a "Greetings" array whose elements each carry an "imgurl" string,
     * appended in order. A missing key throws JSONException, and entries added before the failure
     * stay in the list.
     */
    fun parseGreetings(jsonString: String) {
        try {
            val reader = JSONObject(jsonString)
            val jobjArray = reader.getJSONArray("Greetings")
            if (jobjArray != null) {
                for (i in 0 until jobjArray.length()) {
                    val jobj = jobjArray.getJSONObject(i)
                    AppUtils.labelList.add(jobj.getString("imgurl"))
                }
            }
        } catch (ex: JSONException) {
            ErrorReportTask().execute("GreetingActivity-parsingJsonData()", ex.localizedMessage)
        }
    }

    /**
     * Each call either shows a ready ad or starts loading one, never both. The first call usually
     * only loads, and a later call shows the result.
     */
    fun showInterstitialAd() {
        try {
            if (interstitialAd != null) {
                interstitialAd!!.fullScreenContentCallback = object : FullScreenContentCallback() {
                    override fun onAdFailedToShowFullScreenContent(adError: AdError) {
                    }

                    override fun onAdShowedFullScreenContent() {
                        // Cleared once shown so the same ad is not shown again; the next call
                        // loads a new one.
                        interstitialAd = null
                    }

                    override fun onAdDismissedFullScreenContent() {
                    }
                }
                interstitialAd?.show(this@GreetingActivity)
            } else {
                val adRequest = AdRequest.Builder().build()
                val myAdUnitId = resources.getString(R.string.admob_interstitial_id)
                // Returns at once; the callbacks below set or clear interstitialAd later.
                InterstitialAd.load(this,
                    myAdUnitId,
                    adRequest,
                    object : InterstitialAdLoadCallback() {
                        override fun onAdFailedToLoad(loadAdError: LoadAdError) {
                            interstitialAd = null
                        }

                        override fun onAdLoaded(loadedAd: InterstitialAd) {
                            interstitialAd = loadedAd
                        }
                    })
            }
        } catch (e: Exception) {
            ErrorReportTask().execute("GreetingActivity-showInterstitial", e.localizedMessage)
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super<ActivityHost>.onCreate(savedInstanceState)
        try {
            setContentView(R.layout.activity_greeting)
            val mAdView = findViewById<AdView>(R.id.mAdView)
            val adRequest = AdRequest.Builder().build()
            mAdView.loadAd(adRequest)

            (findViewById<View>(R.id.titleName) as TextView).text = intent.extras?.getString("name", "Greetings")
            category = intent.extras?.getString("category", "GoodMorning").toString()
            // Throws if the activity was started without extras; the catch below reports it, and
            // the remaining setup is skipped.
            count = intent.extras!!.getInt("count", 5)
            val inflater = this.layoutInflater
            val builder = AlertDialog.Builder(this)
            builder.setView(inflater.inflate(R.layout.loadingdialoglayout, null))
            downLoadingDialog = builder.create()

            loadData()
            // The upload button is one eleventh of the screen width and the other buttons are one
            // eighth. For a width of 1080 px, that gives 98 px and 135 px squares.
            val button_Width = AppUtils.screenWidth / 11


            findViewById<View>(R.id.uploadBtn).layoutParams.width =
                button_Width
            findViewById<View>(R.id.uploadBtn).layoutParams.height =
                button_Width
            val button_Width_l = AppUtils.screenWidth / 8

            findViewById<View>(R.id.prevbtn).layoutParams.width =
                button_Width_l
            findViewById<View>(R.id.prevbtn).layoutParams.height =
                button_Width_l
            findViewById<View>(R.id.nextbtn).layoutParams.width =
                button_Width_l
            findViewById<View>(R.id.nextbtn).layoutParams.height =
                button_Width_l
            findViewById<View>(R.id.sharebtn).layoutParams.width =
                button_Width_l
            findViewById<View>(R.id.sharebtn).layoutParams.height =
                button_Width_l
            findViewById<View>(R.id.whatsappbtn).layoutParams.width =
                button_Width_l
            findViewById<View>(R.id.whatsappbtn).layoutParams.height =
                button_Width_l
            findViewById<View>(R.id.fbBtn).layoutParams.width =
                button_Width_l
            findViewById<View>(R.id.fbBtn).layoutParams.height =
                button_Width_l

            findViewById<View>(R.id.uploadBtn).setOnClickListener(UploadClickListener(this))
            findViewById<View>(R.id.prevbtn).setOnClickListener(PreviousGreetingListener(this))
            findViewById<View>(R.id.nextbtn).setOnClickListener(NextGreetingListener(this))
            findViewById<View>(R.id.sharebtn).setOnClickListener(ShareClickListener(this))
            findViewById<View>(R.id.whatsappbtn).setOnClickListener(WhatsAppShareListener(this))
            findViewById<View>(R.id.fbBtn).setOnClickListener(ClickDispatcher(this,1))
            val context = this
            findViewById<View>(R.id.page).setOnTouchListener(object : SwipeTouchListener(context) {
                override fun onSwipeRight() {
                    // Steps back, wrapping from the first item to the last. With 20 items, index 0
                    // becomes 19. With an empty list, it becomes -1, and showGreeting's lookup
                    // then throws and is reported.
                    index = if (index > 0) index - 1 else AppUtils.labelList.size - 1


                    showGreeting()
                    val animation = AnimationUtils.loadAnimation(this@GreetingActivity, R.anim.left_to_right)
                    findViewById<View>(R.id.page).startAnimation(animation)
                }

                override fun onSwipeLeft() {
                    // Steps forward, wrapping from the last item to the first. With 20 items,
                    // index 19 becomes 0. With an empty list, it becomes 0.
                    index = if (index < AppUtils.labelList.size - 1) index + 1 else 0
                    showGreeting()
                    val animation =
                        AnimationUtils.loadAnimation(this@GreetingActivity, R.anim.right_to_left)
                    findViewById<View>(R.id.page).startAnimation(animation)
                }
            })
        } catch (e: Exception) {
            ErrorReportTask().execute("GreetingActivity-onCreate", e.localizedMessage)
        }
    }

    fun loadData() {
        try {
            downLoadingDialog.show()
            // Load the greetings asynchronously, then show the current one once the result is in
            val loadTask = GlobalScope.async {
                try {
                    // Without a network, loadGreetings is skipped, so labelList keeps whatever it
                    // held before, and the block still returns true.
                    if (AppUtils().isNetworkAvailable(this@GreetingActivity)) {
                        loadGreetings()
                    }
                    return@async true
                } catch (e: Exception) {
                    ErrorReportTask().execute(
                        "GreetingActivity-loadData2",
                        e.localizedMessage
                    )
                }
                // Only reached when the block above threw.
                false
            }
            GlobalScope.launch(Dispatchers.Main) {
                val result = loadTask.await()
                // The dialog is dismissed before the result is checked, so it closes on both
                // outcomes. An empty list (no network, or a failed fetch) shows nothing.
                downLoadingDialog.dismiss()
                // The result is checked and the list must be non-empty, so a failed load never
                // calls showGreeting.
                if (result!! && AppUtils.labelList.isNotEmpty()) {
                    showGreeting()
                }
            }
        } catch (e: Exception) {
            ErrorReportTask().execute("GreetingActivity-loadData", e.localizedMessage)
        }
    }

    fun showGreeting() {
        try {
            // A new Random on each call, so the same background can repeat on consecutive
            // greetings.
            val rand = Random()
            findViewById<View>(R.id.page)
                .setBackgroundResource(backgroundIds[rand.nextInt(backgroundIds.size)])

            (findViewById<View>(R.id.sno) as TextView).text =
                "# " + (index + 1).toString() + "/" + AppUtils.labelList.size

            // Loads the image from its URL into the greeting view, using the application context.
            com.bumptech.glide.Glide.with(
                applicationContext
            )
                .load(AppUtils.labelList[index])
                .into(
                    findViewById<View>(R.id.greeting) as ImageView
                )
            // True at indexes 0, 10, 20 and so on. The first greeting shown usually just starts an
            // ad load, and a later multiple of ten can show that ad.
            if (index % 10 == 0) {
                showInterstitialAd()
            }
        } catch (e: Exception) {
            ErrorReportTask().execute("GreetingActivity-loadImage()", e.localizedMessage)
        }
    }

    /**
     * The no-argument Handler binds to the calling thread's looper, so this must run on the main
     * thread or another looper thread. GreetingCounterTask is posted 3500 ms after the toast
     * appears.
     */
    fun showHint() {
        val toast = Toast.makeText(
            this,
            "\"Long click on Say something about this photo and click on paste.\"",
            Toast.LENGTH_LONG
        )
        toast.setGravity(Gravity.CENTER, 100, 100)
        toast.show()
        Handler().postDelayed(GreetingCounterTask(this), 3500)
    }

    /**
     * Returns null unless temp.jpg already exists in the cache directory. Above API 22, the file
     * is exposed through FileProvider, whose authority string must match the provider declared for
     * the app. Older versions get a plain file Uri.
     */
    val shareImageUri: Uri?
        get() {
            val shareUri: Uri?
            val file = File(cacheDir.absolutePath + "/temp.jpg")
            shareUri =
                if (file.exists()) {
                    if (Build.VERSION.SDK_INT > Build.VERSION_CODES.LOLLIPOP_MR1) {
                        FileProvider.getUriForFile(
                            this,
                            getString(R.string.file_provider_authorities),
                            file
                        )
                    } else {
                        Uri.fromFile(file)
                    }
                } else {
                    return null
                }
            return shareUri
        }

    /**
     * Makes a blocking network read, so it must run off the main thread, as it does inside
     * loadData's coroutine. The address passes through AppUtils.serverUrl before it is opened.
     */
    fun fetchGreetingsJson(): String {
        var json = ""
        try {
            val urlAddress = "https://greetings-api.example/api/Greeting/greetings.php?cat=" + category + "&count=" + count
            json = String(URL(AppUtils.serverUrl(urlAddress)).readBytes(), StandardCharsets.UTF_8)
        } catch (ex: IOException) {
            ErrorReportTask().execute(
                "GreetingCategoryActivity-loadJSONFromUrl()",
                ex.localizedMessage
            )
        }
        return json
    }
}
