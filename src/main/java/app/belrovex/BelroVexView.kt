/*
 * Declares the callbacks the chat room presenter calls to refresh the notice, toolbar, header,
 * activity entrance and join result.
 */
package app.belrovex

interface BelroVexView {

    /** 刷新滚动公告的展示 */
    fun refreshNotice()

    /** 房间加入结果 */
    fun onJoinResult(errorCode: Int, errorMsg: String)

    /** 更新聊天房中隐藏的顶部栏 */
    fun refreshToolbar()

    fun onViewDestroy()

    /** 刷新对应界面的直播模式等一致性的属性 */
    fun refreshAll()

    /** 初始化头部数据 */
    fun refreshHeader()

    /** 更新专场活动入口显示和隐藏状态 */
    fun setActivityEntranceVisibility()
}
