/*
 * Implements UserAdCtrl with an empty body, adding no members of its own.
 */
package app.util4

import app.user.ctrl.UserAdCtrl

class UserAdCtrlImpl : UserAdCtrl {

}
