/*
 * Shows books in rows of up to three, one row per inner list, with each slot's image tagged with
 * its ContentObj under R.string.tag_obj. The constructor appends a null entry to the caller's list
 * and getItemCount subtracts one, so that trailing entry is never bound. Each holder groups its
 * three image and title views into arrays indexed by slot, and onBindViewHolder walks those
 * arrays, filling slots from the row and hiding the unused ones.
 */
package cn.ixbetec.party.ui.home.adapters;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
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

import java.util.ArrayList;
import java.util.List;

public class BookListAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    Context context;
    LayoutInflater inflater;
    /**
     * This initial list is discarded, because the constructor replaces it with the caller's list.
     */
    List<List<ContentObj>> rows = new ArrayList<>();

    public BookListAdapter(Context context, List<List<ContentObj>> list) {

        inflater = LayoutInflater.from(context);
        rows = list;
        // This changes the caller's own list rather than a copy; a null list throws
        // NullPointerException here.
        rows.add(null);
        this.context = context;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = inflater.inflate(R.layout.item_book_list, parent, false);
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        // A null row leaves the holder showing whatever it was last bound to.
        List<ContentObj> list = rows.get(position);
        if (list != null) {
            for (int i = 0; i < 3; i++) {
                // Slot i is filled only when it is a valid index. For a row of two, slots 0 and 1
                // are filled and slot 2 becomes INVISIBLE, so it keeps its space and the columns
                // stay aligned. Entries past the third are not shown.
                if (i <= list.size() - 1) {
                    ContentObj obj = list.get(i);
                    // An empty icon skips the image load and shows the default cover in place of
                    // a recycled row's earlier one; the tag, visibility and title are still set.
                    if (!TextUtils.isEmpty(obj.getContent_icon())) {
                        // If the load fails, the default cover is shown instead.
                        Glide.with(context)
                                .load(obj.getContent_icon())
                                .error(R.drawable.book_back_default)
                                .into(((ViewHolder) holder).imageViews[i]);
                    } else {
                        // Clearing first cancels any request still bound to the recycled view, so
                        // that request cannot replace the default cover later.
                        Glide.clear(((ViewHolder) holder).imageViews[i]);
                        ((ViewHolder) holder).imageViews[i].setImageResource(R.drawable.book_back_default);
                    }
                    ((ViewHolder) holder).imageViews[i].setTag(R.string.tag_obj, obj);
                    ((ViewHolder) holder).imageViews[i].setVisibility(View.VISIBLE);
                    ((ViewHolder) holder).titleViews[i].setText(obj.getContent_title());
                    ((ViewHolder) holder).titleViews[i].setVisibility(View.VISIBLE);
                } else {
                    ((ViewHolder) holder).imageViews[i].setVisibility(View.INVISIBLE);
                    ((ViewHolder) holder).titleViews[i].setVisibility(View.INVISIBLE);
                }
            }
        }
    }

    @Override
    public int getItemCount() {
        //去掉最后一行的footView
        return rows.size() - 1;
    }

    static class ViewHolder extends RecyclerView.ViewHolder {

        @Bind(R.id.iv_book1)
        RatioImageView ivBook1;
        @Bind(R.id.tv_book1)
        TextView tvBook1;
        @Bind(R.id.ll_book1)
        LinearLayout llBook1;
        @Bind(R.id.iv_book2)
        RatioImageView ivBook2;
        @Bind(R.id.tv_book2)
        TextView tvBook2;
        @Bind(R.id.ll_book2)
        LinearLayout llBook2;
        @Bind(R.id.iv_book3)
        RatioImageView ivBook3;
        @Bind(R.id.tv_book3)
        TextView tvBook3;
        @Bind(R.id.ll_book3)
        LinearLayout llBook3;

        /**
         * Index i in both arrays is slot i in onBindViewHolder, matching book1 to book3.
         */
        RatioImageView[] imageViews;
        TextView[] titleViews;

        public ViewHolder(View itemView) {
            super(itemView);
            // This must run before the arrays are built, since it fills the fields they copy.
            ButterKnife.bind(this, itemView);
            imageViews = new RatioImageView[]{ivBook1, ivBook2, ivBook3};
            titleViews = new TextView[]{tvBook1, tvBook2, tvBook3};
        }
    }
}
