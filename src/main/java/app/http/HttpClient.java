/*
 * Holds process-wide HTTP state in static fields. init builds the client configuration, the
 * dispatcher created from it, the listener list and an executor that runs each task inline on the
 * caller's thread. Requests pass through dispatch, where registered filters may drop them before
 * they reach the dispatcher's queue, and the cache helpers read and write the dispatcher's cache.
 * A background handler thread starts when the class loads, whether or not init runs. init must run
 * before dispatch, putCache or addListener, because dispatcher and listeners are only assigned
 * there.
 */
package app.http;

import okhttp3.Dns;
import okhttp3.OkHttpClient;
import httpqueue.Cache;
import httpqueue.Dispatcher;
import request.NetworkResponse;
import network.Network;
import log.Logger;
import net.jalvovia.stack.HttpFactory;
import net.jalvovia.stack.HttpsSupportStack;

import android.content.Context;
import android.os.Handler;
import android.os.HandlerThread;

import androidx.annotation.Nullable;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.concurrent.Executor;

import org.jetbrains.annotations.NotNull;

public class HttpClient {
    /**
     * Written by init; the shown code never reads it.
     */
    public static boolean enabled;

    public static Executor executor;
    public static List<Listener> listeners;

    /**
     * Checked in list order by dispatch; it starts empty, so with no filters every response is
     * enqueued.
     */
    public static List<Filter> filters = new ArrayList<>();
    public static List<Object> pending = new ArrayList<>();
    public static Dispatcher dispatcher; //请求分发器
    public static HttpsSupportStack config; //client配置
    public static HandlerThread workerThread;//工作线程
    public static Handler workerHandler;
    public static HashMap<String, byte[]> byteCache = new HashMap<>();//byte 数组缓存
    static {
        // Runs once at class load, so the worker thread and its handler exist even if init is
        // never called.
        workerThread = new HandlerThread("HttpFunction");
        workerThread.start();
        workerHandler = new Handler(workerThread.getLooper());
    }

    //任一filter的accept返回false时，不交给dispatcher，直接结束本次请求
    public static <T> void dispatch(NetworkResponse<T> response) {
        for(Filter filter : filters) {
            if (!filter.accept(response)) return;
        }
        // Throws if init has not run, because dispatcher is still null.
        dispatcher.enqueue(response);
    }

    public static Cache.CacheEntry getCache(String key) {
        // Any exception, including the one raised when dispatcher is still null before init, is
        // logged and turned into a null result.
        try{
            return dispatcher.getCache().get(key);
        } catch (Exception e){
            Logger.debug("error when getCache for key %s", key, 188, "_HttpClient.java");
            Logger.error("stack when getCache ", e, 189, "_HttpClient.java");
            return null;
        }
    }
    public static void putCache(String key, Cache.CacheEntry cacheEntry) {
        Cache cache = dispatcher.getCache();
        // A null entry deletes the key instead of storing null, so putCache(key, null) acts as an
        // invalidation.
        if(cacheEntry != null) {
            cache.put(key, cacheEntry);
        } else {
            cache.remove(key);
        }
    }
    /**
     * 未初始化时返回 null
     */
    @Nullable
    public static OkHttpClient getResponse(int type) {
        return config != null ? config.getClientByType(type) : null;
    }

    /** The client of the given type (1: QUIC strategy client, else the default); null before init. */
    @Nullable
    public static OkHttpClient getOkHttpClient(int type) {
        return getResponse(type);
    }

    public static void init(Context context, Dns dns, boolean enabled,int curStatus) {
        HttpClient.enabled = enabled;
        // The dispatcher is built from this config on the next line, so config must be assigned
        // first.
        config = new HttpsSupportStack(context, dns, new Network.Builder(), curStatus);
        dispatcher = HttpFactory.createDispatcher(context, config);
        // Replaced on every init call, so listeners added before a repeated init are dropped.
        listeners = new ArrayList<>();
        //在调用线程中直接执行
        executor = new Executor() {
            @Override
            public void execute(@NotNull Runnable command) {
                command.run();
            }
        };
        // The default listener is registered again on each init.
        addListener(new DefaultCallback());

    }

    @Deprecated
    public static void addListener(Listener listener) {
        listeners.add(listener);
    }

    public static class DefaultCallback implements Listener {
    }

    public interface Listener {

    }

    public interface Filter {
        boolean accept(NetworkResponse response);
    }


}
