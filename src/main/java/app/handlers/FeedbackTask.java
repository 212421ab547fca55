/*
 * Posts a URL-encoded feedback form in the background and returns Boolean TRUE when the request
 * completes, FALSE on any exception. params[0] is the sender's name and params[1] the feedback
 * text. The form also carries the app name with its version, plus the device brand and model.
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

public final class FeedbackTask extends AsyncTask {
   @Override
   public final Object doInBackground(Object[] params) {
      // The cast works only when the caller passed a real String array, as execute(new
      // String[]{...}) does; fewer than two entries throw, and the result is FALSE.
      String[] strings = (String[]) params;

      Boolean result;
      try {
         String appNameKey = URLEncoder.encode("appname", "UTF-8");
         // Joins the stored appname and version, e.g. "Suit" and "1.2" become "Suit (1.2)";
         // missing prefs leave " ()".
         String appNamePart = appNameKey + "=" + URLEncoder.encode(AppUtils.Companion.getPrefs().getString("appname", "") + " (" + AppUtils.Companion.getPrefs().getString("version", "") + ")", "UTF-8");
         String query = appNamePart + "&" + URLEncoder.encode("name", "UTF-8") + "=" + URLEncoder.encode(strings[0], "UTF-8");
         query = query + "&" + URLEncoder.encode("feedback", "UTF-8") + "=" + URLEncoder.encode(strings[1], "UTF-8");
         query = query + "&" + URLEncoder.encode("brand", "UTF-8") + "=" + URLEncoder.encode(Build.BRAND, "UTF-8");
         query = query + "&" + URLEncoder.encode("model", "UTF-8") + "=" + URLEncoder.encode(Build.MODEL, "UTF-8");
         // The final address is whatever AppUtils.serverUrl returns for this URL.
         URL url = new URL(AppUtils.serverUrl("https://apps.example/api/feedback.php"));
         URLConnection connection = url.openConnection();
         connection.setConnectTimeout(25000);
         // With output enabled, the connection sends the form as the request body.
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
