package makeupview

import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.unit.dp
import app.image.ImageLoader

/**
 * An avatar with its worn frame (makeup): the round avatar fills the box inside a 14% inset, and the
 * frame image, when there is one, is drawn over the whole box.
 */
@Composable
fun MakeupConstraint(modifier: Modifier, icon: String?, makeup: String) {
    Box(modifier = modifier, contentAlignment = Alignment.Center) {
        ImageLoader.LoadImage(
            icon,
            Modifier
                .fillMaxSize()
                .padding(if (makeup.isEmpty()) 0.dp else 14.dp)
                .clip(CircleShape)
        )
        if (makeup.isNotEmpty()) {
            ImageLoader.LoadImage(makeup, Modifier.fillMaxSize(), ContentScale.Fit)
        }
    }
}
