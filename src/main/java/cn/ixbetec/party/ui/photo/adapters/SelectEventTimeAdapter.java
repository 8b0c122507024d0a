package cn.ixbetec.party.ui.photo.adapters;

import android.content.Context;

import cn.ixbetec.party.support.api.models.objs.ContentObj;
import cn.ixbetec.party.ui.home.adapters.ContentListAdapter;

import java.util.List;

/**
 * Contents to choose from, in the rows ContentListAdapter draws.
 */
public class SelectEventTimeAdapter extends ContentListAdapter {

    public SelectEventTimeAdapter(Context context, List<ContentObj> listData) {
        super(context, listData, false);
    }
}
