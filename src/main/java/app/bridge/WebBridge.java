/*
 * Lets JavaScript in a WebView call into the app: the inner JsInterface exposes annotated methods
 * for toasts, opening links, locale and SIM details, a small key-value store, launching
 * AlertActivity, HTTP requests and a completion signal. The outer WebBridge holds the state those
 * methods reach through WebBridge.this: the Context used for preferences and activity starts, the
 * listener told about FINISHED, and the WebView that receives REQUEST results. WebView calls these
 * methods off the main thread, which is why ALERT and REQUEST post their work to the main looper.
 */
package app.bridge;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.net.Uri;
import android.os.Handler;
import android.os.Looper;
import android.telephony.TelephonyManager;
import android.util.Log;
import android.webkit.JavascriptInterface;
import android.webkit.WebView;
import android.widget.Toast;

import common.util.JsonUtils;

import java.util.HashMap;
import java.util.Locale;
import java.util.Map;

public class WebBridge {

    /**
     * ALERT, REQUEST and the two preference methods use this context without a null check, so it
     * must be set before JavaScript calls them.
     */
    public Context context;

    /**
     * FINISHED casts this to BridgeCallback, so anything assigned here must also implement that
     * type; while it is null, completions are dropped.
     */
    public Listener listener;

    /**
     * REQUEST results are delivered here; while it is null they are discarded on the main thread.
     */
    public WebView webView;

    public interface Listener {
    }

    @SuppressLint("JavascriptInterface")
    public WebBridge(Context context) {
        this.context = context;
    }

    public class JsInterface {
    	/**
    	 * Separate from WebBridge.context: showToast, OPENLINK and USERPROPERTIES use this one and
    	 * do less or nothing when it is null, ALERT and REQUEST use the outer one, and the
    	 * preference methods use both.
    	 */
    	public Context context;
    	public HttpClient httpClient;
        public JsInterface(Context context) {
            this.context = context;
            httpClient = new HttpClient(context);
        }

        @JavascriptInterface
        public void showToast(String toast) {
            if (this.context == null)
                return;
            Toast.makeText(this.context, toast, Toast.LENGTH_SHORT).show();
        }

        @JavascriptInterface
        public void OPENLINK(String link) {
            if (this.context == null)
                return;
            // FLAG_ACTIVITY_NEW_TASK is needed because the context need not be an Activity; if no
            // app can handle the parsed URI, startActivity throws ActivityNotFoundException.
            Intent in = new Intent(Intent.ACTION_VIEW, Uri.parse(link));
            in.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            context.startActivity(in);
        }

        @JavascriptInterface
        public String USERPROPERTIES() {
            Map<String, Object> result = new HashMap<>();
            Map<String, Object> userProps = new HashMap<>();
            // userProps is attached before it is filled, so a failure partway still returns what
            // was added; with a null context the result is only the three locale keys, e.g.
            // {"value":{"LocaleString":"en_US","Language":"en","Country":"US"}}.
            result.put("value", userProps);
            try {
                userProps.put("LocaleString", Locale.getDefault().toString());
                userProps.put("Language", Locale.getDefault().getLanguage());
                userProps.put("Country", Locale.getDefault().getCountry());
                if (this.context != null) {
                    TelephonyManager telephonyManager = (TelephonyManager)this
                            .context.getSystemService(Context.TELEPHONY_SERVICE);
                    String simCountryCode = telephonyManager.getSimCountryIso();
                    userProps.put("SimCountryCode", simCountryCode != null ? simCountryCode : "");
                    // get first day
                    SharedPreferences sharedPreferences = this.context.getSharedPreferences("CCCONFIG", Context.MODE_PRIVATE);
                    // Zero marks "not recorded yet": the first call stores the current time and
                    // later calls return that same time. CCCONFIG is a different file from the
                    // package-named one, so GETUSERDEFAULT cannot read this entry.
                    long firstDayMillis = sharedPreferences.getLong("FirstDayInstalled", 0);
                    if (firstDayMillis == 0) {
                        firstDayMillis = System.currentTimeMillis();
                        sharedPreferences.edit().putLong("FirstDayInstalled", firstDayMillis).apply();
                    }
                    userProps.put("FirstDayInstalled", firstDayMillis);
                }
            } catch (Exception _e) {}
            return JsonUtils.toJson(result);
        }

        @JavascriptInterface
        public void LOG_EVENT(String eventName, String eventParams) {

        }

        @JavascriptInterface
        public void SETUSERDEFAULT(String json) {
            // Expects {"key": name, "value": number or string}; a null parse result writes
            // nothing.
            Map<String, Object> param = JsonUtils.parseMap(json);
            if (param != null) {
                // The preferences come from the outer context but the file name from this
                // interface's context, the same pairing GETUSERDEFAULT uses.
                SharedPreferences.Editor edit = WebBridge.this.context.getSharedPreferences(this.context.getPackageName(), Context.MODE_PRIVATE).edit();
                String key = (String) param.get("key");
                Object value = param.get("value");
                // Worked cases: 5 goes to putInt; 3000000000 fails the int test but equals its
                // long value and goes to putLong; 2.5 matches neither and goes to putFloat.
                // GETUSERDEFAULT later returns the value in that stored type.
                if (value instanceof Number) {
                    Number number = (Number) value;
                    // A whole number that fits an int stays an int; a larger one is kept as a long
                    // and a fraction as a float, so neither is cut down.
                    if (number.doubleValue() == number.intValue()) {
                        edit.putInt(key, number.intValue());
                    } else if (number.doubleValue() == number.longValue()) {
                        edit.putLong(key, number.longValue());
                    } else {
                        edit.putFloat(key, number.floatValue());
                    }
                } else {
                    // A value that is not a number is cast to String, so a boolean or nested
                    // object throws ClassCastException; a null value makes putString remove the
                    // key.
                    edit.putString(key, (String) value);
                }
                // commit writes synchronously on the calling thread; its boolean result is not
                // checked.
                edit.commit();
            }
        }

