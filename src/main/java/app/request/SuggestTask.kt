/*
 * Fetches search suggestions off the main thread with AsyncTask. doInBackground builds a suggest
 * URL from the server base, the device language and the trimmed query, then runs a blocking OkHttp
 * call. It reads the second element of the returned JSON array as the list of strings.
 * onPostExecute then hands that list to the listener on the main thread.
 */
package app.request

import android.os.AsyncTask
import app.bridge.BaseRequest
import common.util.JsonUtils
import org.json.JSONArray
import java.net.URL
import java.util.Locale
import okhttp3.OkHttpClient
import okhttp3.Request

class SuggestTask(var listener: OnSuggestListener?) : AsyncTask<String, Int, List<String>>() {

    override fun doInBackground(vararg args: String?): List<String> {
        val dataList = ArrayList<String>()
        // Any failure (network, parsing or index) is swallowed, so the listener gets whatever was
        // collected, possibly an empty list.
        try {
            // A null argument counts as an empty query, which skips the request.
            val text = args[0] ?: ""
            val lang = Locale.getDefault().language
            // Trimming with it <= ' ' strips spaces and control characters, so whitespace-only
            // input makes no request.
            if (text.trim { it <= ' ' }.isNotEmpty()) {
                val urlString = BaseRequest.serverUrl() + "suggest?" +
                        "client=firefox&ds=yt&hl=" + lang + "&q=" +
                        JsonUtils.encode(text.trim { it <= ' ' })
                val url = URL(urlString)
                val httpClient = OkHttpClient.Builder()
                    .build()

                val request = Request.Builder()
                    .url(url)
                    .build()

                val call = httpClient.newCall(request)

                val response = call.execute().body!!.string()
                val res = JSONArray(response)
                // Index 1 holds the suggestions, e.g. ["ab", ["abc", "abd"]] yields abc and abd.
                val suggestions = res.getJSONArray(1)
                var i = 0
                val iMax = suggestions.length()
                while (i < iMax) {
                    dataList.add(suggestions.getString(i))
                    i++
                }
            }
        } catch (e: Exception) {
        }
        return dataList
    }

    override fun onPostExecute(dataList: List<String>) {
        // The listener is a settable var; when it is null, results are dropped.
        if (listener != null) {
            listener!!.onSuggest(dataList)
        }
    }

    override fun onProgressUpdate(vararg values: Int?) {}

    interface OnSuggestListener {
        fun onSuggest(dataList: List<String>)
    }
}
