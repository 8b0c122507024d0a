/*
 * Shows the user's books in a RecyclerView, one item_minebook row per BookObj. bindData copies the
 * book and the context into the row's ViewHolder and tags the print and edit views with the book;
 * the holder itself handles taps on menu, edit and print. Cover taps go to bookClickListener.
 * Popup menu choices travel from BookMenuPopup through MineBookMenuCallback to the holder's
 * notifyMenuAction, and on to the static menuCallback, which every instance of this adapter
 * shares.
 */
package cn.ixbetec.party.ui.book.adapter;

import android.animation.Animator;
import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import cn.ixbetec.party.R;
import cn.ixbetec.party.support.api.models.objs.BookObj;
import cn.ixbetec.party.support.callbacks.listeners.BookClickListener;
import cn.ixbetec.party.support.callbacks.listeners.ItemActionListener;
import cn.ixbetec.party.support.utils.DateUtil;
import cn.ixbetec.party.support.utils.GlideUtil;
import cn.ixbetec.party.ui.activities.base.BaseAppCompatActivity;
import cn.ixbetec.party.ui.adapters.BaseListAdapter;
import cn.ixbetec.party.ui.book.activities.SelectContentTimeActivity;
import cn.ixbetec.party.ui.dialogs.PrintParamsDialog;
import cn.ixbetec.party.ui.notebook.NotebookActivity;
import cn.ixbetec.party.ui.views.BookMenuPopup;

import com.github.rayboot.widget.ratioview.RatioFrameLayout;

import java.util.List;

/**
 * Description：(我的图书)
 */
public class MineBookAdapter extends BaseListAdapter<BookObj> {

    /**
     * Static, so setMenuCallback on any instance replaces the callback for every MineBookAdapter,
     * including rows already bound.
     */
    private static ItemActionListener menuCallback;
    /**
     * Holds only the most recently bound holder; bindData reuses it as a working variable.
     */
    private ViewHolder currentHolder;
    private View.OnClickListener clickListener;
    private BookClickListener<BookObj> bookClickListener;

    public MineBookAdapter(Context context, List<BookObj> listData) {
        super(context, listData);
    }


    @Override
    public RecyclerView.ViewHolder getViewHolder(ViewGroup parent, int viewType) {
        View itemView = mLayoutInflater.inflate(R.layout.item_minebook, parent, false);

        return new ViewHolder(itemView);
    }

