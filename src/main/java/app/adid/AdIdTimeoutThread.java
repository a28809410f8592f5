/*
 * Runs a watchdog thread that waits on a one-count latch for a set time. If nobody counts
 * doneLatch down in time, or the wait is interrupted, it calls zza() on the advertising-id client.
 * The client is held weakly, so a client that has already been collected is skipped and finished
 * stays false.
 */
package app.adid;

import com.google.android.gms.ads.identifier.AdvertisingIdClient;
import com.google.android.gms.common.util.VisibleForTesting;

import java.lang.ref.WeakReference;
import java.util.concurrent.CountDownLatch;
import java.util.concurrent.TimeUnit;

/**
 * Calls {@code zza()} on the client if the latch is not counted down within the timeout,
 * or if the wait is interrupted.
 */
@VisibleForTesting
public final class AdIdTimeoutThread extends Thread {
    public final WeakReference<AdvertisingIdClient> clientRef;
    public final long timeoutMs;
    public final CountDownLatch doneLatch;
    /**
     * This becomes true only after zza() has run on a client that was still reachable.
     */
    public boolean finished;

    public AdIdTimeoutThread(AdvertisingIdClient client, long timeoutMs) {
        this.clientRef = new WeakReference<>(client);
        this.timeoutMs = timeoutMs;
        this.doneLatch = new CountDownLatch(1);
        this.finished = false;
        // The thread is started last, so every field is assigned before run() reads it.
        this.start();
    }

    public final void finishClient() {
        AdvertisingIdClient client = this.clientRef.get();
        if (client != null) {
            client.zza();
            this.finished = true;
        }
    }

    @Override
    public final void run() {
        try {
            // await returns false when the timeout passes with the count still at one. A countdown
            // in time returns true, and then nothing happens.
            if (!this.doneLatch.await(this.timeoutMs, TimeUnit.MILLISECONDS)) {
                this.finishClient();
            }
        } catch (InterruptedException e) {
            this.finishClient();
        }
    }
}
