/*
 * Lists the children of one content item. For type 2 it loads them through the home "more"
 * request; otherwise it loads a paged content list. It reloads on every resume and on
 * pull-to-refresh. Items that have nested contents are marked as groups, and their children are
 * inserted after them before display. The refreshing flag decides whether a progress dialog or the
 * pull-refresh indicator is shown and cleared. It also decides whether showContents appends to or
 * replaces the adapter's data. Clicking an item opens it with the notice flag. Clicking "more"
 * opens another list of the same kind.
 */
package cn.ixbetec.party.ui.activities;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.util.Log;
import android.view.View;

import cn.ixbetec.party.R;
import cn.ixbetec.party.support.api.models.ContentModel;
import cn.ixbetec.party.support.api.models.HomeModel;
import cn.ixbetec.party.support.api.models.base.BaseResponse;
import cn.ixbetec.party.support.api.models.objs.ContentListDataObj;
import cn.ixbetec.party.support.api.models.objs.ContentListHomeMoreDateObj;
import cn.ixbetec.party.support.api.models.objs.ContentObj;
import cn.ixbetec.party.support.utils.rxutils.SchedulersCompat;
import cn.ixbetec.party.ui.activities.base.BaseRecyclerViewActivity;
import cn.ixbetec.party.ui.home.adapters.ContentListAdapter;
import cn.ixbetec.party.ui.views.decoration.DividerDecoration;

import java.util.ArrayList;
import java.util.List;

public class ContentListActivity extends BaseRecyclerViewActivity {

    private ContentModel contentModel = new ContentModel();
    private HomeModel homeModel = new HomeModel();

    ContentListAdapter adapter;

    boolean refreshing;

    /**
     * No isNotice extra is sent, so the opened list reads notice as false.
     */
    public static void start(Context context, ContentObj content, int type) {
        Intent starter = new Intent(context, ContentListActivity.class);
        starter.putExtra("content", content);
        starter.putExtra("type", type);
        context.startActivity(starter);
    }

    public static void startWithNotice(Context context, ContentObj content, int type, boolean isNotice) {
        Intent starter = new Intent(context, ContentListActivity.class);
        starter.putExtra("content", content);
        starter.putExtra("type", type);
        starter.putExtra("isNotice", isNotice);
        context.startActivity(starter);
    }

