/*
 * Holds a home response's JSON: a title and its topic pages, each a HomeTopicDataObj with its own
 * banner and groups.
 */
package cn.ixbetec.party.support.api.models.objs;

import java.util.List;

/**
 * A home of topic pages.
 */
public class HomeDataObj {

    private String title;
    private List<HomeTopicDataObj> topic_list;

    public String getTitle() {
        return title;
    }

    public List<HomeTopicDataObj> getTopic_list() {
        return topic_list;
    }
}
