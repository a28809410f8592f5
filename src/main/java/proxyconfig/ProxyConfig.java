/*
 * Mutable proxy endpoint settings that default to HTTPS on port 443, with an empty host.
 */
package proxyconfig;

public class ProxyConfig {
    public String scheme = "https";
    public String host = "";
    public int port = 443;
    public String path = "/proxycommon";
}
