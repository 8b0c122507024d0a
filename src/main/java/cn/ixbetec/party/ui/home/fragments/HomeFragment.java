/*
 * Builds a topic page from the topic stored in its arguments. The banner appears only when the
 * topic has banner items. The content groups are flattened into one list of items, with a
 * separator between consecutive groups. That list feeds HomeContentAdapter on a four-column
 * staggered grid, and the fragment is the listener that opens a tapped cell's content.
 */
package cn.ixbetec.party.ui.home.fragments;

import android.os.Bundle;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.StaggeredGridLayoutManager;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import cn.ixbetec.party.R;
import cn.ixbetec.party.support.api.models.ContentModel;
import cn.ixbetec.party.support.api.models.objs.ContentObj;
import cn.ixbetec.party.support.api.models.objs.HomeTopicDataObj;
import cn.ixbetec.party.ui.fragments.base.BaseFragment;
import cn.ixbetec.party.ui.home.adapters.HomeContentAdapter;
import cn.ixbetec.party.ui.home.models.HomeItem;
import cn.ixbetec.party.ui.views.ADBannerView;

import java.util.ArrayList;
import java.util.List;

/**
 * One topic page: its banner and its contents in groups on a grid of four columns, with a
 * separator between groups, as SpecialHomeActivity shows a topic. A tap opens the content.
 */
public class HomeFragment extends BaseFragment implements View.OnClickListener {

    public static HomeFragment newInstance(HomeTopicDataObj topic) {
        HomeFragment fragment = new HomeFragment();
        Bundle args = new Bundle();
        // Stored in the arguments so that onCreateView can read it back, also after the fragment
        // is recreated.
        args.putSerializable("topic", topic);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_home, container, false);
        HomeTopicDataObj topic = (HomeTopicDataObj) getArguments().getSerializable("topic");

        ADBannerView viewBanner = (ADBannerView) view.findViewById(R.id.view_banner);
        List<ContentObj> bannerList = topic.getBanner_list();
        // With no banner items, the banner keeps the visibility the layout gives it.
        if (bannerList != null && !bannerList.isEmpty()) {
            viewBanner.setVisibility(View.VISIBLE);
            viewBanner.setShowIndicator(true);
            viewBanner.setData(new ArrayList<>(bannerList), 3);
        }

        ArrayList<HomeItem> items = new ArrayList<>();
        List<List<ContentObj>> groups = topic.getData_list();
        // For example, groups of 2 and 3 contents give six items: two cells, one separator, then
        // three cells; getData_list must not be null.
        for (int i = 0; i < groups.size(); i++) {
            for (ContentObj content : groups.get(i)) {
                items.add(new HomeItem(content));
            }
            // No separator follows the last group, but an empty group in the middle still adds
            // one.
            if (i != groups.size() - 1) {
                items.add(new HomeItem(true, ""));
            }
        }
        HomeContentAdapter adapter = new HomeContentAdapter(items);
        adapter.setOnClickListener(this);
        RecyclerView rvContent = (RecyclerView) view.findViewById(R.id.rv_content);
        // The separators use full span, so they stretch across all four columns while cells take
        // one column each.
        rvContent.setLayoutManager(new StaggeredGridLayoutManager(4, StaggeredGridLayoutManager.VERTICAL));
        rvContent.setAdapter(adapter);
        return view;
    }

    @Override
    public void onClick(View v) {
        ContentModel.openContent(getActivity(), (ContentObj) v.getTag(R.string.tag_obj));
    }
}
