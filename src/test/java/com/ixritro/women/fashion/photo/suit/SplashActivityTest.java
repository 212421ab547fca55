/*
 * Checks that the splash screen stores the package name, app name and version in preferences named
 * after the package. It also checks that it records the display width and starts the main screen
 * only once 2.5 seconds have passed.
 */
package com.ixritro.women.fashion.photo.suit;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Looper;

import app.handlers.AppUtils;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.time.Duration;

@RunWith(RobolectricTestRunner.class)
public class SplashActivityTest {
    @Test
    public void storesAppInfoThenOpensMainAfterTwoAndAHalfSeconds() {
        SplashActivity splash = Robolectric.buildActivity(SplashActivity.class).setup().get();
        SharedPreferences prefs = splash.getSharedPreferences(splash.getPackageName(), 0);
        assertEquals("com.ixritro.women.fashion.photo.suit", prefs.getString("package", null));
        assertEquals(splash.getString(R.string.app_name), prefs.getString("appname", null));
        assertEquals("1.0", prefs.getString("version", null));
        assertEquals(splash.getWindowManager().getDefaultDisplay().getWidth(), AppUtils.screenWidth);

        // At 2400 ms nothing has started yet; 100 ms more brings the total to 2500 ms, when the
        // main screen starts and the splash finishes, so the delay falls after 2400 ms and no
        // later than 2500 ms.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(2400));
        assertNull(shadowOf(splash).getNextStartedActivity());
        assertFalse(splash.isFinishing());

        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
        Intent next = shadowOf(splash).getNextStartedActivity();
        assertEquals(MainActivity.class.getName(), next.getComponent().getClassName());
        assertTrue(splash.isFinishing());
    }
}