    int contentType;// 1-内容列表, 2-首页更多列表
    /**
     * Copied onto each clicked item and given to the adapter.
     */
    private boolean notice;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The content extra is required; its title becomes the toolbar title and its id drives the
        // loads.
        currentContent = (ContentObj) getIntent().getSerializableExtra("content");
        getSupportActionBar().setTitle(currentContent.getContent_title());
        contentType = getIntent().getIntExtra("type", 0);
        notice = getIntent().getBooleanExtra("isNotice", false);
        refreshing = false;
    }

    /**
     * Runs on every return to the screen, so the list is fetched again after coming back from an
     * opened item.
     */
    @Override
    protected void onResume() {
        super.onResume();
        if (contentType == 2) loadHomeMore();
        else loadContentList();

    }

    /**
     * doAfterTerminate runs after the success or error handler. So refreshing is still true while
     * showContents runs, and it is only reset afterwards.
     */
    private void loadHomeMore() {
        if (!refreshing) showProgress();
        addSubscription(homeModel.fetchHomeMore(currentContent.getContent_id())
                .compose(SchedulersCompat.applyIoSchedulers())
                .doAfterTerminate(() -> finishHomeMoreLoading())
                .subscribe(response -> handleHomeMoreResponse(response)
                        , throwable -> handleHomeMoreError(throwable)));
    }

    /**
     * Either hides the progress dialog or stops the pull-refresh animation and clears the flag,
     * matching what the loader started.
     */
    final void finishHomeMoreLoading() {
        if (!refreshing) dismissProgress();
        else {
            pullRefreshView.finishTFPTRRefresh();
            refreshing = false;
        }
    }

    private void handleHomeMoreResponse(BaseResponse<ContentListHomeMoreDateObj> obj) {
        if (obj.success()) {
            // The home-more list comes whole, as one page, so no next page is asked for.
            totalPage = 1;
            showContents(expandNestedContents(obj.getData().getData_list()));
        } else {
            showToast(obj.getInfo());
        }
    }

    private void handleHomeMoreError(Throwable throwable) {
        Log.e(TAG, String.valueOf(throwable.getLocalizedMessage()));
        showToast("加载失败");
    }

    /**
     * The flag is set before loading so the loader skips the progress dialog and showContents
     * takes its merge branch.
     */
    @Override
    protected void onRefresh() {
        refreshing = true;
        if (contentType == 2) loadHomeMore();
        else loadContentList();

    }

    private void loadContentList() {
        if (!refreshing)
            showProgress();
        // currentPage and pageSize come from the base activity; the category is sent along with
        // the content id.
        addSubscription(contentModel.fetchContentList(currentContent.getContent_id(), currentPage, pageSize, currentContent.getContent_category())
                .compose(SchedulersCompat.applyIoSchedulers())
                .doAfterTerminate(() -> finishContentLoading())
                .subscribe(response -> handleContentListResponse(response)
                        , throwable -> handleContentListError(throwable)));
    }

    final void finishContentLoading() {
        if (!refreshing) dismissProgress();
        else {
            pullRefreshView.finishTFPTRRefresh();
            refreshing = false;
        }
    }

    private void handleContentListResponse(BaseResponse<ContentListDataObj> obj) {
        if (obj.success()) {
            // The server's page count tells the base activity how many pages it may load.
            totalPage = obj.getData().getTotal_page();
            showContents(expandNestedContents(obj.getData().getData_list()));
        } else {
            showToast(obj.getInfo());
        }
    }

    private void handleContentListError(Throwable throwable) {
        Log.e(TAG, String.valueOf(throwable.getLocalizedMessage()));
        showToast("加载失败");
    }

    // Marks items that have children as groups and inserts the children right after them
    private List<ContentObj> expandNestedContents(List<ContentObj> contentList) {
        List<ContentObj> containerList = new ArrayList<>();
        for (ContentObj obj : contentList) {
            if (!obj.getContents().isEmpty()) {
                obj.setItemType(1);
                containerList.add(obj);
            }
        }
        for (ContentObj obj : containerList) {
            int index = contentList.indexOf(obj);
            contentList.addAll(index + 1, obj.getContents());
        }
        return contentList;
    }

    /**
     * The adapter, layout manager and divider are created only on the first result; later results
     * reuse them.
     */
    protected void showContents(List<ContentObj> list) {
        if (adapter == null) {
            rvContent.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false));
            rvContent.addItemDecoration(new DividerDecoration.DividerBuilder(this).setHeight(2).setColorResource(R.color.stroke).hideLastDivider().build());
            adapter = new ContentListAdapter(this, list, false, notice);
            rvContent.setAdapter(adapter);
        } else {
            if (refreshing) {
                // On a refresh at page 1 or below, the old rows are cleared before appending; on a
                // later page, rows are appended. Outside a refresh, the data is replaced.
                if (currentPage <= 1) adapter.getListData().clear();
                adapter.getListData().addAll(list);
            } else {
                adapter.setListData(list);
            }
            adapter.notifyDataSetChanged();
        }
        // The empty view depends only on this batch, not on the rows the adapter already holds.
        if (list.isEmpty()) {
            flEmpty.setVisibility(View.VISIBLE);
        } else {
            flEmpty.setVisibility(View.GONE);
        }

    }

    public void clickItem(View view) {
        ContentObj contentObj = (ContentObj) view.getTag(R.string.tag_obj);
        contentObj.setNotice(notice);
        ContentModel.openContent(this, contentObj);
    }

    public void clickMore(View view) {
        // Always opens type 1, the paged content list, and without isNotice, so notice is false
        // there.
        ContentListActivity.start(this, (ContentObj) view.getTag(R.string.tag_obj), 1);
    }

}
