/*
 * Shows a chat room's online-user count as a padded pill with a background drawable. It replays an
 * SVGA animation beside the number every time the count is set.
 */
package com.talmero.pcgo.im.ui.view

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.LinearLayout
import com.talmero.pcgo.im.R
import com.talmero.pcgo.im.databinding.ImViewChatOnlineNumBinding
import log.Logger
import app.svga.SvgaAnimProxy
import display.DensityUtil

class ChatOnlineNumView @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0) : LinearLayout(context, attrs, defStyleAttr) {

    private val binding = ImViewChatOnlineNumBinding.inflate(LayoutInflater.from(context), this)

    /**
     * Created on the first setOnlineNum call and reused by later calls.
     */
    private val mSvgaAnimProxy by lazy { SvgaAnimProxy() }

    init {
        Logger.info(TAG, "init", 27, "_ChatOnlineNumView.kt")
        // Sets 9dp on the left and 7dp on the right, converted to pixels for the screen density.
        setPadding(DensityUtil.dp2px(context, 9f), 0, DensityUtil.dp2px(context, 7f), 0)
        setBackgroundResource(R.drawable.im_chat_online_num_bg)
    }

    fun setOnlineNum(num: Int) {
        Logger.info(TAG, "setOnlineNum:$num", 33, "_ChatOnlineNumView.kt")
        binding.tvOnlineNum.text = num.toString()
        mSvgaAnimProxy.startAnim(binding.svgaOnlineNum, "im_svga_chat_online_num.svga", 0)
    }

    companion object{
        private const val TAG = "ChatOnlineNumView"
    }
}
