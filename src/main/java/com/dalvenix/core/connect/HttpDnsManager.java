/*
 * Resolves host names to IP addresses through a pluggable DnsProvider and pre-resolves a list of
 * hosts in small batches on a Handler. initDns() picks the provider, queues every known host and
 * schedules the first batch. addHosts() and preResolveHost() feed hostQueue, and resolveRunnable
 * drains it up to four hosts at a time, re-posting itself every second until the queue is empty.
 * getIpByHost() returns null when no IP is known, which lets HttpDnsLookup fall back to Dns.SYSTEM.
 * One shared instance comes from the lazy InstanceHolder.
 */
package com.dalvenix.core.connect;

import app.config3.AppInfo;
import app.config3.AppLogger;

import android.os.Handler;
import android.os.SystemClock;
import android.text.TextUtils;

import dns.DnsProvider;
import dns.HttpDnsProvider;
import dns.SystemDnsProvider;

import java.net.InetAddress;
import java.net.UnknownHostException;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.concurrent.ArrayBlockingQueue;
import java.util.concurrent.atomic.AtomicInteger;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import log.Logger;
import app.util.NetworkUtils;
import stat.StatisticsReporter;
import app.util2.ThreadUtil;

/**
 * Dns解析核心功能逻辑
 */
public class HttpDnsManager {

    /**
     * Null until initDns() runs; every resolve path returns early while it is null.
     */
    public DnsProvider dnsProvider;

    public List<String> hostList = new ArrayList<>();
    /**
     * Bounded to 50 entries; offer() returns false when the queue is full, so extra hosts are
     * dropped without blocking the caller.
     */
    public ArrayBlockingQueue<String> hostQueue = new ArrayBlockingQueue<>(50);
    public Handler handler = new Handler(ThreadUtil.getLooper(2));
    public Runnable resolveRunnable = new Runnable() {
        @Override
        public void run() {
            if (null == dnsProvider) {
                return;
            }
            long start = SystemClock.currentThreadTimeMillis();
            Logger.debug("HttpDns", "HostExecutor size %d", new Object[]{hostQueue.size()}, 136, "_HttpDns.java");
            int executeCount = 0;
            // executeCount is pre-incremented, so at most four hosts are resolved per run: counts
            // 1 to 4 pass and the fifth check fails. An empty queue short-circuits before the
            // increment.
            while (hostQueue.size() > 0 && ++executeCount < 5) {
                // The returned IP is not used here; the call only asks the provider to resolve the
                // host.
                String id = normalizeHost(hostQueue.poll());
                // 调用getIpByHost解析host
                dnsProvider.getIpByHost(id);
            }

            Logger.debug("HttpDns", "HostExecutor cost:%d", new Object[]{SystemClock.currentThreadTimeMillis() - start}, 141, "_HttpDns.java");
            // Hosts left over after the batch of four are handled one second later by re-posting
            // this same runnable.
            if (hostQueue.size() > 0) {
                handler.postDelayed(resolveRunnable, 1000);
            }
        }
    };

    public HttpDnsManager(ConstructorMarker marker) {
        this();
    }

    /**
     * Every instance registers itself with Registry on construction.
     */
    public HttpDnsManager() {
        AppLogger.registerSafely(this);
    }

    /**
     * Falls back to the host string itself when no IP is known, so a non-empty host always yields
     * something usable as a target.
     */
    public String resolveIp(String host) {
        String ip = getIpByHost(host);
        if (null != ip) {
            return ip;
        }
        return host;
    }

    /**
     * Returns null for an empty host, while a proxy is in use, or when the provider has no IP. A
     * host that already looks like an IP only triggers a warning in debug builds and is still
     * passed on.
     */
    public String getIpByHost(String host) {
        Logger.debug("HttpDns", "getIpByHost %s", new Object[]{host}, 197, "_HttpDns.java");
        if (TextUtils.isEmpty(host)) {
            return null;
        }

        // 在debug包下检测host是否为ip
        if (AppInfo.isDebug() && isIp(host)) {
            Logger.warn("HttpDns", "host isIp %s", new Object[]{host}, 203, "_HttpDns.java");
        }

        if (!NetworkUtils.isUsingProxy() && !TextUtils.isEmpty(host)) {
            return getIpAsync(host);
        }

        return null;
    }

    public void initDns(int type, String privateKey, String secretKey) {
        Logger.infoFormat("HttpDns", "initDns type: %d", new Object[]{type}, 109, "_HttpDns.java");
        // Type 0 selects HttpDnsProvider; any other value selects SystemDnsProvider.
        if (type == 0) {
            dnsProvider = new HttpDnsProvider();
        } else {
            dnsProvider = new SystemDnsProvider();
        }
        dnsProvider.init(privateKey, secretKey);
        // 延时1秒后预解析
        preResolveHosts();
        handler.postDelayed(resolveRunnable, 1000);
    }

