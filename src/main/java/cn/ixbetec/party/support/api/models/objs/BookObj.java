/*
 * Holds one book as the server sends it, with fields named exactly as the JSON keys so that Gson
 * fills them directly; BaseObj makes it Serializable, so it can travel in an intent.
 */
package cn.ixbetec.party.support.api.models.objs;

import cn.ixbetec.party.support.api.models.base.BaseObj;

/**
 * A book of the user's; type 105 is a story book, status 0-3 its recommendation state.
 */
public class BookObj extends BaseObj {

    /**
     * There are no setters, so these values come only from Gson or from Java deserialization.
     */
    private long book_id;
    private int book_type;
    private String book_title;
    private String book_author;
    private long book_create_time;
    private String book_cover;
    private int book_status;

    public long getBook_id() {
        return book_id;
    }

    public int getBook_type() {
        return book_type;
    }

    public String getBook_title() {
        return book_title;
    }

    public String getBook_author() {
        return book_author;
    }

    public long getBook_create_time() {
        return book_create_time;
    }

    public String getBook_cover() {
        return book_cover;
    }

    public int getBook_status() {
        return book_status;
    }
}
