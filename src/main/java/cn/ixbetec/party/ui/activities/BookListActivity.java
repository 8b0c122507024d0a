/*
 * Shows a list of books, passed in the intent, three to a row in a vertical RecyclerView. onCreate
 * reads the list, splits it into rows, and hands the rows to the adapter. Tapping a book first
 * asks for external storage read and write permission. Only if both are granted does it open the
 * book's PDF screen with the ContentObj stored on the tapped view.
 */
package cn.ixbetec.party.ui.activities;

import android.Manifest;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.design.widget.AppBarLayout;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.LinearLayout;

import butterknife.Bind;
import butterknife.ButterKnife;

import cn.ixbetec.party.R;
import cn.ixbetec.party.support.api.models.objs.ContentObj;
import cn.ixbetec.party.ui.activities.base.BaseAppCompatActivity;
import cn.ixbetec.party.ui.home.adapters.BookListAdapter;

import com.tbruyelle.rxpermissions.RxPermissions;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

public class BookListActivity extends BaseAppCompatActivity {

    @Bind(R.id.toolbar)
    Toolbar toolbar;
    @Bind(R.id.appBar)
    AppBarLayout appBar;
    @Bind(R.id.rv_content)
    RecyclerView rvContent;
    @Bind(R.id.fl_bg_empty)
    LinearLayout flBgEmpty;
    private List<List<ContentObj>> rows = new ArrayList<>();
    private BookListAdapter adapter;

    public static void start(Context context, List<ContentObj> content) {
        Intent starter = new Intent(context, BookListActivity.class);
        Bundle bundle = new Bundle();
        // The cast needs the list itself to be Serializable, as ArrayList is; other list types
        // fail here.
        bundle.putSerializable("contents", (Serializable) content);
        starter.putExtras(bundle);
        context.startActivity(starter);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_book_list);
        ButterKnife.bind(this);
        setSupportActionBar(toolbar);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        List<ContentObj> contents = (ArrayList<ContentObj>) getIntent().getExtras().getSerializable("contents");
        groupIntoRows(contents);
        adapter = new BookListAdapter(this, rows);
        rvContent.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false));
        rvContent.setAdapter(adapter);

    }

    /**
     * The subscription receives one combined answer for both permissions; the PDF opens only when
     * it is true.
     */
    public void clickBook(View view) {
        new RxPermissions(this)
                .b(
                        Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.READ_EXTERNAL_STORAGE)
                .subscribe(granted -> openPdfIfGranted(view, granted));
    }

    private void openPdfIfGranted(View view, Boolean granted) {
        if (granted) {
            // The tapped view must carry its ContentObj as a tag under R.string.tag_obj.
            ContentObj obj = (ContentObj) view.getTag(R.string.tag_obj);
            PdfViewActivity.start(this, obj);
        }
    }

    // Splits the books into rows of three; the last row holds the remainder
    private void groupIntoRows(List<ContentObj> contents) {
        rows.clear();
        // Integer division already floors. With 7 books, rowCount is 2 and mod is 1, giving rows
        // [0,3), [3,6) and [6,7); an empty list gives no rows.
        int rowCount = (int) Math.floor(contents.size() / 3);
        int mod = contents.size() % 3;
        for (int i = 0; i < rowCount; i++) {
            // subList returns views backed by contents, so the rows share its elements rather than
            // copying them.
            rows.add(contents.subList(i * 3, (i + 1) * 3));
        }
        if (mod != 0) {
            rows.add(contents.subList(rowCount * 3, rowCount * 3 + mod));
        }
    }
}
