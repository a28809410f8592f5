package delegate;

import android.view.View;

import com.talmero.pcgo.common.view.recyclerview.BaseViewHolder;

/**
 * One kind of row of a MultiItemTypeAdapter: its layout, which items it shows (matchesItem) and
 * how it fills a row with an item (bindItem).
 */
public abstract class ItemViewDelegate<T> {

    public abstract int getLayoutId();

    public abstract boolean matchesItem(T item, int position);

    public abstract void bindItem(BaseViewHolder holder, T item, int position);

    public int getItemViewLayoutId() {
        return getLayoutId();
    }

    /**
     * Called once when a row of this kind is built, before any item is bound.
     */
    public void onViewHolderCreated(BaseViewHolder holder, View itemView) {
    }
}
