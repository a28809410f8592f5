/*
 * Reads a nano proto that a caller put into an Intent as its wire bytes (the post detail page gets
 * its DynamicOnlyTag this way); a missing or empty extra gives null.
 */
package proto

import android.content.Intent
import app.proto.getProtoExtra
import com.google.protobuf.nano.MessageNano

object ProtoIntentHelper {
    fun <T : MessageNano> getProto(intent: Intent, key: String, clz: Class<T>): T? = intent.getProtoExtra(key, clz)
}
