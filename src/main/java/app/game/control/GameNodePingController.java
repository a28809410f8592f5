/*
 * Keeps one list of server nodes, with measured ping round-trip times, per network type. On
 * creation and on each connectivity broadcast it recomputes the network type and schedules a
 * delayed request; a handler on a ThreadUtil looper then fetches the node list, pings each node
 * and stores the result both in memory and, merged with earlier results, as JSON in KeyValueStore.
 * getPingNode answers from memory first, then from the stored JSON. netType is rewritten by the
 * receiver while requests are in flight, so each stage compares its own type with the current
 * netType and drops work for a network that is no longer active.
 */
package app.game.control;

import app.net.protocol.RenvoDexNodeSource;
import app.rpc.NodeRequest;
import app.util2.PingUtil;
import app.util2.ThreadUtil;

import storage.KeyValueStore;
import app.util.NetworkUtils;

import cache.CachePolicy;

import log.Logger;

import android.app.Application;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;
import android.util.Pair;

import androidx.annotation.Nullable;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.dalvenix.core.app.BaseApp;
import com.dalvenix.core.data.exception.DataException;

import java.lang.reflect.Type;
import java.util.HashMap;
import java.util.Map;

import pelbevio.nano.Common.NodePingInfo;
import pelbevio.nano.NodeExt.GetRenvoDexNodeReq;
import pelbevio.nano.NodeExt.GetRenvoDexNodeRes;
import pelbevio.nano.Common;
import pelbevio.nano.NodeExt;

public class GameNodePingController implements Handler.Callback, RenvoDexNodeSource {
    private static final String TAG_PING = "GameNodePingCtrl";

    /**
     * Message 1 carries a network type to request nodes for; message 2 carries a Pair of network
     * type and node response to ping and cache.
     */
    public Handler handler = new Handler(ThreadUtil.getLooper(0), this);

    // "4G" or "wifi_" followed by the wifi type
    @Nullable
    public String netType;
    public Gson gson = new Gson();
    /**
     * Keyed by the strings from resolveNetType; every access is synchronized on the map itself
     * because it is filled on the handler thread and read from other callers.
     */
    public final Map<String, NodeExt.GetRenvoDexNodeRes> pingInfoCache = new HashMap<>();

    public GameNodePingController(Context context) {
        // Must be set before sendRequestMsg, which schedules a request only for a non-empty
        // netType.
        netType = resolveNetType();
        sendRequestMsg();
        IntentFilter filter = new IntentFilter();
        filter.addAction("android.net.conn.CONNECTIVITY_CHANGE");
        context.registerReceiver(new BroadcastReceiver() {
            @Override
            public void onReceive(Context context, Intent intent) {
                Logger.info(TAG_PING, "onReceive action:" + intent.getAction(), 66, "_GameNodePingCtrl.java");
                // Example: moving from wifi to mobile data sets netType to "4G", and
                // sendRequestMsg then replaces any pending request with one for "4G" unless "4G"
                // is already in memory.
                netType = resolveNetType();
                sendRequestMsg();
            }
        }, filter);
    }

    @Override
    @Nullable
    public NodeExt.GetRenvoDexNodeRes getPingNode() {
        Logger.info(TAG_PING, "getPingInfo currentNetType:" + netType, 119, "_GameNodePingCtrl.java");
        // The in-memory result wins over the stored JSON.
        synchronized (pingInfoCache) {
            if (pingInfoCache.containsKey(netType)) {
                return pingInfoCache.get(netType);
            }
        }

        // The stored JSON is parsed again on every call that misses memory, and an entry found
        // there is returned without being copied into pingInfoCache.
        String json = KeyValueStore.getInstance(BaseApp.getContext()).getString("game_node_ping_info", "");
        if (!TextUtils.isEmpty(json)) {
            Type type = new TypeToken<Map<String, NodeExt.GetRenvoDexNodeRes>>() {
            }.getType();
            Map<String, NodeExt.GetRenvoDexNodeRes> resultCache = gson.fromJson(json, type);
            Logger.debugFormat(TAG_PING, "parse from json:%s, result:%s", new Object[]{json, resultCache}, 130,
                    "_GameNodePingCtrl.java");
            if (resultCache.containsKey(netType)) {
                Logger.infoFormat(TAG_PING, "cacheInConfig has key %s and return!", new Object[]{netType}, 132,
                        "_GameNodePingCtrl.java");
                return resultCache.get(netType);
            }
        }
        // Reached when neither source has an entry for the current type, including when no JSON is
        // stored yet.
        return null;
    }

    public final String resolveNetType() {
        Application context = BaseApp.getContext();
        // All mobile generations and "unknown" collapse to one "4G" key, so they share a single
        // result; each wifi type gets its own "wifi_"-prefixed key, and any other value yields
        // null, for which no request is scheduled.
        switch (NetworkUtils.getNetworkType(context)) {
            case "unknown":
            case "2G":
            case "3G":
            case "4G":
                return "4G";
            case "wifi":
                return "wifi_" + NetworkUtils.getWifiType(context);
            default:
                return null;
        }
    }

