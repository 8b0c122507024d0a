package cn.ixbetec.party.ui.branch.activities;

import android.content.Context;

import cn.ixbetec.party.support.api.models.objs.ContentObj;
import cn.ixbetec.party.ui.activities.WebViewActivity;

/**
 * The page of a content, as WebViewActivity shows it.
 */
public class EventTimeDetailActivity extends WebViewActivity {

    public static void start(Context context, ContentObj content) {
        start(context, EventTimeDetailActivity.class, content, null);
    }
}
