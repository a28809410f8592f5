/*
 * Stores one string in either the escaped or the plain field, chosen by a constructor flag;
 * getValue reads back whichever field that flag selected.
 */
package app.link;

public class ValueHolder
{
    public String plainText;
    public String uriText;
    public boolean useUri = false;

    public ValueHolder(String content)
    {
        this(content, false);
    }

    public ValueHolder(String content, boolean hasEscaped)
    {
        this.useUri = hasEscaped;
        if (hasEscaped)
        {
            this.uriText = content;
        }
        else
        {
            this.plainText = content;
        }
    }

    public String getValue()
    {
        return useUri ? uriText : plainText;
    }
}
