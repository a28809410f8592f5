/*
 * Decides which list indexes should receive inserted cards, spaced by a configurable interval.
 */
package util

object InsertPositionChecker {

    var interval: Int = 4

    //插入卡片时判断当前位置是不是插入位置
    fun isInsertIndex(indexItem: Int): Boolean {
        if (interval > 0 && indexItem>= 0) {
            // With interval 4, the hits are 0 and 4, then 12, 20, 28 and so on: 8 gives 8 % 8 = 0
            // and misses, while 12 gives 4 and hits. A non-positive interval or a negative index
            // always returns false.
            return if (indexItem <= interval) //不超过 interval 时，0 和 interval 位置命中
                indexItem % interval == 0 else
                indexItem % (interval * 2) == interval //超过 interval 后，每隔 interval*2 命中一次
        } else {
            return false
        }
    }

}
