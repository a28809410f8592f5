/*
 * Stand-in for the NERtc voice SDK's per-speaker volume report (com.netease.lava.nertc.sdk.stats, not served by the
 * Maven repository): a remote user's engine uid and the volume heard from it.
 */
package com.netease.lava.nertc.sdk.stats;

public class NERtcAudioVolumeInfo {
    public long uid;
    public int volume;

    public NERtcAudioVolumeInfo(long uid, int volume) {
        this.uid = uid;
        this.volume = volume;
    }
}
