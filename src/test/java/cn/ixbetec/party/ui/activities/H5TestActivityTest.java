/*
 * Opens H5TestActivity with a URL and title and then plays the page's side of WVJBWebViewClient.
 * send builds a bridge message with a handler name, data and callback id cb_7, and passes it to
 * the JavaScript interface registered on the WebView. It then runs the main looper and returns the
 * last script the activity evaluated. The tests check how replies are wrapped, the default
 * handler, the close and go-back handlers, and the two-step JavaScript exchange behind the share
 * menu item.
 */
package cn.ixbetec.party.ui.activities;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.webkit.WebView;

import cn.ixbetec.party.R;
import cn.ixbetec.party.support.utils.WVJBWebViewClient;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/**
 * The page's JavaScript talks to H5TestActivity through the bridge's interface.
 */
@RunWith(RobolectricTestRunner.class)
public class H5TestActivityTest {

    private H5TestActivity activity;
    private WebView webView;

    @Before
    public void setUp() {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), H5TestActivity.class)
                .putExtra("webview_url", "http://127.0.0.1:8360/page").putExtra("webview_title", "答题测试");
        activity = Robolectric.buildActivity(H5TestActivity.class, intent).setup().get();
        webView = (WebView) activity.findViewById(R.id.webView);
    }

    private String send(String handler, String data) {
        WVJBWebViewClient.JsInterface bridge = (WVJBWebViewClient.JsInterface) shadowOf(webView)
                .getJavascriptInterface(WVJBWebViewClient.INTERFACE_NAME);
        // The data goes between quotes with no escaping, so handler names and data must contain no
        // quote or backslash.
        bridge.notice("{\"handlerName\":\"" + handler + "\",\"data\":\"" + data + "\",\"callbackId\":\"cb_7\"}");
        // idle() runs the work the message queued on the main thread, so the reply has been
        // evaluated before it is read.
        shadowOf(Looper.getMainLooper()).idle();
        return shadowOf(webView).getLastEvaluatedJavascript();
    }

    @Test
    public void changeTitleSetsTheTitleAndAnswers() {
        // setUp's URL extra is the page the WebView loads.
        assertEquals("http://127.0.0.1:8360/page", shadowOf(webView).getLastLoadedUrl());
        String answer = send("changeTitle", "我的订单");
        assertEquals("我的订单", activity.getSupportActionBar().getTitle());
        // A reply is passed to WebViewJavascriptBridge._handleMessageFromJava. Its responseId
        // equals the callbackId that was sent (cb_7), and its status is 1.
        assertTrue(answer, answer.startsWith("WebViewJavascriptBridge._handleMessageFromJava("));
        assertTrue(answer, answer.contains("\"responseId\":\"cb_7\"") && answer.contains("\"status\":\"1\""));
    }

    @Test
    public void unknownHandlerGoesToTheDefaultOne() {
        String answer = send("noSuchHandler", "x");
        // A handler name with no registration still gets an answer, from the default handler.
        assertTrue(answer, answer.contains("Response for message from ObjC!"));
    }

    @Test
    public void closeWebViewFinishesWithOk() {
        send("closeWebView", "");
        assertTrue(activity.isFinishing());
        // closeWebView sets RESULT_OK as the result and finishes the activity.
        assertEquals(Activity.RESULT_OK, shadowOf(activity).getResultCode());
    }

    @Test
    public void goBackResultFinishesOnlyOnTrue() {
        // With data false the activity stays open; only true finishes it.
        send("goBackResult", "false");
        assertFalse(activity.isFinishing());
        send("goBackResult", "true");
        assertTrue(activity.isFinishing());
    }

    @Test
    public void shareOfTheDefaultUrlAnswersShareTwo() {
        shadowOf(activity).clickMenuItem(R.id.action_share);
        assertEquals("window.shareUrl()", shadowOf(webView).getLastEvaluatedJavascript());
        // Share first evaluates window.shareUrl(). The test answers that callback with an empty
        // JSON string, and after the looper runs, the activity's next script is window.share(2).
        shadowOf(webView).getLastEvaluatedJavascriptCallback().onReceiveValue("\"\"");
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals("window.share(2)", shadowOf(webView).getLastEvaluatedJavascript());
    }
}
