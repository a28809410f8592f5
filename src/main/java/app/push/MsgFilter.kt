/*
 * Contract for a single push filter; true means the content matched.
 */
package app.push

interface MsgFilter {
    fun matchesFilter(filterContent: String?): Boolean
}
