/*
 * Process-wide holder of the TimeProvider used by InsightBean.buildEvent; the provider starts null
 * and must be set before any event is built.
 */
package insight;

/**
 * 时间源，获取时间
 */
public class TimeSource {
    public TimeProvider provider;

    public static class InstanceHolder {
        public static final TimeSource instance = new TimeSource();

        public static TimeSource get() {
            return instance;
        }
    }

    public TimeSource() {
    }

    public static final TimeSource getInstance() {
        return InstanceHolder.get();
    }

    public TimeProvider getProvider() {
        return this.provider;
    }

    public void setProvider(TimeProvider timeProvider) {
        this.provider = timeProvider;
    }
}
