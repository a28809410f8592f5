/*
 * Holder for a wrapped network response, with the same shape as RequestHolder.
 */
package app.request;

public class TaskRequestHolder extends Holder<net.NetResponseWrapper>
{
    public TaskRequestHolder(net.NetResponseWrapper netResponseWrapper)
    {
        super(netResponseWrapper);
    }
}
