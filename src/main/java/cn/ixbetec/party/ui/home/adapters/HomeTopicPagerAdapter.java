/*
 * Pages through topics with one HomeFragment per entry, built from the topic at that position; the
 * page count is the list size, so a null list throws.
 */
package cn.ixbetec.party.ui.home.adapters;

import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentPagerAdapter;

import cn.ixbetec.party.support.api.models.objs.HomeTopicDataObj;
import cn.ixbetec.party.ui.home.fragments.HomeFragment;

import java.util.List;

public class HomeTopicPagerAdapter extends FragmentPagerAdapter {

    private List<HomeTopicDataObj> topics;

    public HomeTopicPagerAdapter(FragmentManager fm, List<HomeTopicDataObj> topics) {
        super(fm);
        this.topics = topics;
    }

    @Override
    public Fragment getItem(int position) {
        // FragmentPagerAdapter calls this only when the page's fragment is not already held by the
        // FragmentManager.
        return HomeFragment.newInstance(topics.get(position));
    }

    @Override
    public int getCount() {
        return topics.size();
    }
}
