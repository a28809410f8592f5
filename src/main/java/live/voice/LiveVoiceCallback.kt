/*
 * Adapts NERtc engine callbacks for the app. Join, leave and disconnect outcomes go to the
 * supplied AbsLiveManager. Per-user audio start, stop and volume events are turned into posted
 * SpeakerStatus and OnSpeakerVolume callbacks. Every engine user id is first mapped to a short uid
 * through the room service's uid mapper, so downstream receivers only see short ids. Most of the
 * other engine callbacks have empty bodies and have no effect.
 */
package live.voice

import log.Logger
import app.config3.AppLogger
import audio.speaker.OnSpeakerVolume
import audio.speaker.SpeakerStatus
import room.DyRoomService
import android.graphics.Rect
import com.talmero.dyroom.voiceapi.base.AbsLiveManager
import com.netease.lava.nertc.sdk.NERtcCallbackEx
import com.netease.lava.nertc.sdk.NERtcConstants
import com.netease.lava.nertc.sdk.stats.NERtcAudioVolumeInfo
import com.dalvenix.core.service.ServiceManager

/**
 * Log tag shared by every log call in this class.
 */
private const val TAG = "LiveService"

/**
NERtcCallback
 */
class LiveVoiceCallback(val liveManager: AbsLiveManager) : NERtcCallbackEx {
    /**
     * 获取短id
     */
    fun toShortUid(uid: Long): Long {
        // The room service and its uid mapper are looked up again on every call, so each
        // conversion uses whatever mapper the room service returns at that moment.
        return ServiceManager.getService(DyRoomService::class.java).roomBaseProxyCtrl().getUidMapper().toShortUid(uid)
    }

    /**
     * 扬声器音量变化
     */
    fun postVolumeChange(uid: Long, volume: Int) {
        // Converting before posting keeps OnSpeakerVolume keyed by the same short uid that
        // SpeakerStatus events use.
        val shortUid = toShortUid(uid)
        AppLogger.postCallback(OnSpeakerVolume(shortUid, volume))
    }

    override fun onJoinChannel(result: Int, channelId: Long, elapsed: Long, uid: Long) {
        Logger.info(TAG, "OnEvent enter room, result code: $result", 21, "_NERtcEventHandler.kt")
        // Only the exact OK code counts as success; any other result code is passed unchanged to
        // onJoinChannelFail.
        if (NERtcConstants.ErrorCode.OK == result) {
            // 成功
            liveManager.onJoinChannelSuccess()
        } else {
            // 失败
            liveManager.onJoinChannelFail(result)
        }
    }

    override fun onLeaveChannel(result: Int) {
        Logger.info(TAG, "onLeaveChannel", 31, "_NERtcEventHandler.kt")
        // The result code is not inspected; the manager is told about the leave whatever the
        // result.
        liveManager.onLeaveChannel()
    }

    override fun onError(errorCode: Int) {
    }

    override fun onWarning(warningCode: Int) {
    }

    override fun onDisconnect(reason: Int) {
        // The reason is dropped, so the manager only learns that a disconnect happened.
        liveManager.onDisconnect()
    }

    override fun onConnectionStateChanged(state: Int, reason: Int) {
    }

    override fun onReJoinChannel(result: Int, channelId: Long) {
    }

    override fun onClientRoleChange(oldRole: Int, newRole: Int) {
    }

    override fun onUserJoined(uid: Long) {
        Logger.info(TAG, "onUserJoined  $uid", 36, "_NERtcEventHandler.kt")
    }

    override fun onUserLeave(uid: Long, reason: Int) {
        Logger.info(TAG, "onUserLeave  $uid", 40, "_NERtcEventHandler.kt")
    }

