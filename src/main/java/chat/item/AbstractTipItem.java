/*
 * Bridges the generic ImBaseMsg row delegate to a typed subclass. A row matches when the message
 * type equals getItemType, its layout comes from getLayoutRes, and binding casts the message to T
 * before calling bindView.
 */
package chat.item;

import com.talmero.component.dyim.bean.ImBaseMsg;
import com.talmero.pcgo.common.view.recyclerview.BaseViewHolder;

import delegate.ItemViewDelegate;

public abstract class AbstractTipItem<T extends ImBaseMsg> extends ItemViewDelegate<ImBaseMsg> {
    public abstract void bindView(BaseViewHolder baseViewHolder, T t, int i);

    public abstract int getItemType();

    /** The row layout under the name the Java rows give it; the Kotlin rows override getLayoutId. */
    public int getLayoutRes() {
        return 0;
    }

    @Override
    public int getLayoutId() {
        return getLayoutRes();
    }

    @Override
    public void bindItem(BaseViewHolder baseViewHolder, ImBaseMsg imBaseMsg, int i) {
        // The cast is unchecked, so any message whose type number matches must really be a T, or
        // the subclass call fails with ClassCastException.
        bindView(baseViewHolder, (T) imBaseMsg, i);
    }

    @Override
    public boolean matchesItem(ImBaseMsg imBaseMsg, int i) {
        return imBaseMsg.getMessageType() == getItemType();
    }
}
