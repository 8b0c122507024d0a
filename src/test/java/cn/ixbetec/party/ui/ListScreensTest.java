/*
 * Drives the list screens in Robolectric on data from StandIn, started before every test with
 * StandIn.signIn(1001, 11, 1). Each test builds an activity from an Intent that carries a
 * ContentObj and a type. It then waits until the RecyclerView's adapter reports an exact item
 * count, because the data arrive asynchronously. The tests cover nested groups, paging on scroll
 * and on pull-to-refresh, the whole home-more list, the empty view, the special topic grid and the
 * signed-in user's published list.
 */
package cn.ixbetec.party.ui;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.StaggeredGridLayoutManager;
import android.view.View;
import android.widget.TextView;

import cn.ixbetec.party.R;
import cn.ixbetec.party.StandIn;
import cn.ixbetec.party.support.api.models.objs.ContentObj;
import cn.ixbetec.party.ui.activities.ContentListActivity;
import cn.ixbetec.party.ui.activities.WebViewActivity;
import cn.ixbetec.party.ui.book.activities.SelectMinePublishTimeActivity;
import cn.ixbetec.party.ui.home.activities.SpecialHomeActivity;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.lang.reflect.Field;

/**
 * The list screens on the stand-in's data.
 */
@RunWith(RobolectricTestRunner.class)
public class ListScreensTest {

    @Before
    public void setUp() throws Exception {
        StandIn.start();
        StandIn.signIn(1001, 11, 1);
    }

    /**
     * The extra key differs by screen: ContentListActivity reads content and SpecialHomeActivity
     * reads contentObj. setup() takes the activity through create, start and resume, so its first
     * load is under way when this returns.
     */
    private static <A extends Activity> A start(Class<A> screen, String extra, ContentObj content, int type) {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), screen).putExtra(extra, content).putExtra("type", type);
        return Robolectric.buildActivity(screen, intent).setup().get();
    }

    /**
     * Returns only after StandIn.waitFor sees an adapter with exactly count items. The same helper
     * therefore also waits for a later page or a reload to land, not just for the first load.
     */
    private static RecyclerView listOf(Activity activity, int count) {
        RecyclerView list = (RecyclerView) activity.findViewById(R.id.rv_content);
        StandIn.waitFor(() -> list.getAdapter() != null && list.getAdapter().getItemCount() == count);
        return list;
    }

    /**
     * Only the id differs between tests: 101, 103, 105 and 110 give different lists, and 801 opens
     * the special topic.
     */
    private static ContentObj content(long id) {
        return new ContentObj(id, 1, "list " + id, null);
    }

    @Test
    public void contentListExpandsNestedGroups() {
        // List 103 expands into 5 rows. Row 0 is a group header of view type 1 that shows the
        // group's title, and row 1 is a plain item of type 0.
        RecyclerView list = listOf(start(ContentListActivity.class, "content", content(103), 1), 5);
        assertEquals(1, list.getAdapter().getItemViewType(0));
        assertEquals("支部活动", ((TextView) list.findViewHolderForAdapterPosition(0).itemView.findViewById(R.id.tv_title)).getText());
        assertEquals(0, list.getAdapter().getItemViewType(1));
    }

    @Test
    public void contentListLoadsTheNextPageAtTheEndAndPageOneOnAPull() throws Exception {
        ContentListActivity activity = start(ContentListActivity.class, "content", content(101), 1);
        // Page 1 shows 10 rows. Scrolling far past the end loads page 2, which adds the last 2
        // rows for 12 in all.
        RecyclerView list = listOf(activity, 10);
        list.scrollBy(0, 100_000);
        listOf(activity, 12);

        SwipeRefreshLayout pull = (SwipeRefreshLayout) activity.findViewById(R.id.pull_refresh_view);
        // SwipeRefreshLayout has no public way to fire its listener, so the test reads the private
        // mListener field and calls onRefresh the way a pull would.
        Field listener = SwipeRefreshLayout.class.getDeclaredField("mListener");
        listener.setAccessible(true);
        ((SwipeRefreshLayout.OnRefreshListener) listener.get(pull)).onRefresh();
        // A refresh reloads page 1 and replaces the list, so the count falls from 12 back to 10
        // rather than growing.
        listOf(activity, 10);
    }

    @Test
    public void homeMoreListsTheSectionAndAnEmptyListShowsTheEmptyView() throws Exception {
        // Type 2 loads the home-more list, and section 110 gives 4 items.
        listOf(start(ContentListActivity.class, "content", content(110), 2), 4);

        // The home-more list comes whole: its end asks for no next page.
        RecyclerView whole = listOf(start(ContentListActivity.class, "content", content(101), 2), 12);
        whole.scrollBy(0, 100_000);
        // The fixed sleep followed by a looper idle gives any load started by the scroll time to
        // land. The count must still be 12 afterwards.
        Thread.sleep(500);
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(12, whole.getAdapter().getItemCount());

        // List 105 has no items: the adapter reports 0 and fl_empty becomes visible.
        ContentListActivity empty = start(ContentListActivity.class, "content", content(105), 1);
        listOf(empty, 0);
        assertEquals(View.VISIBLE, empty.findViewById(R.id.fl_empty).getVisibility());
    }

    @Test
    public void specialHomeShowsItsTopicOnAGridWithSeparators() {
        ContentObj special = content(801);
        special.setActivityId(9001);
        SpecialHomeActivity activity = start(SpecialHomeActivity.class, "contentObj", special, 0);
        // Topic 9001 fills the grid with 6 entries.
        RecyclerView grid = listOf(activity, 6);
        assertEquals(View.VISIBLE, activity.findViewById(R.id.view_banner).getVisibility());
        View separator = grid.findViewHolderForAdapterPosition(3).itemView;
        // Position 3 is a separator, and its layout params make it span every column of the
        // staggered grid.
        assertEquals(true, ((StaggeredGridLayoutManager.LayoutParams) separator.getLayoutParams()).isFullSpan());
        // Tapping position 4 opens WebViewActivity with content 307 as a Serializable extra.
        grid.findViewHolderForAdapterPosition(4).itemView.performClick();
        Intent opened = shadowOf(activity).getNextStartedActivity();
        assertEquals(WebViewActivity.class.getName(), opened.getComponent().getClassName());
        assertEquals(307, ((ContentObj) opened.getSerializableExtra("content")).getContent_id());
    }

    @Test
    public void minePublishedListsTheUsersContents() {
        SelectMinePublishTimeActivity activity = Robolectric.setupActivity(SelectMinePublishTimeActivity.class);
        // User 1001 from setUp has 3 published contents, the same count the UserModel test reads.
        // The subject line and the empty view both stay gone.
        listOf(activity, 3);
        assertEquals("我发布的", activity.getSupportActionBar().getTitle());
        assertEquals(View.GONE, activity.findViewById(R.id.tv_subject).getVisibility());
        assertEquals(View.GONE, activity.findViewById(R.id.ll_empty).getVisibility());

        StandIn.signIn(1002, 11, 0);
        SelectMinePublishTimeActivity none = Robolectric.setupActivity(SelectMinePublishTimeActivity.class);
        View empty = none.findViewById(R.id.ll_empty);
        // After signing in as 1002 the new screen has nothing to list. The wait also needs a
        // nonzero height, so the empty view must have been laid out and not only made visible.
        StandIn.waitFor(() -> empty.getVisibility() == View.VISIBLE && empty.getHeight() > 0);
    }
}
