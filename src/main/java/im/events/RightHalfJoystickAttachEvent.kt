/*
 * Event carrying the View that is attached as the right half joystick.
 */
package im.events

import android.view.View

class RightHalfJoystickAttachEvent(val view: View)
