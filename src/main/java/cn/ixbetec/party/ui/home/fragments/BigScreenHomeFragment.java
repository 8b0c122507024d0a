/*
 * Shows the large-screen home page: one network fetch on each view creation fills a banner, a
 * horizontal category strip and a vertical content list, and taps on their items open content or
 * list screens. loadData subscribes with the BigScreen action classes, which call back into
 * handleResponse or handleError through the static deliver methods. handleResponse sets the
 * toolbar title and passes the groups to showContentList, which sends each group by
 * content_list_type to the banner, the category strip or the adapter list. Adapters are created
 * once per view and cleared in onDestroyView, so a re-created view gets fresh ones.
 */
package cn.ixbetec.party.ui.home.fragments;

import android.Manifest;
import android.os.Bundle;
import android.support.v4.widget.NestedScrollView;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import butterknife.Bind;
import butterknife.ButterKnife;

import cn.ixbetec.party.R;
import cn.ixbetec.party.support.api.models.ContentModel;
import cn.ixbetec.party.support.api.models.HomeModel;
import cn.ixbetec.party.support.api.models.base.BaseResponse;
import cn.ixbetec.party.support.api.models.objs.BigScreenHomeDataObj;
import cn.ixbetec.party.support.api.models.objs.ContentObj;
import cn.ixbetec.party.support.callback.listener.ContentClickListener;
import cn.ixbetec.party.support.utils.DeviceUtil;
import cn.ixbetec.party.support.utils.FastData;
import cn.ixbetec.party.support.utils.rxutils.SchedulersCompat;
import cn.ixbetec.party.ui.activities.BookListActivity;
import cn.ixbetec.party.ui.activities.ContentListActivity;
import cn.ixbetec.party.ui.activities.TabMainActivity;
import cn.ixbetec.party.ui.events.ADBannerEvent;
import cn.ixbetec.party.ui.fragments.base.BaseFragment;
import cn.ixbetec.party.ui.home.activities.GridMenuActivity;
import cn.ixbetec.party.ui.home.adapters.BigScreenHomeAdapter;
import cn.ixbetec.party.ui.home.adapters.HomeCategoryAdapter;
import cn.ixbetec.party.ui.views.ADBannerView;
import cn.ixbetec.party.ui.views.decoration.DividerDecoration;

import com.tbruyelle.rxpermissions.RxPermissions;

import org.greenrobot.eventbus.Subscribe;

import java.util.ArrayList;
import java.util.List;

/**
 * The fragment itself is the click listener given to both adapters, so onClick receives taps from
 * views inside the content rows and category cells and tells them apart by view id.
 */
public class BigScreenHomeFragment extends BaseFragment implements View.OnClickListener, ContentClickListener {

    @Bind(R.id.rv_content)
    RecyclerView rvContent;

    @Bind(R.id.rv_category)
    RecyclerView mRvCategory;

    @Bind(R.id.view_banner)
    ADBannerView viewBanner;

    @Bind(R.id.scrollView)
    NestedScrollView scrollView;
    @Bind(R.id.ll_root)
    LinearLayout llRoot;

    /**
     * Each fragment instance has its own HomeModel, used here only for fetchBigScreenHomeData.
     */
    HomeModel homeModel = new HomeModel();

    /**
     * Both adapters stay null until the first response reaches showContentList or showCategories.
     * Null means the RecyclerView still has to be set up; non-null means only the data is swapped.
     */
    BigScreenHomeAdapter adapter;
    HomeCategoryAdapter categoryAdapter;

    /**
     * All groups from the last successful response, kept before showContentList filters them.
     */
    private List<ContentObj> contentList;
    /**
     * Set only when a banner group is present, so without one it keeps its previous value.
     */
    private List<ContentObj> bannerList;

    /**
     * The arguments Bundle is empty, but setting it means getArguments returns a Bundle rather
     * than null.
     */
    public static BigScreenHomeFragment newInstance() {
        BigScreenHomeFragment fragment = new BigScreenHomeFragment();
        Bundle args = new Bundle();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_bigscreen_home, container, false);
        ButterKnife.bind(this, view);

