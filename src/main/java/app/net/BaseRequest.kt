package app.net

import app.rpc.CacheableRequest

/**
 * A server request as callers hold it when only its response type matters (e.g. to cancel it).
 */
typealias BaseRequest<Rsp> = CacheableRequest<*, Rsp>
