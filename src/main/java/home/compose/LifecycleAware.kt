/*
 * Declares resume and pause callbacks so implementers can react to lifecycle changes.
 */
package home.compose

interface LifecycleAware {
    fun onResume()
    fun onPause()
}
