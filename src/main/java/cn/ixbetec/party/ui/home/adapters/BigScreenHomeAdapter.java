/*
 * Renders a list of ContentObj sections, each as one of two row layouts chosen from its
 * content_list_type: a title row listing up to three child titles, or a book row showing up to
 * three child covers loaded with Glide. getItemType maps each entry to view type 1 or 3, which
 * getViewHolder uses to inflate the layout and bindData uses to fill it from the entry's contents
 * list. Each clickable view gets a ContentObj under the tag_obj key, the more link holding the
 * section and each slot one child. All of them share the one listener given to the constructor,
 * which reads the tag to know what was tapped.
 */
package cn.ixbetec.party.ui.home.adapters;

import android.animation.Animator;
import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import cn.ixbetec.party.R;
import cn.ixbetec.party.support.api.models.objs.ContentObj;
import cn.ixbetec.party.ui.adapters.BaseListAdapter;

import com.bumptech.glide.Glide;
import com.github.rayboot.widget.ratioview.RatioImageView;

import java.util.List;

public class BigScreenHomeAdapter extends BaseListAdapter<ContentObj> {

    /**
     * Shared by every more link and slot; when null, bindData attaches no listeners at all, though
     * tags are still set.
     */
    View.OnClickListener clickListener;

    public BigScreenHomeAdapter(Context mContext, List<ContentObj> listData, View.OnClickListener clickListener) {
        super(mContext, listData);
        this.clickListener = clickListener;
    }

    @Override
    public RecyclerView.ViewHolder getViewHolder(ViewGroup parent, int viewType) {
        // Only view types 1 and 3 get a holder; any other type leaves holder null, though
        // getItemType returns nothing else.
        RecyclerView.ViewHolder holder = null;
        switch (viewType) {
            case 1:
                // itemView is declared in the first case but the whole switch is one scope, so the
                // second case only reassigns it.
                View itemView = mLayoutInflater.inflate(R.layout.view_select_home_title2, parent, false);
                holder = new TitleViewHolder(itemView);
                break;
            case 3:
                itemView = mLayoutInflater.inflate(R.layout.view_select_home_book, parent, false);
                holder = new BookViewHolder(itemView);
                break;
        }
        return holder;
    }

