package com.talmero.pcgo.common.chat;

import android.util.SparseArray;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.talmero.pcgo.im.api.bean.Message;

import java.util.ArrayList;
import java.util.Collection;
import java.util.List;

/**
 * The rows of a chat record: one row per message, made by the row maker registered for the
 * message's type (the default maker for any other type). Rows that are BaseViewHolders get their
 * message through bindData.
 */
public class RecordAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    /** Makes the row of one kind of message. */
    public interface RowMaker {
        RecyclerView.ViewHolder create(@NonNull ViewGroup parent);
    }

    private final List<Message> dataList = new ArrayList<>();
    private final SparseArray<RowMaker> makers = new SparseArray<>();
    private RowMaker defaultMaker;

    public void register(int type, RowMaker maker) {
        makers.put(type, maker);
    }

    public void setDefault(RowMaker maker) {
        defaultMaker = maker;
    }

    public List<Message> getDataList() {
        return dataList;
    }

    public void append(Message message) {
        dataList.add(message);
        notifyItemInserted(dataList.size() - 1);
    }

    /** Appends the messages, then drops the oldest ones beyond maxCount. */
    public void appendAll(int maxCount, Collection<? extends Message> messages) {
        dataList.addAll(messages);
        int extra = dataList.size() - maxCount;
        if (extra > 0) {
            dataList.subList(0, extra).clear();
        }
        notifyDataSetChanged();
    }

    public void remove(Message message) {
        int position = dataList.indexOf(message);
        if (position >= 0) {
            dataList.remove(position);
            notifyItemRemoved(position);
        }
    }

    public void clear() {
        dataList.clear();
        notifyDataSetChanged();
    }

    @Override
    public int getItemViewType(int position) {
        return (int) dataList.get(position).getType();
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        RowMaker maker = makers.get(viewType, defaultMaker);
        return maker.create(parent);
    }

    @SuppressWarnings("unchecked")
    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        if (holder instanceof BaseViewHolder) {
            ((BaseViewHolder<Message>) holder).bind(dataList.get(position));
        }
    }

    @Override
    public int getItemCount() {
        return dataList.size();
    }
}
