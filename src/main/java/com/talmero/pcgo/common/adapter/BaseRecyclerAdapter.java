package com.talmero.pcgo.common.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import java.util.ArrayList;
import java.util.List;

/**
 * A RecyclerView adapter over a list of items. Subclasses create the holders (under the name they
 * choose: onCreateItemViewHolder, createItemViewHolder, onCreateHolder, createHolder or
 * createItemHolder) and bind them (onBindViewHolder, reading getItem). A click on a row whose
 * holder set no click listener of its own goes to the ItemClickListener with the row's item.
 */
public abstract class BaseRecyclerAdapter<T, VH extends RecyclerView.ViewHolder> extends RecyclerView.Adapter<VH> {

    public final Context mContext;
    public final List<T> mDataList = new ArrayList<>();
    public ItemClickListener<T> listener;
    /** The same context and list under the names the Java subclasses read. */
    public final Context context;
    public final List<T> dataList = mDataList;
    /** The same list under the name the activity list adapter reads. */
    public final List<T> mItems = mDataList;

    /**
     * context may be null; holders then inflate from their parent's context.
     */
    public BaseRecyclerAdapter(Context context) {
        mContext = context;
        this.context = context;
    }

    public Context getContext() {
        return mContext;
    }

    public List<T> getDataList() {
        return mDataList;
    }

    /**
     * Replaces the items (null: none) and redraws the list.
     */
    public void setDataList(List<T> dataList) {
        mDataList.clear();
        if (dataList != null) {
            mDataList.addAll(dataList);
        }
        notifyDataSetChanged();
    }

    public List<T> getData() {
        return mDataList;
    }

    public void setData(List<T> dataList) {
        setDataList(dataList);
    }

    public void setList(List<T> dataList) {
        setDataList(dataList);
    }

    /**
     * Appends the items after the current ones.
     */
    public void addData(List<T> dataList) {
        if (dataList == null || dataList.isEmpty()) {
            return;
        }
        int start = mDataList.size();
        mDataList.addAll(dataList);
        notifyItemRangeInserted(start, dataList.size());
    }

    public void addAll(List<T> dataList) {
        addData(dataList);
    }

    /** The names the post comment list uses: replace the whole list / append a page. */
    public void setItems(List<T> dataList) {
        setDataList(dataList);
    }

    public void addItems(List<T> dataList) {
        addData(dataList);
    }

    public void clear() {
        mDataList.clear();
        notifyDataSetChanged();
    }

    public boolean isEmpty() {
        return mDataList.isEmpty();
    }

    /**
     * The item at position, or null when there is none.
     */
    public T getItem(int position) {
        if (position < 0 || position >= mDataList.size()) {
            return null;
        }
        return mDataList.get(position);
    }

    @Override
    public int getItemCount() {
        return mDataList.size();
    }

    public void setOnItemClickListener(ItemClickListener<T> listener) {
        this.listener = listener;
    }

    public void setItemClickListener(ItemClickListener<T> listener) {
        setOnItemClickListener(listener);
    }

    @NonNull
    @Override
    public VH onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        final VH holder = onCreateItemViewHolder(parent, viewType);
        if (!holder.itemView.hasOnClickListeners()) {
            holder.itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    int position = holder.getBindingAdapterPosition();
                    if (listener != null && position != RecyclerView.NO_POSITION) {
                        listener.onItemClick(getItem(position), position);
                    }
                }
            });
        }
        return holder;
    }

    // The holder-creating step under each name the subclasses give it; each one that a subclass
    // does not override passes on to the next.
    public VH onCreateItemViewHolder(ViewGroup parent, int viewType) {
        return createItemViewHolder(parent, viewType);
    }

    public VH createItemViewHolder(ViewGroup parent, int viewType) {
        return onCreateHolder(parent, viewType);
    }

    public VH onCreateHolder(ViewGroup parent, int viewType) {
        return createHolder(parent, viewType);
    }

    public VH createHolder(ViewGroup parent, int viewType) {
        return createItemHolder(parent, viewType);
    }

    public VH createItemHolder(ViewGroup parent, int viewType) {
        return getViewHolder(parent, viewType);
    }

    public VH getViewHolder(ViewGroup parent, int viewType) {
        throw new IllegalStateException(getClass().getName() + " creates no view holder");
    }

    /**
     * Told when a row is clicked, with the row's item and position.
     */
    public interface ItemClickListener<T> {
        void onItemClick(T data, int position);
    }

    public interface OnItemClickListener<T> extends ItemClickListener<T> {
    }
}
