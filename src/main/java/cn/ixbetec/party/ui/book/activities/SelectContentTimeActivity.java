/*
 * Shows a book's title as the subject above a list of contents, with an empty view when the list
 * is empty. onCreate reads the book from the intent, binds the views and shows an empty list, so
 * the empty view starts out visible. showContents builds the adapter on its first call and only
 * swaps the data on later calls. clickItem reads the content stored on a tapped view and hands it
 * to ContentModel.openContent.
 */
package cn.ixbetec.party.ui.book.activities;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import cn.ixbetec.party.R;
import cn.ixbetec.party.support.api.models.ContentModel;
import cn.ixbetec.party.support.api.models.objs.BookObj;
import cn.ixbetec.party.support.api.models.objs.ContentObj;
import cn.ixbetec.party.ui.activities.base.BaseAppCompatActivity;
import cn.ixbetec.party.ui.photo.adapters.SelectEventTimeAdapter;

import java.util.ArrayList;
import java.util.List;

/**
 * Choosing the contents of a book: its subject and a list of contents; a tapped row opens its
 * content.
 */
public class SelectContentTimeActivity extends BaseAppCompatActivity {

    protected TextView tvSubject;
    protected RecyclerView rvContent;
    protected LinearLayout llEmpty;
    protected SelectEventTimeAdapter adapter;

    /**
     * Puts the book under the "book" extra, which onCreate reads back with getSerializableExtra.
     */
    public static void open(Context context, BookObj book) {
        context.startActivity(new Intent(context, SelectContentTimeActivity.class).putExtra("book", book));
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        BookObj book = (BookObj) getIntent().getSerializableExtra("book");
        // A missing book gives a null subject instead of failing here.
        String subject = book == null ? null : book.getBook_title();
        setContentView(R.layout.activity_list, subject);
        tvSubject = (TextView) findViewById(R.id.tv_subject);
        rvContent = (RecyclerView) findViewById(R.id.rv_content);
        llEmpty = (LinearLayout) findViewById(R.id.ll_empty);
        tvSubject.setText(subject);
        showContents(new ArrayList<>());
    }

    /**
     * The contents as rows of the given item type.
     */
    protected List<ContentObj> getContents(List<ContentObj> contents, int itemType) {
        // Sets the item type on each content in place and returns the same list, not a copy.
        for (ContentObj content : contents) {
            content.setItemType(itemType);
        }
        return contents;
    }

    protected void showContents(List<ContentObj> contents) {
        // The first call sets the layout manager and the adapter; later calls reuse the adapter,
        // replace its data and redraw every row.
        if (adapter == null) {
            rvContent.setLayoutManager(new LinearLayoutManager(this));
            adapter = new SelectEventTimeAdapter(this, contents);
            rvContent.setAdapter(adapter);
        } else {
            adapter.setListData(contents);
            adapter.notifyDataSetChanged();
        }
        // An empty list shows llEmpty and any other list hides it: onCreate's empty list shows it,
        // and a list of two contents hides it.
        llEmpty.setVisibility(contents.isEmpty() ? View.VISIBLE : View.GONE);
    }

    public void clickItem(View view) {
        // The tapped view must carry a ContentObj under tag_obj, or the cast throws.
        ContentModel.openContent(this, (ContentObj) view.getTag(R.string.tag_obj));
    }
}
