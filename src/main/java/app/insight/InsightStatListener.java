package app.insight;

import insight.InsightBean;

/**
 * 基础统计消息监听器
 */

public interface InsightStatListener {

    /**
     * 基础统计事件框架消息接入方法
     */
    void onStatEvent(InsightBean bean);
}
