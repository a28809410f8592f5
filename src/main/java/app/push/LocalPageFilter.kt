/*
 * Matches when the top activity's localClassName exactly equals one of the semicolon-separated
 * names in the filter content. It returns false for null or empty content and when there is no top
 * activity.
 */
package app.push

import log.Logger
import com.dalvenix.core.app.BaseApp

/**
 * 根据当前页面过滤
 */
class LocalPageFilter : MsgFilter {
    companion object {
        private const val TAG = "FirebaseMsgLocalPageFilter"
    }

    override fun matchesFilter(filterContent: String?): Boolean {
        Logger.i(TAG, "filterMsg $filterContent", 18, "_FirebaseMsgLocalPageFilter.kt")

        if (filterContent.isNullOrEmpty()) {
            return false
        }
        // Tokens are not trimmed, so "a; b" yields "a" and " b", and a page named "b" would not
        // match.
        val pageList = filterContent.split(";")

        if (pageList.isEmpty()) {
            Logger.i(TAG, "filterMsg pageList is empty ", 24, "_FirebaseMsgLocalPageFilter.kt")
            return false
        }
        val currentPage = BaseApp.gStack.getTopActivity()?.localClassName

        Logger.i(TAG, "filterMsg currentPage $currentPage ", 28, "_FirebaseMsgLocalPageFilter.kt")

        if (currentPage.isNullOrEmpty()) {
            return false
        }
        val inFilterPage = pageList.contains(currentPage)

        Logger.i(TAG, "filterMsg inFilterPage $inFilterPage", 34, "_FirebaseMsgLocalPageFilter.kt")

        return inFilterPage

    }
}
