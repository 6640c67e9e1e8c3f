/*
 * Sends one request by building a fresh WebView for the call, loading a page whose only content is
 * a script tag for bridge.js relative to the server address, then calling the script's request
 * function with the tag and parameters as JSON. Subclasses set tag and parameter and may override
 * wrapResponse to turn the answer into a typed response.
 */
package app.bridge

import android.annotation.SuppressLint
import android.os.Handler
import android.os.Looper
import android.webkit.WebView
import android.webkit.WebViewClient
import androidx.core.base.BaseApplication
import androidx.core.utils.PrefsUtils
import com.kpopmusic.kpopmusicplayer.R
import common.util.JsonUtils

/**
 * A request to the server: the server's bridge script runs in a WebView with the bridge's
 * [WebBridge.JsInterface] added as "Android", is asked for [tag] with [parameter], does its HTTP
 * through REQUEST and answers through FINISHED. The answer reaches [responseListener] on the main
 * thread, wrapped by [wrapResponse].
 */
open class BaseRequest : BridgeCallback {
    var tag: String = ""
    val parameter: MutableMap<String, Any> = HashMap()
    var responseListener: ResponseListener? = null

    @SuppressLint("SetJavaScriptEnabled")
    open fun request(listener: ResponseListener) {
        // Kept on the request so that onFinished, which the bridge calls later, can reach the
        // listener.
        responseListener = listener
        // putIfAbsent keeps a device_token the caller already set. Nothing is added when no token
        // is stored.
        PrefsUtils.getString("PREFS_DEVICE_TOKEN")?.let { parameter.putIfAbsent("device_token", it) }
        val context = BaseApplication.get()!!
        // The expression yields true only when request exists as a function and has been called.
        // Tag and parameters are embedded as JSON literals.
        val call = "typeof request == 'function' && (request(${JsonUtils.toJson(tag)}, ${JsonUtils.toJson(parameter)}), true)"
        val bridge = WebBridge(context)
        val webView = WebView(context)
        // The bridge holds the WebView and reports back to this request through onFinished.
        bridge.webView = webView
        bridge.listener = this
        webView.settings.javaScriptEnabled = true
        // The page's script reaches the bridge as the global Android.
        webView.addJavascriptInterface(bridge.JsInterface(context), "Android")
        webView.webViewClient = object : WebViewClient() {
            override fun onPageFinished(view: WebView, url: String?) {
                // The bridge script did not load when request is not there: report it as a failure.
                view.evaluateJavascript(call) { if (it != "true") onFinished(Exception("The server's bridge script did not load"), null) }
            }
        }
        // With the server address as base URL, the relative bridge.js is fetched from the server's
        // own directory.
        webView.loadDataWithBaseURL(serverUrl(), "<html><script src=\"bridge.js\"></script></html>", "text/html", "utf-8", null)
    }

    companion object {
        /** The server's address: the PREFS_SERVER_URL setting, by default R.string.server_url. */
        @JvmStatic
        fun serverUrl(): String =
            PrefsUtils.getString("PREFS_SERVER_URL") ?: BaseApplication.get()!!.getString(R.string.server_url)
    }

    open fun wrapResponse(resp: ApiResponse): ApiResponse = resp

    override fun onFinished(exception: Exception?, content: Map<String, Any>?) {
        // Success needs content and no exception, and wrapResponse may replace the result with a
        // subclass.
        val response = wrapResponse(ApiResponse(data = content, error = exception))
        // The listener is always called on the main thread, whichever thread the bridge reports
        // from.
        Handler(Looper.getMainLooper()).post { responseListener?.onResponse(response) }
    }
}
