/*
 * Bridges a web page's JavaScript and the app. After each page load, onPageFinished injects a
 * script that defines WebViewJavascriptBridge. Its callHandler serializes the handler name, the
 * data and a generated callback id into JSON and passes it to notice on the object added as
 * WVJBInterface. notice moves the message to the main thread, receive picks the named handler or
 * the default one, and respond sends the handler's answer to _handleMessageFromJava with the same
 * id, so the stored JavaScript callback runs once and is then deleted.
 */
package cn.ixbetec.party.support.utils;

import android.annotation.SuppressLint;
import android.os.Build;
import android.util.Log;
import android.webkit.JavascriptInterface;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import org.json.JSONException;
import org.json.JSONObject;

import java.util.HashMap;
import java.util.Map;

/**
 * A bridge between a page's JavaScript and the app. Once a page has loaded, it has
 * WebViewJavascriptBridge.callHandler(name, data, callback): the handler registered under that
 * name (or, for an unknown name, the default handler) gets the data as a string, and what it
 * answers through its callback reaches the page's callback. Below API 17 the page gets no bridge.
 */
public class WVJBWebViewClient extends WebViewClient {

    public static final String INTERFACE_NAME = "WVJBInterface";

    /**
     * The guard keeps an existing bridge and its pending callbacks if the script runs twice in one
     * document; callback ids go cb_1, cb_2 and so on per document, and the ready event tells page
     * code that the bridge now exists.
     */
    private static final String BRIDGE_JS = "(function(){if(window.WebViewJavascriptBridge)return;"
            + "var callbacks={},uniqueId=1;"
            + "window.WebViewJavascriptBridge={"
            + "callHandler:function(handlerName,data,responseCallback){"
            + "var message={handlerName:handlerName,data:data};"
            + "if(responseCallback){var id='cb_'+(uniqueId++);callbacks[id]=responseCallback;message.callbackId=id;}"
            + INTERFACE_NAME + ".notice(JSON.stringify(message));},"
            + "send:function(data,responseCallback){this.callHandler(null,data,responseCallback);},"
            + "_handleMessageFromJava:function(message){var callback=callbacks[message.responseId];"
            + "if(callback){delete callbacks[message.responseId];callback(message.responseData);}}};"
            + "document.dispatchEvent(new Event('WebViewJavascriptBridgeReady'));})();";

    public interface WVJBHandler {
        void request(String data, WVJBResponseCallback callback);
    }

    public interface WVJBResponseCallback {
        void callback(Object data);
    }

    private final WebView webView;
    private final WVJBHandler defaultHandler;
    /**
     * Keyed by handler name; registering the same name again replaces the earlier handler.
     */
    private final Map<String, WVJBHandler> handlers = new HashMap<>();
    private boolean logging;

    @SuppressLint({"SetJavaScriptEnabled", "AddJavascriptInterface"})
    public WVJBWebViewClient(WebView webView, WVJBHandler defaultHandler) {
        this.webView = webView;
        this.defaultHandler = defaultHandler;
        webView.getSettings().setJavaScriptEnabled(true);
        // Below 17 an added interface lets any script reach Java objects by reflection.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN_MR1) {
            webView.addJavascriptInterface(new JsInterface(), INTERFACE_NAME);
        }
    }

    public void enableLogging() {
        logging = true;
    }

    public void registerHandler(String handlerName, WVJBHandler handler) {
        handlers.put(handlerName, handler);
    }

    @Override
    public void onPageFinished(WebView view, String url) {
        super.onPageFinished(view, url);
        // Each newly loaded document starts without the bridge, so it is injected after every
        // load; page code cannot call the bridge before this point.
        view.evaluateJavascript(BRIDGE_JS, null);
    }

    private void log(String text) {
        if (logging) {
            Log.d("WVJB", text);
        }
    }

    /**
     * What the page's script calls; the message is handled on the main thread.
     */
    public class JsInterface {
        /**
         * Runs on a WebView background thread rather than the main thread, which is why the work
         * is posted to the WebView.
         */
        @JavascriptInterface
        public void notice(final String json) {
            log("RCVD " + json);
            webView.post(() -> receive(json));
        }
    }

    private void receive(String json) {
        try {
            JSONObject message = new JSONObject(json);
            // data keeps its JSON form as a string: the object {"a":1} arrives as {"a":1}, a
            // string arrives as its text, and a missing or null value arrives as null.
            String data = message.isNull("data") ? null : message.get("data").toString();
            // A name with no registered handler finds nothing here, so the default handler takes
            // the message.
            WVJBHandler handler = handlers.get(message.optString("handlerName"));
            // With no callbackId the page passed no callback, and respond then only logs.
            final String callbackId = message.isNull("callbackId") ? null : message.getString("callbackId");
            // The lambda captures this message's id, so each answer reaches the callback of its
            // own request, even if the handler answers after request has returned.
            WVJBResponseCallback callback = responseData -> respond(callbackId, responseData);
            (handler != null ? handler : defaultHandler).request(data, callback);
        } catch (JSONException e) {
            // A malformed message is logged and dropped, and any callback the page stored for it
            // stays pending.
            Log.e("WVJB", "bad message: " + json, e);
        }
    }

    private void respond(String callbackId, Object responseData) {
        if (callbackId == null) {
            log("no callback for " + responseData);
            return;
        }
        try {
            JSONObject response = new JSONObject();
            response.put("responseId", callbackId);
            // JSONObject.put keeps a JSONObject or a string as it is, so the page receives an
            // object or a string; a null responseData removes the key, and the page callback then
            // gets undefined.
            response.put("responseData", responseData);
            log("SEND " + response);
            // The response's JSON text is also a valid JavaScript object literal, so it can be
            // spliced straight into the call.
            webView.evaluateJavascript("WebViewJavascriptBridge._handleMessageFromJava(" + response + ")", null);
        } catch (JSONException e) {
            Log.e("WVJB", "bad response", e);
        }
    }
}
