/*
 * Reports system volume changes to registered listeners. A lazily created singleton wraps
 * AudioManager. After registerVolumeReceiver, each volume-change broadcast for the music,
 * voice-call or DTMF stream makes the receiver read the current levels and pass them to every
 * listener. Listeners are added through addListener, and mRegistered makes repeated registration a
 * no-op until unregisterVolumeReceiver succeeds.
 */
package volume;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.media.AudioManager;
import android.os.Build;

import log.Logger;

import java.lang.ref.WeakReference;
import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

/**
 * 检测音量改变类
 */

public class VolumeManager {
    /**
     * This is static and assigned by every constructor call, so a VolumeManager built directly
     * also replaces the instance used by the singleton.
     */
    public static AudioManager audioManager; // 声音管理器

    public Context context; // 上下文
    /**
     * A copy-on-write list lets onReceive iterate while listeners are added or removed, without a
     * ConcurrentModificationException.
     */
    public List<VolumeListener> listeners = new CopyOnWriteArrayList<>(); // 监听器
    public boolean mRegistered = false; // 是否已注册

    /**
     * volatile is needed so the unlocked first check in getInstance never sees a partly built
     * instance.
     */
    public static volatile VolumeManager instance;

    public VolumeManager(Context context) {
        this.context = context;
        // The application context is used so the AudioManager does not depend on the caller's
        // shorter-lived context.
        audioManager = (AudioManager) context.getApplicationContext().getSystemService(Context.AUDIO_SERVICE);
    }

    /**
     * The context of the first call is kept for registration; contexts passed on later calls are
     * ignored.
     */
    public static VolumeManager getInstance(Context context) {
        if (instance == null) {
            synchronized (VolumeManager.class) {
                if (instance == null) {
                    instance = new VolumeManager(context);
                }
            }
        }
        return instance;
    }

    public void addListener(VolumeListener listener) { // 添加监听
        listeners.add(listener);
    }

    // 获取通话音量
    public int getVoiceCallVolume() {
        if (audioManager != null) {
            return audioManager.getStreamVolume(AudioManager.STREAM_VOICE_CALL);
        }
        // -1 marks a missing AudioManager, which no real stream volume can equal.
        return -1; // 返回-1表示获取失败
    }

    // 获取媒体音量
    public int getMusicVolume() {
        if (audioManager != null) {
            return audioManager.getStreamVolume(AudioManager.STREAM_MUSIC);
        }
        return -1; // 返回-1表示获取失败
    }

    public List<VolumeListener> getListeners() {
        return listeners;
    }

    public void registerVolumeReceiver() { // 注册广播
        Logger.infoFormat("VolumeManager", "registerReceiver mRegistered: %b", new Object[]{mRegistered}, 151,
                "_VolumeManager.java");
        if (!mRegistered) {
            // A fresh receiver is created on each registration, since unregistering sets the field
            // to null.
            receiver = new VolumeReceiver(this);
            IntentFilter filter = new IntentFilter();
            filter.addAction("android.media.VOLUME_CHANGED_ACTION");
            filter.addAction("android.media.EXTRA_VOLUME_STREAM_TYPE");
            // RECEIVER_NOT_EXPORTED exists only from API 33, so older levels use the two-argument
            // call.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
                context.registerReceiver(receiver, filter, Context.RECEIVER_NOT_EXPORTED);
            } else {
                context.registerReceiver(receiver, filter);
            }
            // The flag is set only after registerReceiver returns, so a throwing registration
            // leaves it false.
            mRegistered = true;
        }
    }

    public VolumeReceiver receiver;

    public void unregisterVolumeReceiver(VolumeListener listener) { // 注销广播
        Logger.infoFormat("VolumeManager", "unregisterReceiver mRegistered: %b", new Object[]{mRegistered}, 170,
                "_VolumeManager.java");
        // The listener is removed only when the receiver is registered and unregisterReceiver does
        // not throw. On an exception the flag stays true and the listener stays in the list.
        if (mRegistered) {
            try {
                context.unregisterReceiver(receiver);
                this.listeners.remove(listener);
                receiver = null;
                mRegistered = false;
            } catch (Exception e) {
                e.printStackTrace();
                Logger.errorFormat("VolumeManager", "unregisterReceiver exception %s", new Object[]{e.getMessage()}, 179,
                        "_VolumeManager.java");
            }

        }
    }

    public interface VolumeListener { // 监听音量变化
        void onBothVolumesChanged(int voiceCallVolume, int musicVolume); //同时操作

        void onMusicVolumeChanged(int volume); // 媒体音量变化

        void onVoiceCallVolumeChanged(int volume); // 通话音量变化
    }

    public class VolumeReceiver extends BroadcastReceiver { // 接收广播

        /**
         * The manager is held weakly, and onReceive does nothing once it has been collected.
         */
        public WeakReference<VolumeManager> volumeManager;

        public VolumeReceiver(VolumeManager volumeManager) {
            this.volumeManager = new WeakReference<>(volumeManager);
        }

        @Override
        public void onReceive(Context context, Intent intent) {
            Logger.info("VolumeManager", "onReceive: action = " + intent.getAction(), 197, "_VolumeManager.java");
            // A missing stream-type extra defaults to -1, matches no branch, and is ignored. For a
            // music-stream change, each listener gets the music level as read now through
            // AudioManager, not a value taken from the intent.
            if ("android.media.VOLUME_CHANGED_ACTION".equals(intent.getAction()) && intent.getIntExtra("android.media.EXTRA_VOLUME_STREAM_TYPE", -1) == AudioManager.STREAM_MUSIC) {
                VolumeManager manager = volumeManager.get();
                if (manager != null) {
                    List<VolumeListener> volumeListeners = manager.getListeners();
                    int musicVolume = manager.getMusicVolume();
                    for (VolumeListener volumeListener : volumeListeners) {
                        volumeListener.onMusicVolumeChanged(musicVolume);
                    }
                }
            } else if ("android.media.VOLUME_CHANGED_ACTION".equals(intent.getAction()) && intent.getIntExtra("android.media.EXTRA_VOLUME_STREAM_TYPE", -1) == AudioManager.STREAM_VOICE_CALL) {
                VolumeManager manager = volumeManager.get();
                if (manager != null) {
                    List<VolumeListener> volumeListeners = manager.getListeners();
                    int voiceCallVolume = manager.getVoiceCallVolume();
                    for (VolumeListener volumeListener : volumeListeners) {
                        volumeListener.onVoiceCallVolumeChanged(voiceCallVolume);
                    }
                }
            } else if ("android.media.VOLUME_CHANGED_ACTION".equals(intent.getAction()) && intent.getIntExtra("android.media.EXTRA_VOLUME_STREAM_TYPE", -1) == AudioManager.STREAM_DTMF) {
                VolumeManager manager = volumeManager.get();
                if (manager != null) {
                    List<VolumeListener> volumeListeners = manager.getListeners();
                    int voiceCallVolume = manager.getVoiceCallVolume();
                    int musicVolume = manager.getMusicVolume();
                    for (VolumeListener volumeListener : volumeListeners) {
                        volumeListener.onBothVolumesChanged(voiceCallVolume, musicVolume);
                    }
                }
            }
        }
    }

}
