/*
 * Registration fills two parallel lists: entry i of viewTypes is the view type served by entry i
 * of holderTypes. getItemViewType picks a type for each item. onCreateViewHolder finds that type's
 * index, resolves the layout, inflates it, builds the holder by reflection, runs its view-finding
 * step once and wires the row click. onBindViewHolder then passes the item to the holder. Holders
 * must be registered before rows are laid out, because an unregistered view type throws when its
 * row is created.
 */
package com.talmero.pcgo.common.adapter;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import java.lang.reflect.Constructor;
import java.util.ArrayList;
import java.util.List;

import app.annotation.ResourceAnnotation;
import listitem.MultiTypeItem;

/**
 * An adapter whose rows are TalentHolder classes registered with their layouts. With one
 * registered holder every item uses it; with several, each item (a MultiTypeItem) names its view
 * type. A holder registered without a layout names it in @ResourceAnnotation(resName). Holders
 * are built through their (View) constructor. A row click goes to the item click listener.
 */
@SuppressWarnings({"rawtypes", "unchecked"})
public class TalentAdapter extends RecyclerView.Adapter<TalentHolder> {

    // Pairs a holder class with its layout; a layoutId of 0 means the layout is read from the
    // class's @ResourceAnnotation when a row is created.
    private static class HolderType {
        final Class<? extends TalentHolder> holderClass;
        final int layoutId;

        HolderType(Class<? extends TalentHolder> holderClass, int layoutId) {
            this.holderClass = holderClass;
            this.layoutId = layoutId;
        }
    }

    // Any objects may be items; whether an item is a MultiTypeItem matters only once several
    // holders are registered.
    private final List<Object> items = new ArrayList<>();
    private final List<Integer> viewTypes = new ArrayList<>();
    private final List<HolderType> holderTypes = new ArrayList<>();
    // Raw type, so the listener receives the item as a plain Object.
    private ItemClickListener itemClickListener;

    public void registerHolder(Class<? extends TalentHolder> holderClass) {
        registerHolder(holderClass, 0);
    }

    public void registerHolder(Class<? extends TalentHolder> holderClass, int layoutId) {
        // The view type is the count of registrations so far, so registering A then B gives them
        // types 0 and 1. If that number was already taken by an explicit registerViewHolder call,
        // the earlier holder is replaced.
        registerViewHolder(holderClass, layoutId, holderTypes.size());
    }

    public void register(Class<? extends TalentHolder> holderClass, int layoutId) {
        registerHolder(holderClass, layoutId);
    }

    public void registerViewHolder(Class<? extends TalentHolder> holderClass, int layoutId, int viewType) {
        // Registering an existing view type again replaces its holder in place, so both lists keep
        // the same length and stay aligned.
        int index = viewTypes.indexOf(viewType);
        if (index >= 0) {
            holderTypes.set(index, new HolderType(holderClass, layoutId));
        } else {
            viewTypes.add(viewType);
            holderTypes.add(new HolderType(holderClass, layoutId));
        }
    }

    // Returns the adapter's own list; changes made through it send no notify.
    public List getData() {
        return items;
    }

    // Copies the items into the adapter's list, so later changes to the caller's list do not reach
    // the adapter; null leaves the list empty.
    public void setData(List data) {
        items.clear();
        if (data != null) {
            items.addAll(data);
        }
        notifyDataSetChanged();
    }

    // With 3 items shown and 2 added, start is 3 and rows 3 and 4 are announced as inserted.
    public void addData(List data) {
        if (data == null || data.isEmpty()) {
            return;
        }
        int start = items.size();
        items.addAll(data);
        notifyItemRangeInserted(start, data.size());
    }

    // Null for a position outside the list, for example one read during a click on a row being
    // removed.
    public Object getItem(int position) {
        return position >= 0 && position < items.size() ? items.get(position) : null;
    }

    public void setOnItemClickListener(ItemClickListener listener) {
        this.itemClickListener = listener;
    }

    @Override
    public int getItemCount() {
        return items.size();
    }

    @Override
    public int getItemViewType(int position) {
        Object item = items.get(position);
        // Item types are read only when several holders are registered; with one holder, even a
        // MultiTypeItem uses the first registered type.
        if (viewTypes.size() > 1 && item instanceof MultiTypeItem) {
            return ((MultiTypeItem) item).getItemType();
        }
        // With nothing registered this returns 0, and onCreateViewHolder then throws.
        return viewTypes.isEmpty() ? 0 : viewTypes.get(0);
    }

    @NonNull
    @Override
    public TalentHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        int index = viewTypes.indexOf(viewType);
        if (index < 0) {
            throw new IllegalStateException("no holder registered for view type " + viewType);
        }
        HolderType type = holderTypes.get(index);
        int layoutId = type.layoutId;
        // A layout given at registration wins. Otherwise the annotation's value is used, or, if
        // that is 0, its resName is looked up as a layout in the app's package.
        if (layoutId == 0) {
            ResourceAnnotation annotation = type.holderClass.getAnnotation(ResourceAnnotation.class);
            if (annotation != null) {
                layoutId = annotation.value() != 0 ? annotation.value()
                        : parent.getResources().getIdentifier(annotation.resName(), "layout", parent.getContext().getPackageName());
            }
        }
        View itemView = LayoutInflater.from(parent.getContext()).inflate(layoutId, parent, false);
        final TalentHolder holder;
        try {
            // The holder class needs a constructor taking one View. setAccessible lets non-public
            // constructors be used, and any failure is rethrown as IllegalStateException.
            Constructor<? extends TalentHolder> constructor = type.holderClass.getDeclaredConstructor(View.class);
            constructor.setAccessible(true);
            holder = constructor.newInstance(itemView);
        } catch (Exception e) {
            throw new IllegalStateException("cannot build " + type.holderClass.getName(), e);
        }
        // Runs before any bind, so the holder's views are found once per holder, not on every
        // bind.
        holder.runFindViews();
        // Replaces any click listener already on the row view.
        itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The position is read at click time because the holder may have been rebound
                // since it was created; NO_POSITION rows report nothing.
                int position = holder.getBindingAdapterPosition();
                if (itemClickListener != null && position != RecyclerView.NO_POSITION) {
                    itemClickListener.onItemClick(v, getItem(position), position);
                }
            }
        });
        return holder;
    }

    @Override
    public void onBindViewHolder(@NonNull TalentHolder holder, int position) {
        // bind stores itemValue first, then runs bindData and onBind.
        holder.bind(items.get(position));
    }

    /**
     * Told when a row is clicked, with the row's view, item and position.
     */
    public interface ItemClickListener<T> {
        void onItemClick(View view, T item, int position);
    }

    public interface OnItemClickListener<T> extends ItemClickListener<T> {
    }
}
