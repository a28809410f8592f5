package app.insight;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.net.ConnectivityManager;
import android.os.Build;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;

import java.util.ArrayList;
import java.util.List;

import settings.ConfigManager;
import app.util.NetworkUtils;

import log.Logger;

import app.insight2.InsightDao;
import app.insight2.InsightDatabaseManager;
import app.insight2.NoopInsightDao;

import app.stat.InsightSender;
import app.stat.StatCallback;

import insight.InsightBean;
import insight.InsightBeanFactory;

import common.CommonParams;
import common.InsightConfig;

import monitor.InsightReporter;

import cache.StatMemoryCache;

/**
 * 基础统计消息管理器
 **/

public class InsightStatManager implements InsightStatListener, Handler.Callback {

    private static final int MESSAGE_STAT_EVENT = 0;
    private static final int MESSAGE_SEND_DATABASE = 1;
    private static final int MESSAGE_SEND_DATABASE_INTERNAL = 2;
    private static final int MESSAGE_SEND_MEMORY = 3;
    private static final int MESSAGE_NETWORK_CHANGED = 4;
    private static final int MESSAGE_DELETE_DB_DATA = 5;
    private static final int INTERVAL_SPAN = 5 * 1000; //补发时间间隔
    private static final long INTERVAL_MILLIS = 7 * 24 * 60 * 60 * 1000;//时间间隔 7 天
    public Context context;
    public InsightSender uploader; //统计事件上传器
    public InsightDao database;
    public Handler handler;
    public StatMemoryCache memoryCache;
    public InsightConfig config;
    public int retryCount = 1;
    public boolean disabled;

    /**
     * 统计消息管理器
     *
     * @param config 统计管理器的配置文件
     */
    public InsightStatManager(InsightConfig config) {
        this.context = config.getContext();
        this.config = config;
        memoryCache = new StatMemoryCache();

        if (config.isDatabaseDisabled() || isNougatBuild()) {
            database = new NoopInsightDao();
        } else {
            database = new InsightDatabaseManager(context);
        }
        uploader = new InsightSender(this.config);
        handler = new Handler(ConfigManager.getInstance().getLooper(), this);
        // Delete records older than seven days
        long onWeekAgo = System.currentTimeMillis() - INTERVAL_MILLIS;
        database.deleteBefore(onWeekAgo);

        IntentFilter filter = new IntentFilter();
        filter.addAction(ConnectivityManager.CONNECTIVITY_ACTION);
        ConnectivityReceiver receiver = new ConnectivityReceiver();
        context.registerReceiver(receiver, filter);
    }

    /**
     * 判断是否未Nougat版本
     *
     * @return 如果true 则为 Nougat版本
     */
    public final boolean isNougatBuild() {
        String lower = Build.FINGERPRINT.toLowerCase();
        boolean goldfish = lower.contains("");
        boolean google = lower.contains("google");
        boolean skipCheck = false;
        if (goldfish || google) {
            if (24 == Build.VERSION.SDK_INT || 25 == Build.VERSION.SDK_INT) {
                skipCheck = true;
            }
        }
        return skipCheck;
    }

