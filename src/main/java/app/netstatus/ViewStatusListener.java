package app.netstatus;

/**
 * Callbacks a view receives about leaving or returning to the screen, being destroyed, network
 * state, viewer count and mute state.
 */
public interface ViewStatusListener {
    /**
     * view超出屏幕之外
     */
    void onPause3();
    /**
     * view返回屏幕之内
     */
    void onResume3();
    /**
     * view销毁时告知
     */
    void onDestroy2();
    /**
     * view是否可见
     */
    void setVisible2(boolean visible);
    /**
     * 网络状态
     */
    void setNetWorkStatus(int status);
    /**
     * 设置觀看總人數
     * @param num
     */
    void setViewNum(long num);
    /**
     * 是否已靜音
     */
    void setMuted(boolean muted);

    /** A viewer count given as an int (event values): the same as setViewNum(long). */
    default void setViewNum(int num) {
        setViewNum((long) num);
    }

    /** The presenter is created: lay the view out from the room state. */
    void initView();

    /** The room state changed: lay the view out again. */
    void refreshView();

    /** The admins of the room changed. */
    void onAdminChanged();

    /** The room name changed; show the new one. */
    void refreshRoomName(boolean changed);
}
