/*
 * Base for room energy progress views. While attached to a window, the view is registered as an
 * energy listener with the room service's energy controller. It stores the progress, total and
 * description list from each update and requests a redraw through postInvalidate, which works from
 * any thread. onSizeChanged works out the padded drawing rectangle, its centre and its radius for
 * subclasses. onDraw wraps drawContent in save and restore so that canvas transforms made by a
 * subclass do not leak.
 */
package com.talmero.pcgo.common.ui.widget.energy

import log.Logger
import android.content.Context
import android.graphics.Canvas
import android.graphics.RectF
import android.util.AttributeSet
import android.view.View
import com.dalvenix.core.service.ServiceManager
import room.RoomService2 as RoomService
import roomctrl.EnergyApi as RoomEnergyNotifier
import pelbevio.nano.Common.RoomEnergyInfo
import kotlin.math.min

/**
 * 房间能量条基础控件
 */
abstract class RoomEnergyBaseView @JvmOverloads constructor(
    context: Context,
    attr: AttributeSet?,
    defStyle: Int,
    type: String
) : View(context, attr, defStyle),
    RoomEnergyNotifier.EnergyListener {

    internal var mCenterX = 0f
    internal var mCenterY = 0f
    internal var mRadius = 0f

    internal val TAG = "RoomEnergyView_$type"

    /**
     * Start and end colours, as ARGB ints, of the progress gradients both subclasses draw.
     */
    internal val mStartColor = -9086760

    internal val mEndColor = -1416092

    internal val mProgressRectF = RectF()

    internal var mProgress: Int = 0
    /**
     * Starts at 100 and is replaced only by a positive total, so subclasses divide by it without
     * checking for zero.
     */
    internal var mMaxPrograss: Int = 100
    internal var mDescList = arrayOf<String>()

    override fun onEnergyChanged(energyInfo: RoomEnergyInfo) {
        // An update with a total of zero or less is dropped, which leaves the previous progress,
        // total and descriptions on screen.
        if (energyInfo.total <= 0) {
            Logger.w(TAG, "notifyEnergyChanged return, cause total <= 0", 68, "_RoomEnergyBaseView.kt")
            return
        }
        Logger.i(TAG, "notifyEnergyChanged energyInfo:$energyInfo", 71, "_RoomEnergyBaseView.kt")
        mProgress = energyInfo.process
        mMaxPrograss = energyInfo.total
        mDescList = energyInfo.descList
        postInvalidate()
    }

    override fun onAttachedToWindow() {
        super.onAttachedToWindow()
        Logger.d(TAG, "onAttachedToWindow", 56, "_RoomEnergyBaseView.kt")
        (ServiceManager.getService(RoomService::class.java)).roomBasicMgr.roomEnergyCtrl
            .registerEnergyListener(this)
    }

    override fun onDetachedFromWindow() {
        super.onDetachedFromWindow()
        Logger.d(TAG, "onDetachedFromWindow", 62, "_RoomEnergyBaseView.kt")
        (ServiceManager.getService(RoomService::class.java)).roomBasicMgr.roomEnergyCtrl.unregisterEnergyListener(this)
    }

    final override fun onDraw(canvas: Canvas) {
        super.onDraw(canvas)
        canvas.save()
        drawContent(canvas)
        canvas.restore()
    }

    abstract fun drawContent(canvas: Canvas)

    override fun onSizeChanged(w: Int, h: Int, oldw: Int, oldh: Int) {
        super.onSizeChanged(w, h, oldw, oldh)
        val rect = RectF(
            paddingLeft.toFloat(),
            paddingTop.toFloat(),
            w - paddingRight.toFloat(),
            h - paddingBottom.toFloat()
        )
        mCenterX = rect.centerX()
        mCenterY = rect.centerY()
        // The radius is half the shorter padded side; for example, a 100x60 px content box gives a
        // radius of 30.
        mRadius = min(rect.width(), rect.height()) / 2
        mProgressRectF.set(rect)
    }
}