    /**
     * Runs on the handler thread through message 2 and fills each info's rtt in place on the
     * response object before saving it.
     */
    public final void pingAndCache(String pingNetType, NodeExt.GetRenvoDexNodeRes result) {
        for (Common.NodePingInfo info : result.infos) {
            // Checked before every ping, so a network loss or a type change midway returns without
            // saving anything, and partly pinged results are never cached.
            if (!NetworkUtils.isNetworkAvailable(BaseApp.gContext) || !pingNetType.equals(netType)) {
                Logger.info("Network not available or network change, return ping!", 200, "_GameNodePingCtrl.java");
                return;
            }
            info.rtt = PingUtil.ping(info.ip, 4, 10);
            Logger.debugFormat(TAG_PING, "ping %s rtt:%d", new Object[]{info.ip, info.rtt}, 204,
                    "_GameNodePingCtrl.java");
        }
        String stored = KeyValueStore.getInstance(BaseApp.getContext()).getString("game_node_ping_info", "");
        Map<String, NodeExt.GetRenvoDexNodeRes> merged = new HashMap<>();
        if (!TextUtils.isEmpty(stored)) {
            Type type = new TypeToken<Map<String, NodeExt.GetRenvoDexNodeRes>>() {
            }.getType();
            Map<String, NodeExt.GetRenvoDexNodeRes> storedCache = gson.fromJson(stored, type);
            // Earlier stored entries go in first so that entries for other network types survive
            // the rewrite.
            merged.putAll(storedCache);
        }
        synchronized (pingInfoCache) {
            // Example: stored JSON holds "4G" and "wifi_a" and this run pings "wifi_b"; the saved
            // map then holds all three keys.
            pingInfoCache.put(pingNetType, result);
            merged.putAll(pingInfoCache);
        }

        // After this write the stored JSON holds the in-memory entries over the earlier stored ones.
        String json = gson.toJson(merged);
        KeyValueStore.getInstance(BaseApp.getContext()).putString("game_node_ping_info", json);
        Logger.infoFormat(TAG_PING, "ping netType:%s result:%s, save:%s", new Object[]{pingNetType,
                result.toString(), json}, 213, "_GameNodePingCtrl.java");
    }

    @Override
    public boolean handleMessage(Message msg) {
        switch (msg.what) {
            case 1: {
                if (msg.obj != null) {
                    String pingNetType = (String) msg.obj;
                    // Drops the request if the network changed during the 3 s delay.
                    if (pingNetType.equals(netType)) {
                        requestPingInfo(pingNetType);
                    }
                }
                break;
            }
            case 2:
                @SuppressWarnings("unchecked")
                Pair<String, NodeExt.GetRenvoDexNodeRes> pending = (Pair<String, NodeExt.GetRenvoDexNodeRes>) msg.obj;
                pingAndCache(pending.first, pending.second);
                break;
        }
        // Every message, including an unknown code, is reported as handled.
        return true;
    }

    public final void requestPingInfo(final String requestNetType) {
        Logger.info(TAG_PING, "start requestPingInfo, netType:" + requestNetType, 170, "_GameNodePingCtrl.java");
        NodeExt.GetRenvoDexNodeReq req = new NodeExt.GetRenvoDexNodeReq();
        new NodeRequest.GetRenvoDexNodeRequest(req) {
            @Override
            public void onResponse(NodeExt.GetRenvoDexNodeRes response, boolean fromCache) {
                super.onResponse(response, fromCache);
                Logger.infoFormat(TAG_PING, "requestPingInfo success %s", new Object[]{response.toString()}, 176,
                        "_GameNodePingCtrl.java");
                // Hands the pinging to the handler thread through message 2 instead of doing it in
                // this callback, and only while the network type is still the one requested.
                if (requestNetType.equals(netType)) {
                    handler.sendMessage(Message.obtain(handler, 2, new Pair<>(requestNetType, response)));
                }
            }

            @Override
            public void onFailure(DataException dataException, boolean fromCache) {
                // A failure is only logged; this class schedules the next request only on the next
                // connectivity broadcast.
                super.onFailure(dataException, fromCache);
                Logger.errorFormat(TAG_PING, "requestPingInfo error code=%d, msg=%s",
                        new Object[]{dataException.getCode(), dataException.getMessage()}, 186,
                        "_GameNodePingCtrl.java");
            }
        }.executeWithPolicy(CachePolicy.NetOnly);
    }

    /**
     * Schedules a ping request for the current network type after 3s,
     * unless that type is unknown or already cached.
     */
    public final void sendRequestMsg() {
        // A single snapshot keeps the cache check and the queued message on the same type even if
        // the receiver changes netType meanwhile.
        String requestNetType = netType;
        Logger.debug(TAG_PING, "sendRequestMsg netType:" + requestNetType, 102, "_GameNodePingCtrl.java");
        // Clearing pending message 1 means a burst of connectivity changes leads to one request,
        // for the latest type.
        handler.removeMessages(1);
        boolean cached;
        synchronized (pingInfoCache) {
            // Only the in-memory map is checked, so after a restart a request is made even when
            // the stored JSON already has this type.
            cached = pingInfoCache.containsKey(requestNetType);
        }
        if (!TextUtils.isEmpty(requestNetType) && !cached) {
            Logger.debug(TAG_PING, "mHandler.sendMessageDelayed(msg, NETWORK_PING_DELAY);", 107,
                    "_GameNodePingCtrl.java");
            Message msg = Message.obtain(handler, 1, requestNetType);
            handler.sendMessageDelayed(msg, 3000);
        }
    }
}
