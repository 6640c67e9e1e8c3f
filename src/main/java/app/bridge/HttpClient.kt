/*
 * Sends one GET or POST at a time through OkHttp and hands the outcome to a Callback. request()
 * first cancels whatever call the shared call field holds, then builds a Request. GET puts String
 * params into the query string, and POST picks a body encoding from the Content-Type header. The
 * new call is stored in call and enqueued, so the result arrives on an OkHttp worker thread: a 2xx
 * body as a String, or an Exception for other status codes and transport failures.
 */
package app.bridge

import android.content.Context
import common.util.JsonUtils
import java.io.IOException
import java.net.Proxy
import okhttp3.Call
import okhttp3.HttpUrl.Companion.toHttpUrl
import okhttp3.MediaType.Companion.toMediaTypeOrNull
import okhttp3.OkHttpClient
import okhttp3.Request
import okhttp3.RequestBody
import okhttp3.RequestBody.Companion.toRequestBody
import okhttp3.Response
import org.json.JSONObject

class HttpClient(context: Context) {

    /**
     * Proxy.NO_PROXY makes requests go straight to the host, ignoring any system proxy setting.
     */
    val client = OkHttpClient.Builder()
        .proxy(Proxy.NO_PROXY)
        .build()

    /**
     * Latest call started by request(); the next request() cancels it first, so a newer request
     * supersedes an older one.
     */
    var call: Call? = null

    interface Callback {

        /**
         * On success e is null and response is the body text as a String; otherwise e is set and
         * response is null.
         */
        fun onResult(e: Exception?, response: Any?)
    }

    fun request(
        url: String, method: String, params: Map<String, Any>?, headers: Map<String, String>?,
        callback: Callback
    ) {
        // Cancellation happens before the method is checked, so even an unsupported method cancels
        // the previous call.
        if (call != null) {
            call!!.cancel()
            call = null
        }

        if ("POST" == method) {
            val requestBuilder = Request.Builder()
            if (headers != null) {
                for ((key, value) in headers) {
                    requestBuilder.addHeader(key, value)
                }
            }
            var post: RequestBody? = null
            val urlBuilder = url.toHttpUrl().newBuilder()
            // The header value picks the body encoding by case-sensitive substring match, so
            // "application/json; charset=utf-8" takes the JSON branch.
            val contentType = headers?.get("Content-Type")
            when {
                // Without a Content-Type, String params are form-encoded and joined by &, e.g.
                // {a="1", n=2} gives only a=1; the body gets no media type.
                contentType == null -> {
                    // default urlencoded
                    val sb = StringBuilder()
                    var hasInput = false
                    params!!.forEach { (k, v) ->
                        if (v is String) {
                            // hasInput puts & between pairs but never before the first one.
                            if (hasInput) {
                                sb.append("&")
                            }
                            sb.append(JsonUtils.encode(k)).append("=").append(JsonUtils.encode(v))
                            hasInput = true
                        }
                    }
                    post = sb.toString().toRequestBody(null)
                }
                // An empty header also lands here; toMediaTypeOrNull yields null for a header
                // string it cannot parse.
                contentType.contains("urlencoded") || contentType == "" -> {
                    val sb = StringBuilder()
                    var hasInput = false
                    params!!.forEach { (k, v) ->
                        if (v is String) {
                            if (hasInput) {
                                sb.append("&")
                            }
                            sb.append(JsonUtils.encode(k)).append("=").append(JsonUtils.encode(v))
                            hasInput = true
                        }
                    }
                    post = sb.toString().toRequestBody(contentType.toMediaTypeOrNull())
                }
                // Octet-stream sends an empty byte body and ignores params.
                contentType.contains("application/octet-stream") -> {
                    post = ByteArray(0).toRequestBody(contentType.toMediaTypeOrNull())
                }
                contentType.contains("application/json") -> {
                    // org.json serializes all params, not only Strings, into one JSON object.
                    val str = JSONObject(params).toString()
                    post = str.toRequestBody(contentType.toMediaTypeOrNull())
                }
                else -> {
                    // For any other content type, every param goes into the body via
                    // JsonUtils.toJson, and String params are also repeated as URL query
                    // parameters.
                    val jsonObj = HashMap(params!!)
                    val str = JsonUtils.toJson(jsonObj)
                    post = str.toRequestBody(contentType.toMediaTypeOrNull())
                    // adding request params
                    params?.forEach { (k, v) ->
                        if (v is String) {
                            urlBuilder.addQueryParameter(k, v)
                        }
                    }
                }
            }
            requestBuilder.url(urlBuilder.build())
            // Every branch above assigns post, so it is non-null once a branch completes.
            requestBuilder.post(post!!)
            val request = requestBuilder.build()
            call = client.newCall(request)
        } else if ("GET" == method) {
            val requestBuilder = Request.Builder()
            // GET uses header() where POST uses addHeader(); with a Map, each name appears once
            // either way.
            headers?.forEach { (k, v) ->
                requestBuilder.header(k, v)
            }

            val urlBuilder = url.toHttpUrl().newBuilder()
            // adding request params
            params?.forEach { (k, v) ->
                if (v is String) {
                    urlBuilder.addQueryParameter(k, v)
                }
            }
            val newUrl = urlBuilder.build()

            requestBuilder.url(newUrl)
            val request = requestBuilder.build()

            call = client.newCall(request)
        } else {
            // Unsupported methods return without enqueuing and without calling the callback.
            return
        }

        call!!.enqueue(object : okhttp3.Callback {
            override fun onResponse(aCall: Call, response: Response) {
                // Only 2xx counts as success; string() reads the whole body and closes it.
                if (response.code in 200..299) {
                    val result = response.body!!.string()
                    callback.onResult(null, result)
                } else {
                    // Other codes close the response unread and report the status, e.g. a 404 on
                    // GET yields "...[GET]HTTPS Code:404".
                    response.close()
                    val msg = "Get error http response from server. [${method}]HTTPS Code:" + response.code
                    callback.onResult(Exception(msg), null)
                }
            }

            override fun onFailure(call: Call, e: IOException) {
                // Network errors, and calls cancelled by a later request(), reach the callback as
                // this IOException.
                callback.onResult(e, null)
            }
        })
    }
}
