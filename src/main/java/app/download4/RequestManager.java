/*
 * Owns one lazily built DownloadManager that resolves hosts through MapDns. MapDns checks a
 * host-to-IP override map before falling back to the system resolver. Callers add overrides with
 * addDnsOverride and queue requests with download, which builds the manager on first use. dispatch
 * instead cancels a request on that manager, or reports a RequestError when the manager has not
 * been built yet. MapDns reads the map on every lookup, so overrides added after the manager
 * exists still apply.
 */
package app.download4;

import okhttp3.Dns;

import android.text.TextUtils;

import app.download5.DownloadManager;

import download.request.DownloadRequest;

import log.Logger;

import com.tianxin.downloadcenter.backgroundprocess.services.downloadcenter.service.downloadcenter.request.error.RequestError;

import java.net.InetAddress;
import java.net.UnknownHostException;
import java.util.Arrays;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

public class RequestManager {
    public static RequestManager instance;
    public volatile DownloadManager okHttpDownload;
    public Map<String, String> dnsOverrides = new ConcurrentHashMap<>();

    /**
     * An inner class rather than a static one, so it reads the enclosing manager's dnsOverrides.
     */
    public class MapDns implements Dns {
        public MapDns() {
        }

        @Override
        public List<InetAddress> lookup(String hostname) throws UnknownHostException {
            String ip = dnsOverrides.get(hostname);
            if (!TextUtils.isEmpty(ip)) {
                // The override value goes to getAllByName, which parses a literal IP address
                // without a network lookup.
                return Arrays.asList(InetAddress.getAllByName(ip));
            }
            // Hosts without an override fall back to Dns.SYSTEM.
            return Dns.SYSTEM.lookup(hostname);
        }
    }

    public static synchronized RequestManager getInstance() {
        if (instance == null) {
            instance = new RequestManager();
        }
        return instance;
    }

    public void dispatch(DownloadRequest request) {
        if (okHttpDownload == null) {
            request.reportError(new RequestError("mOkHttpDownload==null"));
        } else {
            okHttpDownload.cancel(request);
        }
    }

    /**
     * Double-checked: the volatile field lets the unlocked check see a finished manager, and the
     * locked check keeps two threads from building two managers.
     */
    public void initDownload() {
        if (okHttpDownload != null) {
            return;
        }
        synchronized (this) {
            if (okHttpDownload == null) {
                Logger.verbose(this, " init OkHttpDownload without dns", 88, "_RequestManager.java");
                okHttpDownload = new DownloadManager(new MapDns());
            }
        }
    }

    public void addDnsOverride(String host, String ip) {
        // An empty host or IP is ignored. A second override for the same host replaces the first.
        if (!TextUtils.isEmpty(host) && !TextUtils.isEmpty(ip)) {
            dnsOverrides.put(host, ip);
        }
    }

    public void download(DownloadRequest request) {
        initDownload();
        okHttpDownload.enqueue(request);
    }
}
