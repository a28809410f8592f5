/*
 * The rows of the home follow feed (HomeFollowDynamicFragment's list): the followed users, the
 * topics, the titles and the native ad slot.
 */
package followcompose

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.lazy.LazyRow
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import app.follow.report.FollowUser
import app.image.ImageLoader
import app.navigation.RouterHelper
import com.talmero.pcgo.home.R
import pelbevio.nano.WebExt
import theme.ThemeColors

/** The followed users in one row; a tap opens the user's page. */
@Composable
fun FollowList(users: Array<WebExt.FollowUserData>?) {
    LazyRow(
        modifier = Modifier.fillMaxWidth().padding(horizontal = 16.dp),
        horizontalArrangement = Arrangement.spacedBy(12.dp)
    ) {
        items(users?.size ?: 0) { index -> FollowUser(users!![index]) }
    }
}

/** The followed users' title; "more" opens the server's link. */
@Composable
fun FollowListTitle(deepLink: String) {
    val context = LocalContext.current
    Row(modifier = Modifier.fillMaxWidth().padding(horizontal = 16.dp), verticalAlignment = Alignment.CenterVertically) {
        Title(text = stringResource(R.string.home_follow_my_follow), modifier = Modifier.weight(1f))
        if (deepLink.isNotEmpty()) {
            Text(
                text = stringResource(R.string.home_follow_more),
                color = ThemeColors.textSecondary(),
                fontSize = 12.sp,
                modifier = Modifier.clickable { RouterHelper.jumpRouter(deepLink, context, null) }
            )
        }
    }
}

/** A section title of the feed. */
@Composable
fun Title(text: String, modifier: Modifier = Modifier) {
    Text(text = text, color = ThemeColors.primaryText(), fontSize = 16.sp, modifier = modifier.padding(horizontal = 16.dp))
}

/**
 * The posts' title with its two choices, "my follows" and "recommended"; [recommend] tells which
 * one is on, a tap on the other calls [onToggle].
 */
@Composable
fun DynamicTitle(recommend: Boolean, onToggle: () -> Unit) {
    Row(modifier = Modifier.fillMaxWidth().padding(horizontal = 16.dp), verticalAlignment = Alignment.CenterVertically) {
        Text(
            text = stringResource(R.string.home_follow_my_follow),
            color = if (!recommend) ThemeColors.accent() else ThemeColors.textSecondary(),
            fontSize = 14.sp,
            modifier = Modifier.clickable(enabled = recommend) { onToggle() }
        )
        Spacer(modifier = Modifier.width(16.dp))
        Text(
            text = stringResource(R.string.home_follow_recommend),
            color = if (recommend) ThemeColors.accent() else ThemeColors.textSecondary(),
            fontSize = 14.sp,
            modifier = Modifier.clickable(enabled = !recommend) { onToggle() }
        )
    }
}

/** The topics of the feed, each a chip that opens its topic page. */
@Composable
fun TopicBox(topics: Array<WebExt.HomepageTopic>) {
    val context = LocalContext.current
    Column(verticalArrangement = Arrangement.spacedBy(8.dp)) {
        topics.forEach { topic ->
            Row(
                modifier = Modifier
                    .clip(RoundedCornerShape(8.dp))
                    .clickable { RouterHelper.jumpRouter(topic.deepLink, context, null) }
                    .padding(4.dp),
                verticalAlignment = Alignment.CenterVertically
            ) {
                ImageLoader(model = topic.icon, modifier = Modifier.size(24.dp).clip(CircleShape))
                Spacer(modifier = Modifier.width(8.dp))
                Text(text = "#" + topic.topicName, color = ThemeColors.primaryText(), fontSize = 13.sp)
            }
        }
    }
}

/** The feed's ad slot: the loaded native ad's title and text, when the slot holds one. */
@Composable
fun NativeAd(data: Any) {
    val material = (data as? com.anythink.nativead.api.NativeAd)?.adMaterial ?: return
    Column {
        Text(text = material.title ?: "", color = ThemeColors.primaryText(), fontSize = 14.sp)
        Text(text = material.descriptionText ?: "", color = ThemeColors.textSecondary(), fontSize = 12.sp)
    }
}
