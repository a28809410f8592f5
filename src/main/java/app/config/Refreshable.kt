/*
 * Single-method contract for anything that can be told to refresh.
 */
package app.config

interface Refreshable{
    fun refresh()
}
