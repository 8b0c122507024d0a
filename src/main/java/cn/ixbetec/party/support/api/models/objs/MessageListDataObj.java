/*
 * Holds one page of the message list: total_page tells paging code whether later pages remain, and
 * data_list holds the messages.
 */
package cn.ixbetec.party.support.api.models.objs;

import java.util.List;

/**
 * One page of messages.
 */
public class MessageListDataObj {

    private int total_page;
    private List<MessageObj> data_list;

    public int getTotal_page() {
        return total_page;
    }

    public List<MessageObj> getData_list() {
        return data_list;
    }
}
