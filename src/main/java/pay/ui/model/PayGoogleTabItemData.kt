/*
 * Holds the icon resource, label text and numeric type of one tab item.
 */
package pay.ui.model

data class PayGoogleTabItemData(
    var iconResource: Int,
    var text: String,
    var type: Int,
)
