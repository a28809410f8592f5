@file:JvmName("h")

package androidx.compose.ui.layout

// 始终返回 null
fun Measured.a(): Any? = null
