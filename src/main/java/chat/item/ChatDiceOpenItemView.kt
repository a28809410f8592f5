/*
 * Formats the dice result row. guess_result chooses a win or a lose string, which is filled with
 * the guesser's nickname and then the initiator's name.
 */
package chat.item

import android.widget.TextView
import app.im5.CustomMessage
import app.util2.ResourceUtil
import com.talmero.pcgo.common.view.recyclerview.BaseViewHolder
import com.talmero.pcgo.im.R
import com.talmero.pcgo.im.api.data.custom.CustomMessageDiceOpen

class ChatDiceOpenItemView : AbstractTipItem<CustomMessage<CustomMessageDiceOpen?>?>() {
    override fun getLayoutId(): Int {
        return R.layout.im_chat_dice_open_item
    }

    override fun getItemType(): Int {
        return 8 // 骰子开奖
    }

    override fun bindView(
        holder: BaseViewHolder,
        message: CustomMessage<CustomMessageDiceOpen?>?,
        position: Int,
    ) {
        // With no message or no payload, the method returns before touching the TextView.
        if (message?.customData == null) return
        val tv = holder.getView<TextView>(R.id.dice_open_result_tv)
        val data = message.customData!!
        var result: String?
        if (data.guess_result) {
            result = String.format(
                ResourceUtil.getString(R.string.im_chat_dice_guess_win_dice),
                data.nickname,
                data.initiator_name
            )
        } else {
            result = String.format(
                ResourceUtil.getString(R.string.im_chat_dice_guess_lose_dice),
                data.nickname,
                data.initiator_name
            )
        }
        tv.setText(result)
    }
}
