/*
 * Starts the inherited book list with a content's child contents as its data.
 */
package cn.ixbetec.party.ui.branch.activities;

import android.content.Context;
import android.content.Intent;

import cn.ixbetec.party.support.api.models.objs.ContentObj;
import cn.ixbetec.party.ui.activities.BookListActivity;

import java.util.ArrayList;

/**
 * A content's books, shown as BookListActivity shows them.
 */
public class ChosenBookActivity extends BookListActivity {

    public static void start(Context context, ContentObj content) {
        // Copies the children into an ArrayList so that the Serializable putExtra overload is
        // used; a null content or a null child list throws here.
        context.startActivity(new Intent(context, ChosenBookActivity.class)
                .putExtra("contents", new ArrayList<>(content.getContents())));
    }
}
