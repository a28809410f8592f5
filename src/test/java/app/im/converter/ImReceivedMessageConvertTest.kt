package app.im.converter

import android.app.Application
import androidx.test.core.app.ApplicationProvider
import app.config3.AppInit
import com.dalvenix.core.app.BaseApp
import com.dalvenix.core.service.ServiceManager
import com.talmero.component.dyim.bean.ImQueryHistoryMsgParam
import com.talmero.pcgo.im.ImModuleInit
import com.talmero.pcgo.im.api.data.custom.CustomMessageDice
import com.talmero.pcgo.im.api.data.custom.CustomTextData
import com.talmero.pcgo.im.api.data.message.MessageChat
import com.tencent.imsdk.v2.V2TIMManager
import imservice.ImServiceProvider
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config

/**
 * Received one-to-one messages (r3 I1/I22): the IM service started through ImModuleInit has its
 * message converter set, so a text and a dice message that user 30003 sent to 30004 come out of
 * 30004's history as chat messages with decoded payloads and the message types their rows use.
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class ImReceivedMessageConvertTest {

    @Test
    fun receivedMessagesAreConverted() {
        BaseApp.gContext = ApplicationProvider.getApplicationContext<Application>()
        AppInit.initFramework(ApplicationProvider.getApplicationContext())
        ImModuleInit().registerServices()
        val im = ServiceManager.getService(ImServiceProvider::class.java)
        val sdk = V2TIMManager.getInstance()
        val msgs = V2TIMManager.getMessageManager()
        sdk.initSDK(BaseApp.gContext, 1400000001, null)

        sdk.login("30003", "sig", null)
        msgs.sendMessage(msgs.createTextMessage("hi there"), "30004", null, 0, false, null, null)
        val dice = """{"type":"dice_msg","data":"{\"uuid\":\"g7\",\"userId\":30003}"}"""
        msgs.sendMessage(msgs.createCustomMessage(dice.toByteArray()), "30004", null, 0, false, null, null)
        sdk.logout(null)
        sdk.login("30004", "sig", null)

        val result = runBlocking { im.imMessageCtrl().getHistoryMsg(ImQueryHistoryMsgParam("30003", 1, 20)) }
        val list = result.data!!.list.sortedBy { it.message.seq }
        assertEquals(2, list.size)

        val text = list[0] as MessageChat<*>
        assertEquals(4, text.messageType)
        assertEquals("hi there", (text.customData as CustomTextData).text)

        val diceMsg = list[1] as MessageChat<*>
        assertEquals(7, diceMsg.messageType)
        assertEquals(CustomMessageDice("g7", 30003), diceMsg.customData)
    }
}
