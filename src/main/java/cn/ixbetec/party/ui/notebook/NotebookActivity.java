/*
 * Opens a book for writing: open puts the book id in the "bookId" extra, and onCreate shows it
 * after 图书 in the subject line of the list layout.
 */
package cn.ixbetec.party.ui.notebook;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.widget.TextView;

import cn.ixbetec.party.R;
import cn.ixbetec.party.ui.activities.base.BaseAppCompatActivity;

/**
 * A story book, opened for writing.
 */
public class NotebookActivity extends BaseAppCompatActivity {

    public static void open(Context context, String bookId) {
        context.startActivity(new Intent(context, NotebookActivity.class).putExtra("bookId", bookId));
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The layout must be set before tv_subject is looked up; if the extra is missing,
        // getStringExtra gives null and the line reads 图书 null.
        setContentView(R.layout.activity_list, "故事本");
        ((TextView) findViewById(R.id.tv_subject)).setText("图书 " + getIntent().getStringExtra("bookId"));
    }
}
