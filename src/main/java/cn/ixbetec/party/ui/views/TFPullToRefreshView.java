/*
 * A SwipeRefreshLayout whose finishTFPTRRefresh stops the refresh spinner by calling
 * setRefreshing(false).
 */
package cn.ixbetec.party.ui.views;

import android.content.Context;
import android.support.v4.widget.SwipeRefreshLayout;
import android.util.AttributeSet;

/**
 * Pull-to-refresh around a list.
 */
public class TFPullToRefreshView extends SwipeRefreshLayout {

    public TFPullToRefreshView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void finishTFPTRRefresh() {
        setRefreshing(false);
    }
}
