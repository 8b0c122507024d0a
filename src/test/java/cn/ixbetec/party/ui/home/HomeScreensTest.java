/*
 * Robolectric tests of TabMainActivity's home tabs at positions 0, 1 and 2. Each test selects a
 * tab and reads rows from the tab's RecyclerViews. It checks their texts and visibilities, then
 * clicks views and checks which activity the resulting Intent names. The small helpers build on
 * one another: showTab before any lookup, row to get a bound item view, then tap and assertOpens
 * to check where a click leads. The activity field is rebuilt for every test by setUp, after
 * StandIn.start and StandIn.signIn have run.
 */
package cn.ixbetec.party.ui.home;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.content.Intent;
import android.os.Looper;
import android.support.design.widget.TabLayout;
import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import cn.ixbetec.party.R;
import cn.ixbetec.party.StandIn;
import cn.ixbetec.party.support.api.models.objs.ContentObj;
import cn.ixbetec.party.ui.activities.BookListActivity;
import cn.ixbetec.party.ui.activities.ContentListActivity;
import cn.ixbetec.party.ui.activities.PdfViewActivity;
import cn.ixbetec.party.ui.activities.TabMainActivity;
import cn.ixbetec.party.ui.activities.WebViewActivity;
import cn.ixbetec.party.ui.book.fragment.SelectContentTypeFragment;
import cn.ixbetec.party.ui.events.ADBannerEvent;
import cn.ixbetec.party.ui.home.activities.GridMenuActivity;
import cn.ixbetec.party.ui.home.activities.SpecialHomeActivity;

import org.greenrobot.eventbus.EventBus;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.util.List;

/**
 * The three homes in the main tabs, on the stand-in's data.
 */
@RunWith(RobolectricTestRunner.class)
public class HomeScreensTest {

    /**
     * Recreated before every test; every helper finds its views through this instance.
     */
    private TabMainActivity activity;

    @Before
    public void setUp() throws Exception {
        // The StandIn calls come first because setupActivity runs the activity through create,
        // start and resume, and all of that should happen after them.
        StandIn.start();
        StandIn.signIn(1001, 11, 1);
        activity = Robolectric.setupActivity(TabMainActivity.class);
    }

    /**
     * String.valueOf turns a null action bar title into "null", so the condition is false until
     * the title is set rather than throwing.
     */
    private void showTab(int position, String title) {
        ((TabLayout) activity.findViewById(R.id.tab_layout)).getTabAt(position).select();
        StandIn.waitFor(() -> title.equals(String.valueOf(activity.getSupportActionBar().getTitle())));
    }

    /**
     * findViewHolderForAdapterPosition gives null for a position that is not laid out yet, so the
     * condition is that a holder exists; the holder is looked up again after the wait instead of
     * being kept.
     */
    private View row(int listId, int position) {
        RecyclerView list = (RecyclerView) activity.findViewById(listId);
        StandIn.waitFor(() -> list.findViewHolderForAdapterPosition(position) != null);
        return list.findViewHolderForAdapterPosition(position).itemView;
    }

    /**
     * performClick runs the click listener at once. getNextStartedActivity removes and returns the
     * oldest recorded intent, or null if there is none, so an intent left unread by an earlier
     * step would be returned here instead.
     */
    private Intent tap(View view) {
        view.performClick();
        return shadowOf(activity).getNextStartedActivity();
    }

    /**
     * Compares fully qualified class names; a null intent, which means nothing was started, fails
     * with a NullPointerException.
     */
    private static void assertOpens(Class<?> screen, Intent intent) {
        assertEquals(screen.getName(), intent.getComponent().getClassName());
    }

    /**
     * Fails with a ClassCastException if the id names a view that is not a TextView.
     */
    private static String text(View parent, int id) {
        return ((TextView) parent.findViewById(id)).getText().toString();
    }

    @Test
    public void newHomeShowsTextAndGridSectionsAndRoutesTaps() {
        showTab(0, "新首页");
        View text = row(R.id.rv_content, 0);
        assertEquals("通知公告", text(text, R.id.tv_title));
        assertEquals("基层党建工作要点", text(text, R.id.tv_second_title2));
        assertEquals(View.GONE, text.findViewById(R.id.rl_4).getVisibility());
        assertOpens(WebViewActivity.class, tap(text.findViewById(R.id.rl_1)));
        Intent more = tap(text.findViewById(R.id.tv_more));
        assertOpens(ContentListActivity.class, more);
        // A missing extra reads as the default 0 and fails the check, as a missing isNotice reads
        // as false.
        assertEquals(2, more.getIntExtra("type", 0));
        assertTrue(more.getBooleanExtra("isNotice", false));

        // Position 2 is used as the grid section; the row at position 1 is not checked here.
        View grid = row(R.id.rv_content, 2);
        assertEquals("特色主题：红色记忆", text(grid, R.id.tv_grid1));
        assertEquals(View.GONE, grid.findViewById(R.id.ll_grid3).getVisibility());
        assertOpens(SpecialHomeActivity.class, tap(grid.findViewById(R.id.ll_grid1)));
        assertOpens(GridMenuActivity.class, tap(grid.findViewById(R.id.tv_more)));
    }

