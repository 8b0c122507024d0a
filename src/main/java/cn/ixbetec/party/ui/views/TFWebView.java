/*
 * A WebView with only the two-argument constructor, meant to be created from layout XML.
 */
package cn.ixbetec.party.ui.views;

import android.content.Context;
import android.util.AttributeSet;
import android.webkit.WebView;

/**
 * The app's web view.
 */
public class TFWebView extends WebView {

    public TFWebView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
