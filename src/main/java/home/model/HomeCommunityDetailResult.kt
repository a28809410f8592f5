/*
 * Holds one community detail load; isFailed only reads failed, which is set apart from isSuccess.
 */
package home.model

import home.community3.FlatItem
import pelbevio.nano.WebExt

data class HomeCommunityDetailResult(
    val isSuccess : Boolean,
    var data: WebExt.CommunityDetail? = null,
    var flatItemList: List<FlatItem>? = null,
    var failed : Boolean = false,
) {
    val isFailed: Boolean get() = failed
}
