/*
 * Shows a dropdown of four actions for a book; item wires each text view of popup_book_menu to one
 * MENU_ constant. A tap first closes the popup, and then, if a listener is set, hands it that
 * constant and the book setBook last stored. That book is null if setBook was never called.
 */
package cn.ixbetec.party.ui.views;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.PopupWindow;
import android.widget.TextView;

import cn.ixbetec.party.R;
import cn.ixbetec.party.support.api.models.objs.BookObj;

/**
 * A book's menu. Each item hands its menu type and the book to the MenuActionListener and closes
 * the menu.
 */
public class BookMenuPopup extends PopupWindow {

    public static final int MENU_RECOMMEND = 1;
    public static final int MENU_EDIT = 2;
    public static final int MENU_DELETE = 3;
    public static final int MENU_SHARE = 4;

    public interface MenuActionListener {
        void onMenuAction(int menuType, BookObj book);
    }

    public TextView tvRecommend;
    public TextView tvEdit;
    public TextView tvDelete;
    public TextView tvShare;

    private BookObj book;
    private MenuActionListener menuActionListener;

    public BookMenuPopup(Context context) {
        // Inflated with no parent and sized to wrap its content; the final true makes the popup
        // focusable.
        super(LayoutInflater.from(context).inflate(R.layout.popup_book_menu, null),
                ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT, true);
        View root = getContentView();
        tvRecommend = item(root, R.id.tv_recommend, MENU_RECOMMEND);
        tvEdit = item(root, R.id.tv_edit, MENU_EDIT);
        tvDelete = item(root, R.id.tv_delete, MENU_DELETE);
        tvShare = item(root, R.id.tv_share, MENU_SHARE);
    }

    private TextView item(View root, int id, final int menuType) {
        TextView item = (TextView) root.findViewById(id);
        item.setOnClickListener(v -> {
            // The popup is dismissed before the callback, so a listener that opens another dialog
            // or menu does not do so while this one is still showing.
            dismiss();
            if (menuActionListener != null) {
                menuActionListener.onMenuAction(menuType, book);
            }
        });
        return item;
    }

    public void setBook(BookObj book) {
        this.book = book;
    }

    public void setMenuActionListener(MenuActionListener menuActionListener) {
        this.menuActionListener = menuActionListener;
    }

    /**
     * Drops the menu down from the anchor view's bottom-left corner.
     */
    public void showAt(View anchor) {
        showAsDropDown(anchor);
    }
}
