/*
 * Holds six identical composable item lambdas for a lazy list, each adding a 20 dp gap above a
 * fixed text line drawn in the theme text colour. Because they live in an object, each lambda is
 * created once and the same instance is reused on every use.
 */
package home.compose

import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import theme.ThemeColors

object TestModuleSingletons {
    /**
     * Must run inside a lazy list item, since its receiver is LazyItemScope.
     */
    val lambda1: @Composable (LazyItemScope.() -> Unit) = {
        Spacer(Modifier.height(20.dp))
        Text(text = "12341111", color = ThemeColors.primaryText())
    }
    val lambda2: @Composable (LazyItemScope.() -> Unit) = {
        Spacer(Modifier.height(20.dp))
        Text(text = "12341111", color = ThemeColors.primaryText())
    }
    val lambda3: @Composable (LazyItemScope.() -> Unit) = {
        Spacer(Modifier.height(20.dp))
        Text(text = "12341111", color = ThemeColors.primaryText())
    }
    val lambda4: @Composable (LazyItemScope.() -> Unit) = {
        Spacer(Modifier.height(20.dp))
        Text(text = "12341111", color = ThemeColors.primaryText())
    }
    val lambda5: @Composable (LazyItemScope.() -> Unit) = {
        Spacer(Modifier.height(20.dp))
        Text(text = "12341111", color = ThemeColors.primaryText())
    }
    val lambda6: @Composable (LazyItemScope.() -> Unit) = {
        Spacer(Modifier.height(20.dp))
        Text(text = "12341111", color = ThemeColors.primaryText())
    }
}
