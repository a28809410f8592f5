/*
 * Contract that starts a daily sign-in, tagged with the caller's source string.
 */
package app.home

interface DailySignCtrl {
    fun showDailySignDialog(from: String)
}
