/*
 * Holder with a null payload; the protected constructor limits creation to subclasses and this
 * package.
 */
package app.request;

public class EmptyHolder extends Holder<Object>
{
    protected EmptyHolder()
    {
        super(null);
    }
}
