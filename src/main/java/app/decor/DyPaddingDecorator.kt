/*
 * Shifts a TextView's horizontal padding between its sides in proportion to a height. applyPadding
 * records and sets the base padding, reset stores the two scales and marks the work pending, and
 * decorate moves padding from one side to the other once a height is known. Calling applyPadding
 * after reset clears the pending state, so a later decorate does nothing.
 */
package app.decor

import android.widget.TextView
import log.Logger
import util.FloatSignCeil

class DyPaddingDecorator {

    private var mPaddingLeftScale: Double = 0.0

    private var mPaddingRightScale: Double = 0.0
    private var mLeft = 0
    private var mTop = 0
    private var mRight = 0
    private var mBottom = 0
    /**
     * Starts true, so decorate does nothing until reset has been called.
     */
    private var mAlreadySetPadding = true


    fun reset(paddingLeftScale: Double, paddingRightScale: Double) {
        Logger.info(TAG, "reset left:$paddingLeftScale right:$paddingRightScale", 23, "_DyPaddingDecorator.kt")
        mPaddingLeftScale = paddingLeftScale
        mPaddingRightScale = paddingRightScale
        mAlreadySetPadding = false
    }

    fun applyPadding(textView: TextView, left: Int, top: Int, right: Int, bottom: Int) {
        mAlreadySetPadding = false
        mLeft = left
        mTop = top
        mRight = right
        mBottom = bottom
        textView.setPadding(mLeft, mTop, mRight, mBottom)
        mAlreadySetPadding = true
    }

    /**
     * need decorate padding
     */
    fun isPending(): Boolean {
        return !mAlreadySetPadding
    }

    fun decorate(textView: TextView, height: Int) {
        if (mAlreadySetPadding) return
        // Equal scales cancel out, so the padding is left as it is. The pending flag is cleared.
        if (mPaddingLeftScale == mPaddingRightScale) {
            Logger.info(TAG, "mPaddingLeftScale == mPaddingRightScale == $mPaddingLeftScale, set mAlreadySetPadding = true and return", 52, "_DyPaddingDecorator.kt")
            mAlreadySetPadding = true
            return
        }
        Logger.info(TAG, "decorate, original left:$mLeft top:$mTop right:$mRight bottom:$mBottom", 57, "_DyPaddingDecorator.kt")
        //计算前
        //paddingLeft = originalLeft + dy *mPaddingLeftScale/2 - dy * mPaddingRightScale/2；
        //paddingRight = originalRight + dy * mPaddingRightScale/2 - dy *mPaddingLeftScale/2；

        val paddingLeft = (mLeft.toDouble() + height * mPaddingLeftScale / 2 - height * mPaddingRightScale / 2).FloatSignCeil()
        // Both sides shift by the same amount, height times half the scale difference, with
        // opposite signs, so left plus right stays about the same. For example, left 10, right 10,
        // height 40 and scales 0.5 and 0 give 20 and 0 before FloatSignCeil.
        val paddingRight = (mRight.toDouble() + height * mPaddingRightScale / 2 - height * mPaddingLeftScale / 2).FloatSignCeil()
        Logger.info(TAG, "decorate height:$height paddingLeft:$paddingLeft paddingRight:$paddingRight text:${textView.text}", 60, "_DyPaddingDecorator.kt")
        // Top and bottom keep the values stored by applyPadding.
        textView.setPadding(paddingLeft, mTop, paddingRight, mBottom)
        mAlreadySetPadding = true
    }

    companion object {

        private const val TAG = "DyPaddingDecorator"
    }


}
