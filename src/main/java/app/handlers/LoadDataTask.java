/*
 * Fills the shared AppUtils.itemList in the background while the splash screen shows. onPreExecute
 * stores the app's private preferences in AppUtils on the UI thread. doInBackground then either
 * loads three built-in entries plus the server's JSON list and posts a device report, or, with no
 * network, loads only the built-ins. Network and parse failures are reported through
 * ErrorReportTask, and the list keeps whatever entries were added before the failure.
 */
package app.handlers;

import android.content.Context;
import android.content.SharedPreferences;
import android.os.AsyncTask;
import android.os.Build;
import android.text.TextUtils;

import com.ixritro.women.fashion.photo.suit.SplashActivity;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStreamReader;
import java.io.OutputStreamWriter;
import java.net.URL;
import java.net.URLConnection;
import java.net.URLEncoder;
import java.nio.charset.Charset;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.List;

import kotlin.io.TextStreamsKt;
import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;
import kotlin.jvm.internal.Intrinsics;

public final class LoadDataTask extends AsyncTask {
    public final SplashActivity activity;

    public LoadDataTask(SplashActivity activity) {
        super();
        Intrinsics.checkNotNullParameter(activity, "activity");
        this.activity = activity;
    }

    @Override
    public final void onPreExecute() {
        super.onPreExecute();
        SplashActivity splashActivity = this.activity;
        // This runs before doInBackground, so the static preferences slot is set before any
        // background work begins.
        SharedPreferences sharedPreferences = splashActivity.getSharedPreferences(splashActivity.getPackageName(), Context.MODE_PRIVATE);
        AppUtils.prefs = sharedPreferences;
    }

    @Override
    public final void onPostExecute(Object status) {
        super.onPostExecute((Boolean) status);
    }

    @Override
    public final Object doInBackground(Object[] params) {
        // The params array must be a String[], or this cast throws before the try block is
        // reached; its contents are not used.
        Intrinsics.checkNotNullParameter((String[]) params, "params");
        try {
            if (new AppUtils().isNetworkAvailable(this.activity)) {
                loadApps();
                sendView();
            } else {
                // When offline, the list is replaced with only the built-in entries, so a reused
                // list never shows stale server items.
                AppUtils.itemList = new ArrayList<>();
                loadInitialApps();
            }
        } catch (Exception error) {
            // The Boolean result reaches only onPostExecute, which passes it to the superclass
            // without acting on it.
            return Boolean.FALSE;
        }
        return Boolean.TRUE;
    }

    public final void loadApps() {
        try {
            // The built-ins go in first, at indices 0 to 2, and parseData relies on that when it
            // reorders the list.
            AppUtils.itemList = new ArrayList<>();
            loadInitialApps();
            String jsonData = loadJsonFromUrl();
            // An empty string means the download failed and was already reported, so parsing is
            // skipped.
            if (!TextUtils.isEmpty(jsonData)) {
                parseData(jsonData);
            }
        } catch (Exception e) {
            new ErrorReportTask().execute(new String[]{"LoadData - parseData", e.getLocalizedMessage()});
        }

    }

    public final String loadJsonFromUrl() {
        String jsonStr = "";
        try {
            // Reads the whole response body into memory and decodes it as UTF-8; on IOException
            // the empty string is returned instead.
            byte[] bytes = TextStreamsKt.readBytes(new URL(AppUtils.serverUrl("https://appcatalog.example/api/apps.php")));
            Charset charset = StandardCharsets.UTF_8;
            jsonStr = new String(bytes, charset);
        } catch (IOException e) {
            new ErrorReportTask().execute(new String[]{"LoadData-loadJSONFromUrl()", e.getLocalizedMessage()});
        }
        return jsonStr;
    }

    public final void parseData(String jsonResponse) {
        try {
            // The response must be an object holding an apps array. Each element needs appname,
            // appurl and iconurl strings, or getString throws and the loop stops, keeping the
            // entries added so far.
            JSONArray jsonArray = new JSONObject(jsonResponse).getJSONArray("apps");
            if (jsonArray != null) {
                int i = 0;
                for (int length = jsonArray.length(); i < length; ++i) {
                    JSONObject json = jsonArray.getJSONObject(i);
                    List<AppItem> itemList = AppUtils.itemList;
                    String appName = json.getString("appname");
                    String appUrl = json.getString("appurl");
                    String iconUrl = json.getString("iconurl");
                    itemList.add(new AppItem(appName, appUrl, iconUrl));
                }
                // Moves the first server entry to the front. With built-ins A, B, C and server
                // entries P1, P2, the list [A,B,C,P1,P2] becomes [P1,A,B,C,P1,P2], and removing
                // index 4 leaves [P1,A,B,C,P2]. With no server entries, get(3) throws
                // IndexOutOfBoundsException, which escapes this catch and is reported by loadApps.
                List itemList = AppUtils.itemList;
                itemList.add(0, itemList.get(3));
                AppUtils.itemList.remove(4);
            }
        } catch (JSONException e) {
            new ErrorReportTask().execute(new String[]{"LoadData-parsingJsonData()", e.getLocalizedMessage()});
        }
    }

