/*
 * A user's avatar with its avatar frame (a makeup image) drawn over it, as the user page header
 * shows it. An empty frame url draws the avatar alone.
 */
package avatar

import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.unit.dp
import app.image.ImageLoader
import ui.clicklimit.AvatarImage

@Composable
fun avatarView(modifier: Modifier, avatarUrl: String?, avatarFrame: String) {
    Box(modifier = modifier, contentAlignment = Alignment.Center) {
        // With a frame the avatar is inset so the frame's ring surrounds it.
        val inset = if (avatarFrame.isNotEmpty()) 18.dp else 0.dp
        AvatarImage(avatarUrl, modifier = Modifier.fillMaxSize().padding(inset))
        if (avatarFrame.isNotEmpty()) {
            ImageLoader(avatarFrame, modifier = Modifier.fillMaxSize(), contentScale = ContentScale.Fit)
        }
    }
}
