package util

import app.util2.ErrorUtils
import com.dalvenix.core.data.exception.DataException

/** Shows the error to the user as a toast (nothing for null), as ErrorUtils.showError. */
fun <E : DataException?> E.showError() = ErrorUtils.showError(this)
