/*
 * Shows content images in a ViewPager, with one dot per page laid over its bottom centre, and can
 * turn the pages on a timer. setData, which setBannerData simply forwards to, replaces the list,
 * sets a new adapter, rebuilds the dots, whitens the first dot and restarts the timer. The page
 * listener keeps the white dot on the selected page. The timer runnable reposts itself after each
 * turn, and it is removed on each setData and when the view leaves the window.
 */
package cn.ixbetec.party.ui.views;

import android.content.Context;
import android.graphics.Color;
import android.support.v4.view.PagerAdapter;
import android.support.v4.view.ViewPager;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;

import cn.ixbetec.party.support.api.models.objs.ContentObj;
import cn.ixbetec.party.support.utils.DeviceUtil;
import cn.ixbetec.party.support.utils.GlideUtil;
import cn.ixbetec.party.ui.events.ADBannerEvent;

import org.greenrobot.eventbus.EventBus;

import java.util.ArrayList;
import java.util.List;

/**
 * Pages of content images with a dot indicator, turning every given number of seconds. Tapping a
 * page posts an ADBannerEvent with its content.
 */
public class ADBannerView extends FrameLayout {

    private final ViewPager pager;
    private final LinearLayout indicator;
    private List<ContentObj> items = new ArrayList<>();
    /**
     * Seconds between turns; a value of 0 or less keeps setData from starting the timer.
     */
    private int seconds;

    private final Runnable turn = new Runnable() {
        @Override
        public void run() {
            // Wraps from the last page to the first: with 3 items, page 2 goes to (2 + 1) % 3 = 0.
            // The runnable is only posted when there are at least two items.
            pager.setCurrentItem((pager.getCurrentItem() + 1) % items.size());
            // The multiplication is done in long, so a large seconds value cannot overflow int
            // milliseconds.
            postDelayed(this, seconds * 1000L);
        }
    };

    public ADBannerView(Context context, AttributeSet attrs) {
        super(context, attrs);
        pager = new ViewPager(context);
        addView(pager, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
        indicator = new LinearLayout(context);
        int padding = DeviceUtil.dpToPx(getResources(), 6);
        indicator.setPadding(padding, padding, padding, padding);
        addView(indicator, new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT, Gravity.BOTTOM | Gravity.CENTER_HORIZONTAL));
        pager.addOnPageChangeListener(new ViewPager.SimpleOnPageChangeListener() {
            @Override
            public void onPageSelected(int position) {
                showSelected(position);
            }
        });
    }

    public void setShowIndicator(boolean show) {
        indicator.setVisibility(show ? VISIBLE : GONE);
    }

    public void setBannerData(ArrayList<ContentObj> data, int seconds) {
        setData(data, seconds);
    }

    public void setData(ArrayList<ContentObj> data, int seconds) {
        this.items = data;
        this.seconds = seconds;
        pager.setAdapter(new BannerAdapter());
        indicator.removeAllViews();
        int size = DeviceUtil.dpToPx(getResources(), 8);
        for (int i = 0; i < data.size(); i++) {
            LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(size, size);
            // Each dot is a square of size pixels with half of that as its left gap: 8 dp dots
            // that are 4 dp apart.
            params.leftMargin = size / 2;
            indicator.addView(new View(getContext()), params);
        }
        showSelected(0);
        // Removing the runnable before posting it keeps at most one turn pending, so repeated
        // setData calls don't speed up the turning.
        removeCallbacks(turn);
        // With a single page, no pages or a non-positive seconds value, the timer does not start.
        if (data.size() > 1 && seconds > 0) {
            postDelayed(turn, seconds * 1000L);
        }
    }

    private void showSelected(int position) {
        for (int i = 0; i < indicator.getChildCount(); i++) {
            indicator.getChildAt(i).setBackgroundColor(i == position ? Color.WHITE : Color.GRAY);
        }
    }

    @Override
    protected void onDetachedFromWindow() {
        // Stops the self-reposting runnable, so it doesn't keep turning pages after the view has
        // left the window.
        removeCallbacks(turn);
        super.onDetachedFromWindow();
    }

    private class BannerAdapter extends PagerAdapter {
        @Override
        public int getCount() {
            return items.size();
        }

        @Override
        public boolean isViewFromObject(View view, Object object) {
            return view == object;
        }

        @Override
        public Object instantiateItem(ViewGroup container, int position) {
            final ContentObj content = items.get(position);
            ImageView image = new ImageView(getContext());
            image.setScaleType(ImageView.ScaleType.CENTER_CROP);
            GlideUtil.displayImage(content.getContent_icon(), image);
            // content is final and captured per page, so a tap posts the content of the page that
            // was tapped.
            image.setOnClickListener(v -> EventBus.getDefault().post(new ADBannerEvent(content)));
            container.addView(image);
            return image;
        }

        @Override
        public void destroyItem(ViewGroup container, int position, Object object) {
            container.removeView((View) object);
        }
    }
}
