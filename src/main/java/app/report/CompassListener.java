/*
 * Callback contract for report outcomes: ready, retry and failed each receive a TimedCode that
 * bundles when it happened, how long it took and a result code.
 */
package app.report;

public interface CompassListener {

    void onReportReady(TimedCode timedCode);

    void onReportRetry(TimedCode timedCode);

    void onReportFailed(TimedCode timedCode);

    class TimedCode {

        public int code;
        public long duration;
        public long timestamp;

        /**
         * The argument order is timestamp, duration, code, which differs from the field order.
         * Swapping the two longs still compiles.
         */
        public TimedCode(long timestamp, long duration, int code) {
            this.timestamp = timestamp;
            this.duration = duration;
            this.code = code;
        }

        public long getTimestamp() {
            return timestamp;
        }

        public int getCode() {
            return code;
        }

        public long getDuration() {
            return duration;
        }
    }
}
