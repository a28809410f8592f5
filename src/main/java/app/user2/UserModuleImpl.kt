package app.user2

import userapi.UserSelectGameCtrl

/**
 * This class adds nothing to UserSelectGameCtrl. The empty companion allows extensions declared on
 * UserModuleImpl.Companion.
 */
class UserModuleImpl : UserSelectGameCtrl {
    companion object
}
