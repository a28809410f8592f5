/*
 * Serves a RecyclerView from an in-memory LinkedList and also acts as a List, so each List
 * mutation changes the items and then sends the matching notify call. A positive maxItemCount caps
 * the list by dropping the oldest items from the head before new ones go in. View types, layouts
 * and binding come from an ItemViewDelegateManager filled through addItemViewDelegate; a view type
 * with no delegate gets a blank placeholder view. Index-based adds first evict, then shift the
 * requested index by the number of items evicted.
 */
package com.talmero.pcgo.common.view.recyclerview;

import log.Logger;

import delegate.AttachedItemViewDelegate;
import delegate.ItemViewDelegate;
import delegate.ItemViewDelegateManager;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import java.util.ArrayList;
import java.util.Collection;
import java.util.Iterator;
import java.util.LinkedList;
import java.util.List;
import java.util.ListIterator;

public class MultiItemTypeAdapter<T>
        extends RecyclerView.Adapter<BaseViewHolder>
        implements List<T> {
    public final Context context;
    public ItemViewDelegateManager<T> delegateManager;
    public final LinkedList<T> items;
    /**
     * Zero or negative means no cap; a positive value makes the add methods evict from the head so
     * only the newest items remain.
     */
    public int maxItemCount;

    /**
     * The given list is cut to its last maxItemCount elements, and those elements are copied into
     * a new LinkedList, so the caller's list is not the backing store.
     */
    public MultiItemTypeAdapter(Context context, List<T> list, int maxItemCount) {
        this.maxItemCount = maxItemCount;
        this.context = context;
        this.items = new LinkedList<>();
        if (list != null) {
            this.items.addAll(trimToMaxCount(list));
        }
        this.delegateManager = new ItemViewDelegateManager<>();
    }

    /**
     * Eviction runs before oldSize is read, so the insert notification uses the position after
     * eviction; with max 3 and [a,b,c], adding d removes a, then inserts d at index 2.
     */
    public boolean add(T item) {
        removeFirstIfFull();
        int oldSize = this.items.size();
        boolean added = this.items.add(item);
        if (added) {
            notifyItemRangeInserted(oldSize, 1);
        }
        return added;
    }

    /**
     * prepareAddItems has already evicted and notified, so oldSize here is the size after eviction
     * and the new items are appended after it.
     */
    public boolean addAll(@NonNull Collection<? extends T> collection) {
        List<T> list = prepareAddItems(collection);
        int oldSize = this.items.size();
        boolean added = this.items.addAll(list);
        if (added) {
            notifyItemRangeInserted(oldSize, list.size());
        }
        return added;
    }

    public void clear() {
        int oldSize = this.items.size();
        if (oldSize > 0) {
            this.items.clear();
            notifyItemRangeRemoved(0, oldSize);
        }
    }

    public boolean contains(Object object) {
        return this.items.contains(object);
    }

    public boolean containsAll(@NonNull Collection<?> collection) {
        return this.items.containsAll(collection);
    }

    /**
     * Shifts a requested insert index left by the number of items evicted from the head, clamped
     * at 0; with preSize 5, afterSize 3 and index 4, the offset is 3 - (5 - 4) = 2.
     */
    public int calcInsertOffset(int preSize, int afterSize, int index) {
        StringBuilder sb = new StringBuilder();
        sb.append("preSize = ");
        sb.append(preSize);
        sb.append(" | afterSize = ");
        sb.append(afterSize);
        sb.append(" | index = ");
        sb.append(index);
        Logger.info(this, sb.toString(), 284, "_MultiItemTypeAdapter.java");
        int offset = afterSize - (preSize - index);
        if (offset < 0) {
            offset = 0;
        }
        return offset;
    }

    /**
     * Mutates the list and sends removal notifications before returning, so callers must insert
     * the returned items afterwards; with max 5, four items held and three incoming, overflow is 2
     * and indices 1 then 0 are removed.
     */
    public List<T> prepareAddItems(@NonNull Collection<? extends T> collection) {
        List<T> list = trimToMaxCount(new ArrayList<>(collection));
        if (this.maxItemCount > 0) {
            int overflow = this.items.size() + list.size() - this.maxItemCount;
            if (overflow > 0) {
                // Drop the oldest items so the list stays within the limit.
                for (int index = overflow - 1; index >= 0; index--) {
                    this.items.remove(index);
                }
                notifyItemRangeRemoved(0, overflow);
            }
        }
        return list;
    }

    /**
     * No trimming or eviction happens here, unlike the other add methods.
     */
    public void addAllToHead(@NonNull Collection<? extends T> collection) {
        if (this.items.addAll(0, collection)) {
            notifyItemRangeInserted(0, collection.size());
        }
    }

    /**
     * Any position at or past the end gives null instead of an exception; a negative position
     * still reaches LinkedList.get, which throws IndexOutOfBoundsException.
     */
    public T get(int position) {
        if (this.items.size() == 0) {
            return null;
        }
        if (position < this.items.size()) {
            return this.items.get(position);
        }
        return null;
    }

    public int getItemCount() {
        return this.items.size();
    }

    /**
     * With no delegates the RecyclerView default type is used; a position past the last item
     * yields -1.
     */
    public int getItemViewType(int position) {
        if (!hasDelegates()) {
            return super.getItemViewType(position);
        }
        if (this.items.size() - 1 >= position) {
            return this.delegateManager.getItemViewType(this.items.get(position), position);
        }
        return -1;
    }

    /**
     * Returns the adapter so registrations can be chained; delegates should be registered before
     * the first view holders are created.
     */
    public MultiItemTypeAdapter addItemViewDelegate(int viewType, ItemViewDelegate<T> itemViewDelegate) {
        this.delegateManager.addDelegate(viewType, itemViewDelegate);
        return this;
    }

    public void convert(BaseViewHolder holder, T item) {
        this.delegateManager.convert(holder, item, holder.getAdapterPosition());
    }

    public int indexOf(Object object) {
        return this.items.indexOf(object);
    }

    public boolean isEmpty() {
        return this.items.isEmpty();
    }

    @NonNull
    public Iterator<T> iterator() {
        return this.items.iterator();
    }

    /**
     * Returns a subList view of the argument rather than a copy when trimming; size 8 with max 5
     * gives subList(3, 8).
     */
    public List<T> trimToMaxCount(List<T> list) {
        if (this.maxItemCount <= 0) {
            return list;
        }
        int size = list.size();
        int max = this.maxItemCount;
        return size > max ? list.subList(size - max, size) : list;
    }

    /**
     * Changes made through this list bypass the notify calls, so the RecyclerView is not told
     * about them.
     */
    public List<T> getItems() {
        return this.items;
    }

    public int lastIndexOf(Object object) {
        return this.items.lastIndexOf(object);
    }

    public ListIterator<T> listIterator() {
        return this.items.listIterator();
    }

    /**
     * Override to return false for view types that should not get the click listeners.
     */
    public boolean shouldSetListeners(int viewType) {
        return true;
    }

    /**
     * Removes at most one item, so it keeps the cap only when the list is at most full beforehand.
     */
    public final void removeFirstIfFull() {
        if ((this.maxItemCount > 0) && (this.items.size() >= this.maxItemCount)) {
            this.items.remove(0);
            notifyItemRemoved(0);
        }
    }

    public void onBindViewHolder(BaseViewHolder holder, int position) {
        convert(holder, this.items.get(position));
    }

    /**
     * An unknown viewType gets a holder around an empty View, with no delegate callbacks and no
     * listeners.
     */
    public BaseViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        ItemViewDelegate itemViewDelegate = this.delegateManager.getItemViewDelegate(viewType);
        BaseViewHolder holder;
        if (itemViewDelegate != null) {
            int layoutId = itemViewDelegate.getItemViewLayoutId();
            holder = BaseViewHolder.createFromLayout(this.context, parent, layoutId);
            bindDelegateView(holder, holder.getConvertView(), viewType);
            setItemClickListeners(parent, holder, viewType);
        } else {
            holder = BaseViewHolder.createFromView(this.context, new View(this.context));
        }
        return holder;
    }

    /**
     * Only delegates implementing AttachedItemViewDelegate are told, and only while the holder has
     * a valid adapter position.
     */
    public void onViewAttachedToWindow(@NonNull BaseViewHolder holder) {
        super.onViewAttachedToWindow(holder);
        ItemViewDelegate itemViewDelegate = this.delegateManager.getItemViewDelegate(holder.getItemViewType());
        int position = holder.getAdapterPosition();
        if ((itemViewDelegate instanceof AttachedItemViewDelegate) && position != RecyclerView.NO_POSITION) {
            ((AttachedItemViewDelegate) itemViewDelegate).onViewAttachedToWindow(holder, this.items.get(position), position);
        }
    }

    /**
     * Called from onCreateViewHolder only after a delegate for viewType was found, so the lookup
     * here returns that delegate.
     */
    public void bindDelegateView(BaseViewHolder holder, View view, int viewType) {
        if (hasDelegates()) {
            this.delegateManager.getItemViewDelegate(viewType).onViewHolderCreated(holder, view);
        }
    }

    public boolean remove(Object object) {
        // The index is taken before removal because it can't be found afterwards; both indexOf and
        // remove act on the first equal element.
        int index = indexOf(object);
        boolean removed = this.items.remove(object);
        if (removed) {
            notifyItemRemoved(index);
        }
        return removed;
    }

    /**
     * Each removal is notified at once with its current index; indexOf finds the right element
     * because any earlier equal item would also be in the collection and already removed.
     */
    public boolean removeAll(@NonNull Collection<?> collection) {
        Iterator<T> iterator = this.items.iterator();
        boolean changed = false;
        while (iterator.hasNext()) {
            T item = iterator.next();
            if (collection.contains(item)) {
                int index = indexOf(item);
                iterator.remove();
                notifyItemRemoved(index);
                changed = true;
            }
        }
        return changed;
    }

    /**
     * Same per-item notification as removeAll; any earlier equal item would also be missing from
     * the collection, so it is already gone and indexOf hits the current one.
     */
    public boolean retainAll(@NonNull Collection<?> collection) {
        Iterator<T> iterator = this.items.iterator();
        boolean changed = false;
        while (iterator.hasNext()) {
            T item = iterator.next();
            if (!collection.contains(item)) {
                int index = indexOf(item);
                iterator.remove();
                notifyItemRemoved(index);
                changed = true;
            }
        }
        return changed;
    }

    public void setItemClickListeners(ViewGroup parent, BaseViewHolder holder, int viewType) {
        if (!shouldSetListeners(viewType)) {
            return;
        }
        // The listeners consume the events without further handling.
        holder.getConvertView().setOnClickListener(new View.OnClickListener() {
                    public void onClick(View view) {
                    }
                });
        holder.getConvertView().setOnLongClickListener(new View.OnLongClickListener() {
                    public boolean onLongClick(View view) {
                        return false;
                    }
                });
    }

    /**
     * Compares by reference, so swapping in an equal but distinct object still triggers a change
     * notification.
     */
    public T set(int position, T item) {
        T previous = this.items.set(position, item);
        if (item != previous) {
            notifyItemChanged(position);
        }
        return previous;
    }

    public int size() {
        return this.items.size();
    }

    @NonNull
    public List<T> subList(int fromIndex, int toIndex) {
        return this.items.subList(fromIndex, toIndex);
    }

    public boolean hasDelegates() {
        return this.delegateManager.getItemViewDelegateCount() > 0;
    }

    @NonNull
    public Object[] toArray() {
        return this.items.toArray();
    }

    @NonNull
    public ListIterator<T> listIterator(int index) {
        return this.items.listIterator(index);
    }

    @NonNull
    public <T1> T1[] toArray(@NonNull T1[] array) {
        return this.items.toArray(array);
    }

    /**
     * An out-of-range position throws from LinkedList before any notification is sent.
     */
    public T remove(int position) {
        T removed = this.items.remove(position);
        notifyItemRemoved(position);
        return removed;
    }

    /**
     * If eviction removed the head, the position drops by one; with max 3, [a,b,c] and add(2, x),
     * a is removed and x goes in at 1, giving [b,x,c].
     */
    public void add(int position, T item) {
        int oldSize = this.items.size();
        removeFirstIfFull();
        position = Math.max(0, position - (oldSize - this.items.size()));
        this.items.add(position, item);
        notifyItemInserted(position);
    }

    /**
     * oldSize is read before prepareAddItems so calcInsertOffset can tell how many items were
     * evicted from the head.
     */
    public boolean addAll(int index, @NonNull Collection<? extends T> collection) {
        int oldSize = this.items.size();
        List<T> list = prepareAddItems(collection);
        int offset = calcInsertOffset(oldSize, this.items.size(), index);
        boolean added = this.items.addAll(offset, list);
        if (added) {
            notifyItemRangeInserted(offset, list.size());
        }
        return added;
    }
}
