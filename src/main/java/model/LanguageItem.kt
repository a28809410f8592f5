package model

import androidx.annotation.StringRes

/** One entry of the language picker: the language code saved on choosing it and its display name. */
data class LanguageItem(val language: String, @StringRes val nameRes: Int)
