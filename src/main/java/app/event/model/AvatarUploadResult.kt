/*
 * Mutable upload outcome; the secondary constructor assigns every field directly.
 */
package app.event.model

class AvatarUploadResult(var isSuccess: Boolean) {
    var path: String? = null
    var localPath: String? = null
    /**
     * Defaults to AVATAR, but the secondary constructor may set it to null.
     */
    var type: UploadType? = UploadType.AVATAR

    constructor(isSuccess: Boolean, path: String?, localPath: String?, type: UploadType?) : this(isSuccess) {
        this.path = path
        this.localPath = localPath
        this.type = type
    }
}
