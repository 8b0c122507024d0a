/*
 * Lists ContentObj items that are either content entries (item type 0) or group titles (item type
 * 1). getItemType reports the object's type, getViewHolder picks the matching layout and holder
 * for it, and bindData fills that holder. A shared hasTitleItems flag is set once any title item
 * is present and is never reset; while it is set, content rows hide their date and client views.
 * The constructor flags control the source tag and the status label. The label shows report state
 * for admin users and read state for everyone else.
 */
package cn.ixbetec.party.ui.home.adapters;

import android.animation.Animator;
import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import cn.ixbetec.party.R;
import cn.ixbetec.party.support.api.models.objs.ContentObj;
import cn.ixbetec.party.support.utils.DateUtil;
import cn.ixbetec.party.support.utils.FastData;
import cn.ixbetec.party.ui.adapters.BaseListAdapter;

import com.bumptech.glide.Glide;
import com.github.siyamed.shapeimageview.RoundedImageView;

import java.util.List;

public class ContentListAdapter extends BaseListAdapter<ContentObj> {
    //是否有分组项
    private boolean hasTitleItems = false;

    //是否显示来源标签
    private boolean showSource = false;
    //是否显示上报/阅读状态
    private boolean showStatus = false;

    /**
     * showStatus stays false with this constructor, so no status label is shown.
     */
    public ContentListAdapter(Context mContext, List<ContentObj> listData, boolean showSource) {
        super(mContext, listData);
        this.showSource = showSource;
    }

    public ContentListAdapter(Context mContext, List<ContentObj> listData, boolean showSource, boolean showStatus) {
        super(mContext, listData);
        this.showSource = showSource;
        this.showStatus = showStatus;

    }


    @Override
    public RecyclerView.ViewHolder getViewHolder(ViewGroup parent, int viewType) {
        // A viewType other than 0 or 1 returns a null holder.
        RecyclerView.ViewHolder holder = null;
        if (viewType == 0) {
            View view = mLayoutInflater.inflate(R.layout.view_select_event_time_list, parent, false);
            holder = new ViewHolder(view);
        } else if (viewType == 1) {
            View view = mLayoutInflater.inflate(R.layout.view_select_conten_title, parent, false);
            holder = new TitleViewHolder(view);

        }
        return holder;
    }

