package cn.ixbetec.party.support.callbacks.listeners;

import cn.ixbetec.party.support.api.models.objs.BookObj;

/**
 * A book menu's action: the menu type (BookMenuPopup.MENU_...) and the book.
 */
public interface ItemActionListener {
    void onItemAction(int menuType, BookObj book);
}
