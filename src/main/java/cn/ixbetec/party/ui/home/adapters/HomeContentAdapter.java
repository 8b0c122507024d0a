/*
 * Renders a flat list of home items in a staggered grid, and tells cells from separators by each
 * item's flag. Separators are plain views built in code, 8 dp high and spanning every column.
 * Cells come from item_home_content; each shows the content's icon and the item's title and passes
 * taps to the one shared listener. showIcon is also used by NewHomeAdapter for section icons.
 */
package cn.ixbetec.party.ui.home.adapters;

import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.StaggeredGridLayoutManager;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import cn.ixbetec.party.R;
import cn.ixbetec.party.support.api.models.objs.ContentObj;
import cn.ixbetec.party.support.utils.DeviceUtil;
import cn.ixbetec.party.support.utils.GlideUtil;
import cn.ixbetec.party.ui.home.models.HomeItem;

import java.util.ArrayList;

/**
 * A topic's contents as grid cells (ll_root, tagged with the content), and separators that span
 * the whole width.
 */
public class HomeContentAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    private static final int TYPE_CELL = 0;
    private static final int TYPE_SEPARATOR = 1;

    /**
     * Kept by reference, not copied, so the adapter reads the caller's own list.
     */
    private final ArrayList<HomeItem> items;
    private View.OnClickListener clickListener;

    public HomeContentAdapter(ArrayList<HomeItem> items) {
        this.items = items;
    }

    public void setOnClickListener(View.OnClickListener clickListener) {
        this.clickListener = clickListener;
    }

    @Override
    public int getItemViewType(int position) {
        // The same separator flag decides both the view type here and the early return in
        // onBindViewHolder.
        return items.get(position).separator ? TYPE_SEPARATOR : TYPE_CELL;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view;
        if (viewType == TYPE_SEPARATOR) {
            view = new View(parent.getContext());
            view.setBackgroundResource(R.color.bg_color1);
            // Only StaggeredGridLayoutManager params carry full span, so separators cross all
            // columns only under that layout manager.
            StaggeredGridLayoutManager.LayoutParams params = new StaggeredGridLayoutManager.LayoutParams(
                    ViewGroup.LayoutParams.MATCH_PARENT, DeviceUtil.dpToPx(parent.getResources(), 8));
            params.setFullSpan(true);
            view.setLayoutParams(params);
        } else {
            view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_home_content, parent, false);
        }
        // ViewHolder is abstract, so an empty anonymous subclass wraps the view.
        return new RecyclerView.ViewHolder(view) {
        };
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        HomeItem item = items.get(position);
        if (item.separator) {
            // A separator has no content, title or click to bind.
            return;
        }
        ContentObj content = item.content;
        showIcon(content, (ImageView) holder.itemView.findViewById(R.id.iv_content_img));
        ((TextView) holder.itemView.findViewById(R.id.tv_title)).setText(item.title);
        // The tag lets the shared listener find which content was tapped.
        holder.itemView.setTag(R.string.tag_obj, content);
        holder.itemView.setOnClickListener(clickListener);
    }

    /**
     * The content's icon, or its fallback icon (content_fake_icon) when it has none.
     */
    static void showIcon(ContentObj content, ImageView icon) {
        // TextUtils.isEmpty treats null and "" alike, so both fall back to the resource id.
        if (TextUtils.isEmpty(content.getContent_icon())) {
            icon.setImageResource(content.getContent_fake_icon());
        } else {
            GlideUtil.displayImage(content.getContent_icon(), icon);
        }
    }

    @Override
    public int getItemCount() {
        return items.size();
    }
}
