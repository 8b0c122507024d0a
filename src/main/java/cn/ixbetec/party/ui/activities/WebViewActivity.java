/*
 * Shows a web page in a WebView: either a given url, or a content rendered to HTML by
 * ContentModel.getContentDetail. The start methods put the url, content and title in the intent.
 * onCreate picks the mode by whether a content extra is present, and subclasses reuse the same
 * extras through the protected start.
 */
package cn.ixbetec.party.ui.activities;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import cn.ixbetec.party.R;
import cn.ixbetec.party.support.api.models.ContentModel;
import cn.ixbetec.party.support.api.models.objs.ContentObj;
import cn.ixbetec.party.ui.activities.base.BaseAppCompatActivity;

/**
 * A web page: a url with its title, or a content's article filled into the ContentDetail
 * template.
 */
public class WebViewActivity extends BaseAppCompatActivity {

    protected WebView webView;

    public static void startUrl(Context context, String url, String title) {
        context.startActivity(new Intent(context, WebViewActivity.class).putExtra("url", url).putExtra("title", title));
    }

    public static void start(Context context, ContentObj content) {
        start(context, WebViewActivity.class, content, null);
    }

    /**
     * screen lets a subclass open itself with the same extras; a null title falls back to the
     * content's own title.
     */
    protected static void start(Context context, Class<? extends WebViewActivity> screen, ContentObj content, String title) {
        context.startActivity(new Intent(context, screen).putExtra("content", content).putExtra("title", title));
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        String title = getIntent().getStringExtra("title");
        ContentObj content = (ContentObj) getIntent().getSerializableExtra("content");
        // An empty or absent title falls back to the content's title; for example, start(context,
        // content) passes null, so the toolbar shows content_title.
        setContentView(R.layout.activity_web_view, content != null && TextUtils.isEmpty(title) ? content.getContent_title() : title);
        webView = (WebView) findViewById(R.id.webView);
        webView.getSettings().setJavaScriptEnabled(true);
        // A plain WebViewClient keeps link navigation inside this WebView instead of handing links
        // to another app.
        webView.setWebViewClient(new WebViewClient());
        if (content != null) {
            // With a null base url, relative links in the generated HTML resolve against
            // about:blank.
            webView.loadDataWithBaseURL(null, ContentModel.getContentDetail(this, content), "text/html", "utf-8", null);
        } else {
            webView.loadUrl(getIntent().getStringExtra("url"));
        }
    }
}
