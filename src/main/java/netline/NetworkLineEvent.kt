package netline

/** A network line was chosen in the network check: its ip, region, zone and measured delay (ms). */
class NetworkLineEvent(val ip: String, val region: String, val zone: String, val delayMs: Long)
