/*
 * Holds two composable lambdas that each only draw GradientBrushes.GrayGradientBrush2.
 */
package app.compose.view

import androidx.compose.runtime.Composable

object TabRowComposables {
    val tabRowLambda1: @Composable () -> Unit = {
        GradientBrushes.GrayGradientBrush2()
    }

    val tabRowLambda2: @Composable () -> Unit = {
        GradientBrushes.GrayGradientBrush2()
    }
}
