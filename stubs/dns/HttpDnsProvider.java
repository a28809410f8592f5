/*
 * Stand-in for the HTTP DNS service SDK the app resolves its hosts with (a remote service that
 * cannot be had): it keeps the account keys given to init() and resolves through the system
 * resolver, remembering each answer.
 */
package dns;

import java.net.InetAddress;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

public class HttpDnsProvider implements DnsProvider {
    public String accountId;
    public String secretKey;
    public final Map<String, String> resolved = new ConcurrentHashMap<>();

    @Override
    public void init(String privateKey, String secretKey) {
        this.accountId = privateKey;
        this.secretKey = secretKey;
    }

    @Override
    public String getIpByHost(String host) {
        String ip = resolved.get(host);
        if (ip != null) {
            return ip;
        }
        try {
            ip = InetAddress.getByName(host).getHostAddress();
        } catch (Exception e) {
            return null;
        }
        resolved.put(host, ip);
        return ip;
    }
}
