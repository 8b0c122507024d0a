package cn.ixbetec.party.ui.home.models;

import cn.ixbetec.party.support.api.models.objs.ContentObj;

/**
 * A cell of a topic's grid: a content, or a separator between groups.
 */
public class HomeItem {

    public final ContentObj content;
    public final boolean separator;
    public final String title;

    public HomeItem(ContentObj content) {
        this.content = content;
        this.separator = false;
        this.title = content.getContent_title();
    }

    public HomeItem(boolean separator, String title) {
        this.content = null;
        this.separator = separator;
        this.title = title;
    }
}
