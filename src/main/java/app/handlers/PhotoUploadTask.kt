/*
 * Uploads one image file in the background as a multipart/form-data POST. doInBackground takes the
 * file path from its first parameter, stores it in filePath, and calls upload only when a network
 * is available. It returns false only when that step throws; otherwise it returns true, including
 * when no network was found. upload streams the file into the request body between boundary lines,
 * then logs the response line by line until reading stops.
 */
package app.handlers

import android.os.AsyncTask
import android.util.Log
import com.ixritro.women.fashion.photo.suit.UploadActivity
import java.io.DataInputStream
import java.io.DataOutputStream
import java.io.File
import java.io.FileInputStream
import java.io.IOException
import java.net.HttpURLConnection
import java.net.MalformedURLException
import java.net.URL

class PhotoUploadTask(val activity: UploadActivity) : AsyncTask<String, Any, Boolean>() {

    /**
     * upload reads this field, so it must be set first. If it is not, the read throws and upload's
     * outer catch ends the upload with nothing sent.
     */
    internal lateinit var filePath : String

    override fun onPreExecute() {
        super.onPreExecute()
    }

    override fun doInBackground(vararg params: String): Boolean {

        try {
            filePath = params[0]
            // The activity serves as the Context for the network check. When there is no network,
            // nothing is sent, yet true is still returned.
            if (AppUtils().isNetworkAvailable(activity)) {
                upload()
            }
        }catch (e : Exception){
            return false
        }

        return true
    }

    override fun onPostExecute(aBoolean: Boolean?) {
        super.onPostExecute(aBoolean)
    }

    fun upload() {
        var conn: HttpURLConnection? = null
        try {
            try {
                val sourceFile = File(filePath)
                val fileInputStream = FileInputStream(sourceFile)
                // Passing the address through serverUrl lets the photosuit.server property
                // redirect the upload.
                val url = URL(AppUtils.serverUrl("https://photos.example/upload/load.php"))

                conn = url.openConnection() as HttpURLConnection
                conn.doInput = true
                conn.doOutput = true
                conn.useCaches = false
                conn.requestMethod = "POST"
                conn.setRequestProperty("Connection", "Keep-Alive")
                // The body written below runs: --boundary, the part header with the file path as
                // filename, a blank line, the file bytes, a line end, and --boundary-- closing the
                // form.
                conn.setRequestProperty("Content-Type", "multipart/form-data;boundary=" + boundary)

                val dos = DataOutputStream(conn.outputStream)

                dos.writeBytes(twoHyphens + boundary + lineEnd)
                dos.writeBytes(
                    "Content-Disposition: form-data; quote =\"dddd\";name=\"uploadedfile\";filename=\"$filePath\"$lineEnd")
                dos.writeBytes(lineEnd)

                // Each chunk is the smaller of available() and 1 MiB, so a 2.5 MiB file goes out
                // as 1 MiB, 1 MiB, then 0.5 MiB. bufferSize never grows past its first value, so
                // the buffer allocated once always fits. The loop ends when nothing remains,
                // because a 0-byte read returns 0.
                var bytesAvailable = fileInputStream.available()
                var bufferSize = Math.min(bytesAvailable, maxBufferSize)
                val buffer = ByteArray(bufferSize)


                var read = 0
                read = fileInputStream.read(buffer, 0, bufferSize)
                while (read > 0) {
                    dos.write(buffer, 0, bufferSize)
                    bytesAvailable = fileInputStream.available()
                    bufferSize = Math.min(bytesAvailable, maxBufferSize)
                    read = fileInputStream.read(buffer, 0, bufferSize)
                }

                dos.writeBytes(lineEnd)
                dos.writeBytes(twoHyphens + boundary + twoHyphens + lineEnd)
                Log.e("Debug", "File is written")
                fileInputStream.close()
                dos.flush()
                dos.close()
            } catch (ex: MalformedURLException) {
                Log.e("Debug", "error: " + ex.message, ex)
            } catch (ioe: IOException) {
                Log.e("Debug", "error: " + ioe.message, ioe)
            }

            // The response is read even when writing failed, as long as a connection was opened.
            // When none was opened, conn!! throws and the outer catch absorbs it.
            try {

                val inStream = DataInputStream(conn!!.inputStream)
                var str: String
                // readLine returns null at the end of the stream. Assigning that null to the
                // non-null str throws, which ends this loop, and the outer catch then swallows the
                // exception.
                while (true) {
                    str = inStream.readLine()
                    Log.e("Debug", "Server Response " + str)
                }

            } catch (ioex: IOException) {
                Log.e("Debug", "error: " + ioex.message, ioex)
            }
        } catch (e: Exception) {
            // a missing connection or the end of the response stops the upload quietly
        }

    }

    companion object {
        /**
         * Lines end in CRLF, and each boundary line starts with two hyphens. maxBufferSize caps
         * each chunk at 1,048,576 bytes.
         */
        const val lineEnd = "\r\n"
        const val twoHyphens = "--"
        const val boundary = "*****"
        const val maxBufferSize = 1 * 1024 * 1024

    }
}
