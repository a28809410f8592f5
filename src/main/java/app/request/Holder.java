/*
 * Base class for wrappers around one response payload, which is fixed at construction and exposed
 * as a public final field.
 */
package app.request;

public abstract class Holder<Rsp>
{
    public final Rsp payload;

    public Holder(Rsp rsp)
    {
        payload = rsp;
    }
}
