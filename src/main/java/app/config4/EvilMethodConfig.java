/*
 * Answers the plugin's dynamic config lookups through IDynamicConfig. Only the int lookup for the
 * evil-method threshold key gives a value of its own, read from a mutable field that starts at
 * 1000; every other lookup returns the caller's default. Two enable flags are fixed when the
 * object is built.
 */
package app.config4;

import com.tencent.mrs.plugin.IDynamicConfig;

public class EvilMethodConfig implements IDynamicConfig {
    public final boolean primaryEnabled;
    public final boolean secondaryEnabled;
    public int evilMethodThreshold = 1000;

    public EvilMethodConfig() {
        // The no-argument form leaves the primary flag off and the secondary flag on.
        this(false,true);
    }

    public EvilMethodConfig(boolean primaryEnabled, boolean secondaryEnabled) {
        this.primaryEnabled = primaryEnabled;
        this.secondaryEnabled = secondaryEnabled;
    }

    public boolean isPrimaryEnabled() {
        return primaryEnabled;
    }

    public boolean isSecondaryEnabled() {
        return secondaryEnabled;
    }

    @Override
    public int get(String key, int defaultValue) {
        // The key is compared with the enum constant's name(), so get(thatName, 500) returns 1000
        // until setEvilMethodThreshold changes it, while any other key returns 500.
        if (ExptEnum.clicfg_matrix_trace_evil_method_threshold.name().equals(key)) {
            return this.evilMethodThreshold;
        }
        return defaultValue;
    }

    @Override
    public long get(String key, long defaultValue) {
        return defaultValue;
    }

    @Override
    public String get(String key, String defaultValue) {
        return defaultValue;
    }

    public void setEvilMethodThreshold(int evilMethodThreshold) {
        this.evilMethodThreshold = evilMethodThreshold;
    }

    @Override
    public boolean get(String key, boolean defaultValue) {
        return defaultValue;
    }

    @Override
    public float get(String key, float defaultValue) {
        return defaultValue;
    }
}
