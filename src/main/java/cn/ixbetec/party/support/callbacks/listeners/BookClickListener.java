/*
 * Receives the item of type T that was tapped in a list.
 */
package cn.ixbetec.party.support.callbacks.listeners;

public interface BookClickListener<T> {
    void clickItem(T item);
}
