package model

/** Posted when changing the running game failed. */
class GameChangeFailEvent(val errorCode: Int, val errorMsg: String?)