    /**
     * 响应Handle 消息
     * <p>
     * 使用 StatMemoryCache 进行双存储，Memory 和 Database
     * <p>
     * message.what 的取值如下：
     * MESSAGE_STAT_EVENT = 0;                  // 统计事件
     * MESSAGE_SEND_DATABASE = 1;               // 发送数据库数据
     * MESSAGE_SEND_DATABASE_INTERNAL = 2;      // 发送数据库内部数据
     * MESSAGE_SEND_MEMORY = 3;                 // 发送缓存数据
     * MESSAGE_NETWORK_CHANGED = 4;             // 网络变更，更新参数
     * MESSAGE_DELETE_DB_DATA = 5;              // 删除数据库数据
     *
     * @return 如果返回true, Message 将不再从handler 分发
     */
    @Override
    public boolean handleMessage(Message message) {
        switch (message.what) {
            case MESSAGE_STAT_EVENT:
                InsightBean bean = (InsightBean) message.obj;
                boolean sendImmediate = message.arg1 == 1;
                long id = saveToDatabase(bean);
                if (id > 0) {
                    memoryCache.setDbId(id);
                }
                memoryCache.add(bean);
                int memorySize = memoryCache.size();
                if (handler.hasMessages(MESSAGE_SEND_DATABASE)) {
                    Logger.debug("InsightStatManager", "触发发送，移除补发:MESSAGE_SEND_DATABASE", 162, "_InsightStatManager.java");
                    handler.removeMessages(MESSAGE_SEND_DATABASE);
                }
                if (memorySize >= config.getMemoryCacheLimit() || sendImmediate) {
                    Logger.infoFormat("InsightStatManager", "doStatSend memorySize:%d ", new Object[]{memorySize}, 166, "_InsightStatManager.java");
                    if (NetworkUtils.isNetworkAvailable(context) && !disabled) {
                        handler.sendEmptyMessage(MESSAGE_SEND_MEMORY);
                    }
                } else {
                    if (!handler.hasMessages(MESSAGE_SEND_MEMORY)) {
                        Logger.debugFormat("InsightStatManager", "doStatSend  延时30s消息 memorySize:%d ", new Object[]{memorySize}, 173, "_InsightStatManager.java");
                        handler.sendEmptyMessageDelayed(MESSAGE_SEND_MEMORY, config.getRetryDelayMs());
                    }
                }
                break;
            case MESSAGE_SEND_DATABASE:
                Logger.debug("InsightStatManager", "handleMessage:MESSAGE_SEND_DATABASE", 212, "_InsightStatManager.java");
                if (NetworkUtils.isNetworkAvailable(context)) {
                    reissueDatabase();
                }
                break;
            case MESSAGE_SEND_DATABASE_INTERNAL:
                List<app.insight2.InsightBean> dbList = (List<app.insight2.InsightBean>) message.obj;
                if (dbList != null) {
                    Logger.debugFormat("InsightStatManager", "handleMessage:MESSAGE_SEND_DATABASE_INTERNAL ,dbSize:%d", new Object[]{dbList.size()}, 222, "_InsightStatManager.java");
                    sendDatabaseBatch(dbList);
                }
                break;
            case MESSAGE_SEND_MEMORY:
                Logger.infoFormat("InsightStatManager", "handleMessage:MESSAGE_SEND_MEMORY size:%d", new Object[]{memoryCache.size()}, 230, "_InsightStatManager.java");
                if (NetworkUtils.isNetworkAvailable(context) && memoryCache.size() > 0) {
                    //从内存取一部分发送
                    sendMemoryCache();
                }
                break;
            case MESSAGE_NETWORK_CHANGED:
                Logger.debug("InsightStatManager", "handleMessage:MESSAGE_UPDATE_PARAMETER", 237, "_InsightStatManager.java");
                CommonParams.getInstance().refresh();
                break;
            case MESSAGE_DELETE_DB_DATA:
                List<Long> ids = (List<Long>) message.obj;
                for (Long idTemp : ids) {
                    if (null != idTemp) {
                        database.deleteById(idTemp);
                    }
                }
                Logger.debugFormat("InsightStatManager", "MESSAGE_DELETE_DB_DATA start size:%d", new Object[]{memoryCache.size()}, 190, "_InsightStatManager.java");
                if ((!NetworkUtils.isNetworkAvailable(context)) || disabled || memoryCache.size() <= 0) {
                    if (!handler.hasMessages(MESSAGE_SEND_DATABASE)) {
                        Logger.debug("InsightStatManager", "发送5s:MESSAGE_SEND_DATABASE", 203, "_InsightStatManager.java");
                        handler.sendEmptyMessageDelayed(MESSAGE_SEND_DATABASE, INTERVAL_SPAN);
                    }
                } else {
                    //清理数据库之后，外网的场景来继续发送数据
                    if (!handler.hasMessages(MESSAGE_SEND_MEMORY)) {
                        Logger.debugFormat("InsightStatManager", " MESSAGE_DELETE_DB_DATA  延时30s消息 memorySize:%d ", new Object[]{memoryCache.size()}, 194, "_InsightStatManager.java");
                        handler.sendEmptyMessageDelayed(MESSAGE_SEND_MEMORY, config.getRetryDelayMs());
                    }
                }
                break;
        }
        return true;
    }

    /**
     * 保存到数据库中
     *
     * @param bean 保存的消息体，发送的时候，就是发这个消息体的内容
     */
    public final long saveToDatabase(InsightBean bean) {
        app.insight2.InsightBean dbBean = new app.insight2.InsightBean();
        dbBean.setContent(bean.toJson());
        dbBean.setCreateTime(System.currentTimeMillis());
        return database.save(dbBean, config.getDbBatchSize());
    }

