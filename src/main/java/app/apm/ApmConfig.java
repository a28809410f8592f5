/*
 * Holds the switches and sub-configs that ApmManager.init reads to start APM, and fills them
 * through a fluent builder. Setters on ApmConfigBuilder store values, build() copies each one into
 * a new ApmConfig through private static accessors, and the config then exposes getters. Unset
 * booleans stay false and unset configs stay null, so init skips Matrix and the block monitor
 * unless their flags are set. The builder creates its ApmReportObserver up front, so listeners can
 * be added before build.
 */
package app.apm;

import block.BlockConfig;
import app.config4.ConfigPair;
import app.config4.EvilMethodConfig;
import app.janky.IssueListener;

public class ApmConfig {
    public boolean matrixEnabled;
    public ApmReportObserver pluginListener;
    public boolean evilMethodEnabled;
    public EvilMethodConfig dynamicConfig;
    public BlockConfig blockConfig;
    public ConfigPair resourceConfig;
    public ApmReporter.ReporterConfig reporterConfig;
    public boolean blockEnabled;

    /**
     * Copies each builder field by reference, so the observer and sub-config objects are shared
     * with the builder. Listeners added to the builder after build() therefore also reach this
     * config.
     */
    private ApmConfig(ApmConfigBuilder builder) {
        dynamicConfig = ApmConfigBuilder.getDynamicConfig(builder);
        pluginListener = ApmConfigBuilder.getPluginListener(builder);
        evilMethodEnabled = ApmConfigBuilder.isEvilMethodEnabled(builder);
        resourceConfig = ApmConfigBuilder.getResourceConfig(builder);
        matrixEnabled = ApmConfigBuilder.isMatrixEnabled(builder);
        blockEnabled = ApmConfigBuilder.isBlockEnabled(builder);
        blockConfig = ApmConfigBuilder.getBlockConfig(builder);
        reporterConfig = ApmConfigBuilder.getReporterConfig(builder);
    }

    public boolean isBlockEnabled() {
        return blockEnabled;
    }

    public boolean isMatrixEnabled() {
        return matrixEnabled;
    }

    public EvilMethodConfig getDynamicConfig() {
        return dynamicConfig;
    }

    public BlockConfig getBlockConfig() {
        return blockConfig;
    }

    public ConfigPair getResourceConfig() {
        return resourceConfig;
    }

    public ApmReporter.ReporterConfig getReporterConfig() {
        return reporterConfig;
    }

    public ApmReportObserver getPluginListener() {
        return pluginListener;
    }

    public boolean isEvilMethodEnabled() {
        return evilMethodEnabled;
    }

    public static ApmConfigBuilder builder() {
        return new ApmConfigBuilder();
    }

    /**
     * Each setter returns this for chaining. build() can be called more than once, and every
     * result shares the same observer.
     */
    public static final class ApmConfigBuilder {
        public ConfigPair resourceConfig;
        public EvilMethodConfig dynamicConfig;
        public ApmReportObserver pluginListener;
        public boolean evilMethodEnabled;
        public boolean blockEnabled;
        public boolean matrixEnabled;
        public BlockConfig blockConfig;
        public ApmReporter.ReporterConfig reporterConfig;

        /**
         * The observer is created here rather than in a setter because addListener writes into it,
         * and no method replaces it.
         */
        private ApmConfigBuilder() {
            this.pluginListener = new ApmReportObserver();
        }

        /**
         * Only has an effect when setDynamicConfig was called first, because it writes the
         * threshold into that EvilMethodConfig object. With no config set the call is dropped, so
         * setSampleInterval(500) followed by setDynamicConfig is lost.
         */
        public ApmConfigBuilder setSampleInterval(int threshold) {
            if (dynamicConfig != null) {
                dynamicConfig.setEvilMethodThreshold(threshold);
            }
            return this;
        }

        public ApmConfigBuilder setDynamicConfig(EvilMethodConfig config) {
            this.dynamicConfig = config;
            return this;
        }

        public ApmConfigBuilder setResourceConfig(ConfigPair config) {
            this.resourceConfig = config;
            return this;
        }

        /**
         * Listeners receive both ApmManager.init's onDataReport callback and every issue the
         * observer reports. They are kept in add order, and duplicates are not filtered.
         */
        public ApmConfigBuilder addListener(IssueListener listener) {
            this.pluginListener.addListener(listener);
            return this;
        }

        /**
         * These accessors let the private ApmConfig constructor read the builder's values.
         */
        private static ApmReportObserver getPluginListener(ApmConfigBuilder builder) {
            return builder.pluginListener;
        }

        private static EvilMethodConfig getDynamicConfig(ApmConfigBuilder builder) {
            return builder.dynamicConfig;
        }

        private static boolean isBlockEnabled(ApmConfigBuilder builder) {
            return builder.blockEnabled;
        }

        private static boolean isMatrixEnabled(ApmConfigBuilder builder) {
            return builder.matrixEnabled;
        }

        private static BlockConfig getBlockConfig(ApmConfigBuilder builder) {
            return builder.blockConfig;
        }


        private static ConfigPair getResourceConfig(ApmConfigBuilder builder) {
            return builder.resourceConfig;
        }

        private static ApmReporter.ReporterConfig getReporterConfig(ApmConfigBuilder builder) {
            return builder.reporterConfig;
        }

        public ApmConfigBuilder setBlockConfig(BlockConfig blockConfig) {
            this.blockConfig = blockConfig;
            return this;
        }

        public ApmConfigBuilder setReporterConfig(ApmReporter.ReporterConfig reporterConfig) {
            this.reporterConfig = reporterConfig;
            return this;
        }

        public ApmConfigBuilder setEvilMethodEnabled(boolean enabled) {
            this.evilMethodEnabled = enabled;
            return this;
        }

        private static boolean isEvilMethodEnabled(ApmConfigBuilder builder) {
            return builder.evilMethodEnabled;
        }

        public ApmConfigBuilder setMatrixEnabled(boolean enabled) {
            this.matrixEnabled = enabled;
            return this;
        }

        public ApmConfigBuilder setBlockEnabled(boolean enabled) {
            this.blockEnabled = enabled;
            return this;
        }

        /**
         * No checks are made here. When matrix is enabled, a dynamic config must be set, because
         * ApmManager.initMatrix reads its flags directly.
         */
        public ApmConfig build() {
            return new ApmConfig(this);
        }
    }
}
