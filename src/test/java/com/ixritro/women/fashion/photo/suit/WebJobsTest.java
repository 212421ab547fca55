/*
 * Runs the app's network jobs, each started as a user would start it, against a local HTTP server,
 * then checks what that server received. Before each test the server starts on a free port, a
 * system property points the app at it, and the shared AppUtils preferences get a name and
 * version. After each test the property is cleared and the server stopped. The jobs finish off the
 * test thread, so tests poll with await, and awaitForm gives the newest form posted to a path.
 */
package com.ixritro.women.fashion.photo.suit;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.net.Uri;
import android.os.Build;
import android.os.Looper;
import android.widget.EditText;
import android.widget.TextView;

import app.handlers.AppUtils;
import app.handlers.ErrorReportTask;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import java.io.ByteArrayInputStream;
import java.io.File;
import java.nio.file.Files;
import java.util.List;
import java.util.Map;
import java.util.function.BooleanSupplier;

import server.StandInServer;

/** The jobs that talk to the app's web servers, run against the stand-in server on this machine. */
@RunWith(RobolectricTestRunner.class)
public class WebJobsTest {
    private StandInServer server;

    @Before
    public void startServer() throws Exception {
        new PhotoActivityTest().forgetFileProviderRoots();
        server = StandInServer.start(0);
        System.setProperty(StandInServer.SETTING, server.address());
        // AppUtils.prefs is a static field, set here directly so the jobs read this name and
        // version; the error report test expects them joined as "Suit (1.0)".
        AppUtils.prefs = RuntimeEnvironment.getApplication().getSharedPreferences("com.ixritro.women.fashion.photo.suit", 0);
        AppUtils.prefs.edit().putString("appname", "Suit").putString("version", "1.0").apply();
    }

    @After
    public void stopServer() {
        System.clearProperty(StandInServer.SETTING);
        server.stop();
    }

    /** Runs the main looper until the condition holds, for at most 10 s. */
    static void await(BooleanSupplier condition) throws InterruptedException {
        // The condition is tested before each pass, so one already true returns at once. Otherwise
        // each pass checks the deadline, runs pending main-looper tasks so results posted there
        // take effect, and sleeps 20 ms.
        for (long end = System.currentTimeMillis() + 10_000; !condition.getAsBoolean(); Thread.sleep(20)) {
            assertTrue("timed out", System.currentTimeMillis() < end);
            shadowOf(Looper.getMainLooper()).idle();
        }
    }

    private Map<String, String> awaitForm(String path) throws InterruptedException {
        // Waits only for the first form; if several reach the path, the newest is returned.
        await(() -> !server.forms(path).isEmpty());
        List<Map<String, String>> forms = server.forms(path);
        return forms.get(forms.size() - 1);
    }

    @Test
    public void catalogueOnlineHasTheServedAppsFirstAndRecordsTheView() throws Exception {
        Robolectric.buildActivity(SplashActivity.class).setup();
        Map<String, String> view = awaitForm("/api/view.php");
        // The stored appname preference is "Suit", yet the view record carries the full name with
        // the version in brackets, so this name is not that preference.
        assertEquals("Women Fashion Photo Suit (1.0)", view.get("appname"));
        assertEquals("com.ixritro.women.fashion.photo.suit", view.get("packagename"));
        assertEquals(6, AppUtils.itemList.size());
        assertEquals("Party Frames", AppUtils.itemList.get(0).name);
        assertEquals("Garden Photo blender", AppUtils.itemList.get(1).name);
        assertEquals("Neon Photo Editor", AppUtils.itemList.get(4).name);
    }

    @Test
    public void catalogueOfflineHasTheBuiltInApps() throws Exception {
        ConnectivityManager connectivity = (ConnectivityManager) RuntimeEnvironment.getApplication().getSystemService(Context.CONNECTIVITY_SERVICE);
        shadowOf(connectivity).setActiveNetworkInfo(null);
        // With no active network the app takes its offline path. The item list is emptied first
        // because it is static and an earlier test may have filled it.
        AppUtils.itemList = new java.util.ArrayList<>();
        Robolectric.buildActivity(SplashActivity.class).setup();
        await(() -> AppUtils.itemList.size() == 3);
        // The pause, then the second size check, catches anything added after the first three
        // entries. The view record must not reach the server while offline.
        Thread.sleep(300);
        assertEquals(3, AppUtils.itemList.size());
        assertTrue(server.forms("/api/view.php").isEmpty());
    }

