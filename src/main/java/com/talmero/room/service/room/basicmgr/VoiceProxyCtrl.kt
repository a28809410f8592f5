/*
 * Connects the room session to the room base proxy controller by installing two callbacks at
 * construction. One answers room-state questions: my uid, room type, live status and whether the
 * room activity is on top. The other supplies voice SDK settings and one VoiceManagerProxy per
 * platform. Uids given to the voice side are offset by 100000000, and toLocalUid subtracts that
 * offset again.
 */
package com.talmero.room.service.room.basicmgr

import room.DyRoomService
import live.LiveManager
import L0.RoomProxyCallback
import L0.VoiceProxyCallback
import com.talmero.component.room.service.voice.proxy.VoiceManagerProxy
import com.dalvenix.core.service.ServiceManager
import app.room3.RoomModuleService
import room.RoomService2 as RoomService
import ha.VoiceApi
import app.config3.AppInfo

class VoiceProxyCtrl : BaseRoomCtrl(), VoiceApi {
    init {
        ServiceManager.getService(DyRoomService::class.java).roomBaseProxyCtrl().setRoomProxyCallback(RoomBaseProxyCallback())
        ServiceManager.getService(DyRoomService::class.java).roomBaseProxyCtrl().setVoiceProxyCallback(object : VoiceProxyCallback {
            // Holds at most one proxy; lastPlatform stays -1 until getVoiceManager is first
            // called.
            private var voiceManagerProxy: VoiceManagerProxy? = null
            private var lastPlatform = -1

            // 房间相关参数
            override fun getAppId(): String {
                // The roomer's live app id is used only after getVoiceManager was last called with
                // platform 1; otherwise the app id is chosen by environment.
                return if (lastPlatform == 1) {
                    ServiceManager.getService(RoomService::class.java).getRoomSession().getMyRoomerInfo().getLiveAppId()
                } else {
                    if (isNonProductEnv()) "YOUR_TEST_APP_ID" else "YOUR_APP_ID"
                }
            }

            override fun getUid(): Long {
                // For example, roomer id 42 becomes 100000042, and toLocalUid(100000042) gives 42.
                return ServiceManager.getService(RoomService::class.java).getRoomSession().getMyRoomerInfo().getId() + 100000000
            }

            override fun getCurrentPlatform(): Int {
                return lastPlatform
            }

            override fun toLocalUid(tmgUseId: Long): Long {
                return this@VoiceProxyCtrl.toLocalUid(tmgUseId)
            }

            override fun getVoiceManager(platform: Int): LiveManager? {
                if (voiceManagerProxy == null) {
                    voiceManagerProxy = VoiceManagerProxy(platform)
                } else voiceManagerProxy?.let {
                    // Asking for a different platform releases the old proxy before making a new
                    // one; the same platform reuses the existing proxy.
                    if (it.getPlatform() != platform) {
                        it.release()
                        voiceManagerProxy = VoiceManagerProxy(platform)
                    }
                }
                lastPlatform = platform
                return voiceManagerProxy
            }

            override fun getSdkVersion(): String {
                // SDK的版本号
                return "V2.1.6"
            }

            override fun getAppKey(): String {
                // Any environment other than Product uses the test key.
                return if (isNonProductEnv()) {
                    // 测试环境的appKey
                    "YOUR_TEST_APP_KEY"
                } else {
                    // 正式环境的appKey
                    "YOUR_APP_KEY"
                }
            }
        })
    }

    override fun toLocalUid(tmgUseId: Long): Long {
        return tmgUseId - 100000000
    }

    private fun isNonProductEnv(): Boolean {
        return AppInfo.getEnv() != AppInfo.Env.Product
    }

    class RoomBaseProxyCallback : RoomProxyCallback {
        override fun getMyUid(): Long {
            return ServiceManager.getService(RoomService::class.java).getRoomSession().getMyRoomerInfo().getId()
        }

        override fun isLiveRoomType(): Boolean {
            // A room counts as a live room only when its room type is 3.
            return ServiceManager.getService(RoomService::class.java).getRoomSession().getRoomBaseInfo().getRoomType() == 3
        }

        override fun isLiveStarted(): Boolean {
            // 如果未开播，则返回false
            val liveStatus = ServiceManager.getService(RoomService::class.java).getRoomSession().getRoomBaseInfo().getLiveStatus()
            // A base-info status of 2 returns false straight away; otherwise the result is true
            // only if the extended live data exists and its own status is 2.
            if (liveStatus == 2) {
                return false
            }

            val liveData = ServiceManager.getService(RoomService::class.java).getRoomSession().getRoomBaseInfo().getLiveRoomExtendData()
            return (null != liveData && liveData.liveStatus == 2)
        }

        override fun isInLiveGameRoomActivity(): Boolean {
            return ServiceManager.getService(RoomModuleService::class.java).isRoomActivityTop()
        }

        override fun isRoomOpen(): Boolean {
            return ServiceManager.getService(RoomService::class.java).getRoomSession().getRoomBaseInfo().isRoomOpen()
        }

        override fun isSupported(): Boolean {
            // Support is reported as true unconditionally.
            return true
        }
    }
}
