/*
 * Binds MineBookAdapter and RecommendBookAdapter into a RecyclerView that is the content of a
 * plain BaseAppCompatActivity, and checks what each row shows and offers. Five books come from
 * JSON: book 1 of type 105, and books 2 to 5 of type 1 with book_status 0 to 3. row lays the list
 * out at a fixed size so that any row can be found, and openMenu taps a row's menu and takes the
 * latest PopupWindow. shown reads an item's text only when the item is visible. Menu and cover
 * taps are appended to actions in order, so assertions read them back by index.
 */
package cn.ixbetec.party.ui.book.adapter;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.PopupWindow;
import android.widget.TextView;

import cn.ixbetec.party.R;
import cn.ixbetec.party.support.api.models.objs.BookObj;
import cn.ixbetec.party.ui.activities.base.BaseAppCompatActivity;
import cn.ixbetec.party.ui.adapters.BaseListAdapter;
import cn.ixbetec.party.ui.views.BookMenuPopup;

import com.google.gson.Gson;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/**
 * The book adapters bound in an activity: labels, the row menu and the cover tap.
 */
@RunWith(RobolectricTestRunner.class)
public class BookAdaptersTest {

    private BaseAppCompatActivity activity;
    private RecyclerView list;
    private final List<BookObj> books = new ArrayList<>();
    private final List<Object> actions = new ArrayList<>();

    @Before
    public void setUp() {
        activity = Robolectric.setupActivity(BaseAppCompatActivity.class);
        list = new RecyclerView(activity);
        list.setLayoutManager(new LinearLayoutManager(activity));
        activity.setContentView(list);
        // The JSON uses unquoted keys and single quotes, which Gson's lenient parsing in fromJson
        // accepts.
        books.addAll(Arrays.asList(new Gson().fromJson("[{book_id:1,book_type:105,book_title:'故事'},"
                + "{book_id:2,book_type:1,book_status:0},{book_id:3,book_type:1,book_status:1},"
                + "{book_id:4,book_type:1,book_status:2},{book_id:5,book_type:1,book_status:3}]", BookObj[].class)));
    }

    private View row(BaseListAdapter<BookObj> adapter, int position) {
        // The adapter is set only when it changes. Setting it again would discard the bound view
        // holders, and the reuse test needs the same row view back.
        if (list.getAdapter() != adapter) {
            list.setAdapter(adapter);
        }
        // A 480 by 5000 layout is tall enough for all five rows to be bound, so
        // findViewHolderForAdapterPosition finds any of them.
        list.measure(View.MeasureSpec.makeMeasureSpec(480, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(5000, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 480, 5000);
        return list.findViewHolderForAdapterPosition(position).itemView;
    }

    private BookMenuPopup openMenu(View row) {
        row.findViewById(R.id.ll_menu).performClick();
        PopupWindow popup = shadowOf(activity.getApplication()).getLatestPopupWindow();
        // idle() runs any work the click posted before the menu's items are read.
        shadowOf(Looper.getMainLooper()).idle();
        return (BookMenuPopup) popup;
    }

    private static String shown(TextView item) {
        // Returning null for a hidden item lets a single assertEquals check both the visibility
        // and the text.
        return item.getVisibility() == View.VISIBLE ? item.getText().toString() : null;
    }

    @Test
    public void mineBooksLabelEditAndRecommendByTypeAndStatus() {
        MineBookAdapter adapter = new MineBookAdapter(activity, books);
        adapter.setMenuCallback((menuType, book) -> actions.add(Arrays.asList(menuType, book)));
        adapter.setBookClickListener(actions::add);

        // The edit label depends on type: the type 105 book shows 编辑 and a type 1 book shows 编辑内容.
        assertEquals("编辑", ((TextView) row(adapter, 0).findViewById(R.id.tv_edit)).getText().toString());
        assertEquals("编辑内容", ((TextView) row(adapter, 1).findViewById(R.id.tv_edit)).getText().toString());

        BookMenuPopup story = openMenu(row(adapter, 0));
        // The type 105 book's menu hides both recommend and edit.
        assertEquals(null, shown(story.tvRecommend));
        assertEquals(null, shown(story.tvEdit));
        String[] recommend = {"申请推荐", "审核中", "申请推荐", "取消推荐"};
        // Row status+1 holds the book with that status. For example, status 3 is book 5 at row 4,
        // which offers 取消推荐. Every type 1 menu hides edit and shows delete.
        for (int status = 0; status < 4; status++) {
            BookMenuPopup menu = openMenu(row(adapter, status + 1));
            assertEquals(recommend[status], shown(menu.tvRecommend));
            assertEquals(null, shown(menu.tvEdit));
            assertEquals("删除", shown(menu.tvDelete));
        }

        BookMenuPopup menu = openMenu(row(adapter, 4));
        menu.tvDelete.performClick();
        // Delete reports MENU_DELETE with the book of the tapped row, book 5.
        assertEquals(Arrays.asList(BookMenuPopup.MENU_DELETE, books.get(4)), actions.get(0));
        row(adapter, 2).findViewById(R.id.fl_book_cover).performClick();
        // A cover tap passes the bound BookObj itself to the listener: row 2 gives books.get(2).
        assertSame(books.get(2), actions.get(1));
    }

    @Test
    public void reusedMenuOffersRecommendAgainAfterAStoryBook() {
        List<BookObj> shownBooks = new ArrayList<>(books.subList(0, 1));
        MineBookAdapter adapter = new MineBookAdapter(activity, shownBooks);
        View row = row(adapter, 0);
        assertEquals(null, shown(openMenu(row).tvRecommend));
        // The row that showed the type 105 book is rebound to book 2 (status 0).
        shownBooks.set(0, books.get(1));
        adapter.notifyDataSetChanged();
        // assertSame proves the same row view was rebound rather than a new one created.
        assertSame(row, row(adapter, 0));
        // The menu opened again on the reused row must offer 申请推荐, so the hidden state from the
        // type 105 book must not carry over.
        assertEquals("申请推荐", shown(openMenu(row).tvRecommend));
    }

    @Test
    public void recommendedBooksOfferOnlyTheRemainingItems() {
        // RecommendBookAdapter also takes the activity's fragment manager.
        RecommendBookAdapter adapter = new RecommendBookAdapter(activity, books, activity.getSupportFragmentManager());
        adapter.setMenuCallback((menuType, book) -> actions.add(Arrays.asList(menuType, book)));
        adapter.setBookClickListener(actions::add);

        BookMenuPopup menu = openMenu(row(adapter, 1));
        assertEquals(null, shown(menu.tvRecommend));
        assertEquals(null, shown(menu.tvEdit));
        // In the recommended list a book's menu hides recommend, edit and delete. Share stays and
        // reports MENU_SHARE with the row's book.
        assertEquals(null, shown(menu.tvDelete));
        menu.tvShare.performClick();
        assertEquals(Arrays.asList(BookMenuPopup.MENU_SHARE, books.get(1)), actions.get(0));
        row(adapter, 3).findViewById(R.id.fl_book_cover).performClick();
        assertSame(books.get(3), actions.get(1));
    }
}
