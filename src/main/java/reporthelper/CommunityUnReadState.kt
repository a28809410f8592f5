package reporthelper

/**
 * A report helper for one horizontal row (pager or list) inside a module list. The list's
 * HomeImpressionReportHelper keeps it by module position and destroys it when the list goes away.
 */
interface CommunityUnReadState {
    fun destroy()
}
