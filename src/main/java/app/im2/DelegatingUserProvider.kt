/*
 * Reports user id 0 until delegate is set, and again if it is cleared.
 */
package app.im2

import imbridge.UserInfoProvider

/**
 * UserInfoProvider 委托实现类
 * 允许在初始化后注入实际的 UserInfoProvider 实现
 */
class DelegatingUserProvider : UserInfoProvider {
    var delegate: UserInfoProvider? = null

    override val userId: Long
        get() = delegate?.userId ?: 0L
}
