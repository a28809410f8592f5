/*
 * Finishes the given context when it is an Activity. For any other context, invoking it does
 * nothing.
 */
package com.talmero.pcgo.user.userinfo.userpage

import android.app.Activity
import android.content.Context

internal class CloseActivityAction(private val context: Context) : () -> Unit {
    override fun invoke() {
        when (context) {
            is Activity -> context.finish()
            else -> return
        }
    }
}
