package app.focus;

/**
 * 窗口焦点监听接口
 */
public interface WindowFocusListener {

    /**
     * 当窗口焦点改变时会触发此方法
     */
    void onWindowFocusChanged(boolean focused);
}
