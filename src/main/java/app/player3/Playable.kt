package app.player3

/**
 * 数据可以被播放的基础能力
 * */
interface Playable {
    /**
     * 播放数据
     * */
    fun play()
}
