/*
 * Adds an app property to AppHolder that returns AppManager.getInstance() on every read.
 */
package app.ext

val AppHolder.app: AppManager
    get() = AppManager.getInstance()
