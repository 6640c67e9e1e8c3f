// Stand-in for the WebView's JavaScript engine, which Robolectric's WebView does not have: runs
// the page's scripts and evaluateJavascript with Mozilla Rhino, and exposes the objects given to
// addJavascriptInterface to them under their names.
package stubs;

import android.webkit.ValueCallback;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import org.mozilla.javascript.Context;
import org.mozilla.javascript.EcmaError;
import org.mozilla.javascript.Scriptable;
import org.mozilla.javascript.ScriptableObject;
import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.annotation.RealObject;
import org.robolectric.shadows.ShadowWebView;

import java.io.IOException;
import java.io.InputStream;
import java.net.URI;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.util.LinkedHashMap;
import java.util.Map;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

@Implements(WebView.class)
public class RhinoWebView extends ShadowWebView {
    private static final Pattern SCRIPT_SRC = Pattern.compile("<script src=\"([^\"]+)\"");

    @RealObject
    private WebView realView;
    private final Map<String, Object> interfaces = new LinkedHashMap<>();
    private WebViewClient client;
    private Scriptable scope;

    @Implementation
    @Override
    protected void addJavascriptInterface(Object object, String name) {
        super.addJavascriptInterface(object, name);
        interfaces.put(name, object);
    }

    @Implementation
    @Override
    protected void setWebViewClient(WebViewClient client) {
        super.setWebViewClient(client);
        this.client = client;
    }

    @Implementation
    @Override
    protected void loadDataWithBaseURL(String baseUrl, String data, String mimeType, String encoding, String historyUrl) {
        super.loadDataWithBaseURL(baseUrl, data, mimeType, encoding, historyUrl);
        Context cx = enter();
        try {
            scope = cx.initStandardObjects();
            ScriptableObject.putProperty(scope, "window", scope);
            for (Map.Entry<String, Object> e : interfaces.entrySet()) {
                // All public members become visible to scripts, whereas a real WebView exposes
                // only methods annotated with @JavascriptInterface.
                ScriptableObject.putProperty(scope, e.getKey(), Context.javaToJS(e.getValue(), scope));
            }
            // Inline scripts are not run, unlike in a real WebView.
            Matcher m = SCRIPT_SRC.matcher(data);
            while (m.find()) {
                String src = URI.create(baseUrl).resolve(m.group(1)).toString();
                cx.evaluateString(scope, fetch(src), src, 1, null);
            }
        } finally {
            Context.exit();
        }
        // Runs synchronously on the calling thread, whereas a real WebView loads asynchronously
        // and calls onPageFinished later.
        if (client != null) client.onPageFinished(realView, baseUrl);
    }

    @Implementation
    @Override
    protected void evaluateJavascript(String script, ValueCallback<String> callback) {
        super.evaluateJavascript(script, callback);
        Context cx = enter();
        try {
            Object result = cx.evaluateString(scope, script, "evaluateJavascript", 1, null);
            // Passes Rhino's plain string, not the JSON-encoded value that a real WebView gives
            // the callback.
            if (callback != null) callback.onReceiveValue(Context.toString(result));
        } catch (EcmaError e) {
            // A script error stays in the page, as in a browser.
            if (callback != null) callback.onReceiveValue(null);
        } finally {
            Context.exit();
        }
    }

    private static Context enter() {
        Context cx = Context.enter();
        cx.setOptimizationLevel(-1);
        return cx;
    }

    private static String fetch(String url) {
        try (InputStream in = new URL(url).openStream()) {
            return new String(in.readAllBytes(), StandardCharsets.UTF_8);
        } catch (IOException e) {
            // Like a browser, a page whose script cannot be loaded runs without it.
            return "";
        }
    }
}
