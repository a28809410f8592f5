package share

/**
 * The game screenshot's share listener: chat room, friend, save, download and copy of the shot.
 * Handed to the share sheet, it hears the sheet's group chat row as [onChatRoomClick], a picked
 * friend as [onFriendClick] and the copied link as [onCopyClick]. The sheet offers no save or
 * download target, so nothing in this build calls [onSaveClick] or [onDownloadClick].
 */
interface ImageLoader : ShareListener {
    fun onChatRoomClick() {}

    fun onFriendClick(friendJson: String) {}

    fun onSaveClick() {}

    fun onDownloadClick() {}

    fun onCopyClick() {}

    override fun joinCommunity() = onChatRoomClick()

    override fun shareToFriend(friendJson: String) = onFriendClick(friendJson)

    override fun shareLink() = onCopyClick()
}
