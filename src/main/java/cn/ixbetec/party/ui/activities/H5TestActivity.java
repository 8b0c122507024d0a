/*
 * Shows a web page whose URL and title arrive as intent extras, in a WebView with script, DOM
 * storage and zoom turned on. Page script talks to the screen through the bridge client's named
 * handlers, which can retitle the toolbar, close the screen or go back. The share menu item asks
 * the page for a share path, opens a share dialog with either that path or a per-user default
 * link, and records which one in shareType. When a ShareSucessEvent arrives, shareType is handed
 * back to the page's share function. Before API 19 both page calls are made by loading a
 * javascript: URL instead of through evaluateJavascript.
 */
package cn.ixbetec.party.ui.activities;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.Intent;
import android.os.Build;
import android.os.Bundle;
import android.support.v7.app.ActionBar;
import android.support.v7.widget.Toolbar;
import android.text.TextUtils;
import android.util.Log;
import android.view.Menu;
import android.view.MenuItem;
import android.webkit.JavascriptInterface;
import android.webkit.JsResult;
import android.webkit.ValueCallback;
import android.webkit.WebChromeClient;
import android.webkit.WebView;
import android.widget.LinearLayout;
import android.widget.Toast;

import butterknife.Bind;
import butterknife.ButterKnife;

import cn.ixbetec.common.utils.ImageUtil;
import cn.ixbetec.party.R;
import cn.ixbetec.party.support.callback.listener.ContentClickListener;
import cn.ixbetec.party.support.utils.FastData;
import cn.ixbetec.party.support.utils.ToastUtil;
import cn.ixbetec.party.support.utils.WVJBWebViewClient;
import cn.ixbetec.party.ui.activities.base.BaseAppCompatActivity;
import cn.ixbetec.party.ui.events.ShareSucessEvent;
import cn.ixbetec.party.ui.views.ShareDialog;
import cn.ixbetec.party.ui.views.TFWebView;

import org.greenrobot.eventbus.Subscribe;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * 第三方H5页面
 */
@SuppressLint("SetJavaScriptEnabled")
public class H5TestActivity extends BaseAppCompatActivity implements ContentClickListener {

    @Bind(R.id.webView)
    protected TFWebView webView;

    @Bind(R.id.toolbar)
    Toolbar mToolbar;

    @Bind(R.id.root)
    LinearLayout llRoot;

    protected ActionBar actionBar;

    private String webUrl;
    private String pageTitle;

    private BridgeWebViewClient bridge;

    /**
     * Puts the URL and title under the same extra keys that onCreate reads back, then starts the
     * screen from the caller's context.
     */
    public static void start(Context context, String webUrl, String pageTitle) {
        Intent intent = new Intent(context, H5TestActivity.class);
        intent.putExtra("webview_url", webUrl);
        intent.putExtra("webview_title", pageTitle);
        context.startActivity(intent);
    }

