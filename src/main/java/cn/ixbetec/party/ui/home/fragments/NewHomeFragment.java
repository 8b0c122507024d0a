/*
 * Shows a vertical list of home content groups, fetched once per view creation, and opens content,
 * a special home screen or a list screen when its items are tapped. loadData subscribes with the
 * NewHome action classes, which pass the result or error to the private handlers through the
 * static deliver methods. A successful response sets the toolbar title and hands the groups to
 * showContent. The fragment is the adapter's click listener, and onClick picks the target from the
 * view id and the ContentObj stored under tag_obj.
 */
package cn.ixbetec.party.ui.home.fragments;

import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import butterknife.Bind;
import butterknife.ButterKnife;

import cn.ixbetec.party.R;
import cn.ixbetec.party.support.api.models.ContentModel;
import cn.ixbetec.party.support.api.models.HomeModel;
import cn.ixbetec.party.support.api.models.base.BaseResponse;
import cn.ixbetec.party.support.api.models.objs.ContentObj;
import cn.ixbetec.party.support.api.models.objs.NewHomeDataObj;
import cn.ixbetec.party.support.utils.FastData;
import cn.ixbetec.party.support.utils.rxutils.SchedulersCompat;
import cn.ixbetec.party.ui.activities.ContentListActivity;
import cn.ixbetec.party.ui.activities.TabMainActivity;
import cn.ixbetec.party.ui.fragments.base.BaseFragment;
import cn.ixbetec.party.ui.home.activities.GridMenuActivity;
import cn.ixbetec.party.ui.home.activities.SpecialHomeActivity;
import cn.ixbetec.party.ui.home.adapters.NewHomeAdapter;
import cn.ixbetec.party.ui.views.decoration.DividerDecoration;

import java.util.ArrayList;
import java.util.List;

public class NewHomeFragment extends BaseFragment implements View.OnClickListener {

    @Bind(R.id.rv_content)
    RecyclerView rvContent;

    List<ContentObj> contentList;
    NewHomeAdapter adapter;

    HomeModel homeModel = new HomeModel();

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_new_home, container, false);
        ButterKnife.bind(this, view);
        contentList = new ArrayList<>();

        initViews();
        loadData();

        return view;
    }

    private void initViews() {

    }

    private void loadData() {
        //加载网络数据
        showLoading();
        // The loading indicator is shown first and hidden again by the finish-loading action.
        // Results and errors go through separate action classes holding this fragment.
        addSubscription(homeModel.fetchNewHomeData()
                .compose(SchedulersCompat.applyIoSchedulers())
                .doAfterTerminate(NewHomeFinishLoadingAction.create(this))
                .subscribe(NewHomeResponseAction.create(this), NewHomeErrorAction.create(this)));
    }

    /**
     * Package-visible for the finish-loading action, which doAfterTerminate runs after both
     * success and error.
     */
    final void finishLoading() {
        hideLoading();
    }

    /**
     * The host must be a TabMainActivity. A response with success() false only shows its info
     * text, and the list already on screen is kept.
     */
    private void handleResponse(BaseResponse<NewHomeDataObj> response) {
        if (response.success()) {
            List<ContentObj> contentObjs = response.getData().getContent_list();

            //标题
            ((TabMainActivity) getActivity()).setToolbarTitle(response.getData().getTitle());
            FastData.setTitle(response.getData().getTitle());
            showContent(contentObjs);
        } else {
            showToast(response.getInfo());
        }

    }

    /**
     * Only logs the error. String.valueOf turns a null message into the text "null" so Log.e
     * always gets a string.
     */
    private void handleError(Throwable throwable) {
        Log.e(TAG, String.valueOf(throwable.getLocalizedMessage()));
    }


    /**
     * The first call sets a vertical layout, a divider 20 high in bg_color1 with none after the
     * last row, and the adapter. Later calls give the new list to the existing adapter and redraw
     * every row.
     */
    protected void showContent(List<ContentObj> contentObjs) {
        if (adapter == null) {
            rvContent.setLayoutManager(new LinearLayoutManager(getActivity(), LinearLayoutManager.VERTICAL, false));
            rvContent.addItemDecoration(new DividerDecoration.DividerBuilder(getActivity())
                    .dividerHeight(20)
                    .dividerColor(R.color.bg_color1)
                    .hideLastDivider().build());
            adapter = new NewHomeAdapter(getActivity(), contentObjs, this);
            rvContent.setAdapter(adapter);
        } else {
            adapter.setListData(contentObjs);

            adapter.notifyDataSetChanged();
        }
    }



    @Override
    public void onDestroyView() {
        super.onDestroyView();
        ButterKnife.unbind(this);
    }

    @Override
    public void onClick(View v) {
        // Every clickable item view is expected to carry its ContentObj under the tag_obj key.
        ContentObj contentObj = (ContentObj) v.getTag(R.string.tag_obj);
        switch (v.getId()) {
            case R.id.rl_1:
            case R.id.rl_2:
            case R.id.rl_3:
                ContentModel.openContent(getActivity(), contentObj, "");
                break;
            case R.id.ll_root:
            case R.id.ll_grid1:
            case R.id.ll_grid2:
            case R.id.ll_grid3: {
                // A ContentObj whose content_type equals CONTENT_MAIN_MENU opens
                // SpecialHomeActivity; any other type opens the content directly.
                if (contentObj.getContent_type() == ContentObj.CONTENT_MAIN_MENU) {
                    SpecialHomeActivity.launch(getActivity(),contentObj);
                } else {
                    ContentModel.openContent(getActivity(), contentObj, "");
                }
                break;
            }
            case R.id.tv_more: {
                // Type 0 opens a content list, passing 2 and true to startWithNotice. Every other
                // list type, not only 1, opens the grid menu.
                if (contentObj.getContent_list_type() == 0) {
                    ContentListActivity.startWithNotice(getActivity(), contentObj, 2, true);
                } else {
                    GridMenuActivity.start(getActivity(),contentObj);
                }
                break;
            }
        }
    }

    // Entry points for the subscriber actions, which cannot reach the private handlers
    static void deliverResponse(NewHomeFragment fragment, BaseResponse<NewHomeDataObj> response) {
        fragment.handleResponse(response);
    }

    static void deliverError(NewHomeFragment fragment, Throwable throwable) {
        fragment.handleError(throwable);
    }
}
