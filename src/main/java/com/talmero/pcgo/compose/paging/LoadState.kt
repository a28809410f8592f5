package com.talmero.pcgo.compose.paging

/**
 * 加载Paging数据状态
 */
enum class LoadState {
    /**
     * Paging刷新中
     */
    REFRESHING,

    /**
     * 前加载Paging中
     */
    PREPEND_LOADING,

    /**
     * 后加载Paging中
     */
    APPEND_LOADING,

    /**
     * 等待接受请求指令
     */
    WAITING,
}
