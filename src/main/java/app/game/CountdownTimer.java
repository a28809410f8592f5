/*
 * Reports how much of a fixed duration is left since construction, reading the monotonic
 * elapsed-realtime clock and clamping at zero.
 */
package app.game;

import android.os.SystemClock;

public class CountdownTimer {
	public long durationMillis;
	public long startTime;

	public CountdownTimer(long duration) {
		startTime = SystemClock.elapsedRealtime();
		durationMillis = duration;
	}

	public long getRemainingMillis() {
		long now = SystemClock.elapsedRealtime();
		long remaining = durationMillis - (now - startTime);
		return Math.max(0, remaining);
	}
}
