package memberlist.mgr

import pelbevio.nano.Common.CommunityJoinedMember

/**
 * What one mode of the member list does (MemberListMgrFactory picks it from the MemberType): which
 * list it asks the server for, what a tapped row does, and what save sends. The selection lives
 * here, so the rows and the view model read the same one.
 */
interface MemberListMgr {
    /** Asks for one page of the list; "" is the first page. */
    fun loadMembers(pageToken: String)

    fun search(searchKey: String)

    /** Whether the rows show their selected state. */
    fun isSelectable(): Boolean

    fun isSelected(member: CommunityJoinedMember): Boolean

    fun onItemClick(member: CommunityJoinedMember)

    fun getSelectedMembers(): List<CommunityJoinedMember>

    /** Sends the mode's change for the selected members; the list closes once it succeeded. */
    fun save()

    /** Whether the mode changed something on the server without save (the list's caller reloads). */
    fun isForceChange(): Boolean
}