    @Override
    public void bindData(RecyclerView.ViewHolder holder, int position) {
        // Relies on the same getItemType mapping that picks the layout in getViewHolder, so the
        // casts below expect TitleViewHolder for 1 and BookViewHolder for 3.
        int listType = getItemType(position);
        ContentObj contentObj = listData.get(position);
        switch (listType) {
            case 1:
                TitleViewHolder titleViewHolder = (TitleViewHolder) holder;
                titleViewHolder.tvTitle.setText(contentObj.getContent_title());
                // Picks one of four branches by child count: 0, 1, 2, or 3 and more; only the
                // first three children are ever shown, e.g. five children fill rows one to three
                // and the last two are not displayed.
                int listSize = contentObj.getContents().size();

                // Every branch sets the visibility of all five rows because holders are recycled;
                // skipping one could leave a row visible from an earlier entry.
                if (listSize == 0) {
                    titleViewHolder.rl1.setVisibility(View.GONE);
                    titleViewHolder.rl2.setVisibility(View.GONE);
                    titleViewHolder.rl3.setVisibility(View.GONE);
                    titleViewHolder.rl4.setVisibility(View.GONE);
                    titleViewHolder.rl5.setVisibility(View.GONE);
                    // With no children only the more link is clickable, tagged with the section
                    // itself.
                    titleViewHolder.tvMore.setTag(R.string.tag_obj, contentObj);
                    if (clickListener != null) {
                        titleViewHolder.tvMore.setOnClickListener(clickListener);
                    }
                } else if (listSize == 1) {
                    titleViewHolder.rl1.setVisibility(View.VISIBLE);
                    titleViewHolder.rl2.setVisibility(View.GONE);
                    titleViewHolder.rl3.setVisibility(View.GONE);
                    titleViewHolder.rl4.setVisibility(View.GONE);
                    titleViewHolder.rl5.setVisibility(View.GONE);
                    titleViewHolder.tvSecondTitle1.setText(contentObj.getContents().get(0).getContent_title());

                    titleViewHolder.tvMore.setTag(R.string.tag_obj, contentObj);
                    // Each visible row is tagged with the child it shows, so the listener opens
                    // that child rather than the section.
                    titleViewHolder.rl1.setTag(R.string.tag_obj, contentObj.getContents().get(0));

                    if (clickListener != null) {
                        titleViewHolder.tvMore.setOnClickListener(clickListener);
                        titleViewHolder.rl1.setOnClickListener(clickListener);
                    }

                } else if (listSize == 2) {
                    titleViewHolder.rl1.setVisibility(View.VISIBLE);
                    titleViewHolder.rl2.setVisibility(View.VISIBLE);
                    titleViewHolder.rl3.setVisibility(View.GONE);
                    titleViewHolder.rl4.setVisibility(View.GONE);
                    titleViewHolder.rl5.setVisibility(View.GONE);
                    titleViewHolder.tvSecondTitle1.setText(contentObj.getContents().get(0).getContent_title());
                    titleViewHolder.tvSecondTitle2.setText(contentObj.getContents().get(1).getContent_title());

                    titleViewHolder.tvMore.setTag(R.string.tag_obj, contentObj);
                    titleViewHolder.rl1.setTag(R.string.tag_obj, contentObj.getContents().get(0));
                    titleViewHolder.rl2.setTag(R.string.tag_obj, contentObj.getContents().get(1));

                    if (clickListener != null) {
                        titleViewHolder.tvMore.setOnClickListener(clickListener);
                        titleViewHolder.rl1.setOnClickListener(clickListener);
                        titleViewHolder.rl2.setOnClickListener(clickListener);
                    }
                } else {
                    // Three or more children: rows four and five stay hidden and tvSecondTitle4
                    // and tvSecondTitle5 are never filled.
                    titleViewHolder.rl1.setVisibility(View.VISIBLE);
                    titleViewHolder.rl2.setVisibility(View.VISIBLE);
                    titleViewHolder.rl3.setVisibility(View.VISIBLE);
                    titleViewHolder.rl4.setVisibility(View.GONE);
                    titleViewHolder.rl5.setVisibility(View.GONE);
                    titleViewHolder.tvSecondTitle1.setText(contentObj.getContents().get(0).getContent_title());
                    titleViewHolder.tvSecondTitle2.setText(contentObj.getContents().get(1).getContent_title());
                    titleViewHolder.tvSecondTitle3.setText(contentObj.getContents().get(2).getContent_title());

                    titleViewHolder.tvMore.setTag(R.string.tag_obj, contentObj);
                    titleViewHolder.rl1.setTag(R.string.tag_obj, contentObj.getContents().get(0));
                    titleViewHolder.rl2.setTag(R.string.tag_obj, contentObj.getContents().get(1));
                    titleViewHolder.rl3.setTag(R.string.tag_obj, contentObj.getContents().get(2));

                    if (clickListener != null) {
                        titleViewHolder.tvMore.setOnClickListener(clickListener);
                        titleViewHolder.rl1.setOnClickListener(clickListener);
                        titleViewHolder.rl2.setOnClickListener(clickListener);
                        titleViewHolder.rl3.setOnClickListener(clickListener);

                    }
                }
                break;
            case 3:
                BookViewHolder bookViewHolder = (BookViewHolder) holder;
                bookViewHolder.tvTitle.setText(contentObj.getContent_title());
                // listSize was declared in the title case; the switch shares one scope, so it is
                // only reassigned here.
                listSize = contentObj.getContents().size();

                if (listSize == 0) {
                    // With no children the three book slots collapse with GONE, leaving only the
                    // title and the more link.
                    bookViewHolder.llBook1.setVisibility(View.GONE);
                    bookViewHolder.llBook2.setVisibility(View.GONE);
                    bookViewHolder.llBook3.setVisibility(View.GONE);

                    bookViewHolder.tvMore.setTag(R.string.tag_obj, contentObj);
                    if (clickListener != null) {
                        bookViewHolder.tvMore.setOnClickListener(clickListener);
                    }
                } else if (listSize == 1) {
                    bookViewHolder.llBook1.setVisibility(View.VISIBLE);
                    // Unused slots beside shown books are INVISIBLE rather than GONE, so they keep
                    // their space in the row.
                    bookViewHolder.llBook2.setVisibility(View.INVISIBLE);
                    bookViewHolder.llBook3.setVisibility(View.INVISIBLE);

                    // Glide shows book_back_default until the cover loads, and a new request into
                    // the same image view replaces the one left from a recycled row.
                    Glide.with(mContext).load(contentObj.getContents().get(0).getContent_icon()).placeholder(R.drawable.book_back_default)
                            .into(bookViewHolder.ivBook1);
                    bookViewHolder.tvBook1.setText(contentObj.getContents().get(0).getContent_title());

                    bookViewHolder.tvMore.setTag(R.string.tag_obj, contentObj);
                    // The slot layout, not its image or text view, carries the child's tag and the
                    // listener.
                    bookViewHolder.llBook1.setTag(R.string.tag_obj, contentObj.getContents().get(0));


                    if (clickListener != null) {
                        bookViewHolder.tvMore.setOnClickListener(clickListener);
                        bookViewHolder.llBook1.setOnClickListener(clickListener);
                    }
                } else if (listSize == 2) {
                    bookViewHolder.llBook1.setVisibility(View.VISIBLE);
                    bookViewHolder.llBook2.setVisibility(View.VISIBLE);
                    bookViewHolder.llBook3.setVisibility(View.INVISIBLE);

                    Glide.with(mContext).load(contentObj.getContents().get(0).getContent_icon()).placeholder(R.drawable.book_back_default)
                            .into(bookViewHolder.ivBook1);
                    bookViewHolder.tvBook1.setText(contentObj.getContents().get(0).getContent_title());

                    Glide.with(mContext).load(contentObj.getContents().get(1).getContent_icon()).placeholder(R.drawable.book_back_default)
                            .into(bookViewHolder.ivBook2);
                    bookViewHolder.tvBook2.setText(contentObj.getContents().get(1).getContent_title());

                    bookViewHolder.tvMore.setTag(R.string.tag_obj, contentObj);
                    bookViewHolder.llBook1.setTag(R.string.tag_obj, contentObj.getContents().get(0));
                    bookViewHolder.llBook2.setTag(R.string.tag_obj, contentObj.getContents().get(1));


                    if (clickListener != null) {
                        bookViewHolder.tvMore.setOnClickListener(clickListener);
                        bookViewHolder.llBook1.setOnClickListener(clickListener);
                        bookViewHolder.llBook2.setOnClickListener(clickListener);
                    }
                } else {
                    // Three or more books: each slot gets its child's cover, title and tag;
                    // children past the third are not shown.
                    bookViewHolder.llBook1.setVisibility(View.VISIBLE);
                    bookViewHolder.llBook2.setVisibility(View.VISIBLE);
                    bookViewHolder.llBook3.setVisibility(View.VISIBLE);

                    Glide.with(mContext).load(contentObj.getContents().get(0).getContent_icon()).placeholder(R.drawable.book_back_default)
                            .into(bookViewHolder.ivBook1);
                    bookViewHolder.tvBook1.setText(contentObj.getContents().get(0).getContent_title());

                    Glide.with(mContext).load(contentObj.getContents().get(1).getContent_icon()).placeholder(R.drawable.book_back_default)
                            .into(bookViewHolder.ivBook2);
                    bookViewHolder.tvBook2.setText(contentObj.getContents().get(1).getContent_title());

                    Glide.with(mContext).load(contentObj.getContents().get(2).getContent_icon()).placeholder(R.drawable.book_back_default)
                            .into(bookViewHolder.ivBook3);
                    bookViewHolder.tvBook3.setText(contentObj.getContents().get(2).getContent_title());

                    bookViewHolder.tvMore.setTag(R.string.tag_obj, contentObj);
                    bookViewHolder.llBook1.setTag(R.string.tag_obj, contentObj.getContents().get(0));
                    bookViewHolder.llBook2.setTag(R.string.tag_obj, contentObj.getContents().get(1));
                    bookViewHolder.llBook3.setTag(R.string.tag_obj, contentObj.getContents().get(2));


                    if (clickListener != null) {
                        bookViewHolder.tvMore.setOnClickListener(clickListener);
                        bookViewHolder.llBook1.setOnClickListener(clickListener);
                        bookViewHolder.llBook2.setOnClickListener(clickListener);
                        bookViewHolder.llBook3.setOnClickListener(clickListener);
                    }
                }
                break;
        }
    }

