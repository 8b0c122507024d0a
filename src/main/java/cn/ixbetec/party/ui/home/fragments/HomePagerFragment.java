/*
 * Shows home topics as swipeable pages with a title label above them, and tapping the label
 * toggles a topic picker fragment in fl_container. loadData fetches the topic list once per view
 * creation. The response builds the pager adapter and the topicTitles array, which both the
 * page-change listener and the picker read. The selectorShown flag and the cached picker fragment
 * together decide whether a toggle adds, shows or hides the picker, and a swipe of more than five
 * pixels while the picker is open closes it.
 */
package cn.ixbetec.party.ui.home.fragments;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentTransaction;
import android.support.v4.view.ViewPager;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import cn.ixbetec.party.R;
import cn.ixbetec.party.support.api.models.HomeModel;
import cn.ixbetec.party.support.api.models.base.BaseResponse;
import cn.ixbetec.party.support.api.models.objs.HomeDataObj;
import cn.ixbetec.party.support.api.models.objs.HomeTopicDataObj;
import cn.ixbetec.party.support.utils.FastData;
import cn.ixbetec.party.support.utils.rxutils.SchedulersCompat;
import cn.ixbetec.party.ui.activities.TabMainActivity;
import cn.ixbetec.party.ui.book.fragment.SelectContentTypeFragment;
import cn.ixbetec.party.ui.fragments.base.BaseFragment;
import cn.ixbetec.party.ui.home.adapters.HomeTopicPagerAdapter;

public class HomePagerFragment extends BaseFragment implements View.OnClickListener {
    @Bind(R.id.tv_subject)
    TextView tvSubject;

    @Bind(R.id.vp_home)
    ViewPager vpHome;

    HomeModel homeModel = new HomeModel();
    /**
     * True while the picker is visible; only toggleContentSelector and onClick change it.
     */
    boolean selectorShown = false;

    /**
     * The picker is created once and then shown or hidden, never added again.
     * cachedContentFragment and selectContentFragment point to the same instance.
     */
    Fragment cachedContentFragment = null;
    Fragment selectContentFragment;

    HomeTopicPagerAdapter pagerAdapter;
    /**
     * Topic titles in page order, indexed by pager position; null until the first successful load.
     */
    String[] topicTitles;

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_home_pager, container, false);
        ButterKnife.bind(this, view);

        loadData();

        tvSubject.setOnClickListener(this);
        vpHome.setOnClickListener(this);
        vpHome.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
                // An offset above 5 pixels counts as a real swipe, and smaller drags leave the
                // picker open. Toggling here sets selectorShown to false, so later scroll
                // callbacks do nothing.
                if (positionOffsetPixels > 5 && selectorShown) {
                    toggleContentSelector();
                }
            }

            @Override
            public void onPageSelected(int position) {
                // Keeps the label in step with the page; for example, selecting position 2 shows
                // topicTitles[2].
                tvSubject.setText(topicTitles[position]);
            }

            @Override
            public void onPageScrollStateChanged(int state) {

            }
        });

        return view;
    }

    private void loadData() {
        //加载网络数据
        showLoading();
        // The finish-loading action hides the indicator after success or error. Results and errors
        // reach the private handlers through the deliver methods.
        addSubscription(homeModel.fetchHomeData()
                .compose(SchedulersCompat.applyIoSchedulers())
                .doAfterTerminate(HomePagerFinishLoadingAction.create(this))
                .subscribe(HomePagerResponseAction.create(this), HomePagerErrorAction.create(this)));
    }

    final void finishLoading() {
        hideLoading();
    }

    private void handleResponse(BaseResponse<HomeDataObj> response) {
        if (response.success()) {
            // A new adapter is built on every successful response and replaces the previous one on
            // the pager. It is given the child fragment manager, so fragments it manages belong to
            // this fragment.
            pagerAdapter = new HomeTopicPagerAdapter(getChildFragmentManager(), response.getData().getTopic_list());
            vpHome.setAdapter(pagerAdapter);
            //标题
            ((TabMainActivity) getActivity()).setToolbarTitle(response.getData().getTitle());
            // The array is sized to the topic list and filled in the same order, so index i
            // matches pager page i. For example, three topics give an array of length 3, and the
            // label starts at the first title.
            topicTitles = new String[response.getData().getTopic_list().size()];
            int i = 0;
            for (HomeTopicDataObj home : response.getData().getTopic_list()) {
                topicTitles[i] = home.getTopic_title();
                i++;
            }
            tvSubject.setText(topicTitles[0]);
            FastData.setTitle(response.getData().getTitle());
        } else {
            showToast(response.getInfo());
        }

    }

    /**
     * Only logs the error. String.valueOf turns a null message into the text "null" before it
     * reaches Log.e.
     */
    private void handleError(Throwable throwable) {
        Log.e(TAG, String.valueOf(throwable.getLocalizedMessage()));
    }

    @Override
    public void onClick(View v) {
        if (v.getId() == R.id.tv_subject) {
            toggleContentSelector();
        } else if (v.getTag(R.string.tag_index) != null) {
            // A picked topic carries its title under tag_obj and an Integer index under tag_index.
            // The pager then jumps to that page and the selector closes. A view with no index,
            // such as the pager itself, is ignored.
            String title = (String) v.getTag(R.string.tag_obj);
            // The tag must hold an Integer; it is unboxed into the page index.
            int index = (int) v.getTag(R.string.tag_index);
            tvSubject.setText(title);
            vpHome.setCurrentItem(index);
            toggleContentSelector();
            selectorShown = false;
        }
    }

    //显示/隐藏专题选择界面
    public void toggleContentSelector() {
        FragmentManager manager = getChildFragmentManager();
        FragmentTransaction ft = manager.beginTransaction();
        ft.setCustomAnimations(android.R.anim.fade_in, android.R.anim.fade_out);
        if (selectorShown) {
            ft.hide(cachedContentFragment);
            selectorShown = false;
        } else {
            if(cachedContentFragment == null) {
                Fragment fragment = SelectContentTypeFragment.newInstance(this, topicTitles);
                ft.add(R.id.fl_container, fragment);
                selectContentFragment = fragment;
                cachedContentFragment = fragment;
            } else {
                ft.show(cachedContentFragment);
            }
            selectorShown = true;
        }
        // commit schedules the transaction rather than running it at once, so the picker changes
        // on a later frame while selectorShown has already flipped.
        ft.commit();
    }

    // Entry points for the subscriber actions, which cannot reach the private handlers
    static void deliverResponse(HomePagerFragment fragment, BaseResponse<HomeDataObj> response) {
        fragment.handleResponse(response);
    }

    static void deliverError(HomePagerFragment fragment, Throwable throwable) {
        fragment.handleError(throwable);
    }
}
