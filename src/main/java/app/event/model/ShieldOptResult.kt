/*
 * Same shape as ShieldOptEvent: a mutable bean, an Int code defaulting to 0, and a message.
 */
package app.event.model

import com.talmero.pcgo.user.api.bean.UserShieldOptBean

class ShieldOptResult(var optBean: UserShieldOptBean, var code: Int = 0, var msg: String = "")
