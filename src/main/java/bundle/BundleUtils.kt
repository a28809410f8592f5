package bundle

import android.os.Bundle
import com.google.protobuf.nano.MessageNano

/**
 * Puts a protobuf-nano message into a Bundle as its serialized bytes under [key]; the dialogs read
 * it back with getByteArray(key) and MessageNano.mergeFrom.
 */
object BundleUtils {
    @JvmStatic
    fun put(bundle: Bundle, key: String, message: MessageNano) {
        bundle.putByteArray(key, MessageNano.toByteArray(message))
    }

    /** The name the post settings dialog calls [put] under. */
    @JvmStatic
    fun putProto(bundle: Bundle, key: String, message: MessageNano) = put(bundle, key, message)

    /** The name the post pin dialog calls [put] under. */
    @JvmStatic
    fun putMessageNano(bundle: Bundle, key: String, message: MessageNano) = put(bundle, key, message)
}
