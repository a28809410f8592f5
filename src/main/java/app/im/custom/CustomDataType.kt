/*
 * The class a custom message payload is decoded into (CustomTypeInfo names it as X::class).
 */
package app.im.custom

import kotlin.reflect.KClass

typealias CustomDataType<T> = KClass<T>
