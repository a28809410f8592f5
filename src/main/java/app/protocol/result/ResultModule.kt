package app.protocol.result

/**
 * The component of the request results (ContinueResult); the RPC base registers it once.
 */
class ResultModule
