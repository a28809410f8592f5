/*
 * A plus/minus counter for how many of a gift to send. The count is held at 1 or more and at most
 * maxCount, which setData derives from the gift.
 */
package com.talmero.pcgo.gift.board.view

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.LinearLayout
import app.gift.BagService2
import com.talmero.pcgo.gift.databinding.GiftCounterViewBinding
import com.dalvenix.core.service.ServiceManager
import giftapi.GiftAvailabilityService

/**
 * 送礼计数自定义View
 */
class GiftCounterView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : LinearLayout(context, attrs, defStyleAttr) {


    private var maxCount: Int = 0
    /**
     * Only this view changes it: the buttons step it up or down, and setData resets it.
     */
    var count = 0
        private set

    private val binding: GiftCounterViewBinding = GiftCounterViewBinding.inflate(
        LayoutInflater.from(context),
        this,
        true
    )

    init {
        binding.btnAdd.setOnClickListener { increase() }
        binding.btnReduce.setOnClickListener { decrease() }
    }

    fun increase() {
        if (count >= maxCount) return
        // The text is built from count + 1 and then count is incremented, so the label and the
        // field stay equal.
        binding.tvCount.text = (count + 1).toString().also { count++ }
    }

    fun decrease() {
        if (count <= 1) return
        binding.tvCount.text = (count - 1).toString().also { count-- }
    }

    fun setData(giftId: Long) {
        if (ServiceManager.getService(GiftAvailabilityService::class.java).isFreeGift(giftId)) {
            maxCount = ServiceManager.getService(BagService2::class.java).normalCtrl.getGiftCount(giftId)
            // When isFreeGift is true, the cap is the bag's count. With 3 in the bag, the count
            // starts at 1 and can rise to 3. With none in the bag, both values are 0 and neither
            // button changes anything.
            count = if (maxCount <= 0) 0 else 1
        } else {
            maxCount = 10000
            count = 1
        }
        binding.tvCount.text = count.toString()
    }

}
