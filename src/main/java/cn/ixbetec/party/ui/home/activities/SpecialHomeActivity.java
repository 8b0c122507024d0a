/*
 * Shows a special-topic screen for one ContentObj passed in the launching Intent. The toolbar
 * takes its title, and its activity id drives a fetch of home data whose first topic fills a
 * banner and a four-column staggered grid. onCreate binds views and reads the extra before
 * loadHomeData runs. The progress shown there is dismissed when the request ends either way. Grid
 * items come from HomeContentAdapter with this activity as click listener, and onClick opens the
 * ContentObj each clicked view carries as a tag.
 */
package cn.ixbetec.party.ui.home.activities;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.StaggeredGridLayoutManager;
import android.support.v7.widget.Toolbar;
import android.util.Log;
import android.view.View;
import android.widget.LinearLayout;

import butterknife.Bind;
import butterknife.ButterKnife;

import cn.ixbetec.party.R;
import cn.ixbetec.party.support.api.models.ContentModel;
import cn.ixbetec.party.support.api.models.HomeModel;
import cn.ixbetec.party.support.api.models.base.BaseResponse;
import cn.ixbetec.party.support.api.models.objs.ContentObj;
import cn.ixbetec.party.support.api.models.objs.HomeDataObj;
import cn.ixbetec.party.support.api.models.objs.HomeTopicDataObj;
import cn.ixbetec.party.support.utils.rxutils.SchedulersCompat;
import cn.ixbetec.party.ui.activities.base.BaseAppCompatActivity;
import cn.ixbetec.party.ui.home.models.HomeItem;
import cn.ixbetec.party.ui.home.adapters.HomeContentAdapter;
import cn.ixbetec.party.ui.views.ADBannerView;

import java.util.ArrayList;
import java.util.List;

public class SpecialHomeActivity extends BaseAppCompatActivity implements View.OnClickListener {

    /**
     * Puts the object under the "contentObj" key that onCreate reads back with
     * getSerializableExtra, so both sides must keep the same key and the object must be
     * Serializable.
     */
    public static void launch(Context context, ContentObj contentObj) {
        Intent intent = new Intent(context, SpecialHomeActivity.class);
        intent.putExtra("contentObj", contentObj);
        context.startActivity(intent);
    }

    @Bind(R.id.toolbar)
    Toolbar toolbar;

    @Bind(R.id.view_banner)
    ADBannerView viewBanner;

    @Bind(R.id.rv_content)
    RecyclerView rvContent;
    @Bind(R.id.ll_root)
    LinearLayout llRoot;

    ContentObj contentObj;
    HomeContentAdapter adapter;

    HomeModel homeModel = new HomeModel();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_special_home);
        // Views must be bound before the toolbar field reaches setSupportActionBar, and the extra
        // must be read before loadHomeData, which needs its activity id; without the extra that
        // launch adds, contentObj is null.
        ButterKnife.bind(this);
        setSupportActionBar(toolbar);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        getSupportActionBar().setDisplayShowTitleEnabled(true);
        contentObj = (ContentObj) getIntent().getSerializableExtra("contentObj");
        getSupportActionBar().setTitle(contentObj.getContent_title());
        initViews();
        loadHomeData();
    }

    private void initViews() {

    }

    private void loadHomeData() {
        showProgress();
        // doAfterTerminate dismisses the progress after both the success and the error path, so
        // neither handler has to.
        addSubscription(homeModel.fetchHomeData(contentObj.getActivityId())
                .compose(SchedulersCompat.<BaseResponse<HomeDataObj>>applyIoSchedulers())
                .doAfterTerminate(this::hideProgress)
                .subscribe(this::handleResponse, this::handleError));
    }

    final void hideProgress() {
        dismissProgress();
    }

    private void handleResponse(BaseResponse<HomeDataObj> baseResponse) {
        // A reply whose success flag is false only shows its info message; the banner and grid are
        // left as they were.
        if (!baseResponse.success()) {
            showToast(baseResponse.getInfo());
            return;
        }
        // Only the first topic is shown: its banner list feeds the banner view and its grouped
        // data list feeds the grid.
        List<HomeTopicDataObj> topicList = baseResponse.getData().getTopic_list();
        showBanner(topicList.get(0).getBanner_list());
        showContent(topicList.get(0).getData_list());
    }

    private void handleError(Throwable throwable) {
        // Errors are only logged; String.valueOf turns a null message into the text "null" so
        // Log.e gets a string.
        Log.e(TAG, String.valueOf(throwable.getLocalizedMessage()));
    }

    private void showBanner(List<ContentObj> bannerList) {
        if (bannerList != null && !bannerList.isEmpty()) {
            viewBanner.setVisibility(View.VISIBLE);
            viewBanner.setShowIndicator(true);
            // The cast requires the list to be an ArrayList at runtime, otherwise it throws
            // ClassCastException.
            viewBanner.setData((ArrayList<ContentObj>) bannerList, 3);
        } else {
            viewBanner.setVisibility(View.GONE);
        }
    }

    private void showContent(List<List<ContentObj>> dataList) {
        rvContent.setLayoutManager(new StaggeredGridLayoutManager(4, StaggeredGridLayoutManager.VERTICAL));
        // Flattens the groups into one item list, e.g. groups [[a, b], [c]] become a, b,
        // separator, c; an empty group adds only its separator, or nothing if it is last.
        ArrayList<HomeItem> items = new ArrayList<>(dataList.size() + 10);
        for (int i = 0; i < dataList.size(); i++) {
            for (int j = 0; j < dataList.get(i).size(); j++) {
                items.add(new HomeItem(dataList.get(i).get(j)));
            }
            // separator item between groups, not after the last one
            if (i != dataList.size() - 1) {
                items.add(new HomeItem(true, ""));
            }
        }

        adapter = new HomeContentAdapter(items);
        adapter.setOnClickListener(this);
        rvContent.setNestedScrollingEnabled(false);
        rvContent.setAdapter(adapter);
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.ll_root:
                // The view must carry its ContentObj under the tag_obj key; this local shadows the
                // activity's field, which stays unchanged.
                ContentObj contentObj = (ContentObj) v.getTag(R.string.tag_obj);
                ContentModel.openContent(this, contentObj, String.valueOf(contentObj.getContent_id()));
                break;
        }
    }
}
