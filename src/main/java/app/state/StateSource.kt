/*
 * Supplies nullable enabled flag, config and ratio; refresh does nothing unless overridden.
 */
package app.state

import config.Config

interface StateSource {
    val isEnabled: Boolean?

    val config: Config?

    val ratio: Double?

    /** 默认 no-op。 */
    suspend fun refresh() {}
}
