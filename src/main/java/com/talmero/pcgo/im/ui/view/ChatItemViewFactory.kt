package com.talmero.pcgo.im.ui.view

/**
 * The kind of chat row a group role gets: members (role above 0) may declare attitudes on
 * messages; a visitor (role 0, not in the group) gets the plain row.
 */
object ChatItemViewFactory {

    sealed class ViewType(val role: Int)

    /** A row that takes attitude declarations. */
    class DeclareViewType(role: Int) : ViewType(role)

    /** A row that only shows the message. */
    class NormalViewType(role: Int) : ViewType(role)

    @JvmStatic
    fun getViewType(role: Int): ViewType {
        return if (role > 0) DeclareViewType(role) else NormalViewType(role)
    }
}
