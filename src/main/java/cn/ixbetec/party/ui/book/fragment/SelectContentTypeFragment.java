/*
 * Builds a plain white vertical list of the given titles in code, with no layout file, and passes
 * row taps to the listener given to newInstance.
 */
package cn.ixbetec.party.ui.book.fragment;

import android.graphics.Color;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import cn.ixbetec.party.ui.book.adapter.TextListAdapter;

import java.util.Arrays;

/**
 * A picker over the titles; a tapped row goes to the listener, tagged with its title (tag_obj)
 * and index (tag_index).
 */
public class SelectContentTypeFragment extends Fragment {

    private View.OnClickListener listener;
    private String[] titles;

    public static SelectContentTypeFragment newInstance(View.OnClickListener listener, String[] titles) {
        SelectContentTypeFragment fragment = new SelectContentTypeFragment();
        // The listener and the titles are kept in fields, not in the arguments bundle.
        fragment.listener = listener;
        fragment.titles = titles;
        return fragment;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // The list view is built in code and is the fragment's whole view, so the container is not
        // used here.
        RecyclerView list = new RecyclerView(inflater.getContext());
        list.setBackgroundColor(Color.WHITE);
        list.setLayoutManager(new LinearLayoutManager(inflater.getContext()));
        // Null titles give an empty list; Arrays.asList wraps the array without copying it.
        TextListAdapter adapter = new TextListAdapter(inflater.getContext(), Arrays.asList(titles != null ? titles : new String[0]));
        adapter.setClickListener(listener);
        list.setAdapter(adapter);
        return list;
    }
}
