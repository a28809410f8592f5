package app.net

/**
 * A server call as callers hold it when only its response type matters (e.g. to cancel it).
 */
typealias BaseRequest<Rsp> = base.BaseRequest<Rsp>
