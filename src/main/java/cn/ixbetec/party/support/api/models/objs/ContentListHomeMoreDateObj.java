/*
 * Holds the JSON for a home section's "more" list: a total item count, unlike the page count of
 * the paged lists, and the items themselves.
 */
package cn.ixbetec.party.support.api.models.objs;

import java.util.List;

/**
 * The contents behind a home section's "more".
 */
public class ContentListHomeMoreDateObj {

    private int total_count;
    private List<ContentObj> data_list;

    public int getTotal_count() {
        return total_count;
    }

    public List<ContentObj> getData_list() {
        return data_list;
    }
}
