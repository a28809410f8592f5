package delegate;

import androidx.collection.SparseArrayCompat;

import com.talmero.pcgo.common.view.recyclerview.BaseViewHolder;

/**
 * The row kinds of a MultiItemTypeAdapter, by view type. An item's view type is that of the
 * first-added kind that matches it; an item no kind matches gets NO_MATCH, for which the adapter
 * builds an empty row, and is not bound.
 */
public class ItemViewDelegateManager<T> {
    public static final int NO_MATCH = Integer.MIN_VALUE;
    private final SparseArrayCompat<ItemViewDelegate<T>> delegates = new SparseArrayCompat<>();

    public ItemViewDelegateManager<T> addDelegate(int viewType, ItemViewDelegate<T> delegate) {
        if (delegates.get(viewType) != null) {
            throw new IllegalArgumentException("view type " + viewType + " already has " + delegates.get(viewType));
        }
        delegates.put(viewType, delegate);
        return this;
    }

    public int getItemViewDelegateCount() {
        return delegates.size();
    }

    public ItemViewDelegate<T> getItemViewDelegate(int viewType) {
        return delegates.get(viewType);
    }

    public int getItemViewType(T item, int position) {
        for (int i = 0; i < delegates.size(); i++) {
            if (delegates.valueAt(i).matchesItem(item, position)) {
                return delegates.keyAt(i);
            }
        }
        return NO_MATCH;
    }

    public void convert(BaseViewHolder holder, T item, int position) {
        for (int i = 0; i < delegates.size(); i++) {
            ItemViewDelegate<T> delegate = delegates.valueAt(i);
            if (delegate.matchesItem(item, position)) {
                delegate.bindItem(holder, item, position);
                return;
            }
        }
    }

    public void clear() {
        delegates.clear();
    }
}
