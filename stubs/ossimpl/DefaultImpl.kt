/*
 * Stand-in for the cloud-storage client that puts files into the maker's bucket with the token's
 * keys (the vendor's object-storage SDK, not on Maven Central). No storage can be reached here:
 * every upload answers failure, which the uploader reports to its caller.
 */
package ossimpl

import android.app.Application
import android.net.Uri
import app.oss.token.Token
import callback.ResultCallback
import oss.upload.OssRequest

class DefaultImpl : ImplInterface {
    override fun upload(
        application: Application?,
        token: Token,
        localPath: String?,
        localUri: Uri?,
        bizType: Int,
        request: OssRequest?,
        callback: ResultCallback<Boolean>
    ) {
        callback.onError(-1, "no cloud storage client in this build")
    }
}
