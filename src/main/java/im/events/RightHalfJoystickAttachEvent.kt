/*
 * Event carrying the View that is attached as the right half joystick.
 */
package im.events

import android.view.View

class RightHalfJoystickAttachEvent(val view: View?) {
    // The half-screen joystick asks for the attached joystick under this name.
    fun getJoystickView(): View? = view
}
