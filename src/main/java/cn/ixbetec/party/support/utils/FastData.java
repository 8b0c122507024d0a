package cn.ixbetec.party.support.utils;

import android.content.Context;
import android.content.SharedPreferences;

import cn.ixbetec.party.PartyApplication;
import cn.ixbetec.party.support.api.models.objs.UserObj;

import com.google.gson.Gson;

/**
 * What the app keeps on the device: the signed-in user (and so its user and branch ids) and the
 * home title.
 */
public class FastData {

    private static final String USER = "user";
    private static final String TITLE = "title";

    private static SharedPreferences prefs() {
        return PartyApplication.getInstance().getSharedPreferences("fast_data", Context.MODE_PRIVATE);
    }

    public static void setUserObj(UserObj user) {
        prefs().edit().putString(USER, new Gson().toJson(user)).apply();
    }

    /**
     * The saved user, or null before the first login.
     */
    public static UserObj getUserObj() {
        return new Gson().fromJson(prefs().getString(USER, null), UserObj.class);
    }

    /**
     * 0 while no user is saved.
     */
    public static long getUserId() {
        UserObj user = getUserObj();
        return user == null ? 0 : user.getUser_id();
    }

    public static long getBranchId() {
        UserObj user = getUserObj();
        return user == null ? 0 : user.getBranch_id();
    }

    public static void setTitle(String title) {
        prefs().edit().putString(TITLE, title).apply();
    }
}
