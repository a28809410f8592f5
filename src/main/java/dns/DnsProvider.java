package dns;

/**
 * Resolves a host name to one IP address; null when it knows none.
 */
public interface DnsProvider {
    void init(String privateKey, String secretKey);

    String getIpByHost(String host);
}
