package com.talmero.pcgo.home

import android.app.Activity
import android.app.Application
import android.content.Intent
import androidx.test.core.app.ApplicationProvider
import com.google.gson.Gson
import com.google.protobuf.nano.MessageNano
import org.robolectric.Shadows.shadowOf
import java.io.File

/** The home feed's start for the card and page tests: one top tab of a type, the server's modules on it. */
object HomeFeedSupport {
    /** A module of the feed's answer: its style key, title and data message. */
    fun module(styleKey: Int, title: String, data: MessageNano): Map<String, Any> =
        mapOf("styleKey" to styleKey, "instanceId" to styleKey, "title" to title, "data" to MessageNano.toByteArray(data))

    /**
     * Starts the program ([HomeJobSupport.toHome]) with the first bottom tab's navigation bar holding one
     * top tab of [type] (0 the flex feed, 3 party, 4 mini-game, 8 search) and the feed answering [modules].
     */
    fun toFeed(dir: File, type: Int, vararg modules: Map<String, Any>): Activity = HomeJobSupport.toHome(
        dir,
        "web.WebExtObj/GetNavigationBarV4" to """{"navigationMap": {"1": {"items": [{"id": 7, "name": "Tab", "type": $type}]}}}""",
        "web.WebExtObj/GetModuleListV4" to Gson().toJson(mapOf("moduleList" to modules.toList()))
    )

    /** The intent of the activity [className] that the app asked to start (a route, a tap), or null within 10 s. */
    fun startedIntent(className: String): Intent? {
        val app = ApplicationProvider.getApplicationContext<Application>()
        var found: Intent? = null
        HomeJobSupport.idleUntil {
            var next = shadowOf(app).nextStartedActivity
            while (next != null && next.component?.className != className) next = shadowOf(app).nextStartedActivity
            found = next
            next != null
        }
        return found
    }

    /** The address of the web page (route "/common/web") that the app asked to open. */
    fun webUrl(): String? = startedIntent("com.talmero.pcgo.common.web.jsbridge.xweb.XWebViewMainActivity")?.getStringExtra("url")
}
