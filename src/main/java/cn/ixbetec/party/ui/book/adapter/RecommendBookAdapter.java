/*
 * Shows recommended books in a RecyclerView, one item_recommendbook row per BookObj, with cover,
 * menu and print taps but no edit button. bindData fills each recycled ViewHolder with the book,
 * the context and the fragment manager, and tags the print view with the book. Cover taps reach
 * bookClickListener. Popup menu choices go through RecommendBookMenuCallback to the holder and
 * then to the static menuCallback, which all instances share.
 */
package cn.ixbetec.party.ui.book.adapter;

import android.animation.Animator;
import android.content.Context;
import android.support.v4.app.FragmentManager;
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
import cn.ixbetec.party.ui.dialogs.PrintParamsDialog;
import cn.ixbetec.party.ui.views.BookMenuPopup;

import com.github.rayboot.widget.ratioview.RatioFrameLayout;

import java.util.List;

/**
 * Description：(推荐的图书)
 */
public class RecommendBookAdapter extends BaseListAdapter<BookObj> {
    private ViewHolder currentHolder;
    /**
     * Static, so the last setMenuCallback call on any instance applies to every
     * RecommendBookAdapter.
     */
    private static ItemActionListener menuCallback;
    private View.OnClickListener clickListener;
    private FragmentManager fragmentManager;

    private BookClickListener<BookObj> bookClickListener;


    /**
     * The fragment manager given here is copied into each holder at bind time.
     */
    public RecommendBookAdapter(Context context, List<BookObj> listData, FragmentManager fragmentManager) {
        super(context, listData);
        this.fragmentManager = fragmentManager;
    }


    @Override
    public RecyclerView.ViewHolder getViewHolder(ViewGroup parent, int viewType) {
        View itemView = mLayoutInflater.inflate(R.layout.item_recommendbook, parent, false);

        return new ViewHolder(itemView);
    }

    @Override
    public void bindData(RecyclerView.ViewHolder holder, int position) {
        // Every field the holder's click code reads is reassigned here, because holders are reused
        // for other positions.
        currentHolder = (ViewHolder) holder;
        final BookObj book = getItem(position);
        currentHolder.clickListener = clickListener;
        currentHolder.book = book;
        currentHolder.fragmentManager = fragmentManager;
        currentHolder.context = mContext;
        currentHolder.tvTitle.setText(book.getBook_title());
        currentHolder.tvAuthor.setText(book.getBook_author());
        currentHolder.tvTime.setText(DateUtil.getYear(book.getBook_create_time()));
        GlideUtil.displayImage(book.getBook_cover(), currentHolder.ivBook);
        // The print handler takes the book from this tag rather than from the holder field.
        currentHolder.tvPrint.setTag(R.string.tag_obj, book);
        // The listener captures this position's book and looks up bookClickListener only when
        // tapped, so a listener set later still works and a null one ignores the tap.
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
        return 0;
    }

    @Override
    protected Animator[] getAnimators(View view) {
        return new Animator[0];
    }

    /**
     * Assigns the static field through the instance, replacing the callback for all adapters of
     * this class.
     */
    public void setMenuCallback(ItemActionListener menuCallback) {
        this.menuCallback = menuCallback;
    }

    public void setBookClickListener(BookClickListener<BookObj> bookClickListener) {
        this.bookClickListener = bookClickListener;
    }

    /**
     * Handles print and menu taps for one row; bindData must have set context and book first.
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
        FragmentManager fragmentManager;
        BookObj book;
        private BookMenuPopup menuPopup;

        ViewHolder(View view) {
            super(view);
            ButterKnife.bind(this, view);
            tvPrint.setOnClickListener(this);
            llMenu.setOnClickListener(this);
        }

        @Override
        public void onClick(View view) {
            switch (view.getId()) {
                case R.id.ll_menu:// 更多菜单
                    // Requires ll_menu to have at least three children, or getChildAt returns null
                    // and setPressed throws.
                    llMenu.getChildAt(0).setPressed(true);
                    llMenu.getChildAt(1).setPressed(true);
                    llMenu.getChildAt(2).setPressed(true);
                    // One popup per holder, reused; the book and listener are reset on each
                    // opening so the popup follows the row's current book.
                    if (menuPopup == null){
                        menuPopup = new BookMenuPopup(context);
                    }
                    menuPopup.setBook(book);
                    menuPopup.setMenuActionListener(RecommendBookMenuCallback.of(this));
                    menuPopup.showAt(view);
                    // After the popup is shown, the recommend, edit and delete items are hidden,
                    // so this list offers only the popup's remaining actions.
                    menuPopup.tvRecommend.setVisibility(View.GONE);
                    menuPopup.tvEdit.setVisibility(View.GONE);
                    menuPopup.tvDelete.setVisibility(View.GONE);
                    break;
                case R.id.tv_print:
                    BookObj book = (BookObj) view.getTag(R.string.tag_obj);
                    // The dialog uses the context's support fragment manager, so the context must
                    // be a BaseAppCompatActivity or the cast fails.
                    PrintParamsDialog.newInstance(String.valueOf(book.getBook_id()), book.getBook_type(), book.getBook_cover()).show(((BaseAppCompatActivity) context).getSupportFragmentManager(), "");
                    break;
            }
        }

        /**
         * Reports menuType with the holder's bound book and ignores the book argument; while no
         * callback is set, the choice is dropped.
         */
        final void notifyMenuAction(int menuType, BookObj book) {
            if (menuCallback != null) {
                menuCallback.onItemAction(menuType, this.book);
            }
        }
    }
}
