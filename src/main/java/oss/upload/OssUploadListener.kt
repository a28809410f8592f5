package oss.upload

import com.dysdk.lib.oss.exception.OssException

/**
 * The outcome of one upload: started, done (its storage path and CDN address), or failed.
 */
interface OssUploadListener {
    fun onStart(remoteUrl: String?, localPath: String?)

    fun onSuccess(remoteUrl: String?, cdnUrl: String?, localPath: String?)

    fun onFailure(remoteUrl: String?, localPath: String?, exception: OssException)
}
