package com.talmero.pcgo.home.ui.main.module

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyListScope
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.Text
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import app.navigation.RouterHelper
import theme.ThemeColors
import ui.clicklimit.clickLimit

/**
 * Adds the module's card as one list row: its title, opening the module's deep link (when it has
 * one) on a tap. Reports the impression and the click. Returns false, adding nothing, for a
 * module with neither title nor deep link.
 */
internal fun AbsFlatModule<*>.addTitleCard(scope: LazyListScope): Boolean {
    val title = mData.title
    val deepLink = mData.deepLink
    if (title.isEmpty() && deepLink.isEmpty()) return false
    scope.item(contentType = "${tag}_title") {
        reportImpress()
        Row(
            modifier = Modifier
                .padding(horizontal = 10.dp, vertical = 6.dp)
                .fillMaxWidth()
                .background(ThemeColors.cardBackground(), RoundedCornerShape(12.dp))
                .clickLimit(onClick = {
                    if (deepLink.isNotEmpty()) {
                        RouterHelper.toDeeplink(deepLink, orderSource)
                        reportModuleClick(mData.moduleId, title)
                    }
                })
                .padding(horizontal = 12.dp, vertical = 14.dp),
            verticalAlignment = Alignment.CenterVertically
        ) {
            Text(
                text = title,
                color = ThemeColors.primaryText(),
                fontSize = 15.sp,
                fontWeight = FontWeight.Bold,
                maxLines = 1,
                overflow = TextOverflow.Ellipsis
            )
        }
    }
    return true
}
