/*
 * Checks the IM session cache reached through GroupService after the IM module registers its
 * services. It writes one friend list per relation type and then reads back the relation checks,
 * the friend items and the friend-bean cache.
 */
package app.im.session

import android.app.Application
import androidx.test.core.app.ApplicationProvider
import app.config3.AppInfo
import app.im4.GroupService
import com.dalvenix.core.app.BaseApp
import com.dalvenix.core.service.ServiceManager
import com.talmero.pcgo.im.ImModuleInit
import com.talmero.pcgo.im.api.bean.FriendBean
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import pelbevio.nano.FriendExt

/**
 * GroupService.iImSession is ImSessionCache: friend lists written by type (2 friends, 1 followed,
 * -1 blacklist) answer the relation checks the user card and share sheet read.
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class ImSessionCacheTest {

    @Test
    fun friendListsAnswerRelationChecks() {
        // The global context and AppInfo are set before ImModuleInit registers services, and the
        // session is fetched from ServiceManager afterwards. Calling reset first means the checks
        // below see only the lists written in this test.
        val app = ApplicationProvider.getApplicationContext<Application>()
        BaseApp.gContext = app
        AppInfo.init(app)
        ImModuleInit().registerServices()
        val session = ServiceManager.getService(GroupService::class.java).iImSession
        session.reset()

        // Type 2 takes full Friender objects positionally, while types 1 and -1 pass only the
        // named simpleFriends argument.
        session.updateCacheByType(2, arrayOf(FriendExt.Friender().apply { id = 7 }))
        session.updateCacheByType(1, simpleFriends = arrayOf(FriendExt.SimpleFriend().apply { id = 8 }))
        session.updateCacheByType(-1, simpleFriends = arrayOf(FriendExt.SimpleFriend().apply { id = 9 }))

        assertTrue(session.isFriend(7))
        // Id 7 was written only to the friend list, yet it counts as followed, so friends also
        // answer isFollowing.
        assertTrue(session.isFollowing(7) && session.isFollowing(8))
        // Following alone (id 8) does not make a friend.
        assertFalse(session.isFriend(8))
        assertTrue(session.isBlack(9))
        // A blacklisted id (9) is not reported as followed.
        assertFalse(session.isFollowing(9))
        // friendItems holds only the type-2 list, so ids 8 and 9 are absent.
        assertEquals(listOf(7L), session.friendItems.map { it.id })

        // The first hasFriendBean call for id 20 returns true and leaves the bean readable by
        // getFriendBean. The same call afterwards returns false, so its result reflects whether
        // the bean was new, not whether it is present.
        assertTrue(session.hasFriendBean(FriendBean.createSimpleBean(20L, "icon", "Ann")))
        assertEquals("Ann", session.getFriendBean(20L, 0)?.getName())
        assertFalse(session.hasFriendBean(FriendBean.createSimpleBean(20L, "icon", "Ann")))
    }
}