    @SuppressLint({"RestrictedApi", "JavascriptInterface"})
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_h5test);
        // Binding must come before setSupportActionBar, which needs mToolbar filled in; the action
        // bar is kept in actionBar so the changeTitle handler can retitle it later.
        ButterKnife.bind(this);
        setSupportActionBar(mToolbar);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        actionBar = getSupportActionBar();
        webUrl = getIntent().getStringExtra("webview_url");
        pageTitle = getIntent().getStringExtra("webview_title");

        // Script must be on for both the bridge handlers and the share calls into the page.
        webView.getSettings().setJavaScriptEnabled(true);
        webView.getSettings().setDomStorageEnabled(true);
        webView.getSettings().setAllowFileAccess(true);
        webView.getSettings().setAppCacheEnabled(true);
        webView.getSettings().setUseWideViewPort(true);//自适应屏幕
        webView.getSettings().setLoadWithOverviewMode(true);
        webView.getSettings().setSupportZoom(true);
        webView.getSettings().setBuiltInZoomControls(true);
        webView.getSettings().setDisplayZoomControls(false);
        // The bridge client is built around this same WebView and set as its client before the
        // first loadUrl, so its handlers are registered before the page starts loading.
        bridge = new BridgeWebViewClient(webView);
        bridge.enableLogging();
        webView.setWebViewClient(bridge);
        // The chrome client passes alerts straight on to the default handling.
        webView.setWebChromeClient(new WebChromeClient() {
            @Override
            public boolean onJsAlert(WebView view, String url, String message, final JsResult result) {
                return super.onJsAlert(view, url, message, result);
            }
        });
        // Below 17 an added interface lets any script reach Java objects by reflection.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN_MR1 && Build.VERSION.SDK_INT < Build.VERSION_CODES.KITKAT) {
            // Only API 17 and 18 get the androidShare object, through which page script can call
            // jsMethod; from API 19 on, share() reads the page's answer through evaluateJavascript
            // instead.
            webView.addJavascriptInterface(new ShareJsBridge(), "androidShare");
        }
        webView.loadUrl(webUrl);
        // Asks for the menu to be rebuilt, which runs onCreateOptionsMenu and inflates the share
        // item.
        invalidateOptionsMenu();
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        getMenuInflater().inflate(R.menu.menu_activity_h5test, menu);
        return super.onCreateOptionsMenu(menu);
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // Home is left to the base class; the share item is handled here and consumed by returning
        // true.
        if (item.getItemId() == android.R.id.home) {
            return super.onOptionsItemSelected(item);
        } else if (item.getItemId() == R.id.action_share) {
            share();
            return true;
        }
        return super.onOptionsItemSelected(item);
    }

    private void share() {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
            // evaluateJavascript hands back the script's result as a JSON value, so a string
            // arrives wrapped in quotes and an undefined or null result arrives as the text null.
            webView.evaluateJavascript("window.shareUrl()", new ValueCallback<String>() {
                @Override
                public void onReceiveValue(String value) {
                    handleResult(value);
                }

                public void handleResult(String result) {
                    // Example: a returned "/quiz/a.html" in quotes loses its quotes to
                    // /quiz/a.html, then its leading slash to quiz/a.html, and the dialog shares
                    // the host root plus quiz/a.html with shareType 1. An empty answer or the text
                    // null instead shares the default page with the current user id appended, and
                    // sets shareType 2.
                    result = result.replace("\"", "");
                    if (TextUtils.isEmpty(result) || "null".equals(result)) {
                        new ShareDialog(H5TestActivity.this).show(getString(R.string.app_name), "答题测试", ImageUtil.getIcon(H5TestActivity.this, R.mipmap.ic_launcher),
                                "http://www.app-host.example/activies/dangjianH5/?userId=" + FastData.getUserId());
                        shareType = 2;
                    } else {
                        shareType = 1;
                        if (result.startsWith("/")) {
                            result = result.substring(1);
                        }
                        new ShareDialog(H5TestActivity.this).show(getString(R.string.app_name), "答题测试", ImageUtil.getIcon(H5TestActivity.this, R.mipmap.ic_launcher),
                                "http://www.app-host.example/" + result);
                    }
                }
            });
        } else {
            webView.loadUrl("javascript:window.androidShareUrl()");
        }
    }

    private class ShareJsBridge {
        @JavascriptInterface
        public void jsMethod(final String jsResult) {
            // Bridge calls come on a background thread; the share dialog is made on the main thread.
            runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    // Quotes and one leading slash are stripped as in share(); here only an empty
                    // string selects the default per-user link and shareType 2.
                    String result = jsResult;
                    Log.i("H5Test", "js返回结果" + result);
                    result = result.replace("\"", "");
                    if (TextUtils.isEmpty(result)) {
                        new ShareDialog(H5TestActivity.this).show(getString(R.string.app_name), "答题测试", ImageUtil.getIcon(H5TestActivity.this, R.mipmap.ic_launcher),
                                "http://www.app-host.example/activies/dangjianH5/?userId=" + FastData.getUserId());
                        shareType = 2;
                    } else {
                        shareType = 1;
                        if (result.startsWith("/")) {
                            result = result.substring(1);
                        }
                        new ShareDialog(H5TestActivity.this).show(getString(R.string.app_name), "答题测试", ImageUtil.getIcon(H5TestActivity.this, R.mipmap.ic_launcher),
                                "http://www.app-host.example/" + result);
                    }
                }
            });
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();

        // webView is set to null at the end of this block, so a second pass skips it. The view is
        // taken out of llRoot before destroy() so the layout no longer holds the destroyed
        // WebView.
        if (webView != null) {
            webView.clearCache(true);
            webView.clearHistory();

            llRoot.removeView(webView);
            webView.destroy();
            webView = null;
        }
    }

    /**
     * Bridge client whose handlers page script can call by name. Each named handler below, when
     * the page passes a callback, first answers with status 1 and info success as JSON, then acts
     * on the data.
     */
    class BridgeWebViewClient extends WVJBWebViewClient {
        public BridgeWebViewClient(WebView webView) {
            // The handler passed to the superclass toasts whatever data it receives and replies
            // with a fixed string.
            super(webView, new WVJBHandler() {
                @Override
                public void request(String data, WVJBWebViewClient.WVJBResponseCallback jsCallback) {
                    // 默认的handler
                    Toast.makeText(H5TestActivity.this, "ObjC Received message from JS:" + data, Toast.LENGTH_LONG).show();
                    jsCallback.callback("Response for message from ObjC!");
                }
            });
            enableLogging();
            // changeTitle: the string the page sends becomes both pageTitle and the toolbar title;
            // a null payload leaves the title unchanged.
            registerHandler("changeTitle", new WVJBHandler() {
                @Override
                public void request(String data, final WVJBResponseCallback jsCallback) {
                    Log.d("changeTitle", "changeTitle" + " got:" + data);
                    if (jsCallback != null) {
                        JSONObject obj = new JSONObject();
                        try {
                            obj.put("status", "1");
                            obj.put("info", "success");
                        } catch (JSONException e) {
                            e.printStackTrace();
                        }
                        jsCallback.callback(obj);
                    }
                    if (data != null) {
                        if ("我的订单".equals(data)) {
                            pageTitle = "我的订单";
                        } else {
                            pageTitle = data;
                        }
                        actionBar.setTitle(data);
                    }
                }
            });

            // closeWebView: RESULT_OK is set before finish() so it goes out with the closing
            // screen.
            registerHandler("closeWebView", new WVJBHandler() {
                @Override
                public void request(String data, final WVJBResponseCallback jsCallback) {
                    Log.d("closeWebView", "closeWebView" + " got:" + data);
                    if (jsCallback != null) {
                        JSONObject obj = new JSONObject();
                        try {
                            obj.put("status", "1");
                            obj.put("info", "success");
                        } catch (JSONException e) {
                            e.printStackTrace();
                        }
                        jsCallback.callback(obj);
                    }
                    setResult(RESULT_OK);
                    finish();
                }
            });
            // goBackResult: the screen closes only when the payload is exactly the string true;
            // any other value, or null, just gets the success reply.
            registerHandler("goBackResult", new WVJBHandler() {
                @Override
                public void request(String data, final WVJBResponseCallback jsCallback) {
                    Log.d("goBackResult", "goBackResult" + " got:" + data);
                    if (jsCallback != null) {
                        JSONObject obj = new JSONObject();
                        try {
                            obj.put("status", "1");
                            obj.put("info", "success");
                        } catch (JSONException e) {
                            e.printStackTrace();
                        }
                        jsCallback.callback(obj);
                    }
                    if (data != null && TextUtils.equals(data, "true")) {
                        finish();
                    }
                }
            });

        }
    }

    /**
     * Called by EventBus for each posted ShareSucessEvent while this activity is registered. It
     * passes shareType to the page, e.g. window.share(2) after the default link was shared. On API
     * 19 and above the success toast shows once the page returns; the javascript: URL path shows
     * no toast.
     */
    @Subscribe
    public void onEvent(ShareSucessEvent event) {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
            webView.evaluateJavascript("window.share("+shareType+")", new ValueCallback<String>() {
                @Override
                public void onReceiveValue(String value) {
                    onShareResult(value);
                }

                public void onShareResult(String result) {
                    ToastUtil.showToast("分享成功");
                }
            });
        } else {
            webView.loadUrl("javascript:window.share("+shareType+")");
        }
    }

    /**
     * Which link the last share dialog used: 1 for a path from the page, 2 for the default
     * per-user link, 0 before any share.
     */
    private int shareType;
}
