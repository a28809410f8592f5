/*
 * Gives services a servant name and a generic request whose function, interface and default
 * response are passed in at construction; the call counts as not local and secure until complete()
 * runs, then as local and not secure.
 */
package app.rpc

import com.google.protobuf.nano.MessageNano

abstract class RpcService {
    var label: String = ""

    abstract fun servantName(): String


    class DynamicCall<Req : MessageNano, Resp : MessageNano>(req: Req, private val functionName: String, private val servantName: String, private val response: Resp) : CacheableRequest<Req, Resp>(req) {


        private var pending: Boolean = true


        override fun isLocal(): Boolean {
            return !pending
        }

        override fun isSecure(): Boolean {
            return pending
        }

        override fun getFuncName(): String {
            return functionName
        }

        /**
         * Returns the one instance passed in, not a fresh copy, on every call.
         */
        override fun createDefaultResponse(): Resp {
            return response
        }

        fun complete(): DynamicCall<Req, Resp> {
            pending = false
            resetStrategy()
            return this
        }

        override fun getInterfaceName(): String {
            return servantName
        }

    }

}
