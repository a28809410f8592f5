package com.talmero.room.dialog.translate

import androidx.fragment.app.DialogFragment
import androidx.fragment.app.FragmentActivity
import com.dalvenix.core.service.ServiceManager
import com.talmero.AppStart
import com.talmero.room.RoomStart
import com.talmero.room.RoomStart.waitFor
import org.junit.Assert.assertEquals
import org.junit.Rule
import org.junit.Test
import org.junit.rules.TemporaryFolder
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import room.RoomService2
import java.io.File

/**
 * A viewer who has not claimed the free translation cards enters room 777 from the start; the
 * enter flow's last step claims them (ClaimFreeTranslationCard: 3 left) and the "granted" dialog
 * shows the amount with the notice (a viewer's style), and the room's translate ctrl keeps it.
 */
@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = "w360dp-h640dp-xhdpi", application = AppStart.LoggedIn::class)
class RoomTranslateGuideFromStartTest {
    @get:Rule
    val tmp = TemporaryFolder()

    @Test
    fun enteringClaimsTheFreeCardsAndShowsTheirAmount() {
        val data = tmp.newFolder("server")
        File(data, "user.UserExtObj").mkdirs()
        File(data, "user.UserExtObj/ClaimFreeTranslationCard.json").writeText(
            "{\"@class\": \"pelbevio.nano.UserExt\$ClaimFreeTranslationCardRes\", \"translationCardLeft\": 3}")
        val room = RoomStart.enterRoom777(data) as FragmentActivity

        var dialog: DialogFragment? = null
        waitFor {
            dialog = room.supportFragmentManager.findFragmentByTag("RoomTranslateGetDialog") as? DialogFragment
            dialog?.dialog?.isShowing == true
        }
        assertEquals(RoomTranslateGetDialog.STYLE_BOTH, (dialog as RoomTranslateGetDialog).style)
        waitFor { AppStart.texts(dialog!!.requireDialog().window!!.decorView).containsAll(listOf("z1 3", "A1")) }
        assertEquals(3, ServiceManager.getService(RoomService2::class.java).roomBasicMgr.translateCtrl.freeAmount)
    }
}
