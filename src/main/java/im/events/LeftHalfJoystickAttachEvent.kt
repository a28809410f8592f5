/*
 * Event carrying the View that is attached as the left half joystick.
 */
package im.events

import android.view.View

class LeftHalfJoystickAttachEvent(val view: View?) {
    // The half-screen joystick asks for the attached joystick under this name.
    fun getJoystickView(): View? = view
}
