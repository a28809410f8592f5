package com.talmero.pcgo.common.chat;

import android.content.Context;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.talmero.pcgo.im.api.bean.Message;

import java.util.List;

/**
 * A chat record shown in a RecyclerView: it gives the list a vertical layout and a RecordAdapter,
 * and holds at most MAX_COUNT messages.
 */
public class BaseRecordView {
    public static final int MAX_COUNT = 500;

    public final Context context;
    public final RecyclerView recyclerView;
    public final RecordAdapter adapter = new RecordAdapter();

    public BaseRecordView(Context context, RecyclerView recyclerView) {
        this.context = context;
        this.recyclerView = recyclerView;
        recyclerView.setLayoutManager(new LinearLayoutManager(context));
        recyclerView.setAdapter(adapter);
    }

    /** Shows the messages: with isClearAll they replace what is shown, else they are added. */
    @SuppressWarnings("unchecked")
    public void setMessages(@NonNull List list, boolean isClearAll) {
        if (isClearAll) {
            adapter.getDataList().clear();
        }
        adapter.appendAll(MAX_COUNT, (List<? extends Message>) list);
        if (adapter.getItemCount() > 0) {
            recyclerView.scrollToPosition(adapter.getItemCount() - 1);
        }
    }

    public void clear() {
        adapter.getDataList().clear();
        adapter.notifyDataSetChanged();
        recyclerView.scrollToPosition(0);
    }
}
