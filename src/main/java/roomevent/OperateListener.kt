package roomevent

/** The player on a chair changed (sat down, left or changed their data). */
class OperateListener(val chairId: Int)
