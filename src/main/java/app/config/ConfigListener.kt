/*
 * Listener handed the DynConfigGetRes response through onDynConfigLoaded.
 */
package app.config

import pelbevio.nano.WebExt

interface ConfigListener {

    fun onResponse(response: WebExt.DynConfigGetRes)
}
