/*
 * An activity result of the room screen, passed on the event bus to the views that started the
 * request.
 */
package app.room

import android.content.Intent

data class ActivityResultEvent(val requestCode: Int, val resultCode: Int, val data: Intent?)