    @Override
    public void bindData(RecyclerView.ViewHolder holder, int position) {
        ContentObj obj = listData.get(position);
        // The whole list is scanned on every bind, and the scan only ever sets the flag. A content
        // row above the first title row therefore already hides its date, and the flag stays set
        // even if title items later leave listData.
        detectTitleItems();
        if (obj.getItemType() == 0) {
            ViewHolder viewHolder = (ViewHolder) holder;
            if (TextUtils.isEmpty(obj.getContent_icon())) {
                // GONE removes the image's space entirely instead of leaving a blank area.
                viewHolder.ivImg.setVisibility(View.GONE);
            } else {
                viewHolder.ivImg.setVisibility(View.VISIBLE);

                // The same drawable serves as both placeholder and error image, and dontAnimate
                // shows the result without a fade.
                Glide.with(mContext)
                        .load(obj.getContent_icon())
                        .dontAnimate()
                        .centerCrop()
                        .placeholder(R.drawable.bg_default_holder_img)
                        .error(R.drawable.bg_default_holder_img)
                        .into(viewHolder.ivImg);
            }
            viewHolder.tvTitle.setText(obj.getContent_title());
            // The row's ContentObj is stored on the root view so a click handler can read it back.
            viewHolder.llRoot.setTag(R.string.tag_obj, obj);


            if (hasTitleItems) {
                viewHolder.tvDate.setVisibility(View.GONE);
                viewHolder.tvClient.setVisibility(View.GONE);
            } else {
                viewHolder.tvDate.setVisibility(View.VISIBLE);
                viewHolder.tvClient.setVisibility(View.VISIBLE);
                viewHolder.tvDate.setText(DateUtil.formatDate("yyyy-MM-dd", obj.getContent_time()));
            }
            // The tag and its container appear only when the flag is on and the source is
            // non-empty; otherwise both are GONE.
            if (showSource && !TextUtils.isEmpty(obj.getContent_source())) {
                viewHolder.tvEventTag.setVisibility(View.VISIBLE);
                viewHolder.rlEventTag.setVisibility(View.VISIBLE);
                viewHolder.tvEventTag.setText(obj.getContent_source());

            } else {

                viewHolder.tvEventTag.setVisibility(View.GONE);
                viewHolder.rlEventTag.setVisibility(View.GONE);
            }
            if (showStatus) {
                viewHolder.tvStatus.setVisibility(View.VISIBLE);
                // Any is_admin value other than 1 takes the read-status branch.
                if (FastData.getUserObj().getIs_admin() == 1) {
                    //设置未上报已上报
                    if (obj.getReport_status() == 0) {
                        viewHolder.tvStatus.setVisibility(View.GONE);
                    } else if (obj.getReport_status() == 1) {
                        viewHolder.tvStatus.setVisibility(View.VISIBLE);
                        viewHolder.tvStatus.setText("未上报");
                        viewHolder.tvStatus.setSelected(true);
                    } else {

                        viewHolder.tvStatus.setVisibility(View.VISIBLE);
                        viewHolder.tvStatus.setText("已上报");
                        viewHolder.tvStatus.setSelected(false);
                    }
                } else {
                    //设置未读已读
                    if (obj.getRead_status() == 0) {

                        viewHolder.tvStatus.setVisibility(View.GONE);
                    } else if (obj.getRead_status() == 1) {
                        viewHolder.tvStatus.setVisibility(View.VISIBLE);
                        viewHolder.tvStatus.setText("未读");
                        viewHolder.tvStatus.setSelected(true);
                    } else {

                        viewHolder.tvStatus.setVisibility(View.VISIBLE);
                        viewHolder.tvStatus.setText("已读");
                        viewHolder.tvStatus.setSelected(false);
                    }
                }

            } else {

                viewHolder.tvStatus.setVisibility(View.GONE);
            }
        } else if (obj.getItemType() == 1) {
            // This is the same flag detectTitleItems sets; binding a title row sets it directly as
            // well.
            hasTitleItems = true;
            TitleViewHolder viewHolder = (TitleViewHolder) holder;
            viewHolder.tvTitle.setText(obj.getContent_title());
            // The "more" view carries the group's ContentObj for its click handler.
            viewHolder.tvMore.setTag(R.string.tag_obj, obj);
        }

    }

    /**
     * This is public, so callers can refresh the flag after changing the list; it never clears the
     * flag.
     */
    public void detectTitleItems() {
        for (ContentObj obj : listData) {
            if (obj.getItemType() == 1) {
                hasTitleItems = true;
            }
        }
    }

    @Override
    public int getItemType(int position) {
        // Each item's own type becomes the viewType that getViewHolder branches on.
        return listData.get(position).getItemType();
    }

    @Override
    protected Animator[] getAnimators(View view) {
        // An empty array supplies no per-item animation.
        return new Animator[0];
    }

    static class ViewHolder extends RecyclerView.ViewHolder {

        @Bind(R.id.iv_img)
        RoundedImageView ivImg;
        @Bind(R.id.tv_title)
        TextView tvTitle;
        @Bind(R.id.tv_date)
        TextView tvDate;
        @Bind(R.id.tv_client)
        TextView tvClient;
        @Bind(R.id.ll_root)
        LinearLayout llRoot;
        @Bind(R.id.iv_select)
        ImageView ivSelect;
        @Bind(R.id.rl_event_tag)
        RelativeLayout rlEventTag;
        @Bind(R.id.tv_event_tag)
        TextView tvEventTag;
        @Bind(R.id.tv_status)
        TextView tvStatus;


        ViewHolder(View view) {
            super(view);
            ButterKnife.bind(this, view);
        }
    }

    /**
     * Unlike ViewHolder, this is a non-static inner class, so each instance holds a reference to
     * its adapter.
     */
    class TitleViewHolder extends RecyclerView.ViewHolder {
        @Bind(R.id.tv_title)
        TextView tvTitle;
        @Bind(R.id.tv_more)
        TextView tvMore;

        TitleViewHolder(View view) {
            super(view);
            ButterKnife.bind(this, view);

        }
    }
}
