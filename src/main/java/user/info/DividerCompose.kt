package user.info

import androidx.compose.material.Divider
import androidx.compose.runtime.Composable
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.unit.dp

/** A full-width 0.5 dp line in [color] between the user page's list sections. */
@Composable
internal fun DividerCompose(color: Color) {
    Divider(color = color, thickness = 0.5.dp)
}
