package cn.ixbetec.party.ui.branch.activities;

import android.content.Context;

import cn.ixbetec.party.support.api.models.objs.ContentObj;
import cn.ixbetec.party.ui.activities.WebViewActivity;

/**
 * The page of a content, as WebViewActivity shows it.
 */
public class EventDetailActivity extends WebViewActivity {

    public static void start(Context context, ContentObj content) {
        start(context, EventDetailActivity.class, content, null);
    }
}
