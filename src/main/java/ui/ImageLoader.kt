package ui

import androidx.annotation.DrawableRes
import androidx.compose.foundation.Image
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.res.painterResource

/** An image of a drawable resource, scaled into modifier's bounds with contentScale. */
@Composable
fun ImageLoader(@DrawableRes resId: Int, modifier: Modifier = Modifier, contentScale: ContentScale = ContentScale.Fit) {
    Image(painter = painterResource(id = resId), contentDescription = null, modifier = modifier, contentScale = contentScale)
}
