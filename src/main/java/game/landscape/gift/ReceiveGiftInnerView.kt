/*
 * A row that shows the gift sender's nickname, the gift icon and the gift count; the float view
 * calls setData on it each time its content is requested.
 */
package game.landscape.gift

import log.Logger
import android.content.Context
import android.view.LayoutInflater
import android.widget.LinearLayout
import app.image.ImageLoader
import app.util2.ResourceUtil
import com.talmero.pcgo.game.R
import com.talmero.pcgo.game.databinding.GameLandscapeReceiveGiftLayoutBinding
import gift.GiftReceiveEntry

class ReceiveGiftInnerView(context: Context) : LinearLayout(context) {

    /**
     * Passing true attaches the inflated layout as children of this LinearLayout.
     */
    private val binding = GameLandscapeReceiveGiftLayoutBinding.inflate(
        LayoutInflater.from(context),
        this,
        true
    )

    fun setData(giftReceiveEntry: GiftReceiveEntry){
        Logger.i(
            TAG,
            "GameLandscapeReceiveGiftInnerView setData giftReceiveEntry $Companion",
            28,
            "_GameLandscapeReceiveGiftInnerView.kt"
        )
        // The nickname is followed by a fixed suffix taken from the string resources.
        binding.tvNickname.text = giftReceiveEntry.sender.nickname + ResourceUtil.getString(R.string.T0)
        ImageLoader.loadWithTransformations(
            context,
            giftReceiveEntry.giftIcon,
            binding.ivGiftIcon
        )
        // A giftNum of 5 is shown as "x5".
        binding.tvGiftNum.text = "x${giftReceiveEntry.giftNum}"
    }

    companion object {
        private const val TAG = "GameLandscapeReceiveGiftInnerView"
    }
}
