/*
 * Empty singleton object; the app extension property in AppExt is attached to it.
 */
package app.ext

object AppHolder
