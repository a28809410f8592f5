/*
 * Holder whose payload is a wrapped network response.
 */
package app.request;

public class RequestHolder extends Holder<net.NetResponseWrapper>
{
    public RequestHolder(net.NetResponseWrapper netResponseWrapper)
    {
        super(netResponseWrapper);
    }
}