    @Override
    protected Animator[] getAnimators(View view) {
        // Returns an empty array, so no animators are supplied for any item view.
        return new Animator[0];
    }

    // list type 0 shows the title layout, anything else the book layout
    @Override
    public int getItemType(int position) {
        // For example content_list_type 0 gives 1, the title layout, and 2 or -1 gives 3, the book
        // layout; these values must match the cases in getViewHolder and bindData.
        return listData.get(position).getContent_list_type() == 0 ? 1 : 3;
    }

    /**
     * Holds one title row: tvTitle and tvMore for the section, then five row layouts each with a
     * second-title TextView, of which bindData fills only the first three.
     */
    class TitleViewHolder extends RecyclerView.ViewHolder {
        @Bind(R.id.tv_title)
        TextView tvTitle;
        @Bind(R.id.tv_second_title1)
        TextView tvSecondTitle1;
        @Bind(R.id.tv_second_title2)
        TextView tvSecondTitle2;
        @Bind(R.id.tv_second_title3)
        TextView tvSecondTitle3;
        @Bind(R.id.tv_second_title4)
        TextView tvSecondTitle4;
        @Bind(R.id.tv_second_title5)
        TextView tvSecondTitle5;
        @Bind(R.id.tv_more)
        TextView tvMore;
        @Bind(R.id.rl_1)
        RelativeLayout rl1;
        @Bind(R.id.rl_2)
        RelativeLayout rl2;
        @Bind(R.id.rl_3)
        RelativeLayout rl3;
        @Bind(R.id.rl_4)
        RelativeLayout rl4;
        @Bind(R.id.rl_5)
        RelativeLayout rl5;

        TitleViewHolder(View itemView) {
            super(itemView);
            // ButterKnife fills the annotated fields from itemView here, so they are usable as
            // soon as the holder is constructed.
            ButterKnife.bind(this, itemView);
        }
    }

    /**
     * Holds one book row: a title, a more link and three slots, each made of a LinearLayout, a
     * cover RatioImageView and a title TextView.
     */
    class BookViewHolder extends RecyclerView.ViewHolder {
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
        @Bind(R.id.tv_title)
        TextView tvTitle;
        @Bind(R.id.tv_more)
        TextView tvMore;

        BookViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }
}
