/*
 * A full-screen tip telling the user that someone else controls the game, with the caller's click
 * listener on the tip container. The text is built in the constructor. Calling updateTips again
 * rebuilds it from the current room role.
 */
package game.control

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import app.util2.ResourceUtil
import com.talmero.pcgo.game.R
import com.talmero.pcgo.game.databinding.GameViewGetControlTipsBinding
import com.dalvenix.core.service.ServiceManager
import room.RoomService2

/**
 * Des      : 正在被 xxx 控制中的提示
 */
class GameControlTipsView(context: Context, private val oldControlUsername: String?, listener: View.OnClickListener) : FrameLayout(context) {

    private val binding: GameViewGetControlTipsBinding = GameViewGetControlTipsBinding.inflate(LayoutInflater.from(context), this, true)

    /**
     * This is declared after binding, so the layout is already inflated into this view when the
     * lookup runs.
     */
    private val tipsText = findViewById<TextView>(R.id.tv_tips)

    init {
        findViewById<ConstraintLayout>(R.id.tips_container).setOnClickListener(listener)
        layoutParams = ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT)
        updateTips()
    }

    fun updateTips() {
        binding.clickText.text = ResourceUtil.getString(R.string.game_control_tips_click)

        // The role is read on every call, so calling updateTips after a role change refreshes the
        // text.
        val isOwner = ServiceManager.getService(RoomService2::class.java).roomSession.myRoomerInfo.isOwner()
        // Owners see the previous controller's name followed by the controlling string. A null
        // name is printed as the text null.
        tipsText.text = if (isOwner) {
            "$oldControlUsername${ResourceUtil.getString(R.string.game_control_tips_controlling)}"
        } else {
            ResourceUtil.getString(R.string.game_control_tips_normal)
        }
    }
}
