package app.insight;

import java.util.Map;

import task.TaskExecutor;

import log.Logger;

import insight.EventSender;
import insight.InsightBean;

/**
 * APM统计的监听代理类
 **/
public class InsightApmDelegate implements EventSender {

    public TaskExecutor executor;
    public InsightStatListener listener;

    public InsightApmDelegate(TaskExecutor executor) {
        this.executor = executor;
    }

    @Override
    public void track(final String name, final Map<String, Object> params) {

        executor.post(new Runnable() {
            @Override
            public void run() {
                InsightStatListener listener = InsightApmDelegate.this.listener;
                if (listener == null) {
                    Logger.error("Insight", "InsightAPMDelegate please init first", 45, "_InsightAPMStatDelegate.java");
                    return;
                }
                listener.onStatEvent(InsightBean.buildEvent(name, params));
            }
        });
    }
}
