/*
 * Startup screen: it records the display size in AppUtils, which PhotoActivity later uses to size
 * its views. It stores the package name, app name and version name in private SharedPreferences
 * named after the package. It then starts LoadDataTask and posts SplashRunnable to the main
 * looper, to run after 2.5 seconds. Any exception goes to ErrorReportTask.
 */
package com.ixritro.women.fashion.photo.suit;

import android.content.SharedPreferences;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;

import base.ActivityHost;

import app.handlers.AppUtils;
import app.handlers.ErrorReportTask;
import app.handlers.LoadDataTask;
import app.handlers.SplashRunnable;


public final class SplashActivity extends ActivityHost {

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        try {
            setContentView(R.layout.activity_splash);
            // Pixel sizes for the orientation the device is in at launch.
            AppUtils.screenWidth = getResources().getDisplayMetrics().widthPixels;
            AppUtils.screenHeight = getResources().getDisplayMetrics().heightPixels;

            // The preferences file is named after the package.
            SharedPreferences sharedPreferences = this.getSharedPreferences(this.getPackageName(), MODE_PRIVATE);
            // Stored before the writes below, which all go through AppUtils.Companion.getPrefs().
            AppUtils.prefs = sharedPreferences;

            AppUtils.Companion.getPrefs().edit().putString("package", this.getPackageName()).apply();

            AppUtils.Companion.getPrefs().edit().putString("appname", this.getResources().getString(R.string.app_name)).apply();

            // versionName is read from this app's own installed package info.
            String versionName = this.getPackageManager().getPackageInfo(this.getPackageName(), 0).versionName;
            // Each apply is a separate edit that is written to disk asynchronously.
            AppUtils.Companion.getPrefs().edit().putString("version", versionName).apply();

            (new LoadDataTask(this)).execute(new String[]{""});
            (new Handler(Looper.getMainLooper())).postDelayed(new SplashRunnable(this), 2500L);
        } catch (Exception ex) {
            (new ErrorReportTask()).execute(new String[]{"SplashActivity-onCreate", ex.getLocalizedMessage()});
        }

    }
}
