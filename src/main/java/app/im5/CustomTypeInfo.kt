/*
 * Pairs a custom data type with a UI type, default 0, and an escaping flag, default false.
 */
package app.im5

import app.im.custom.CustomDataType

data class CustomTypeInfo(val clazz: CustomDataType<*>, val messageType: Int = 0, val isJson: Boolean = false) {
    val isJsonString: Boolean get() = isJson
}
