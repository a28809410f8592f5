/*
 * Event carrying the View that is attached as the left half joystick.
 */
package im.events

import android.view.View

class LeftHalfJoystickAttachEvent(val view: View)
