/*
 * Declares one call that updates task progress with an integer count.
 */
package app.user.ctrl

/**
 * 用户任务处理
 */
interface UserTaskCtrl {

    fun updateRedPoint(redPoint: Int)

}
