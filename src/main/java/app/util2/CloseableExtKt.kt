/*
 * Ties a cacheable request to a ViewModel, so clearing the owner cancels the request; returns the
 * same request for chaining.
 */
package app.util2

import androidx.lifecycle.ViewModel
import app.rpc.CacheableRequest
import com.google.protobuf.nano.MessageNano

/**
 * 在 ViewModel 关闭时取消该请求。
 */
fun <Req : MessageNano, Rsp : MessageNano> CacheableRequest<Req, Rsp>.closeWith(owner: ViewModel): CacheableRequest<Req, Rsp> {
    owner.addCloseable {
        this.cancelRequest()
    }
    return this
}
