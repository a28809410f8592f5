/*
 * Glide DataFetcher that delivers an InputStream: loadData builds a request from glideUrl.h() plus
 * every header in glideUrl.e(), keeps the Glide callback, creates the call and starts it through
 * i0 with this object as listener. Method e takes a response and c takes an IOException, and each
 * reports to the kept callback. cancel cancels the call, while cleanup closes the stream and
 * response and drops the callback.
 */
package okhttp.fetch;

import J.h;

import Kh.A_2;
import Kh.C_2;
import Kh.D_2;
import Kh.e_2;
import Kh.f_2;

import X.b_2;
import X.j_2;

import android.util.Log;

import androidx.annotation.NonNull;

import com.bumptech.glide.Priority;
import com.bumptech.glide.load.HttpException;
import com.bumptech.glide.load.data.DataFetcher;

import java.io.IOException;
import java.io.InputStream;
import java.util.Map;

public class OkHttpFetcher implements DataFetcher<InputStream>, f_2
{

    public final e_2.a_2 callFactory;
    public final h glideUrl;
    public InputStream stream;
    public D_2 response;

    /**
     * Volatile and read once into a local by cancel, so the null check and cancel() act on the
     * same call even if loadData reassigns it meanwhile.
     */
    public volatile e_2 call;

    public DataFetcher.DataCallback<? super InputStream> callback;

    public OkHttpFetcher(e_2.a_2 client, h url)
    {
        callFactory = client;
        glideUrl = url;
    }

    @Override
    @NonNull
    public Class<InputStream> getDataClass()
    {
        return InputStream.class;
    }

    @Override
    public void cleanup()
    {
        // A failed stream close is ignored, so the response is still closed and the callback still
        // cleared.
        try
        {
            if (stream != null)
            {
                stream.close();
            }
        }
        catch (IOException localIOException)
        {
            // Ignored
        }
        if (response != null)
        {
            response.close();
        }
        callback = null;
    }

    @Override
    public void c(@NonNull e_2 call, @NonNull IOException e)
    {
        // Level 3 is Log.DEBUG; logging is optional, but the callback is told of the failure
        // either way.
        if (Log.isLoggable("OkHttpFetcher", 3)) {
            Log.d("OkHttpFetcher", "OkHttp failed to obtain result", e);
        }
        callback.onLoadFailed(e);
    }

    @Override
    public void cancel()
    {
        e_2 localCall = call;
        if (localCall != null) {
            localCall.cancel();
        }
    }

    @Override
    public void loadData(@NonNull Priority priority, @NonNull final DataFetcher.DataCallback<? super InputStream> callback)
    {

        A_2.a_2 requestBuilder = new A_2.a_2().w(glideUrl.h());

        for (Map.Entry<String, String> headerEntry: glideUrl.e().entrySet())
        {
            requestBuilder.a(headerEntry.getKey(), headerEntry.getValue());
        }

        A_2 request = requestBuilder.b();
        // The callback is stored before the call is created and started, so a result reaching e or
        // c finds it set.
        this.callback = callback;

        call =  callFactory.a(request);
        call.i0(this);
    }

    @Override
    public void e(@NonNull e_2 call, @NonNull C_2 response)
    {
        this.response = response.a();
        // On success the stream stays open for Glide until cleanup closes it; otherwise the
        // HttpException goes to onLoadFailed and no stream is set.
        if (response.l())
        {
            long contentLength = j_2.e(this.response).d();
            stream = b_2.b(this.response.a(), contentLength);
            callback.onDataReady(stream);
        }
        else
        {
            callback.onLoadFailed(new HttpException(response.m(), response.e()));
        }
    }

    @NonNull
    @Override
    public D.a_2 getDataSource()
    {
        return D.a_2.REMOTE;
    }
}
