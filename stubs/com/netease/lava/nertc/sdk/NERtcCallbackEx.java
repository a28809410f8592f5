/*
 * Stand-in for the NERtc voice SDK's engine callback (com.netease.lava.nertc.sdk.NERtcCallbackEx, NetEase's
 * real-time audio engine, not served by the Maven repository): the events the engine reports to the app. Here the
 * voice stand-in (standin.voice.StandInVoiceEngine) reports its joins, leaves and speakers through it.
 */
package com.netease.lava.nertc.sdk;

import android.graphics.Rect;

import com.netease.lava.nertc.sdk.stats.NERtcAudioVolumeInfo;

public interface NERtcCallbackEx {
    void onJoinChannel(int result, long channelId, long elapsed, long uid);

    void onLeaveChannel(int result);

    void onError(int errorCode);

    void onWarning(int warningCode);

    void onDisconnect(int reason);

    void onConnectionStateChanged(int state, int reason);

    void onReJoinChannel(int result, long channelId);

    void onClientRoleChange(int oldRole, int newRole);

    void onUserJoined(long uid);

    void onUserLeave(long uid, int reason);

    void onUserAudioStart(long uid);

    void onUserAudioStop(long uid);

    void onUserSubStreamVideoStart(long uid, int maxProfile);

    void onUserSubStreamVideoStop(long uid);

    void onUserAudioMute(long uid, boolean muted);

    void onUserVideoMute(long uid, boolean muted);

    void onUserSubStreamAudioStart(long uid);

    void onUserSubStreamAudioStop(long uid);

    void onUserSubStreamAudioMute(long uid, boolean muted);

    void onFirstVideoDataReceived(long uid);

    void onFirstAudioDataReceived(long uid);

    void onFirstVideoFrameDecoded(long uid, int width, int height);

    void onFirstAudioFrameDecoded(long uid);

    void onLocalAudioVolumeIndication(int volume);

    void onRemoteAudioVolumeIndication(NERtcAudioVolumeInfo[] speakers, int totalVolume);

    void onLiveStreamState(String taskId, String url, int liveState);

    void onUserVideoProfileUpdate(long uid, int maxProfile);

    void onAudioEffectTimestampUpdate(long effectId, long timeStampMS);

    void onAudioEffectFinished(int effectId);

    void onMediaRelayStatesChange(int state, String message);

    void onMediaRelayReceiveEvent(int event, int from, String message);

    void onAudioMixingStateChanged(int reason);

    void onAudioMixingTimestampUpdate(long timestampMS);

    void onAudioDeviceStateChange(int deviceType, int deviceState);

    void onAudioDeviceChanged(int selectedDevice);

    void onVideoDeviceStageChange(int state);

    void onCameraFocusChanged(Rect rect);

    void onCameraExposureChanged(Rect rect);

    void onAudioRecording(int code, String filePath);

    void onConnectionTypeChanged(int newConnectionType);

    void onReconnectingStart();

    void onRecvSEIMsg(long uid, String seiMsg);

    void onUserVideoStart(long uid, int maxProfile);

    void onUserVideoStop(long uid);
}
