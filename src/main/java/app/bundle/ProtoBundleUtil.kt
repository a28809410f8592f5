package app.bundle

import android.os.Bundle
import com.google.protobuf.nano.MessageNano

/**
 * Puts a nano proto into a Bundle as its wire bytes; readers get them back with getByteArray and
 * MessageNano.mergeFrom.
 */
object ProtoBundleUtil {
    fun putMessage(bundle: Bundle, key: String, message: MessageNano?) {
        bundle.putByteArray(key, message?.let { MessageNano.toByteArray(it) })
    }
}
