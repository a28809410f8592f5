package pay

/**
 * The pay module's service as its callers name it: the same service as app.pay3.GameMallService
 * (registered by PayInit, implemented by com.talmero.pcgo.pay.service.PayModuleService).
 */
typealias IPayModuleService = app.pay3.GameMallService
