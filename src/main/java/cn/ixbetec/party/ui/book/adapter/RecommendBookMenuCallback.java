/*
 * Routes each menu choice from a BookMenuPopup to the RecommendBookAdapter row that opened it by
 * calling that holder's notifyMenuAction, which forwards the type with the row's bound book.
 */
package cn.ixbetec.party.ui.book.adapter;

import cn.ixbetec.party.support.api.models.objs.BookObj;
import cn.ixbetec.party.ui.views.BookMenuPopup;

final class RecommendBookMenuCallback implements BookMenuPopup.MenuActionListener {
    private final RecommendBookAdapter.ViewHolder holder;

    private RecommendBookMenuCallback(RecommendBookAdapter.ViewHolder holder) {
        this.holder = holder;
    }

    @Override
    public void onMenuAction(int menuType, BookObj book) {
        holder.notifyMenuAction(menuType, book);
    }

    public static BookMenuPopup.MenuActionListener of(RecommendBookAdapter.ViewHolder holder) {
        return new RecommendBookMenuCallback(holder);
    }
}
