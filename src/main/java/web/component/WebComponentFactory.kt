/*
 * Builds a web component by name for a context, or returns null.
 */
package web.component

import android.content.Context

interface WebComponentFactory {

    fun create(context: Context, name: String): WebComponent?

}
