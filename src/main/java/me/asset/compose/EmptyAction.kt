/*
 * A shared no-argument callback whose invocation has no effect.
 */
package me.asset.compose

internal object EmptyAction : () -> Unit {
    override fun invoke() {

    }
}
