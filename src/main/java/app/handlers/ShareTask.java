/*
 * Posts a URL-encoded share event in the background and returns Boolean TRUE if the request
 * completes, FALSE on any exception. The event carries the app name and version, params[0] as the
 * label ("Share" or "WhatsApp" from the callers here) and params[1] as the category.
 */
package app.handlers;

import android.os.AsyncTask;

import java.io.BufferedReader;
import java.io.InputStreamReader;
import java.io.OutputStreamWriter;
import java.net.URL;
import java.net.URLConnection;
import java.net.URLEncoder;

public final class ShareTask extends AsyncTask<String, Object, Object> {
   @Override
   public final Object doInBackground(String[] params) {

      Boolean result;
      try {
         String appNameKey = URLEncoder.encode("appname", "UTF-8");
         // Missing prefs give empty parts, so the app name becomes " ()".
         String appNamePart = appNameKey + "=" + URLEncoder.encode(AppUtils.Companion.getPrefs().getString("appname", "") + " (" + AppUtils.Companion.getPrefs().getString("version", "") + ")", "UTF-8");
         String query = appNamePart + "&" + URLEncoder.encode("share", "UTF-8") + "=" + URLEncoder.encode(params[0], "UTF-8");
         // A null category makes URLEncoder.encode throw, and the task returns FALSE.
         query = query + "&" + URLEncoder.encode("category", "UTF-8") + "=" + URLEncoder.encode(params[1], "UTF-8");
         URL url = new URL(AppUtils.serverUrl("https://apps.example/api/sharing.php"));
         URLConnection connection = url.openConnection();
         connection.setConnectTimeout(25000);
         // With output enabled, the connection sends the query as the request body.
         connection.setDoOutput(true);
         OutputStreamWriter writer = new OutputStreamWriter(connection.getOutputStream());
         writer.write(query);
         writer.flush();
         // Opening the response stream completes the request; the reply itself is not read
         new BufferedReader(new InputStreamReader(connection.getInputStream()));
         result = Boolean.TRUE;
      } catch (Exception e) {
         result = Boolean.FALSE;
      }

      return result;
   }
}
