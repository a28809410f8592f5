/*
 * Wraps a URL string and converts it to an android.net.Uri on request, giving null instead of an
 * exception when parsing fails.
 */
package app.link;

import android.net.Uri;

import androidx.annotation.Nullable;

public class UriHolder
{
    public String url;

    public UriHolder(String url)
    {
        this.url = url;
    }

    public String getUrl()
    {
        return this.url;
    }

    @Nullable
    public Uri parseUri()
    {
        Uri uri = null;
        try
        {
            uri = Uri.parse(this.url);
        }
        catch (Exception e)
        {
        }

        return uri;
    }
}
