package com.talmero.room.service.room.basicmgr;

import java.util.concurrent.atomic.AtomicReference;

/** The local mic state of the voice room: on/off (1/0) and the capture volume. */
public class MicSettings {
    public static final AtomicReference<MicSettings> instance = new AtomicReference<>(new MicSettings());

    private int micStatus;
    private int micVolume = 100;

    public void setMicStatus(int status) {
        this.micStatus = status;
    }

    public int getMicStatus() {
        return micStatus;
    }

    public boolean isEnableMic() {
        return micStatus == 1;
    }

    public int getMicVolume() {
        return micVolume;
    }

    public void setMicVolume(int volume) {
        this.micVolume = volume;
    }

    /** The shared settings (the volume panel's name for instance.get()). */
    public static MicSettings getInstance() {
        return instance.get();
    }

    /**
     * The volume panel's mic bar runs 0..100; the voice engine's capture volume runs 0..400
     * (100 = as recorded), so a bar step is four volume steps.
     */
    public int convertProgressToVolume(int progress) {
        return progress * 4;
    }

    /** The bar position that convertProgressToVolume turns back into this volume. */
    public int convertVolumeToProgress(int volume) {
        return volume / 4;
    }
}