    override fun onUserAudioStart(uid: Long) {
        val shortUid = toShortUid(uid)
        Logger.infoFormat(TAG, "onPlayerStartSound %s  shortUid %d", arrayOf<Any>(uid, shortUid), 45, "_NERtcEventHandler.kt")
        // The second SpeakerStatus argument is false when a user's audio starts and true when it
        // stops, as in onUserAudioStop.
        AppLogger.postCallback(SpeakerStatus(shortUid, false))
    }

    override fun onUserAudioStop(uid: Long) {
        val shortUid = toShortUid(uid)
        Logger.infoFormat(TAG, "onPlayerStopSound %s, shortUid %d", arrayOf<Any>(uid, shortUid), 51, "_NERtcEventHandler.kt")
        // After the stop status, a volume of 0 is also posted, so receivers see silence rather
        // than the last level reported by onRemoteAudioVolumeIndication.
        AppLogger.postCallback(SpeakerStatus(shortUid, true))
        //用户音频停止时
        AppLogger.postCallback(OnSpeakerVolume(shortUid, 0))
    }

    override fun onUserSubStreamVideoStart(uid: Long, maxProfile: Int) {
    }

    override fun onUserSubStreamVideoStop(uid: Long) {
    }

    override fun onUserAudioMute(uid: Long, muted: Boolean) {
    }

    override fun onUserVideoMute(uid: Long, muted: Boolean) {
    }

    override fun onUserSubStreamAudioStart(uid: Long) {
    }

    override fun onUserSubStreamAudioStop(uid: Long) {
    }

    override fun onUserSubStreamAudioMute(uid: Long, muted: Boolean) {
    }

    override fun onFirstVideoDataReceived(uid: Long) {
    }

    override fun onFirstAudioDataReceived(uid: Long) {
    }

    override fun onFirstVideoFrameDecoded(uid: Long, width: Int, height: Int) {
    }

    override fun onFirstAudioFrameDecoded(uid: Long) {
    }

    /**
     * Local volume is not posted, so only remote speakers produce OnSpeakerVolume events.
     */
    override fun onLocalAudioVolumeIndication(volume: Int) {
    }

    /**
     * 他人声音变化
     */
    override fun onRemoteAudioVolumeIndication(
        speakers: Array<out NERtcAudioVolumeInfo>?,
        totalVolume: Int
    ) {
        // A null array posts nothing. Otherwise each entry gets its own uid mapping and its own
        // OnSpeakerVolume callback, and totalVolume is ignored.
        speakers?.forEach {
            postVolumeChange(it.uid, it.volume)
        }
    }

    override fun onLiveStreamState(taskId: String?, url: String?, liveState: Int) {
    }

    override fun onUserVideoProfileUpdate(uid: Long, maxProfile: Int) {
    }

    override fun onAudioEffectTimestampUpdate(effectId: Long, timeStampMS: Long) {
    }

    override fun onAudioEffectFinished(effectId: Int) {
    }

    override fun onMediaRelayStatesChange(state: Int, message: String?) {
    }

    override fun onMediaRelayReceiveEvent(event: Int, from: Int, message: String?) {
    }

    override fun onAudioMixingStateChanged(reason: Int) {
    }

    override fun onAudioMixingTimestampUpdate(timestampMS: Long) {
    }

    override fun onAudioDeviceStateChange(deviceType: Int, deviceState: Int) {
    }

    override fun onAudioDeviceChanged(selectedDevice: Int) {
    }

    override fun onVideoDeviceStageChange(state: Int) {
    }

    override fun onCameraFocusChanged(rect: Rect?) {
    }

    override fun onCameraExposureChanged(rect: Rect?) {
    }

    override fun onAudioRecording(code: Int, filePath: String?) {
    }

    override fun onConnectionTypeChanged(newConnectionType: Int) {
    }

    override fun onReconnectingStart() {
    }

    //====================接收到 SEI 消息回调=======================================

    override fun onRecvSEIMsg(uid: Long, seiMsg: String?) {
    }

    override fun onUserVideoStart(uid: Long, maxProfile: Int) {
    }

    override fun onUserVideoStop(uid: Long) {
    }
}
