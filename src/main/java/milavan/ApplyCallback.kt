/*
 * Declares one callback method that receives a boolean result.
 */
package milavan

/**
 * 申请麦位回调接口
 */
interface ApplyCallback {
    fun onApplyResult(isApply: Boolean)
}
