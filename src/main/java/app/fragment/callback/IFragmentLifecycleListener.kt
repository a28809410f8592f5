package app.fragment.callback

/**
 * fragment 生命周期回调
 */
interface IFragmentLifecycleListener {
    /**
     * 可见回调
     */
    fun onFragmentShow()

    /**
     * 不可见回调
     */
    fun onFragmentHide()

    /**
     * destroy回调
     */
    fun onFragmentDestroy()
}
