/*
 * Holds icon and name resource ids plus nullable alpha and join-flag settings.
 */
package pay.ui.model

data class PayVipDrawableAndTextData(
    val iconResId: Int,
    val nameResId: Int,
    var imageAlpha: Float?=1f,
    var showCustomJoin: Boolean?=false,
) {

}