    /**
     * 仅仅使用简单的正则去匹配
     */
    public boolean isIp(String host) {
        boolean flag = false;
        if (host.length() >= 7 && host.length() <= 15 && !"".equals(host)) {
            // 判断IP格式和范围
            String rexp = "([1-9]|[1-9]\\d|1\\d{2}|2[0-4]\\d|25[0-5])(\\.(\\d|[1-9]\\d|1\\d{2}|2[0-4]\\d|25[0-5])){3}";
            Pattern pat = Pattern.compile(rexp);
            Matcher mat = pat.matcher(host);
            flag = mat.find();
        }
        return flag;
    }

    /**
     * 预解析host，放入hostQueue中
     * 与队首相同的host不会重复添加
     */
    public final void preResolveHost(String host) {
        // Only the queue head is compared, so a host further back can be queued twice. Example:
        // with queue [a, b], adding b gives [a, b, b], while adding a is ignored.
        if (!TextUtils.isEmpty(host)) {
            if (TextUtils.isEmpty(hostQueue.peek()) || !host.equals(hostQueue.peek())) {
                hostQueue.offer(host);
                // 移除前面的runnable以确保每次都从1秒后延迟发出去
                handler.removeCallbacks(resolveRunnable);
                handler.postDelayed(resolveRunnable, 1000);
            }
        }
    }

    /**
     * 集合中的Host预解析
     */
    public final void preResolveHosts() {
        Logger.info("HttpDns", "preResolveHosts", 173, "_HttpDns.java");
        for (String host : hostList) {
            preResolveHost(host);
        }
    }

    /**
     * 提供给外部调用，添加需要预解析的主机集合
     */
    public void addHosts(List<String> hosts) {
        // A null list is ignored. When hostList is empty, a copy of the caller's list becomes
        // hostList; otherwise the hosts are appended. Every known host is then queued again.
        if (null == hosts) {
            return;
        }
        if (hostList.size() == 0) {
            hostList = new ArrayList<>(hosts);
        } else {
            hostList.addAll(hosts);
        }

        preResolveHosts();
    }

    /**
     * Returns its argument unchanged; all resolve paths pass hosts through it.
     */
    public String normalizeHost(String url) {
        return url;
    }

    public static HttpDnsManager getInstance() {
        return HttpDnsManager.InstanceHolder.getInstance();
    }

    public final String getIpAsync(String host) {
        Logger.debug("HttpDns", "getIp async:%s", new Object[]{host}, 212, "_HttpDns.java");
        if (null == dnsProvider) {
            return null;
        }
        String ip = dnsProvider.getIpByHost(normalizeHost(host));
        // 获取不到则返回null，走正常DNS解析流程
        if (TextUtils.isEmpty(ip)) {
            return null;
        }
        Logger.debug("HttpDns", "ip %s for %s", new Object[]{ip, host}, 220, "_HttpDns.java");
        return ip;
    }

    /**
     * Lazy holder: INSTANCE is built the first time getInstance() touches this class, and JVM
     * class initialisation runs that construction once even under concurrent calls.
     */
    public static class InstanceHolder {
        public static final HttpDnsManager INSTANCE = new HttpDnsManager(null);

        public static HttpDnsManager getInstance() {
            return HttpDnsManager.InstanceHolder.INSTANCE;
        }
    }

    /**
     * Lookup that prefers the HttpDnsManager result and otherwise delegates to Dns.SYSTEM, timing
     * the delegated call.
     */
    public static class HttpDnsLookup implements okhttp3.Dns {
        /**
         * Counts fallback lookups; only the first is reported.
         */
        public AtomicInteger callCount = new AtomicInteger(0);
        public boolean enableStat = false;

        public HttpDnsLookup(boolean statAble) {
            enableStat = statAble;
        }

        public HttpDnsLookup() {
            this(false);
        }

        @Override
        public List<InetAddress> lookup(String hostname) throws UnknownHostException {
            List<InetAddress> inetAddressList;
            String ip = HttpDnsManager.getInstance().getIpByHost(hostname);
            if (!TextUtils.isEmpty(ip)) {
                // For a literal IP string, getAllByName parses it without a network query.
                inetAddressList = Arrays.asList(InetAddress.getAllByName(ip));
            } else {
                long start = System.currentTimeMillis();
                inetAddressList = okhttp3.Dns.SYSTEM.lookup(HttpDnsManager.getInstance().normalizeHost(hostname));
                long end = System.currentTimeMillis() - start;
                // 只统计第一次
                if (callCount.getAndIncrement() < 1 && enableStat) {
                    Logger.debug("HttpDns", "OKHttpDNS.lookUp(%s), cost:%d, statCount:%d", new Object[]{hostname, end, callCount.get()}, 87, "_HttpDns.java");
                    StatisticsReporter.getInstance().reportDnsCost(hostname, end);
                }
            }
            return inetAddressList;


        }
    }

}
