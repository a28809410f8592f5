/*
 * Extends AdRewardCallback with ad events whose empty default bodies let implementers override
 * only what they need.
 */
package app.callback

import app.ad.AdRewardCallback

interface Callback: AdRewardCallback {
    fun onShow() {

    }
    fun onHide() {

    }
    fun onClose() {

    }
    fun onError(errorCode: String, errorMsg: String) {

    }
    fun onComplete() {

    }
}
