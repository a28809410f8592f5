/*
 * Maps a web component name to a native component: "cms_input_view" gives a text-input component
 * built with the context; other names give null.
 */
package factory

import android.content.Context
import com.talmero.pcgo.common.web.component.WebTextInputComponent
import web.component.WebComponent as IWebComponent
import web.component.WebComponentFactory as IWebComponentFactory

class WebComponentFactory : IWebComponentFactory {

    override fun create(context: Context, name: String): IWebComponent? {
        return when (name) {
            "cms_input_view" -> {
                WebTextInputComponent(context)
            }
            else -> {
                null
            }
        }
    }

    companion object
}
