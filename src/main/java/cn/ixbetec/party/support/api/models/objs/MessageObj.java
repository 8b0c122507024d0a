/*
 * Holds one message as Gson fills it from the server's JSON; BaseObj makes it Serializable, so it
 * can go into an intent extra.
 */
package cn.ixbetec.party.support.api.models.objs;

import cn.ixbetec.party.support.api.models.base.BaseObj;

/**
 * A message; is_read is 1 once it is read.
 */
public class MessageObj extends BaseObj {

    private long message_id;
    private String message_title;
    private String message_content;
    private long message_time;
    /**
     * There is no setter, so marking a message read through readMessage does not change this
     * object.
     */
    private int is_read;

    public long getMessage_id() {
        return message_id;
    }

    public String getMessage_title() {
        return message_title;
    }

    public String getMessage_content() {
        return message_content;
    }

    public long getMessage_time() {
        return message_time;
    }

    public int getIs_read() {
        return is_read;
    }
}
