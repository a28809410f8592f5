/*
 * Immutable value holder pairing an icon, a title id and a type, all integers.
 */
package app.dynamic.compose

data class ShareData(
    val icon: Int,
    val titleId: Int,
    val type: Int
)