    @Test
    public void homePagerPicksATopicPage() {
        showTab(1, "党建首页");
        TextView subject = (TextView) activity.findViewById(R.id.tv_subject);
        ViewPager pager = (ViewPager) activity.findViewById(R.id.vp_home);
        assertEquals("党建要闻", subject.getText().toString());
        assertEquals(2, pager.getAdapter().getCount());
        assertOpens(ContentListActivity.class, tap(row(R.id.rv_content, 0)));
        // Clicking the pager itself must not change the page.
        pager.performClick();
        assertEquals(0, pager.getCurrentItem());

        subject.performClick();
        Fragment home = activity.getSupportFragmentManager().findFragmentById(R.id.fl_container);
        // Runs the main looper's pending tasks so the picker fragment added by the subject click
        // exists before the child fragments are read.
        shadowOf(Looper.getMainLooper()).idle();
        // get() throws NoSuchElementException when no SelectContentTypeFragment has been added;
        // that fragment's root view is cast to a RecyclerView.
        RecyclerView picker = (RecyclerView) home.getChildFragmentManager().getFragments().stream()
                .filter(f -> f instanceof SelectContentTypeFragment).findFirst().get().getView();
        StandIn.waitFor(() -> picker.findViewHolderForAdapterPosition(1) != null);
        View second = picker.findViewHolderForAdapterPosition(1).itemView;
        // The item view itself is the TextView.
        assertEquals("学习园地", ((TextView) second).getText().toString());
        second.performClick();
        // Picking position 1 moves the pager to page 1 and puts the picked title in the subject
        // view.
        assertEquals(1, pager.getCurrentItem());
        assertEquals("学习园地", subject.getText().toString());
    }

    @Test
    public void subjectTappedAfterAFailedLoadShowsAnEmptyPicker() {
        // StandIn is stopped before the tab is selected, so the tab loads with it stopped.
        StandIn.stop();
        ((TabLayout) activity.findViewById(R.id.tab_layout)).getTabAt(1).select();
        // Idles the looper instead of calling showTab, so nothing waits on the action bar title.
        shadowOf(Looper.getMainLooper()).idle();
        activity.findViewById(R.id.tv_subject).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        Fragment home = activity.getSupportFragmentManager().findFragmentById(R.id.fl_container);
        assertEquals(0, ((RecyclerView) home.getChildFragmentManager().getFragments().get(0).getView()).getAdapter().getItemCount());
    }

    @Test
    public void bigScreenFiltersSectionsAndRoutesTaps() {
        showTab(2, "大屏首页");
        assertEquals(View.VISIBLE, activity.findViewById(R.id.view_banner).getVisibility());
        RecyclerView categories = (RecyclerView) activity.findViewById(R.id.rv_category);
        assertEquals(5, categories.getAdapter().getItemCount());
        RecyclerView sections = (RecyclerView) activity.findViewById(R.id.rv_content);
        assertEquals(2, sections.getAdapter().getItemCount());

        assertOpens(ContentListActivity.class, tap(row(R.id.rv_category, 0)));
        View books = row(R.id.rv_content, 1);
        assertEquals("图书合集", text(books, R.id.tv_title));
        // The book section is not the last one, and its "more" opens its own books.
        Intent bookList = tap(books.findViewById(R.id.tv_more));
        assertOpens(BookListActivity.class, bookList);
        // The contents extra is read as a Serializable and cast to a List of 4 items.
        assertEquals(4, ((List<?>) bookList.getSerializableExtra("contents")).size());
        // Granting both storage permissions before the tap means any permission check that tap
        // makes sees them granted.
        shadowOf(activity.getApplication()).grantPermissions(
                Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.READ_EXTERNAL_STORAGE);
        assertOpens(PdfViewActivity.class, tap(books.findViewById(R.id.ll_book2)));

        ContentObj bannerItem = new ContentObj(8, 8, "特色主题", null);
        // No view is clicked: the intent is read from the shadow as soon as post returns, so the
        // subscriber must have started the activity by then.
        EventBus.getDefault().post(new ADBannerEvent(bannerItem));
        assertOpens(SpecialHomeActivity.class, shadowOf(activity).getNextStartedActivity());
    }

    @Test
    public void bigScreenFillsItsListsAgainInANewView() {
        showTab(2, "大屏首页");
        Fragment home = activity.getSupportFragmentManager().findFragmentById(R.id.fl_container);
        // commitNow applies each step at once; detach destroys the fragment's view and attach
        // builds a new one, so the lists found below are new views.
        activity.getSupportFragmentManager().beginTransaction().detach(home).commitNow();
        activity.getSupportFragmentManager().beginTransaction().attach(home).commitNow();
        RecyclerView categories = (RecyclerView) activity.findViewById(R.id.rv_category);
        RecyclerView sections = (RecyclerView) activity.findViewById(R.id.rv_content);
        // Both adapters must be set before their counts are read; the counts match the first
        // build, 5 and 2.
        StandIn.waitFor(() -> categories.getAdapter() != null && sections.getAdapter() != null);
        assertEquals(5, categories.getAdapter().getItemCount());
        assertEquals(2, sections.getAdapter().getItemCount());
    }
}
