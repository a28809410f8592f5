/*
 * Mutable row with an icon resource id, name, value and selection flag.
 */
package calsaro

data class CommonCountryChoseEntry(
    var countryIconResId: Int = 0,
    var countryName: String = "",
    var countryValue: String = "",
    var isSelected: Boolean = false,
)
