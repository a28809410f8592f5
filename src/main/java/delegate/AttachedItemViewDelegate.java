package delegate;

import com.talmero.pcgo.common.view.recyclerview.BaseViewHolder;

/**
 * A row kind that is told each time one of its rows is attached to the window again (to restart
 * animations that stopped while it was off screen).
 */
public interface AttachedItemViewDelegate<T> {
    void onViewAttachedToWindow(BaseViewHolder holder, T item, int position);
}
