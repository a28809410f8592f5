package com.talmero.pcgo.home.ui.main.module

import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyListScope
import androidx.compose.material.Text
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import com.talmero.pcgo.home.R
import theme.ThemeColors

/**
 * The search page's own first row (not sent by the server): the page title above the modules.
 * It has no module data.
 */
class SearchLocalTitleModule : AbsFlatModule<Any>() {
    override fun getSubItems(scope: LazyListScope): Boolean {
        scope.item(key = tag, contentType = tag) {
            Text(
                text = stringResource(R.string.home_search),
                color = ThemeColors.primaryText(),
                fontSize = 16.sp,
                fontWeight = FontWeight.Bold,
                modifier = Modifier
                    .fillMaxWidth()
                    .padding(start = 12.dp, end = 12.dp, top = 4.dp, bottom = 8.dp)
            )
        }
        return true
    }
}
