package cn.ixbetec.party.support.api.models.objs;

import java.util.List;

/**
 * One page of a content list: the page count and the items of the page.
 */
public class ContentListDataObj {

    private int total_page;
    private List<ContentObj> data_list;

    public int getTotal_page() {
        return total_page;
    }

    public List<ContentObj> getData_list() {
        return data_list;
    }
}
