package ossimpl

import android.app.Application
import android.net.Uri
import app.oss.token.Token
import callback.ResultCallback
import oss.upload.OssRequest

/**
 * Puts one file into cloud storage with a token; the callback gets true when it is stored.
 */
interface ImplInterface {
    fun upload(
        application: Application?,
        token: Token,
        localPath: String?,
        localUri: Uri?,
        bizType: Int,
        request: OssRequest?,
        callback: ResultCallback<Boolean>
    )
}