    @Test
    public void greetingsLoadWrapAndShareIsRecorded() throws Exception {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), GreetingActivity.class)
                .putExtra("name", "Love").putExtra("category", "Love").putExtra("count", 5);
        GreetingActivity activity = Robolectric.buildActivity(GreetingActivity.class, intent).setup().get();
        TextView number = activity.findViewById(R.id.sno);
        // The count extra is 5 and the server allows at most twelve per category, so it lists five
        // greetings, Love-1 to Love-5, as PNG links under its own address.
        await(() -> number.getText().toString().equals("# 1/5"));
        assertEquals(5, AppUtils.labelList.size());
        assertTrue(AppUtils.labelList.get(0).startsWith(server.address() + "/images/Love-1"));

        // From the first greeting, previous wraps to the last (# 5/5), and next from the last
        // wraps back to # 1/5.
        activity.findViewById(R.id.prevbtn).performClick();
        assertEquals("# 5/5", number.getText().toString());
        activity.findViewById(R.id.nextbtn).performClick();
        assertEquals("# 1/5", number.getText().toString());

        activity.findViewById(R.id.sharebtn).performClick();
        assertEquals(Intent.ACTION_SEND, shadowOf(activity).getNextStartedActivity().getAction());
        Map<String, String> share = awaitForm("/api/sharing.php");
        assertEquals("Share", share.get("share"));
        assertEquals("Love", share.get("category"));
    }

    @Test
    public void feedbackNeedsBothFieldsThenReachesTheServer() throws Exception {
        FeedbackActivity activity = Robolectric.buildActivity(FeedbackActivity.class).setup().get();
        ((EditText) activity.findViewById(R.id.subject)).setText("Ann");
        activity.findViewById(R.id.submit).performClick();
        assertEquals("Please fill in your name and feedback.", ShadowToast.getTextOfLatestToast());
        // With one field empty only the toast appears. The pause gives any post time to arrive
        // before the check that none did.
        Thread.sleep(200);
        assertTrue(server.forms("/api/feedback.php").isEmpty());

        ((EditText) activity.findViewById(R.id.message)).setText("Lovely suits");
        activity.findViewById(R.id.submit).performClick();
        Map<String, String> feedback = awaitForm("/api/feedback.php");
        assertEquals("Ann", feedback.get("name"));
        assertEquals("Lovely suits", feedback.get("feedback"));
        assertTrue(activity.isFinishing());
    }

    @Test
    public void uploadSendsThePickedPhoto() throws Exception {
        UploadActivity activity = Robolectric.buildActivity(UploadActivity.class).setup().get();
        Uri picked = Uri.parse("content://media/external/images/media/9");
        byte[] picture = SecondActivityTest.jpeg(50, 50, 0xFF336699);
        // Robolectric's content resolver returns these bytes when the picked URI is opened, so the
        // gallery result reads a known JPEG.
        shadowOf(activity.getContentResolver()).registerInputStream(picked, new ByteArrayInputStream(picture));
        activity.findViewById(R.id.galleryBtn).performClick();
        Intent pick = shadowOf(activity).getNextStartedActivityForResult().intent;
        shadowOf(activity).receiveResult(pick, Activity.RESULT_OK, new Intent().setData(picked));
        File photo = new File(activity.getCacheDir(), "photo.jpg");
        // The cached copy must match byte for byte, so the picked file is copied unchanged, not
        // decoded and re-encoded.
        assertArrayEquals(picture, Files.readAllBytes(photo.toPath()));
        assertEquals(50, SecondActivityTest.shown(activity.findViewById(R.id.imagedisplay)).getWidth());

        activity.findViewById(R.id.uploadBtn).performClick();
        // The toast is checked before any waiting, so it appears on the click itself rather than
        // after the upload completes.
        assertEquals("Thank you for uploading.", ShadowToast.getTextOfLatestToast());
        await(() -> !server.uploads().isEmpty());
        assertArrayEquals(picture, server.uploads().get(0));
    }

    @Test
    public void errorReportCarriesLabelMessageAndDevice() throws Exception {
        // The first argument arrives as classname and the second as error. The report also carries
        // the stored name and version, the device model and the API level.
        new ErrorReportTask().execute("SomeScreen - click", "it broke");
        Map<String, String> report = awaitForm("/report/error.php");
        assertEquals("SomeScreen - click", report.get("classname"));
        assertEquals("it broke", report.get("error"));
        assertEquals("Suit (1.0)", report.get("appname"));
        assertEquals(Build.MODEL, report.get("model"));
        assertEquals(String.valueOf(Build.VERSION.SDK_INT), report.get("apilevel"));
    }

    @Test
    public void commentNeedsEveryFieldThenReachesTheServer() throws Exception {
        CommentActivity activity = Robolectric.buildActivity(CommentActivity.class).setup().get();
        ((EditText) activity.findViewById(R.id.commentName)).setText("Bea");
        ((EditText) activity.findViewById(R.id.commentText)).setText("More dresses please");
        activity.findViewById(R.id.submit).performClick();
        assertEquals("Please fill in all the fields.", ShadowToast.getTextOfLatestToast());
        Thread.sleep(200);
        assertTrue(server.forms("/api/feedback.php").isEmpty());

        ((EditText) activity.findViewById(R.id.commentEmail)).setText("bea@example.com");
        activity.findViewById(R.id.submit).performClick();
        Map<String, String> comment = awaitForm("/api/feedback.php");
        assertEquals("Bea", comment.get("name"));
        // Comments go to the feedback path, with the email and the comment joined by a newline,
        // email first.
        assertEquals("bea@example.com\nMore dresses please", comment.get("feedback"));
    }
}
