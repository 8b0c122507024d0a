package cn.ixbetec.party.ui.views;

import android.content.Context;
import android.util.AttributeSet;

/**
 * The banner of BannerActivity's full screen.
 */
public class ADBannerView2 extends ADBannerView {

    public ADBannerView2(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