    /**
     * 发送缓存数据，每次发送的大小取决于每次多大
     */
    public final void sendMemoryCache() {
        if (disabled) {
            Logger.debug("InsightStatManager", "disable sending, return sendMemoryCache...", 247, "_InsightStatManager.java");
            return;
        }
        handler.removeMessages(MESSAGE_SEND_MEMORY);
        List<InsightBean> statList = memoryCache.takeBeans(config.getMemoryCacheLimit());
        List<Long> idList = memoryCache.takeIds(config.getMemoryCacheLimit());
        Logger.infoFormat("InsightStatManager", "-sendMemoryCache memorySize:%d ", new Object[]{statList.size()}, 254, "_InsightStatManager.java");
        if (statList.isEmpty()) {
            Logger.debug("InsightStatManager", "sendMemoryCache content is empty, return!", 256, "_InsightStatManager.java");
            return;
        }
        List<InsightBean> sendContent = new ArrayList<>();
        for (InsightBean bean : statList) {
            String content = bean.toJson();
            if (TextUtils.isEmpty(content)) {
                Logger.warn("InsightStatManager", "send content string is empty, return!", 263, "_InsightStatManager.java");
            } else {
                InsightBean bean1 = InsightBeanFactory.parse(content);
                if (bean1 == null || TextUtils.isEmpty(bean1.getName())) {
                    Logger.warn("InsightStatManager", "bean is null", 268, "_InsightStatManager.java");
                } else {
                    sendContent.add(bean1);
                }
            }
        }
        if (sendContent.isEmpty()) {
            Logger.warn("InsightStatManager", "sendContent is empty", 274, "_InsightStatManager.java");
        }
        uploader.send(sendContent, new MemoryUploadCallback(sendContent, idList));
    }

    /**
     * 重发机制，每次发送从数据库中取出来的大小取决于每次多大
     */
    public final void reissueDatabase() {
        long beginTime = System.currentTimeMillis() - INTERVAL_MILLIS;
        int countSince = database.countSince(beginTime);
        Logger.debug("InsightStatManager", "MESSAGE_SEND_DATABASE reissue database.count:" + countSince, 286, "_InsightStatManager.java");
        if (countSince > 0) {
            List<app.insight2.InsightBean> dbList = database.queryList(beginTime, config.getDbBatchSize());
            Message msg = Message.obtain();
            msg.what = MESSAGE_SEND_DATABASE_INTERNAL;
            msg.obj = dbList;
            handler.sendMessage(msg);
        }
    }

    /**
     * 发送数据的Callback
     */
    public class DatabaseUploadCallback implements StatCallback {
        public List<app.insight2.InsightBean> recordList;

        public DatabaseUploadCallback(List<app.insight2.InsightBean> list) {
            this.recordList = list;
        }

        @Override
        public void onSent(String content, int size) {
            Logger.infoFormat("InsightStatManager", "upload from database success!size:%d, key: %s, ", new Object[]{size, content}, 463, "_InsightStatManager.java");
            deleteRecords(recordList);
            recordSuccess(0, content);
        }

        @Override
        public void onError(int code, String msg, String content, int size) {
            Logger.warnFormat("InsightStatManager", "upload from database fail! %d:%s,size:%d,key:%s", new Object[]{code, msg, size, content}, 483, "_InsightStatManager.java");
            if (400000000 == code || 200000002 == code || 200000003 == code || 200000013 == code) {
                deleteRecords(recordList);
                recordSuccess(code, msg);
            } else {
                recordFailure(code, msg);
                if (getRetryCount() >= 3) {
                    deleteRecords(recordList);
                }
            }
        }

        public final void deleteRecords(List<app.insight2.InsightBean> recordList) {
            List<Long> idList = new ArrayList<>();
            for (app.insight2.InsightBean record : recordList) {
                idList.add((long) record.getId());
            }
            Message message = Message.obtain();
            message.what = MESSAGE_DELETE_DB_DATA;
            message.obj = idList;
            handler.sendMessage(message);
        }
    }

    public class MemoryUploadCallback implements StatCallback {
        public List<InsightBean> statList;
        public List<Long> idList;

        public MemoryUploadCallback(List<InsightBean> statList, List<Long> idList) {
            this.statList = statList;
            this.idList = idList;
        }

        @Override
        public void onSent(String content, int size) {
            Logger.infoFormat("InsightStatManager", "upload from memory success!  size:%d,idSize:%d,finalKey:%s", new Object[]{size, idList.size(), content}, 401, "_InsightStatManager.java");
            deleteRecords(idList);
            recordSuccess(0, content);
        }

