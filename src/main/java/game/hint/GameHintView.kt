/*
 * The hint presenter drives this view for remaining time, maintenance and quality tips.
 */
package game.hint

interface GameHintView {
    /**
     * 显示剩余时间
     */
    fun showRemainderTime(isShow: Boolean)

    fun showMaintainTips(minute: Long, isAlwayShow: Boolean)
    fun showQualityTip(type: Int, qualityStr: CharSequence?, changeType: Int)
}
