package cn.ixbetec.party.support.callback.listener;

/**
 * Marks the screens that open the contents tapped in them.
 */
public interface ContentClickListener {
}
