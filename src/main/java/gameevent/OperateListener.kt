package gameevent

/**
 * Posted when the game server reports an error during play; GameConfigPresenter logs it.
 */
class OperateListener
