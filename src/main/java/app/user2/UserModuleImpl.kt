/*
 * Implements UserSelectGameCtrl with no members of its own and an empty companion object.
 */
package app.user2

import app.user.ctrl.UserSelectGameCtrl

class UserModuleImpl : UserSelectGameCtrl {
    companion object
}
