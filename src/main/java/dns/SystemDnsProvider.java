package dns;

import java.net.InetAddress;

/**
 * Resolves through the system resolver; the keys of init() are not used.
 */
public class SystemDnsProvider implements DnsProvider {
    @Override
    public void init(String privateKey, String secretKey) {
    }

    @Override
    public String getIpByHost(String host) {
        try {
            return InetAddress.getByName(host).getHostAddress();
        } catch (Exception e) {
            return null;
        }
    }
}