        @Override
        public void onError(int code, String msg, String content, int size) {
            if (400000000 == code || 200000002 == code || 200000003 == code || 200000013 == code) {
                Logger.warnFormat("InsightStatManager", "upload from memory success! %d:%s size:%d, hash:%d,key=%s", new Object[]{code, msg, size, hashCode(), content}, 417, "_InsightStatManager.java");
                deleteRecords(idList);
                recordSuccess(code, msg);
            } else {
                Logger.warnFormat("InsightStatManager", "upload from memory fail! %d:%s key=%s", new Object[]{code, msg, content}, 423, "_InsightStatManager.java");
                recordFailure(code, msg);
                if (getRetryCount() >= 3) {
                    deleteRecords(idList);
                } else {
                    memoryCache.restore(statList);
                    memoryCache.restoreIds(idList);
                }
            }
        }

        public final void deleteRecords(List<Long> idList) {
            Message message = Message.obtain();
            message.what = MESSAGE_DELETE_DB_DATA;
            message.obj = idList;
            handler.sendMessage(message);
        }
    }

    /**
     * 统计事件入队，非立即发送
     */
    public void enqueueStat(InsightBean bean) {
        Message msg = Message.obtain();
        msg.what = MESSAGE_STAT_EVENT;
        msg.arg1 = 2;
        msg.obj = bean;
        handler.sendMessage(msg);
    }

    @Override
    public void onStatEvent(InsightBean insightBean) {
        //arg1 为 1 表示立即发送
        Logger.verbose("InsightStatManager", "sync", 117, "_InsightStatManager.java");
        Message message = Message.obtain();
        message.what = MESSAGE_STAT_EVENT;
        message.arg1 = 1;
        message.obj = insightBean;
        handler.sendMessage(message);
    }

    /**
     * 重置重试发送的次数
     */
    public final synchronized void resetRetryCount() {
        int pre = this.retryCount;
        this.retryCount = 1;
        Logger.infoFormat("InsightStatManager", "handleMessage: resetRetryCount, preCount:%d, curCount:%d", new Object[]{pre, this.retryCount}, 381, "_InsightStatManager.java");
    }

    public final synchronized void increaseRetryCount() {
        Logger.infoFormat("InsightStatManager", "handleMessage:increaseRetryCount, preCount:%d, curCount:%d", new Object[]{retryCount++, retryCount}, 374, "_InsightStatManager.java");
    }

    public final synchronized int getRetryCount() {
        return retryCount;
    }

    public final void recordFailure(int code, String msg) {
        increaseRetryCount();
        InsightReporter.getInstance().reportFailure(code, msg);
    }

    public final void recordSuccess(int code, String msg) {
        resetRetryCount();
        InsightReporter.getInstance().reportSuccess(code, msg);
    }

    /**
     * 发送统计事件
     *
     * @param canBeSend 数据库中待发送的记录
     */
    public final void sendDatabaseBatch(List<app.insight2.InsightBean> canBeSend) {
        if (canBeSend == null || canBeSend.isEmpty()) {
            return;
        }
        Logger.debug("InsightStatManager", "reissueInternal contentList.size:" + canBeSend.size(), 315, "_InsightStatManager.java");
        List<InsightBean> sendContent = new ArrayList<>();
        for (app.insight2.InsightBean tBean : canBeSend) {
            String tContent = tBean.getContent();
            if (TextUtils.isEmpty(tContent)) {
                Logger.warn("InsightStatManager", "send content string is empty, return!", 320, "_InsightStatManager.java");
            } else {
                InsightBean bean = InsightBeanFactory.parse(tContent);
                if (bean == null || TextUtils.isEmpty(bean.getName())) {
                    Logger.warn("InsightStatManager", "bean is null", 325, "_InsightStatManager.java");
                } else {
                    sendContent.add(bean);
                }
            }
        }
        if (sendContent.isEmpty()) {
            Logger.warn("InsightStatManager", "sendContent is empty", 331, "_InsightStatManager.java");
        }
        uploader.send(sendContent, new DatabaseUploadCallback(canBeSend));
    }

    public class ConnectivityReceiver extends BroadcastReceiver {
        @Override
        public void onReceive(Context context, Intent intent) {
            String action = intent.getAction();
            if (ConnectivityManager.CONNECTIVITY_ACTION.equals(action)) {
                if (disabled) {
                    Logger.debug("InsightStatManager", "disable sending, return onReceive...", 342, "_InsightStatManager.java");
                } else if (NetworkUtils.isNetworkAvailable(context)) {
                    // 网络状态变化，稍微延迟再检测
                    handler.sendEmptyMessageDelayed(MESSAGE_NETWORK_CHANGED, 500);
                } else {
                    handler.removeMessages(MESSAGE_NETWORK_CHANGED);
                    handler.removeMessages(MESSAGE_SEND_DATABASE);
                }
            }
        }
    }
}