        // Both inner lists have nested scrolling turned off, so they do not take part in nested
        // scrolling with the enclosing NestedScrollView.
        rvContent.setNestedScrollingEnabled(false);
        mRvCategory.setNestedScrollingEnabled(false);

        // The fetch starts on every view creation, so a re-created view loads the page again.
        loadData();

        return view;
    }

    private void loadData() {
        //加载网络数据
        showLoading();
        // The loading indicator is shown before the request, and the finish-loading action in this
        // chain hides it again. Results and errors go through separate action classes that hold
        // this fragment.
        addSubscription(homeModel.fetchBigScreenHomeData()
                .compose(SchedulersCompat.applyIoSchedulers())
                .doAfterTerminate(BigScreenFinishLoadingAction.create(this))
                .subscribe(BigScreenResponseAction.create(this), BigScreenErrorAction.create(this)));
    }

    /**
     * Package-visible so the finish-loading action can call it. Because that action is attached
     * with doAfterTerminate, the indicator is hidden after both success and error.
     */
    final void finishLoading() {
        hideLoading();
    }

    /**
     * Casts the host activity to TabMainActivity, so the fragment only works inside that activity.
     * When success() is false, only the server's info text is shown and the lists already on
     * screen stay as they were.
     */
    private void handleResponse(BaseResponse<BigScreenHomeDataObj> response) {
        if (response.success()) {
            //标题
            ((TabMainActivity) getActivity()).setToolbarTitle(response.getData().getTitle());
            FastData.setTitle(response.getData().getTitle());
            contentList = response.getData().getContent_list();
            showContentList(contentList);
        } else {
            showToast(response.getInfo());
        }

    }

    /**
     * Errors are only logged, and the screen keeps whatever it showed before. String.valueOf turns
     * a null message into the text "null", so Log.e always gets a string.
     */
    private void handleError(Throwable throwable) {
        Log.e(TAG, String.valueOf(throwable.getLocalizedMessage()));
    }

    //展示banner
    private void showBanner(List<ContentObj> bannerList) {
        this.bannerList = bannerList;
        // A null or empty list hides the banner with GONE, so it takes no layout space.
        if (bannerList != null && !bannerList.isEmpty()) {
            viewBanner.setVisibility(View.VISIBLE);
            viewBanner.setShowIndicator(true);
            // The cast needs getContents to return an actual ArrayList. The 3 is passed to
            // setBannerData unchanged.
            viewBanner.setBannerData((ArrayList<ContentObj>) bannerList, 3);
        } else {
            viewBanner.setVisibility(View.GONE);
        }
    }


    /**
     * Groups are sent by content_list_type: type 4 feeds the banner, type 1 feeds the category
     * strip, type 5 is dropped, and every other type becomes a row in the content adapter, in its
     * original order. For example, types [4, 1, 0, 5, 3] give a banner, a category strip and an
     * adapter list of the type 0 and type 3 groups. contentList must not be null. An empty list
     * leaves the banner and categories as they were and gives the adapter an empty list.
     */
    protected void showContentList(List<ContentObj> contentList) {
        List<ContentObj> adapterList = new ArrayList<>();
        for (ContentObj contentObj : contentList) {
            if (contentObj.getContent_list_type() == 4) {
                showBanner(contentObj.getContents());
                continue;
            } else if(contentObj.getContent_list_type() == 5) {
                continue;
            } else if (contentObj.getContent_list_type() == 1) {
                //分类
                showCategories(contentObj.getContents());
                continue;
            }
            adapterList.add(contentObj);
        }
        // The layout manager and divider are set up only on the first call for each view, so
        // repeated loads do not stack decorations.
        if (adapter == null) {
            rvContent.setLayoutManager(new LinearLayoutManager(getActivity(), LinearLayoutManager.VERTICAL, false));
            rvContent.addItemDecoration(new DividerDecoration.DividerBuilder(getActivity())
                    .dividerHeight(20)
                    .dividerColor(R.color.bg_color1)
                    .hideLastDivider().build());
            adapter = new BigScreenHomeAdapter(getActivity(), adapterList, this);
            rvContent.setAdapter(adapter);
        } else {
            adapter.setListData(adapterList);

            adapter.notifyDataSetChanged();
        }
    }

    /**
     * Called only for a type 1 group. The first call builds the horizontal strip; later calls
     * replace its items and redraw every cell.
     */
    private void showCategories(List<ContentObj> contentObjs) {
        if (categoryAdapter == null) {
            // spanCount is only the divisor for the item width; the layout manager is a horizontal
            // LinearLayoutManager, not a grid.
            int spanCount = 5;
            mRvCategory.setLayoutManager(new LinearLayoutManager(getActivity(), LinearLayoutManager.HORIZONTAL, false));
            // Each cell is one fifth of the screen width, so five fit across and any more scroll
            // sideways. For example, a 1080 px screen gives 1080 / 5 = 216 px per cell, and
            // integer division drops any remainder.
            int width = DeviceUtil.getScreenWidth(getActivity()) / spanCount;
            categoryAdapter = new HomeCategoryAdapter(getActivity(), contentObjs, width, this);
            mRvCategory.setAdapter(categoryAdapter);
        } else {
            categoryAdapter.setItems(contentObjs);
            categoryAdapter.notifyDataSetChanged();
        }
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Clears the five bound view fields through the generated ViewBinder's unbind.
        ButterKnife.unbind(this);
        // A new view gets new lists, which need their own adapters.
        adapter = null;
        categoryAdapter = null;
    }

    @Override
    public void onClick(View v) {
        // Every clickable item view is expected to carry its ContentObj under the tag_obj key.
        ContentObj contentObj = (ContentObj) v.getTag(R.string.tag_obj);
        switch (v.getId()) {
            case R.id.ll_category_root: {
                ContentModel.openContent(getActivity(), contentObj, "");
                break;
            }
            case R.id.ll_book1:
            case R.id.ll_book2:
            case R.id.ll_book3: {
                // Books need both storage permissions before they open. The result reaches
                // BigScreenPermissionAction, which calls openContentIfGranted with the ContentObj
                // captured here.
                RxPermissions rxPermissions = new RxPermissions(getActivity());
                rxPermissions
                        .b(Manifest.permission.WRITE_EXTERNAL_STORAGE,
                                Manifest.permission.READ_EXTERNAL_STORAGE)
                        .subscribe(BigScreenPermissionAction.create(this, contentObj));
                break;

            }
            case R.id.rl_1:
            case R.id.rl_2:
            case R.id.rl_3:
            case R.id.rl_4:
            case R.id.rl_5:
                ContentModel.openContent(getActivity(), contentObj, "");
                break;

            // For tv_more the tag holds the whole group. Type 0 opens a content list with 1, type
            // 1 opens a grid menu, type 3 passes the group's child contents to the book list, and
            // any other type does nothing.
            case R.id.tv_more: {
                if (contentObj.getContent_list_type() == 0) {
                    ContentListActivity.start(getActivity(), contentObj, 1);
                } else if(contentObj.getContent_list_type() == 1){
                    GridMenuActivity.start(getActivity(),contentObj);
                } else if(contentObj.getContent_list_type() == 3) {
                    //图书合集
                    BookListActivity.start(getActivity(),contentObj.getContents());
                }
                break;
            }
        }
    }

    /**
     * Package-visible for BigScreenPermissionAction. A false result does nothing, so a denied
     * request leaves the book unopened. granted is unboxed here.
     */
    final void openContentIfGranted(ContentObj contentObj, Boolean granted) {
        if (granted) {
            //已授予存储卡权限
            ContentModel.openContent(getActivity(), contentObj, "");
        }
    }

    /**
     * Opens the ContentObj carried by an ADBannerEvent, the same way a category click does. It
     * only receives events while this fragment is registered with EventBus, which this class does
     * not do itself.
     */
    @Subscribe
    public void onEvent(ADBannerEvent event) {
        ContentObj contentObj = event.getContentObj();
        ContentModel.openContent(getActivity(), contentObj, "");
    }

    // Entry points for the subscriber actions, which cannot reach the private handlers
    static void deliverResponse(BigScreenHomeFragment fragment, BaseResponse<BigScreenHomeDataObj> response) {
        fragment.handleResponse(response);
    }

    static void deliverError(BigScreenHomeFragment fragment, Throwable throwable) {
        fragment.handleError(throwable);
    }
}
