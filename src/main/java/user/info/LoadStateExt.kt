package user.info

import app.compose.view.LoadState

/** Whether the last load left data to show, in the property form the user page reads. */
val LoadState.hasData: Boolean get() = getHasData()
