/*
 * Adapts a list to a RecyclerView: RecyclerView's create, bind and type calls go to the abstract
 * getViewHolder, bindData and getItemType. Each bind also starts the animators that getAnimators
 * returns for the row's view. The list is held by reference, not copied, so changes to it show
 * only after a notify call.
 */
package cn.ixbetec.party.ui.adapters;

import android.animation.Animator;
import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import java.util.List;

/**
 * A RecyclerView adapter over a list: subclasses make and bind the rows, and may animate them.
 */
public abstract class BaseListAdapter<T> extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    protected Context mContext;
    protected LayoutInflater mLayoutInflater;
    protected List<T> listData;

    public BaseListAdapter(Context context, List<T> listData) {
        mContext = context;
        mLayoutInflater = LayoutInflater.from(context);
        this.listData = listData;
    }

    public abstract RecyclerView.ViewHolder getViewHolder(ViewGroup parent, int viewType);

    public abstract void bindData(RecyclerView.ViewHolder holder, int position);

    public abstract int getItemType(int position);

    /**
     * Called on every bind, so the animations replay each time a row scrolls back into view; an
     * empty array starts none.
     */
    protected abstract Animator[] getAnimators(View view);

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return getViewHolder(parent, viewType);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        bindData(holder, position);
        for (Animator animator : getAnimators(holder.itemView)) {
            animator.start();
        }
    }

    @Override
    public int getItemViewType(int position) {
        return getItemType(position);
    }

    @Override
    public int getItemCount() {
        // A null list counts as empty, so the adapter can be built before any data arrives.
        return listData == null ? 0 : listData.size();
    }

    public T getItem(int position) {
        // The position must be within the list; a null list or an out-of-range position throws.
        return listData.get(position);
    }

    public List<T> getListData() {
        return listData;
    }

    public void setListData(List<T> listData) {
        // Only swaps the reference; a notify call is still needed for the RecyclerView to redraw.
        this.listData = listData;
    }
}