    public final void loadInitialApps() {
        try {
            // never runs; only lets the JSONException handler below compile
            if (false) {
                throw (JSONException) null;
            }
            // This appends rather than resets, so callers clear itemList first to avoid duplicate
            // built-ins.
            List itemList = AppUtils.itemList;
            AppItem appItem = new AppItem("Garden Photo blender", "https://play.google.com/store/apps/details?id=com.example.gardentransparentphotoframes&q=garden%20photo%20blender", "https://play-lh.googleusercontent.com/KHLolDQzWEL3Y5qTgr0Pwl8yjhBU_B9s8KM4Eycrs_1a4u3QXwZeY41tWsu3_GZSg95O=s180-rw");
            itemList.add(appItem);
            itemList = AppUtils.itemList;
            appItem = new AppItem("Photo Mixer", "https://play.google.com/store/apps/details?id=com.example.photo.blender.image.mixture&q=blender%photo%20mixer", "https://play-lh.googleusercontent.com/ndnpf5xTYbjK5dFF6m5scQs8OM0Zywp6m72pxpXytlLLnEgPdENBgMwiSTOauc8OFm6g=w240-h480-rw");
            itemList.add(appItem);
            itemList = AppUtils.itemList;
            appItem = new AppItem("Book Photo Frame", "https://play.google.com/store/apps/details?id=com.example.photoeditor.bookphotoframes&q=book%20photo%20frame", "https://play-lh.googleusercontent.com/0bsRq-XKl-w6XPI3xVU33Ku_0Lelg5CwqDIZyY3hzJxYOPbnEWGKzaZ2ddqnvds9Fao=w240-h480-rw");
            itemList.add(appItem);
        } catch (JSONException e) {
            new ErrorReportTask().execute(new String[]{"LoadData-loadInitialApps()", e.getLocalizedMessage()});
        }
    }

    public final void sendView() {
        try {
            // Builds a form-encoded body: appname as "name (version)", then packagename, brand,
            // model and apilevel. Missing preferences become empty strings; for example, name
            // Editor with version 2 encodes as Editor+%282%29.
            String postData = URLEncoder.encode("appname", "UTF-8");
            postData = postData + "=" + URLEncoder.encode(AppUtils.Companion.getPrefs().getString("appname", "") + " ("
                    + AppUtils.Companion.getPrefs().getString("version", "") + ")", "UTF-8");
            postData = postData + "&" + URLEncoder.encode("packagename", "UTF-8") + "="
                    + URLEncoder.encode(AppUtils.Companion.getPrefs().getString("package", ""), "UTF-8");
            postData = postData + "&" + URLEncoder.encode("brand", "UTF-8") + "=" + URLEncoder.encode(Build.BRAND, "UTF-8");
            postData = postData + "&" + URLEncoder.encode("model", "UTF-8") + "=" + URLEncoder.encode(Build.MODEL, "UTF-8");
            postData = postData + "&" + URLEncoder.encode("apilevel", "UTF-8") + "="
                    + URLEncoder.encode("" + Build.VERSION.SDK_INT, "UTF-8");
            URLConnection connection = new URL(AppUtils.serverUrl("https://appcatalog.example/api/view.php")).openConnection();
            // Enabling output makes an HTTP connection send the body as a POST.
            connection.setDoOutput(true);
            OutputStreamWriter writer = new OutputStreamWriter(connection.getOutputStream());
            writer.write(postData);
            writer.flush();
            // Asking for the response stream makes the connection send the body and wait for the
            // server's reply.
            new BufferedReader(new InputStreamReader(connection.getInputStream()));
        } catch (Exception e) {
            new ErrorReportTask().execute(new String[]{"LoadData - SendView", e.getLocalizedMessage()});
        }
    }
}
