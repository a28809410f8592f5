package roomevent

/** The player on a chair changed their name. */
class UserNameChangeEvent(val chairId: Int)
