package com.talmero.pcgo.gamekey.edit

import com.talmero.AppStart
import android.os.Looper
import android.os.SystemClock
import android.view.InputDevice
import android.view.MotionEvent
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.fragment.app.DialogFragment
import androidx.fragment.app.FragmentActivity
import androidx.recyclerview.widget.RecyclerView
import com.talmero.pcgo.eltania.GamepadView
import com.talmero.pcgo.eltania.key.view.ButtonView
import com.talmero.pcgo.game.PlayGameActivity
import com.talmero.pcgo.game.R
import com.talmero.pcgo.game.ui.ingame.PlayScreenStart
import org.junit.Assert.assertTrue
import org.robolectric.Shadows.shadowOf
import java.io.File
import java.time.Duration

/**
 * The key editor's way in, as a player goes: the start, a game card's link into game 7 (PlayScreenStart) to the play screen on the stream of node 9, then the
 * toolbar's settings and their Controls tab, whose key-set list ends with the "add" entry.
 */
object KeyEditJobs {
    fun toPlayScreen(data: File): PlayGameActivity = PlayScreenStart.toPlayScreen(data)

    fun gamepad(play: FragmentActivity): GamepadView = play.findViewById(R.id.a)!!

    /** The toolbar's settings, their Controls tab: the key sets listed there (the last entry adds one). */
    fun keySets(play: FragmentActivity): RecyclerView {
        AppStart.tap(play.findViewById<View>(R.id.game_btn_setting)!!)
        val settings = waitForDialog(play, "GameSettingDialogFragment")
        AppStart.tap(settings.requireView().findViewById<View>(R.id.w2)!!)
        idle()
        val list = settings.requireView().findViewById<RecyclerView>(R.id.recycler_view)!!
        waitFor("key sets") { (list.adapter?.itemCount ?: 0) > 0 }
        return list
    }

    /** The row at [position] of the key-set list, scrolled into view. */
    fun row(list: RecyclerView, position: Int): View {
        list.scrollToPosition(position)
        list.measure(View.MeasureSpec.makeMeasureSpec(2000, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(300, View.MeasureSpec.AT_MOST))
        list.layout(0, 0, 2000, list.measuredHeight)
        return list.findViewHolderForAdapterPosition(position)!!.itemView
    }

    /** The "add" entry of the controls page: the editor of a new key set opens on the gamepad; its title bar. */
    fun addKeySet(play: FragmentActivity): GameKeyEditTitleBarView {
        val list = keySets(play)
        AppStart.tap(row(list, list.adapter!!.itemCount - 1))
        idle()
        return titleBar(play)
    }

    /** A key set's row of the controls page, by its name. */
    fun keySetRow(play: FragmentActivity, name: String): View {
        val list = keySets(play)
        return (0 until list.adapter!!.itemCount).firstNotNullOf { pos ->
            row(list, pos).takeIf { it.findViewById<TextView>(R.id.tv_key_name)!!.text.toString() == name }
        }
    }

    /**
     * Picks the key set [name] in the Controls tab, then waits until the gamepad shows a view built after the tap: the
     * switch clears the keys shown at the start before it builds the set's own. The start's own set may still come in
     * late, so a test then waits for its set's kind of key.
     */
    fun chooseKeySet(play: FragmentActivity, name: String) {
        val gamepad = gamepad(play)
        val before = (0 until gamepad.childCount).map { gamepad.getChildAt(it) }
        AppStart.tap(keySetRow(play, name))
        waitFor("keys of $name") { (0 until gamepad.childCount).any { gamepad.getChildAt(it) !in before } }
    }

    /** The edit icon of the player's own key set [name]: its editor opens on the gamepad; its title bar. */
    fun editKeySet(play: FragmentActivity, name: String): GameKeyEditTitleBarView {
        AppStart.tap(keySetRow(play, name).findViewById<View>(R.id.iv_icon)!!)
        idle()
        return titleBar(play)
    }

    /** In the editor of a new key set, the add-key panel's bumper key (LT) added and tapped with a finger: the key and its editor. */
    fun editNewKey(play: FragmentActivity): Pair<ButtonView, View> {
        click(addKeySet(play), "Add key")
        val panel = play.supportFragmentManager.findFragmentByTag("KeyAddDialogFragment") as DialogFragment
        touch(panel.requireView().findViewById<View>(R.id.v0)!!, 5f, 5f)
        panel.dismiss()
        idle()
        val key = waitForKey(gamepad(play))
        touch(key, key.width / 2f, key.height / 2f)
        return key to waitForDialog(play, "GamekeyEditStageFragment").requireView()
    }

    fun touch(v: View, x: Float, y: Float) = listOf(MotionEvent.ACTION_DOWN, MotionEvent.ACTION_UP).forEach {
        val now = SystemClock.uptimeMillis()
        val ev = MotionEvent.obtain(now, now, it, x, y, 0)
        ev.source = InputDevice.SOURCE_TOUCHSCREEN
        v.dispatchTouchEvent(ev)
    }

    fun titleBar(play: FragmentActivity): GameKeyEditTitleBarView =
        gamepad(play).let { g -> (0 until g.childCount).map { g.getChildAt(it) }.filterIsInstance<GameKeyEditTitleBarView>().single() }

    fun click(bar: ViewGroup, text: String) {
        AppStart.tap((0 until bar.childCount).map { bar.getChildAt(it) as TextView }.single { it.text.toString() == text })
        idle()
    }

    fun write(dir: File, path: String, text: String) = File(dir, path).apply { parentFile!!.mkdirs() }.writeText(text)

    fun waitForDialog(activity: FragmentActivity, tag: String): DialogFragment {
        var found: DialogFragment? = null
        waitFor("dialog $tag") {
            found = activity.supportFragmentManager.findFragmentByTag(tag) as? DialogFragment
            found?.dialog != null
        }
        return found!!
    }

    /** The gamepad's one key, taken in the wait that finds it, so that a rebuild of the keys can't fall in between. */
    fun waitForKey(gamepad: GamepadView): ButtonView {
        var key: ButtonView? = null
        waitFor("key shown") {
            key = (0 until gamepad.childCount).map { gamepad.getChildAt(it) }.singleOrNull { it is ButtonView } as ButtonView?
            key != null
        }
        return key!!
    }

    fun idle() = shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(500))

    fun waitFor(what: String, done: () -> Boolean) {
        val end = System.currentTimeMillis() + 60_000
        while (!done() && System.currentTimeMillis() < end) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(200))
            Thread.sleep(10)
        }
        assertTrue("timed out: $what", done())
    }
}
