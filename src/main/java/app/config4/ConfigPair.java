/*
 * Pairs a NetworkTracer report filter with a path resolver. Both are public fields, and each
 * setter returns this so the two can be set in one chained expression; either getter returns null
 * until its setter runs.
 */
package app.config4;

import app.network.NetworkTracer;

public class ConfigPair {

    public NetworkTracer.ReportFilter firstConfig;
    public NetworkTracer.PathResolver secondConfig;

    public NetworkTracer.ReportFilter getFirstConfig() {
        return firstConfig;
    }

    public NetworkTracer.PathResolver getSecondConfig() {
        return secondConfig;
    }

    public ConfigPair setFirstConfig(NetworkTracer.ReportFilter firstConfig) {
        this.firstConfig = firstConfig;
        return this;
    }

    public ConfigPair setSecondConfig(NetworkTracer.PathResolver secondConfig) {
        this.secondConfig = secondConfig;
        return this;
    }
}
