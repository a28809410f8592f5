package media.player

import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import tv.danmaku.ijk.media.player.IMediaPlayer
import java.lang.reflect.Proxy

@RunWith(RobolectricTestRunner::class)
class BaseMediaPlayerProxyMuteTest {

    /** Muting a playing video and unmuting it again brings the sound back. */
    @Test
    fun unmuteRestoresTheVolume() {
        val volumes = mutableListOf<Float>()
        val player = Proxy.newProxyInstance(javaClass.classLoader, arrayOf(IMediaPlayer::class.java)) { _, m, a ->
            when (m.name) {
                "setVolume" -> { volumes.add(a[0] as Float); null }
                "toString" -> "fakePlayer"
                "hashCode" -> 1
                "equals" -> false
                else -> null
            }
        } as IMediaPlayer
        val proxy = BaseMediaPlayerProxy(true)
        proxy.setPlayer(player)
        proxy.setVolume(100f)

        proxy.setMute(true)
        proxy.setMute(false)

        assertEquals(1.0f, volumes.last(), 0f)
    }
}