    @Override
    public void bindData(RecyclerView.ViewHolder holder, int position) {
        // Holders are recycled, so every field the click handlers read is reassigned here for the
        // row now shown.
        currentHolder = (ViewHolder) holder;
        final BookObj book = getItem(position);
        currentHolder.clickListener = clickListener;
        currentHolder.book = book;
        currentHolder.context = mContext;
        // Book type 105 is the story book, as the holder's menu branch marks it; it gets the short
        // edit label, and other books get the content-edit label.
        if (book.getBook_type() == 105) {
            currentHolder.tvEdit.setText("编辑");
        } else {
            currentHolder.tvEdit.setText("编辑内容");
        }
        currentHolder.tvTitle.setText(book.getBook_title());
        currentHolder.tvAuthor.setText(book.getBook_author());
        currentHolder.tvTime.setText(DateUtil.getYear(book.getBook_create_time()));
        // The click handlers read the book back from these view tags, so the print and edit
        // buttons act on the book last bound to this row.
        currentHolder.tvPrint.setTag(R.string.tag_obj, book);
        currentHolder.tvEdit.setTag(R.string.tag_obj, book);
        GlideUtil.displayImage(book.getBook_cover(), currentHolder.ivBook);
        // A new listener is made on each bind and captures this row's book; bookClickListener is
        // read at tap time, so it may be set after binding, and while it is null a tap is ignored.
        currentHolder.flBookCover.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (bookClickListener != null) {
                    bookClickListener.clickItem(book);
                }
            }
        });
    }

    @Override
    public int getItemType(int postion) {
        // Every row uses the same view type.
        return 0;
    }

    @Override
    protected Animator[] getAnimators(View view) {
        return new Animator[0];
    }

    /**
     * Writes the static field, so the value is global, not per adapter.
     */
    public void setMenuCallback(ItemActionListener menuCallback) {
        this.menuCallback = menuCallback;
    }

    public void setBookClickListener(BookClickListener<BookObj> bookClickListener) {
        this.bookClickListener = bookClickListener;
    }

    /**
     * Listens for taps on the menu, edit and print views of one row; bindData fills in context and
     * book before any tap can use them.
     */
    static class ViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener {
        View.OnClickListener clickListener;
        @Bind(R.id.fl_book_cover)
        RatioFrameLayout flBookCover;
        @Bind(R.id.tv_print)
        TextView tvPrint;
        @Bind(R.id.iv_bookbg)
        ImageView ivBookbg;
        @Bind(R.id.iv_book)
        ImageView ivBook;
        @Bind(R.id.tv_title)
        TextView tvTitle;
        @Bind(R.id.tv_author)
        TextView tvAuthor;
        @Bind(R.id.tv_time)
        TextView tvTime;
        @Bind(R.id.ll_menu)
        LinearLayout llMenu;
        Context context;
        BookObj book;
        private BookMenuPopup menuPopup;
        @Bind(R.id.tv_edit)
        TextView tvEdit;

        ViewHolder(View view) {
            super(view);
            // ButterKnife must bind the fields first, or the listener calls below would reach null
            // views.
            ButterKnife.bind(this, view);
            llMenu.setOnClickListener(this);
            tvEdit.setOnClickListener(this);
            tvPrint.setOnClickListener(this);
        }

        @Override
        public void onClick(View view) {
            switch (view.getId()) {
                case R.id.ll_menu:// 更多菜单
                    // Marks the first three children of the menu as pressed, which requires
                    // ll_menu to hold at least three children.
                    llMenu.getChildAt(0).setPressed(true);
                    llMenu.getChildAt(1).setPressed(true);
                    llMenu.getChildAt(2).setPressed(true);

                    // The popup is created once per holder and then reused, so the book and
                    // listener are set again on every opening for whichever book the row now
                    // shows.
                    if (menuPopup == null) {
                        menuPopup = new BookMenuPopup(context);
                    }
                    menuPopup.setBook(book);
                    menuPopup.setMenuActionListener(MineBookMenuCallback.of(this));
                    menuPopup.showAt(view);
                    // Visibility is adjusted after showAt. The edit item is always hidden, and the
                    // recommend item is hidden only for story books and shown again for any other.
                    if (book.getBook_type() == 105) {
                        // 故事本
                        menuPopup.tvRecommend.setVisibility(View.GONE);
                        menuPopup.tvEdit.setVisibility(View.GONE);
                    } else {
                        // 非故事本
                        menuPopup.tvEdit.setVisibility(View.GONE);
                        menuPopup.tvRecommend.setVisibility(View.VISIBLE);
                        // Status 0 and 2 both show the apply-for-recommend text, 1 shows
                        // under-review and 3 shows cancel-recommend; any other status leaves
                        // whatever text the reused popup last held.
                        if (book.getBook_status() == 0) {
                            menuPopup.tvRecommend.setText("申请推荐");
                        } else if (book.getBook_status() == 1) {
                            menuPopup.tvRecommend.setText("审核中");
                        } else if (book.getBook_status() == 2) {
                            menuPopup.tvRecommend.setText("申请推荐");
                        } else if (book.getBook_status() == 3) {
                            menuPopup.tvRecommend.setText("取消推荐");
                        }
                    }
                    break;
                case R.id.tv_edit:
                    // 编辑
                    BookObj bookObj = (BookObj) view.getTag(R.string.tag_obj);
                    // Story books (type 105) open the notebook screen with the id as text; any
                    // other book opens the content-time selection for that book.
                    if (bookObj.getBook_type() == 105) {
                        // 故事本
                        NotebookActivity.open(context, bookObj.getBook_id() + "");
                    } else {
                        // 非故事本
                        SelectContentTimeActivity.open(context, bookObj);
                    }
                    break;
                case R.id.tv_print:
                    // 打印
                    BookObj book = (BookObj) view.getTag(R.string.tag_obj);
                    // The print dialog gets the id as a string, the type and the cover, and is
                    // shown on the context's fragment manager, so the context must be a
                    // BaseAppCompatActivity or the cast throws.
                    PrintParamsDialog.newInstance(String.valueOf(book.getBook_id()), book.getBook_type(), book
                            .getBook_cover())
                            .show(((BaseAppCompatActivity) context).getSupportFragmentManager(), "");
                    break;


            }
        }

        /**
         * Forwards menuType with this holder's own book rather than the book argument; nothing
         * happens while no menu callback is set.
         */
        final void notifyMenuAction(int menuType, BookObj book) {

            if (menuCallback != null){
                menuCallback.onItemAction(menuType, this.book);
            }
        }
    }
}
