package app.net

import java.net.InetAddress

/** Resolves a host name to its addresses. */
interface DnsResolver {
    fun lookup(hostname: String): List<InetAddress>

    companion object {
        /** Uses the system resolver (InetAddress.getAllByName). */
        @JvmField
        val SYSTEM: DnsResolver = object : DnsResolver {
            override fun lookup(hostname: String): List<InetAddress> =
                InetAddress.getAllByName(hostname).toList()
        }
    }
}
