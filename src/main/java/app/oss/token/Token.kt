package app.oss.token

/**
 * Credentials and target locations for one upload. The start and expiration times are kept exactly
 * as the server sends them.
 */
data class Token(
    val mCosPath: String,          // COS 路径
    val mCdnUrl: String,            // CDN 地址
    val mSecurityToken: String,     // 安全 token
    val mAccessKeySecret: String,   // 访问密钥 Secret
    val mAccessKeyId: String,       // 访问密钥 ID
    val mBucketName: String,        // 存储桶名称
    val mFileCdn: String,           // 文件 CDN 地址
    val mCosKey: String,            // COS 键
    val mCallbackUrl: String,       // 回调地址
    val mSessionKey: String,        // 会话密钥
    val mRegion: String,
    val mStartTime: Long,           // 开始时间
    val mExpiration: Long,          // 过期时间
    val mEndPoint: String           // 端点地址
) {
    /** The names SimpleUploadTask reads them by. */
    fun getCosPath(): String = mCosPath

    fun getCdnUrl(): String = mCdnUrl
}
