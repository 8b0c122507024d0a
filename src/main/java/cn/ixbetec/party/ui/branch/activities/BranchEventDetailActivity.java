package cn.ixbetec.party.ui.branch.activities;

import android.content.Context;

import cn.ixbetec.party.support.api.models.objs.ContentObj;
import cn.ixbetec.party.ui.activities.WebViewActivity;

/**
 * A branch event's page, under the given title (the content's own when it is empty).
 */
public class BranchEventDetailActivity extends WebViewActivity {

    public static void start(Context context, ContentObj content, String title) {
        start(context, BranchEventDetailActivity.class, content, title);
    }
}
