/*
 * Stores nano protobuf messages as byte arrays in bundles and reads them back from intents.
 */
package app.proto

import android.content.Intent
import android.os.Bundle
import com.google.protobuf.nano.MessageNano

fun <T : MessageNano> Intent.getProtoExtra(key: String, clz: Class<T>): T? {
    val bytes = this.getByteArrayExtra(key)
    // A missing or zero-length extra returns null, not a default message.
    if (bytes != null && bytes.isNotEmpty()) {
        val msg = clz.newInstance()
        return MessageNano.mergeFrom(msg, bytes)
    }

    return null
}

fun Bundle.putProto(key: String, msg: MessageNano) {
    this.putByteArray(key, MessageNano.toByteArray(msg))
}
