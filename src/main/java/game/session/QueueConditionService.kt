/*
 * Declares the calls for registering float conditions, checking whether a condition type allows
 * showing, queuing float views and reporting condition changes.
 */
package game.session

import floatview.FloatView
import app.condition.IConditionListener as IxmeLor

interface QueueConditionService {
    fun registerCondition(condition: IxmeLor)
    fun unregisterCondition(condition: IxmeLor)
    fun checkShowWithConditionType(type: Int): Boolean
    fun addFloatView(floatView: FloatView, queueId: Int)
    fun isPlayGameAlive(): Boolean
    fun onFloatDestroy()
    fun notifyConditionChange(type: Int)
}
