package app.dispatch;

import android.os.Handler;
import android.os.Looper;

import app.request.ExtendedRequest;
import app.request.RequestHolder;

import com.dalvenix.core.connect.TransmitCenter;

import callback.ResponseCallback;

import policy.CachePolicy;

public class ConnectDispatcher extends CachePolicy<ExtendedRequest> {

    public final Handler handler;

    public ConnectDispatcher() {
        this(null);
    }

    public ConnectDispatcher(Looper looper) {
        if (looper != null) {
            handler = new Handler(looper);
        } else {
            handler = new Handler(Looper.getMainLooper());
        }
    }

    @Override
    public boolean cancel(ExtendedRequest request) {
        return TransmitCenter.getInstance().cancel(request);
    }

    @Override
    public void send(ExtendedRequest request, ResponseCallback<RequestHolder> full) {
        TransmitCenter.getInstance().execute(request, full);
    }
}
