/*
 * Shows ContentObj items as category tiles of a fixed width. createItemViewHolder inflates each
 * tile and forces it to the width given at construction. bindItem loads the icon and title, tags
 * the root view with the item and attaches the shared click listener. The RecyclerView callbacks
 * only delegate to these two methods. setItems only swaps the list reference, and nothing here
 * notifies the RecyclerView of the change.
 */
package cn.ixbetec.party.ui.home.adapters;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import cn.ixbetec.party.R;
import cn.ixbetec.party.support.api.models.objs.ContentObj;

import com.bumptech.glide.Glide;
import com.github.rayboot.widget.ratioview.RatioImageView;

import java.util.List;

public class HomeCategoryAdapter extends RecyclerView.Adapter {
    Context context;
    int itemWidth;
    List<ContentObj> items;
    View.OnClickListener clickListener;

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        // The cast holds because every holder comes from createItemViewHolder.
        bindItem((ViewHolder) holder, position);
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return createItemViewHolder(parent,viewType);
    }

    public HomeCategoryAdapter(Context context,
                               List<ContentObj> items,
                               int itemWidth,
                               View.OnClickListener clickListener) {
        this.context = context;
        this.items = items;
        this.clickListener = clickListener;
        this.itemWidth = itemWidth;
    }

    public ViewHolder createItemViewHolder(ViewGroup parent,
                                        int viewType) {
        View view = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.item_home_category, parent, false);
        // itemWidth is applied in pixels while the height wraps its content; this replaces the
        // layout params set during inflation.
        view.setLayoutParams(new LinearLayout.LayoutParams(itemWidth, ViewGroup.LayoutParams.WRAP_CONTENT));
        return new ViewHolder(view);
    }

    public void bindItem(ViewHolder holder,
                                 int position) {
        // A placeholder is shown while loading; no error drawable is set.
        Glide.with(context)
                .load(items.get(position).getContent_icon())
                .placeholder(R.drawable.ic_place_holder)
                .into(holder.mIvContentImg);

        holder.mTvTitle.setText(items.get(position).getContent_title());
        holder.mLlRoot.setTag(R.string.tag_obj,items.get(position));
        // With a null listener, the tiles get no click handler at all.
        if(clickListener!=null){
            holder.mLlRoot.setOnClickListener(clickListener);
        }
    }

    public void setItems(List<ContentObj> items) {
        this.items = items;
    }


    @Override
    public int getItemCount() {
        // A null list yields zero items instead of throwing.
        return this.items == null ? 0 : this.items.size();
    }

    static class ViewHolder extends RecyclerView.ViewHolder {
        @Bind(R.id.iv_content_img)
        RatioImageView mIvContentImg;
        @Bind(R.id.tv_title)
        TextView mTvTitle;
        @Bind(R.id.ll_category_root)
        LinearLayout mLlRoot;

        ViewHolder(View view) {
            super(view);
            ButterKnife.bind(this, view);
        }
    }
}
