/*
 * Builds rounded, shadowless Material buttons with a centered single-style label. normalButton
 * resolves a string resource and hands off to basicNormalButton, which paints a brush behind a
 * transparent Button; borderButton draws a coloured outline instead. Both pick their width mode
 * the same way: a zero horizontalPadding means full width, and any other value means hugging the
 * label.
 */
package app.compose.view

import androidx.annotation.StringRes
import androidx.compose.foundation.BorderStroke
import androidx.compose.foundation.background
import androidx.compose.foundation.indication
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.wrapContentSize
import androidx.compose.foundation.layout.wrapContentWidth
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.Button
import androidx.compose.material.ButtonDefaults
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Brush
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.TextUnit
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp

@Composable
fun normalButton(
    @StringRes textId: Int,
    buttonHeight: Dp = 44.dp,
    horizontalPadding: Dp = 0.dp,
    fontSize: TextUnit = 16.sp,
    brush: Brush = primaryGradient,
    textColor: Color = Color.White,
    modifier: Modifier = Modifier,
    onClick: (() -> Unit)
) {
    // Only the label lookup happens here, so styling and layout follow basicNormalButton exactly.
    basicNormalButton(
        stringResource(id = textId),
        buttonHeight,
        horizontalPadding,
        fontSize,
        brush,
        textColor,
        modifier,
        onClick
    )
}

/**
 * Default brush for filled buttons, a horizontal blend between two fixed colours.
 */
val primaryGradient: Brush = Brush.horizontalGradient(listOf(Color(0xFF6947E7), Color(0xFF6294E3)))

/**
 * Takes the label as a ready string, so callers with dynamic text can skip the resource lookup.
 */
@Composable
fun basicNormalButton(
    btnText: String,
    buttonHeight: Dp = 44.dp,
    horizontalPadding: Dp = 0.dp,
    fontSize: TextUnit = 16.sp,
    brush: Brush = primaryGradient,
    textColor: Color = Color.White,
    modifier: Modifier = Modifier,
    onClick: (() -> Unit)
) {
    var buttonModifier: Modifier
    val contentPadding: PaddingValues
    // Zero padding keeps Material's default content padding and stretches to the parent width. For
    // example, 16.dp gives a button as wide as its label plus 32dp, with no vertical content
    // padding.
    if (horizontalPadding == 0.dp) {
        contentPadding = ButtonDefaults.ContentPadding
        buttonModifier = modifier.fillMaxWidth()
    } else {
        contentPadding = PaddingValues(horizontal = horizontalPadding, vertical = 0.dp)
        buttonModifier = modifier.wrapContentWidth()
    }
    // The brush is drawn on the modifier, clipped to the same 30dp radius as the Button's shape.
    // This lets the transparent Button show the gradient with matching corners. Caller modifiers
    // stay outermost in the chain.
    buttonModifier = buttonModifier
        .background(brush, RoundedCornerShape(30.dp))
        .height(buttonHeight)
    // Zero elevation removes the shadow, which would otherwise show around the transparent
    // surface.
    Button(
        onClick = { onClick() },
        modifier = buttonModifier,
        elevation = ButtonDefaults.elevation(0.dp, 0.dp),
        shape = RoundedCornerShape(30.dp),
        colors = ButtonDefaults.buttonColors(
            backgroundColor = Color.Transparent,
            contentColor = Color.Transparent
        ),
        contentPadding = contentPadding
    ) {
        // The label's colour is set explicitly, so the transparent content colour does not hide
        // it. Text too long for the width is cut off with an ellipsis.
        Text(
            text = btnText,
            modifier = Modifier
                .wrapContentSize()
                .align(Alignment.CenterVertically)
                .indication(MutableInteractionSource(), null),
            color = textColor,
            fontSize = fontSize,
            letterSpacing = 0.sp,
            textAlign = TextAlign.Center,
            overflow = TextOverflow.Ellipsis
        )
    }
}

/**
 * Outlined variant whose width rule, height and corner radius match basicNormalButton. It has no
 * brush parameter and uses a fixed text colour.
 */
@Composable
fun borderButton(
    @StringRes textId: Int,
    buttonHeight: Dp = 44.dp,
    horizontalPadding: Dp = 0.dp,
    fontSize: TextUnit = 16.sp,
    modifier: Modifier = Modifier,
    onClick: (() -> Unit)
) {
    var buttonModifier: Modifier
    val contentPadding: PaddingValues
    if (horizontalPadding == 0.dp) {
        contentPadding = ButtonDefaults.ContentPadding
        buttonModifier = modifier.fillMaxWidth()
    } else {
        contentPadding = PaddingValues(horizontal = horizontalPadding, vertical = 0.dp)
        buttonModifier = modifier.wrapContentWidth()
    }
    // Only the height is added here, because the outline is drawn through the Button's border
    // parameter rather than a background modifier.
    buttonModifier = buttonModifier.height(buttonHeight)
    Button(
        onClick = { onClick() },
        modifier = buttonModifier,
        elevation = ButtonDefaults.elevation(0.dp, 0.dp),
        shape = RoundedCornerShape(30.dp),
        border = BorderStroke(1.dp, Color(0xFF5F70FF)),
        colors = ButtonDefaults.buttonColors(
            backgroundColor = Color.Transparent,
            contentColor = Color.Transparent
        ),
        contentPadding = contentPadding
    ) {
        // The label uses the same colour as the border stroke, so outline and text match.
        Text(
            text = stringResource(id = textId),
            modifier = Modifier
                .wrapContentSize()
                .align(Alignment.CenterVertically)
                .indication(MutableInteractionSource(), null),
            color = Color(0xFF5F70FF),
            fontSize = fontSize,
            letterSpacing = 0.sp,
            textAlign = TextAlign.Center,
            overflow = TextOverflow.Ellipsis
        )
    }
}
