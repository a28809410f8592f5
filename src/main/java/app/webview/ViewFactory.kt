/*
 * A single method that builds a View for a given Context.
 */
package app.webview

import android.content.Context
import android.view.View

interface ViewFactory {
    fun createView(context: Context): View
}
