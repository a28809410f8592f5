/*
 * Relays report events to one registered callback; reports made before setCallback are dropped,
 * and each setCallback replaces the previous callback.
 */
package app.apm

object ApmReporter {

    private var callback: ReportCallback? = null

    fun report(eventId: String, properties: Map<String, Any>?) {
        callback?.report(eventId, properties)
    }

    fun setCallback(callback: ReportCallback) {
        this.callback = callback
    }

    interface ReportCallback {
        fun report(eventId: String, properties: Map<String, Any>?)
    }
}
