/*
 * Renders the follow user at a given array index as a list item. It places the user and then a 12
 * dp gap in a row, so neighbouring items are spaced apart.
 */
package app.follow.report

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import pelbevio.nano.WebExt

@Composable
private fun LazyItemScope.FollowItemContent(index: Int, items: Array<WebExt.FollowUserData>) {
    // The index must lie within the array, or this line throws.
    val userData = items[index]
    Row(
        horizontalArrangement = Arrangement.Start,
        verticalAlignment = Alignment.Top
    ) {
        FollowUser(userData)
        Spacer(modifier = Modifier.width(12.dp))
    }
}
