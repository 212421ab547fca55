/*
 * Sends an error report in the background as a form-encoded POST. params[0] names where the error
 * happened and params[1] carries the message, and these are joined with the app name and version
 * from preferences and the device brand, model and API level. The task returns true once the
 * server's response stream opens and false on any exception, including a null message, which makes
 * URLEncoder.encode throw.
 */
package app.handlers;

import android.os.AsyncTask;
import android.os.Build;

import java.io.BufferedReader;
import java.io.InputStreamReader;
import java.io.OutputStreamWriter;
import java.net.URL;
import java.net.URLConnection;
import java.net.URLEncoder;

public final class ErrorReportTask extends AsyncTask<String, Object, Object> {
    @Override
    public final Object doInBackground(String[] params) {
        boolean status = false;
        try {
            String data = URLEncoder.encode("appname", "UTF-8") + "="
                    + URLEncoder.encode(AppUtils.Companion.getPrefs().getString("appname", "")
                    + " ("
                    + AppUtils.Companion.getPrefs().getString("version", "") + ")", "UTF-8");
            // Each key and value is URL-encoded separately, and the pairs are joined with &. For
            // example, the location "DrawActivity - save" is sent as
            // classname=DrawActivity+-+save.
            data += "&" + URLEncoder.encode("classname", "UTF-8") + "=" + URLEncoder.encode(params[0], "UTF-8");
            data += "&" + URLEncoder.encode("error", "UTF-8") + "=" + URLEncoder.encode(params[1], "UTF-8");
            data += "&" + URLEncoder.encode("brand", "UTF-8") + "=" + URLEncoder.encode(Build.BRAND, "UTF-8");
            data += "&" + URLEncoder.encode("model", "UTF-8") + "=" + URLEncoder.encode(Build.MODEL, "UTF-8");
            data += "&" + URLEncoder.encode("apilevel", "UTF-8") + "=" + URLEncoder.encode("" + Build.VERSION.SDK_INT, "UTF-8");

            URL url = new URL(AppUtils.serverUrl("https://errors.example/report/error.php"));
            URLConnection conn = url.openConnection();
            conn.setConnectTimeout(25000);
            conn.setDoOutput(true);
            OutputStreamWriter wr = new OutputStreamWriter(conn.getOutputStream());
            wr.write(data);
            wr.flush();
            // Opening the input stream completes the request and waits for the reply, but the
            // reply body itself is not read.
            BufferedReader reader = new BufferedReader(new InputStreamReader(conn.getInputStream()));
            status = true;
        } catch (Exception e) {
            status = false;
        }
        return status;
    }
}
