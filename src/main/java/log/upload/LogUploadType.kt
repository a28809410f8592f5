package log.upload

/**
 * The source that triggered a log upload. Extra data goes in LogUploadParam.concreteData.
 */
enum class LogUploadType {
    USER_UPLOAD, // 用户手动上传
    GAME_ERROR_CODE_UPLOAD, // 游戏报错码上传
    CRASH_UPLOAD, // 闪退上传
    SERVER_PUSH_UPLOAD; // 服务器push上传
}
