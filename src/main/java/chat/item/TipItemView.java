/*
 * Shows a tip's content text for message type 5, with divider views on both sides that are visible
 * only for category 2. A null message or empty content updates nothing, so a reused row keeps its
 * earlier text and dividers.
 */
package chat.item;

import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import com.talmero.component.dyim.bean.ImBaseTipMsg;
import com.talmero.pcgo.common.view.recyclerview.BaseViewHolder;
import com.talmero.pcgo.im.R;

public class TipItemView extends AbstractTipItem<ImBaseTipMsg> {
    @Override
    public int getLayoutRes() {
        return R.layout.im_item_tip_common;
    }

    @Override
    public int getItemType() {
        return 5;
    }

    @Override
    public void bindView(BaseViewHolder baseViewHolder, ImBaseTipMsg imBaseTipMsg, int i) {
        View view;
        if (imBaseTipMsg != null && !TextUtils.isEmpty(imBaseTipMsg.getContent())) {
            TextView textView = (TextView) baseViewHolder.getView(R.id.tv_content);
            View leftDivider = baseViewHolder.getView(R.id.left_divider);
            View rightDivider = baseViewHolder.getView(R.id.right_divider);
            // Category 2 tips are shown between divider lines
            if (imBaseTipMsg.getCategory() == 2) {
                // Both dividers are always set together.
                leftDivider.setVisibility(View.VISIBLE);
                view = rightDivider;
                view.setVisibility(View.VISIBLE);
            } else {
                // The dividers use GONE rather than INVISIBLE, so hidden dividers take no layout
                // space.
                view = rightDivider;
                leftDivider.setVisibility(View.GONE);
                view.setVisibility(View.GONE);
            }
            textView.setText(imBaseTipMsg.getContent());
        }
    }
}
