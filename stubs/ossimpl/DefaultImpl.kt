/*
 * Stand-in for the cloud-storage client that puts files into the maker's bucket with the token's
 * keys (the vendor's object-storage SDK, not on Maven Central). It reads the file (its path, or its
 * Uri through the content resolver) and keeps the bytes in the stand-in server under the token's
 * object key (StandInServer.stored()); a file that cannot be read fails the upload.
 */
package ossimpl

import android.app.Application
import android.net.Uri
import app.oss.token.Token
import callback.ResultCallback
import oss.upload.OssRequest
import standin.server.StandInServer
import java.io.File
import java.io.IOException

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
        val bytes = try {
            if (!localPath.isNullOrEmpty()) File(localPath).readBytes()
            else application!!.contentResolver.openInputStream(localUri!!)!!.use { it.readBytes() }
        } catch (e: Exception) {
            callback.onError(-1, "cannot read the file to upload: $e")
            return
        }
        StandInServer.get().store(token.mCosKey, bytes)
        callback.onSuccess(true)
    }
}
