/*
 * Bridges a BookMenuPopup menu choice to the MineBookAdapter row that opened it: each action type
 * goes to that holder's notifyMenuAction, which reports the row's bound book.
 */
package cn.ixbetec.party.ui.book.adapter;

import cn.ixbetec.party.support.api.models.objs.BookObj;
import cn.ixbetec.party.ui.views.BookMenuPopup;

final class MineBookMenuCallback implements BookMenuPopup.MenuActionListener {
    private final MineBookAdapter.ViewHolder holder;

    private MineBookMenuCallback(MineBookAdapter.ViewHolder holder) {
        this.holder = holder;
    }

    @Override
    public void onMenuAction(int menuType, BookObj book) {
        holder.notifyMenuAction(menuType, book);
    }

    public static BookMenuPopup.MenuActionListener of(MineBookAdapter.ViewHolder holder) {
        return new MineBookMenuCallback(holder);
    }
}
