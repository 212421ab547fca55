package com.ixritro.women.fashion.photo.suit;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.content.pm.ResolveInfo;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.os.Looper;
import android.view.View;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

import java.io.FileOutputStream;

import server.StandInServer;
import java.time.Duration;

/**
 * The README's start command (not part of the test suite): starts the stand-in web server and
 * points the app at it, launches the manifest's launcher activity as Android would, lets the splash run 2.5 s, then prints the activity in front and
 * writes a PNG of its screen to target/screen.png.
 */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w360dp-h640dp-xhdpi")
public class StartApp {
    @Test
    public void start() throws Exception {
        StandInServer server = StandInServer.start(0);
        System.setProperty(StandInServer.SETTING, server.address());
        android.app.Application app = RuntimeEnvironment.getApplication();
        Intent launch = new Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER).setPackage(app.getPackageName());
        ResolveInfo launcher = app.getPackageManager().resolveActivity(launch, 0);
        Activity front = start(Class.forName(launcher.activityInfo.name), launch);
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(2500));
        for (Intent next = shadowOf(front).getNextStartedActivity(); next != null; next = shadowOf(front).getNextStartedActivity()) {
            front = start(Class.forName(next.getComponent().getClassName()), next);
        }
        for (int i = 0; i < 20; i++) { // lets the pictures that load in the background arrive
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50));
            Thread.sleep(50);
        }
        View screen = front.getWindow().getDecorView();
        Bitmap picture = Bitmap.createBitmap(screen.getWidth(), screen.getHeight(), Bitmap.Config.ARGB_8888);
        screen.draw(new Canvas(picture));
        try (FileOutputStream out = new FileOutputStream("target/screen.png")) {
            picture.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        System.out.println("In front: " + front.getClass().getName() + " (screen written to target/screen.png)");
        System.out.println("Kept by the stand-in server: " + server.forms("/api/view.php"));
        server.stop();
    }

    private static Activity start(Class<?> activity, Intent intent) {
        return Robolectric.buildActivity(activity.asSubclass(Activity.class), intent).setup().get();
    }
}
