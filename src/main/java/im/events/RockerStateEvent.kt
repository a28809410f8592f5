/*
 * Event carrying only a View reference, with no separate state value.
 */
package im.events

import android.view.View

class RockerStateEvent(val view: View?)
