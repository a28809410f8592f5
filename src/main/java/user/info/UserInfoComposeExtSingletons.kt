/*
 * Holds three composable lambdas for an explore call to action. lambda-1 puts a 12 dp gap inside a
 * lazy list item. lambda-2 is the button label and serves as lambda-3's content slot. lambda-3 is
 * a pill-shaped Button that calls RouterHelper.jumpRouter when clicked. lambda-3 reads lambda-2
 * only when its own body runs, not during object initialisation, so the order of declaration does
 * not matter.
 */
package user.info

import androidx.compose.foundation.background
import androidx.compose.foundation.indication
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.RowScope
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.wrapContentSize
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.Button
import androidx.compose.material.ButtonDefaults
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import com.talmero.pcgo.common.R
import app.navigation.RouterHelper
import theme.ThemeColors

@Suppress("ObjectPropertyName", "ConstPropertyName", "FunctionName", "UNUSED_PARAMETER")
object UserInfoComposeExtSingletons {

    val `lambda-1`: @Composable LazyItemScope.() -> Unit = {
        Spacer(modifier = Modifier.height(12.dp))
    }

    /**
     * The text colour is set explicitly, which keeps the label visible even though lambda-3 passes
     * Color.Transparent as contentColor. The indication modifier gets a null indication on a new
     * interaction source, so the label itself shows no press effect.
     */
    val `lambda-2`: @Composable RowScope.() -> Unit = {
        val text = stringResource(R.string.common_go_explore)
        val color = ThemeColors.whiteTextColor()
        Text(
            text = text,
            modifier = Modifier
                .wrapContentSize()
                .indication(MutableInteractionSource(), null),
            color = color,
            fontSize = 17.sp
        )
    }

    /**
     * The Button's own colours are transparent and its elevation is 0 dp, so no fill or shadow
     * covers the view. The only visible fill is horizontalBrush, painted by the background
     * modifier in the same 30 dp rounded shape. The button is 40 dp tall with 45 dp of padding on
     * each side of the label.
     */
    val `lambda-3`: @Composable () -> Unit = {
        Button(
            onClick = {
                // Opens the explore tab of the home page
                RouterHelper.jumpRouter(
                    "appscheme://www.app.example?dyaction=home&tab=explore&fragment_tab_id=4",
                    null,
                    null
                )
            },
            modifier = Modifier
                .background(horizontalBrush, RoundedCornerShape(30.dp))
                .height(40.dp),
            elevation = ButtonDefaults.elevation(
                defaultElevation = 0.dp,
                pressedElevation = 0.dp
            ),
            shape = RoundedCornerShape(30.dp),
            colors = ButtonDefaults.buttonColors(
                backgroundColor = Color.Transparent,
                contentColor = Color.Transparent
            ),
            contentPadding = PaddingValues(horizontal = 45.dp, vertical = 0.dp),
            content = `lambda-2`
        )
    }
}
