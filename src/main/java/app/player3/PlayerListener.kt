/*
 * Player state callbacks; implementers must provide only onStop.
 */
package app.player3

/**
- [onReset] 状态复原
- [onStop] 停止播放
- [onItemChanged] 数据变更时的回调，[id] 为变更数据的标识
 * */
interface PlayerListener {
    fun onItemChanged(id: Long) {}
    fun onReset() {}
    fun onStop()
}
