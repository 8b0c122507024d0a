/*
 * Launches the inherited content list for one content, with the type extra fixed at 1.
 */
package cn.ixbetec.party.ui.branch.activities;

import android.content.Context;
import android.content.Intent;

import cn.ixbetec.party.support.api.models.objs.ContentObj;
import cn.ixbetec.party.ui.activities.ContentListActivity;

/**
 * The contents of a content, listed as ContentListActivity lists them.
 */
public class EventListActivity extends ContentListActivity {

    public static void start(Context context, ContentObj content) {
        // Uses the same "content" and "type" extras, with the same value 1, as
        // PresenceShowActivity.
        context.startActivity(new Intent(context, EventListActivity.class).putExtra("content", content).putExtra("type", 1));
    }
}
