/*
 * Holds one topic's JSON as Gson fills it: a title, the banner items, and the contents grouped as
 * a list of lists.
 */
package cn.ixbetec.party.support.api.models.objs;

import cn.ixbetec.party.support.api.models.base.BaseObj;

import java.util.List;

/**
 * One topic: its banner and its contents in groups.
 */
public class HomeTopicDataObj extends BaseObj {

    private String topic_title;
    private List<ContentObj> banner_list;
    /**
     * The outer list holds the groups and each inner list the contents of one group; a key missing
     * from the JSON leaves its field null.
     */
    private List<List<ContentObj>> data_list;

    public String getTopic_title() {
        return topic_title;
    }

    public List<ContentObj> getBanner_list() {
        return banner_list;
    }

    public List<List<ContentObj>> getData_list() {
        return data_list;
    }
}