        @JavascriptInterface
        public String GETUSERDEFAULT(String data) {
            Map<String, Object> result;
            // A null name and an unknown name both give an empty map, so JavaScript detects
            // absence by the missing "value" member; a hit looks like {"value":5}.
            if (data == null) {
                result = new HashMap<>();
                return JsonUtils.toJson(result);
            }
            SharedPreferences sharedPref = WebBridge.this.context.getSharedPreferences(this.context.getPackageName(), Context.MODE_PRIVATE);
            if (!sharedPref.contains(data)) {
                result = new HashMap<>();
                return JsonUtils.toJson(result);
            }
            // contains was checked first, so the entry exists and keeps the Integer, Long, Float
            // or String type it was stored with.
            Map<String, Object> allEntries = (Map<String, Object>) sharedPref.getAll();
            result = new HashMap<>();
            result.put("value", allEntries.get(data));
            return JsonUtils.toJson(result);
        }

        @JavascriptInterface
        public void ALERT(final String config) {
            // Starts AlertActivity from the main looper 1000 ms later with config passed unparsed
            // as the "config" extra; the application context needs FLAG_ACTIVITY_NEW_TASK.
            new Handler(Looper.getMainLooper()).postDelayed(new Runnable(){
                @Override
                public void run() {
                    Intent intent = new Intent(WebBridge.this.context.getApplicationContext(), AlertActivity.class);
                    intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                    intent.putExtra("config", config);
                    WebBridge.this.context.getApplicationContext().startActivity(intent);
                }
            }, 1000);
        }

        @JavascriptInterface
        public void REQUEST(String method, String url, String data, String headers, int timeout, final String onEvent) {
            Map<String, Object> params = JsonUtils.parseMap(data);
            Map<String, Object> headerValues = JsonUtils.parseMap(headers);
            Map<String, String> stringHeaders = new HashMap<>();
            // Only string-valued headers are forwarded: from {"Accept":"text/html","X-Count":3}
            // only Accept survives.
            for (Map.Entry<String, Object> header: headerValues.entrySet()) {
                Object value = header.getValue();
                if (value instanceof String) {
                    stringHeaders.put(header.getKey() , (String) value);
                }
            }
            // Both branches reply on the main looper because WebView must be used from the UI
            // thread. The script calls the global named by onEvent with a JSON string, not an
            // object, then clears it: onEvent "cb1" runs cb1(JSON.stringify({...}));
            // window['cb1']=null;, so each name answers once. Failures send the message with code
            // 999999, and successes send content cast to String.
            httpClient.request(url, method, params, stringHeaders, new HttpClient.Callback() {
                @Override
                public void onResult(Exception exception, Object content) {
                    if (exception != null) {
                        Map<String, Object> response = new HashMap<>();
                        response.put("error", exception.getMessage());
                        response.put("code", 999999);
                        new Handler(WebBridge.this.context.getMainLooper()).postDelayed(new Runnable(){
                            @Override
                            public void run() {
                                if (webView != null)
                                    webView.evaluateJavascript(new StringBuilder().append(onEvent).append("(JSON.stringify(").append(JsonUtils.toJson(response)).append(")); window['").append(onEvent).append("']=null;").toString(), null);
                            }
                        }, 0);
                    } else {
                        Map<String, Object> response = new HashMap<>();
                        response.put("content", (String) content);
                        new Handler(WebBridge.this.context.getMainLooper()).postDelayed(new Runnable(){
                            @Override
                            public void run() {
                                if (webView != null)
                                    webView.evaluateJavascript(new StringBuilder().append(onEvent).append("(JSON.stringify(").append(JsonUtils.toJson(response)).append(")); window['").append(onEvent).append("']=null;").toString(), null);
                            }
                        }, 0);
                    }
                }
            });
        }

        @JavascriptInterface
        public void LOG(String message) {
            // Writes the message to logcat at debug level under the JSLOG tag.
            Log.d("JSLOG", message);
        }

        @JavascriptInterface
        public void SHOW_REVIEWCONTROLLER(String configJson) {}

        @JavascriptInterface
        public void SHOW_INTERSTITIAL(String onEvent) {}

        @JavascriptInterface
        public void SHOW_REGISTERUSERNOTIFICATION() {}

        @JavascriptInterface
        public void REGISTER_TOPIC(String topic) {}

        @JavascriptInterface
        public void UNREGISTER_TOPIC(String topic) {}

        @JavascriptInterface
        public void FINISHED(String json) {
            // Expects an object with an optional "content" map and optional "error" and "code"
            // members.
            Map<String, Object> values = JsonUtils.parseMap(json);
            Map<String, Object> content = (Map<String, Object>) values.get("content");
            String error = null;
            int code = -1;
            if (values.containsKey("error")) {
                error = (String) values.get("error");
            }
            if (values.containsKey("code")) {
                code = (int) values.get("code");
            }
            if (listener != null) {
                // A present, non-null "error" wins: the listener then gets an Exception with that
                // text and null content; otherwise it gets the content map and a null exception.
                if (error == null) {
                    ((BridgeCallback) listener).onFinished(null, content);
                } else {
                    Exception exception = new Exception(error);
                    ((BridgeCallback) listener).onFinished(exception, null);
                }
            }
        }

    }
}
