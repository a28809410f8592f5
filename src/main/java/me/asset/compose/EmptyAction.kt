/*
 * A shared no-argument callback whose invocation has no effect.
 */
package me.asset.compose

private object EmptyAction : () -> Unit {
    override fun invoke() {

    }
}
