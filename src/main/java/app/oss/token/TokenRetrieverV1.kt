/*
 * Requests an STS upload token for a file name through UresFunction.StsGetToken and converts the
 * response into a Token. fetchToken builds the request and runs FetchTokenTask. Its onResponse
 * derives the object key and URLs, and its onError maps the failure; each reports to the
 * ResultCallback passed in by TokenRetriever.
 */
package app.oss.token

import log.Logger
import android.text.TextUtils
import callback.ResultCallback
import com.dalvenix.core.data.exception.DataException
import pelbevio.nano.UresExt

class TokenRetrieverV1 : TokenRetriever() {

    override fun fetchToken(uploadType: Int, filename: String, callback: ResultCallback<Token>) {
        // The request carries the upload type and the local file name; the name's extension is
        // reused later when building the key.
        val req = UresExt.StsGetTokenReq().apply {
            this.uploadType = uploadType
            this.fileName = filename
        }

        FetchTokenTask(req, callback, filename).execute()
    }

    private class FetchTokenTask(
        req: UresExt.StsGetTokenReq,
        private val callback: ResultCallback<Token>,
        private val filename: String
    ) : UresFunction.StsGetToken(req) {

        override fun onResponse(response: UresExt.StsGetTokenRes, fromCache: Boolean) {
            super.onResponse(response, fromCache)
            Logger.i(TAG, "fetchToken onResponse", 31, "_TokenRetrieverV1.kt")
            // Emptiness is judged on the response's toString, not on its fields.
            if (response.toString().isEmpty()) {
                callback.onError(0, "Empty response!")
                return
            }

            // 提取响应数据
            val tokenInfo = response.token
            val securityToken = tokenInfo.securityToken
            val accessKeySecret = tokenInfo.accessKeySecret
            val accessKeyId = tokenInfo.accessKeyId
            val bucketName = tokenInfo.bucketName
            val fileCdn = response.file.fileCdn
            val callbackUrl = tokenInfo.callbackUrl
            val sessionKey = tokenInfo.sessionKey
            val startTime = tokenInfo.startTime
            val expiration = tokenInfo.expiration
            val region = tokenInfo.region

            // 获取文件扩展名
            val lastDotIndex = filename.lastIndexOf('.')
            // Only a dot after the first character counts: "a.v2.jpg" gives ".jpg", while ".env"
            // and "photo" give no extension.
            val fileExtension = if (lastDotIndex > 0) {
                filename.substring(lastDotIndex)
            } else {
                ""
            }

            // 构建COS键和路径
            val file = response.file
            // Parts are joined with no separator: filePath "up/", fileName "abc" and ".jpg" give
            // "up/abc.jpg".
            val cosKey = file.filePath + file.fileName + fileExtension
            val endpoint = response.token.endpoint

            // 构建完整COS路径
            val cosPath = "http://$bucketName." +
                    (if (!TextUtils.isEmpty(endpoint)) "$endpoint/" else "oss-cn-shenzhen.aliyuncs.com/") +
                    cosKey

            // 构建CDN URL
            val cdnUrl = fileCdn + cosKey

            // 创建Token对象
            val newToken = Token(
                mCosPath = cosPath,
                mCdnUrl = cdnUrl,
                mSecurityToken = securityToken,
                mAccessKeySecret = accessKeySecret,
                mAccessKeyId = accessKeyId,
                mBucketName = bucketName,
                mFileCdn = fileCdn,
                mCosKey = cosKey,
                mCallbackUrl = callbackUrl,
                mSessionKey = sessionKey,
                mRegion = region,
                mStartTime = startTime,
                mExpiration = expiration,
                mEndPoint = endpoint
            )

            // 返回成功结果
            callback.onSuccess(newToken)
        }

        override fun onError(error: DataException?, fromCache: Boolean) {
            super.onError(error, fromCache)
            Logger.e(TAG, "fetchToken onError", error, 80, "_TokenRetrieverV1.kt")

            // With an error, message "timeout" and code 5 give "timeout:5" and code 5; a null
            // error gives the fixed message and code 0.
            val errorMsg = error?.let { "${it.message}:${it.code}" }
                ?: "上传日志失败，请稍后重试！"

            callback.onError(error?.code ?: 0, errorMsg)
        }
    }

    companion object {
        private const val TAG = "TokenRetrieverV1"
    }
}
