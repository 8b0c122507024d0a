/*
 * Base for paged list screens: it sets up a toolbar layout, a pull-to-refresh view and a
 * RecyclerView, and turns pulls and end-of-list scrolls into calls of onRefresh with currentPage
 * already set. onRefresh reads currentPage to know which page to fetch. totalPage starts at 0, so
 * scrolling loads no further page until a subclass sets it.
 */
package cn.ixbetec.party.ui.activities.base;

import android.os.Bundle;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.view.View;

import cn.ixbetec.party.R;
import cn.ixbetec.party.support.api.models.objs.ContentObj;
import cn.ixbetec.party.ui.views.TFPullToRefreshView;

/**
 * A paged list screen: pulling reloads from page 1, and scrolling to the end while pages remain
 * loads the next one; both through onRefresh.
 */
public abstract class BaseRecyclerViewActivity extends BaseAppCompatActivity {

    protected Toolbar toolbar;
    protected TFPullToRefreshView pullRefreshView;
    protected RecyclerView rvContent;
    protected View flEmpty;

    protected int currentPage = 1;
    protected int pageSize = 10;
    protected int totalPage;
    protected ContentObj currentContent;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // A null title leaves the toolbar untitled until a subclass sets one.
        setContentView(R.layout.activity_base_recycler_view, null);
        toolbar = (Toolbar) findViewById(R.id.toolbar);
        pullRefreshView = (TFPullToRefreshView) findViewById(R.id.pull_refresh_view);
        rvContent = (RecyclerView) findViewById(R.id.rv_content);
        flEmpty = findViewById(R.id.fl_empty);

        pullRefreshView.setOnRefreshListener(() -> {
            currentPage = 1;
            onRefresh();
        });
        rvContent.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
                // dy > 0 means a downward scroll, and canScrollVertically(1) being false means the
                // bottom is reached; with totalPage 3, scrolling to the end from page 1 loads page
                // 2, then page 3, then stops.
                if (dy > 0 && !recyclerView.canScrollVertically(1) && currentPage < totalPage) {
                    currentPage++;
                    onRefresh();
                }
            }
        });
    }

    /**
     * Called with currentPage already set: 1 after a pull, and the next page after an end-of-list
     * scroll.
     */
    protected abstract void onRefresh();
}
