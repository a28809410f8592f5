/*
 * Process-wide mutable label that stays null until some caller assigns it.
 */
package app.config5

object AppConstants {
    @JvmField
    var sharedLabel: String? = null
}
