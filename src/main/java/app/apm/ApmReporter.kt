/*
 * Relays report events to one registered callback; reports made before setCallback are dropped,
 * and each setCallback replaces the previous callback.
 */
package app.apm

object ApmReporter {

    private var callback: ReporterConfig? = null

    fun report(eventId: String, properties: Map<String, Any>?) {
        callback?.report(eventId, properties)
    }

    fun setCallback(callback: ReportCallback) {
        this.callback = callback
    }

    interface ReportCallback : ReporterConfig

    /** Set through the APM config (ApmConfig.reporterConfig); null stops the reports. */
    fun setConfig(config: ReporterConfig?) {
        this.callback = config
    }

    interface ReporterConfig {
        fun report(eventId: String, properties: Map<String, Any>?)
    }
}
