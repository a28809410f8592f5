/*
 * Carries a request's success flag and an optional message, null by default.
 */
package user.model

data class NetReqResult(val isSuccess: Boolean, val msg: String? = null) {
    override fun toString(): String {
        return "NetReqResult(isSuccess=$isSuccess, msg=$msg)"
    }
}
