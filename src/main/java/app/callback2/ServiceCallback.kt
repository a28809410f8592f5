/*
 * Declares the callbacks a service uses to report a server address, error and status codes, and
 * the selected node.
 */
package app.callback2

import pelbevio.nano.Common.SvrAddr

interface ServiceCallback {
    fun onServerAddress(addr: SvrAddr)
    fun onErrorCode(errorCode: String)
    fun onCode(code: Int)
    fun onSubCodes(code: Int, subCode: Int, subCode2: Int)
    fun onErrorWithCode(errorCodeStr: String, realErrorCode: Int)
    fun onNodeSelected(node: String)
}
