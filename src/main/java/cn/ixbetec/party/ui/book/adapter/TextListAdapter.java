/*
 * Shows a list of strings as plain text rows built in code, one TextView per row with no layout
 * file. Taps go to one shared click listener, which can read the row's position and string from
 * the tags set in bindData.
 */
package cn.ixbetec.party.ui.book.adapter;

import android.animation.Animator;
import android.content.Context;
import android.graphics.Color;
import android.support.v7.widget.RecyclerView;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import cn.ixbetec.party.R;
import cn.ixbetec.party.support.utils.DeviceUtil;
import cn.ixbetec.party.ui.adapters.BaseListAdapter;

import java.util.List;

/**
 * Description：(文字列表)
 */
public class TextListAdapter extends BaseListAdapter<String> {

    private View.OnClickListener clickListener;

    /*******
     *
     * @param context 上下文
     * @param listData 列表数据
     */
    public TextListAdapter(Context context, List<String> listData) {
        super(context, listData);
    }

    /**
     * Only holders created after this call get the listener, because getViewHolder attaches it and
     * binding does not.
     */
    public void setClickListener(View.OnClickListener listener) {
        clickListener = listener;
    }

    @Override
    public RecyclerView.ViewHolder getViewHolder(ViewGroup parent, int viewType) {
        TextView label = new TextView(parent.getContext());

        label.setTextColor(Color.GRAY);
        label.setGravity(Gravity.CENTER);
        // Each row is 48dp tall, converted to pixels for the current screen, and spans the
        // parent's width.
        int height = DeviceUtil.dpToPx(parent.getResources(), 48f);
        label.setLayoutParams(new RecyclerView.LayoutParams(RecyclerView.LayoutParams.MATCH_PARENT, height));
        label.setId(R.id.tv_title);

        if (clickListener != null)
            label.setOnClickListener(clickListener);

        return new TextViewHolder(label);
    }

    @Override
    public void bindData(RecyclerView.ViewHolder holder, int position) {
        String text = listData.get(position);

        TextViewHolder textHolder = (TextViewHolder) holder;

        textHolder.label.setText(text);
        // Position and text are tagged on every bind, so a recycled label gets tags for its
        // current row and the shared listener can tell which row was tapped.
        textHolder.label.setTag(R.string.tag_index, position);
        textHolder.label.setTag(R.string.tag_obj, text);
    }

    @Override
    public int getItemType(int postion) {
        return 0;
    }

    @Override
    protected Animator[] getAnimators(View view) {
        return new Animator[0];
    }


    static class TextViewHolder extends RecyclerView.ViewHolder {
        TextView label;

        TextViewHolder(TextView label) {
            super(label);
            this.label = label;
        }

    }
}
