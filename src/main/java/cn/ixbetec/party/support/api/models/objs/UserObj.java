/*
 * Holds the signed-in user as Gson reads it; FastData stores it as JSON and takes the user and
 * branch ids from it.
 */
package cn.ixbetec.party.support.api.models.objs;

import cn.ixbetec.party.support.api.models.base.BaseObj;

/**
 * The signed-in user; is_admin is 1 for a branch admin.
 */
public class UserObj extends BaseObj {

    private long user_id;
    private long branch_id;
    /**
     * There is no getter, so the name is only carried through the JSON round trip.
     */
    private String user_name;
    private int is_admin;

    public long getUser_id() {
        return user_id;
    }

    public long getBranch_id() {
        return branch_id;
    }

    public int getIs_admin() {
        return is_admin;
    }
}
