package app.util3

import json.FriendBeanJsonCodec

object JsonHelper {
    
    fun <T> fromJson(json: String?, clazz: Class<T>): T? {
        return FriendBeanJsonCodec.fromJson(json, clazz)
    }

    /**
     * Untyped variant for callers that hold only a Class<*>, so T cannot be inferred.
     */
    fun fromJsonUntyped(json: String?, clazz: Class<*>): Any? {
        return FriendBeanJsonCodec.fromJson(json, clazz)
    }

    fun toJson(value: Any?): String {
        return FriendBeanJsonCodec.toJson(value)
    }

    /** The helper itself (the form some callers use: JsonHelper.instance). */
    @JvmStatic
    val instance: JsonHelper
        get() = this

    /** Same as [toJson]. */
    fun toJson2(value: Any?): String = toJson(value)
}
