/*
 * Binds each section content to one of two row layouts, chosen by its list type, and fills the
 * layout's slots from the section's children. bindData sets the section title, tags the more view
 * with the section, and walks every slot of the holder. A slot is shown and bound only when it
 * lies within the three-slot cap and a child exists for it; otherwise it is hidden. Every tagged
 * view shares the one click listener given to the constructor.
 */
package cn.ixbetec.party.ui.home.adapters;

import android.animation.Animator;
import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import cn.ixbetec.party.R;
import cn.ixbetec.party.support.api.models.objs.ContentObj;
import cn.ixbetec.party.ui.adapters.BaseListAdapter;

import java.util.List;

/**
 * The sections of the new home: a section of list type 0 shows up to three titles (rl_1..3),
 * any other up to three icons (ll_grid1..3). Each slot is tagged with its content, "more"
 * (tv_more) with the section.
 */
public class NewHomeAdapter extends BaseListAdapter<ContentObj> {

    private static final int TYPE_TEXT = 0;
    private static final int TYPE_GRID = 1;
    /**
     * Caps the children shown per section; the text layout has five slots, so its fourth and fifth
     * are always hidden.
     */
    private static final int SLOTS = 3;

    private final View.OnClickListener clickListener;

    public NewHomeAdapter(Context context, List<ContentObj> listData, View.OnClickListener clickListener) {
        super(context, listData);
        this.clickListener = clickListener;
    }

    @Override
    public RecyclerView.ViewHolder getViewHolder(ViewGroup parent, int viewType) {
        // The view type comes from getItemType: 0 picks the title layout and 1 picks the grid
        // layout.
        int layout = viewType == TYPE_TEXT ? R.layout.view_select_home_title2 : R.layout.view_new_home_grid;
        return new SectionHolder(mLayoutInflater.inflate(layout, parent, false), viewType);
    }

    @Override
    public void bindData(RecyclerView.ViewHolder holder, int position) {
        SectionHolder section = (SectionHolder) holder;
        ContentObj contentObj = getItem(position);
        section.tvTitle.setText(contentObj.getContent_title());
        bindSlot(section.tvMore, contentObj);
        // The section's children must not be null, because size() is read below.
        List<ContentObj> children = contentObj.getContents();
        for (int i = 0; i < section.slots.length; i++) {
            // For example, a text section with four children shows slots 0 to 2 and hides 3 and 4;
            // a grid section with two children shows slots 0 and 1 and hides 2.
            boolean shown = i < SLOTS && i < children.size();
            // Visibility is set on every pass because holders are reused, and a slot shown for an
            // earlier section would otherwise stay visible.
            section.slots[i].setVisibility(shown ? View.VISIBLE : View.GONE);
            if (!shown) {
                continue;
            }
            ContentObj child = children.get(i);
            bindSlot(section.slots[i], child);
            ((TextView) section.titles[i]).setText(child.getContent_title());
            // Only grid holders have icons; in text holders this array stays null.
            if (section.icons != null) {
                HomeContentAdapter.showIcon(child, (ImageView) section.icons[i]);
            }
        }
    }

    private void bindSlot(View slot, ContentObj contentObj) {
        slot.setTag(R.string.tag_obj, contentObj);
        slot.setOnClickListener(clickListener);
    }

    @Override
    public int getItemType(int position) {
        // Any list type other than 0, negative values included, maps to the grid layout.
        return getItem(position).getContent_list_type() == 0 ? TYPE_TEXT : TYPE_GRID;
    }

    @Override
    protected Animator[] getAnimators(View view) {
        return new Animator[0];
    }

    static class SectionHolder extends RecyclerView.ViewHolder {
        TextView tvTitle;
        TextView tvMore;
        /**
         * Slots, titles and icons line up by index: entry i of each array belongs to the same
         * child.
         */
        View[] slots;
        View[] titles;
        View[] icons;

        SectionHolder(View view, int viewType) {
            super(view);
            tvTitle = (TextView) view.findViewById(R.id.tv_title);
            tvMore = (TextView) view.findViewById(R.id.tv_more);
            if (viewType == TYPE_TEXT) {
                slots = find(view, R.id.rl_1, R.id.rl_2, R.id.rl_3, R.id.rl_4, R.id.rl_5);
                titles = find(view, R.id.tv_second_title1, R.id.tv_second_title2, R.id.tv_second_title3,
                        R.id.tv_second_title4, R.id.tv_second_title5);
            } else {
                slots = find(view, R.id.ll_grid1, R.id.ll_grid2, R.id.ll_grid3);
                titles = find(view, R.id.tv_grid1, R.id.tv_grid2, R.id.tv_grid3);
                icons = find(view, R.id.iv_grid1, R.id.iv_grid2, R.id.iv_grid3);
            }
        }

        private static View[] find(View view, int... ids) {
            View[] views = new View[ids.length];
            for (int i = 0; i < ids.length; i++) {
                views[i] = view.findViewById(ids[i]);
            }
            return views;
        }
    }
}
