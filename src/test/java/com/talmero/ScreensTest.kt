package com.talmero

import android.app.Activity
import android.app.Application
import android.content.Intent
import android.os.Bundle
import android.os.Looper
import android.view.View
import android.view.ViewGroup
import androidx.core.os.bundleOf
import androidx.test.core.app.ApplicationProvider
import com.talmero.pcgo.im.api.bean.FriendBean
import json.FriendBeanJsonCodec
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.annotation.GraphicsMode
import java.io.File
import java.nio.file.Files
import java.time.Duration

/**
 * Every screen that the manifest declares, opened after a signed-in start the way a user's tap opens it: each control
 * that it shows (a view with a click listener) has a size, shows a word, an image or a background, and says with a word
 * what it does (AppStart.hasWord: a word of its own, held, or one label beside it).
 */
@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w360dp-h640dp-xhdpi", application = AppStart.LoggedIn::class)
class ScreensTest {
    private fun idle(ms: Long) = shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(ms))

    /** The shown controls of [root] that a user can't see or hit, as "id(WxH)". */
    private fun blanks(root: View): List<String> {
        val out = ArrayList<String>()
        fun walk(v: View) {
            if (!v.isShown) return
            if (v.hasOnClickListeners() && (v.width == 0 || v.height == 0 || !AppStart.shows(v) || !AppStart.hasWord(v))) {
                val id = if (v.id > 0) runCatching { v.resources.getResourceEntryName(v.id) }.getOrDefault("#${v.id}") else v.javaClass.simpleName
                out += "$id(${v.width}x${v.height})"
            }
            if (v is ViewGroup) for (i in 0 until v.childCount) walk(v.getChildAt(i))
        }
        walk(root)
        return out
    }

    @Test
    fun everyDeclaredScreenShowsItsControls() {
        val data = Files.createTempDirectory("screens").toFile()
        File(data, "userstatus.UserStatusExtObj/Login.json").apply { parentFile!!.mkdirs() }.writeText("{\"accountId\": 42}")
        // the channel picker's community, as its callers' community lookups find it
        File(data, "web.WebExtObj/GetCommunityChannelGroup.json").apply { parentFile!!.mkdirs() }
            .writeText("{\"baseInfo\": {\"communityId\": 31, \"name\": \"Racers\"}}")
        // and the user page's player
        File(data, "user.UserExtObj/GetUserCardV2.json").apply { parentFile!!.mkdirs() }
            .writeText("{\"@class\": \"pelbevio.nano.UserExt\$UserCardV2Res\", \"player\": {\"id\": 77, \"nickname\": \"Ava\"}}")
        AppStart.toHome(data)
        idle(3000)
        val app = ApplicationProvider.getApplicationContext<Application>()
        val manifest = File("src/main/AndroidManifest.xml").readText()
        // the launcher, routers and transparent screens show nothing of their own; the play screen opens only in a
        // game's session and the rooms and chat rooms only in a room entered, which their own tests reach from the start
        // (through the queue, a room's link, a community) and tap through AppStart.tap
        val screens = Regex("<activity[^>]*?android:name=\"([^\"]+)\"").findAll(manifest).map { it.groupValues[1] }
            .filter { n -> listOf("SplashActivity", "RouterActivity", "Transparent", "WebRoute", "DeepLink", "PlayGameActivity", "RoomActivity", "ChatRoomActivity").none { it in n } }
        val found = LinkedHashMap<String, List<String>>()
        for (n in screens) {
            println("OPENING $n")
            @Suppress("UNCHECKED_CAST")
            val cls = Class.forName(n) as Class<Activity>
            val activity = Robolectric.buildActivity(cls, Intent(app, cls).putExtras(EXTRAS[cls.simpleName] ?: Bundle())).setup().get()
            idle(800)
            blanks(activity.window.decorView).takeIf { it.isNotEmpty() }?.let { found[cls.simpleName] = it }
            activity.finish()
            idle(200)
        }
        assertEquals("screens with controls that show nothing or have no size", emptyMap<String, List<String>>(), found)
    }

    companion object {
        /** What the callers of the screens that open only with their caller's extras give them. */
        private val EXTRAS = mapOf(
            "ChatActivity" to bundleOf("FriendBean" to FriendBeanJsonCodec.toJson(FriendBean.createSimpleBean(50006L, "", "Ava"))),
            "UserInfoActivity" to bundleOf("key_user_id" to 77L),
            "HomeSelectChannelActivity" to bundleOf("community_id" to 31),
        )
    }
}
