/*
 * Holds the new home's JSON: a title and a flat list of contents, where HomeDataObj has topic
 * pages instead.
 */
package cn.ixbetec.party.support.api.models.objs;

import java.util.List;

/**
 * The home of content sections.
 */
public class NewHomeDataObj {

    private String title;
    private List<ContentObj> content_list;

    public String getTitle() {
        return title;
    }

    public List<ContentObj> getContent_list() {
        return content_list;
    }
}
