package sampling;

import app.network.NetworkTracer;
import pipeline.RequestChain;

import java.util.Random;

/**
 * Lets a share of the network events through to the APM report: each event is reported with the
 * given probability (1.0 reports all, 0.1 about one in ten).
 */
public class SampleConfig implements NetworkTracer.ReportFilter {
    private final float sampling;
    private final Random random;

    public SampleConfig(float sampling) {
        this(sampling, new Random());
    }

    SampleConfig(float sampling, Random random) {
        this.sampling = sampling;
        this.random = random;
    }

    @Override
    public boolean shouldReport(RequestChain requestChain, int reportStatus) {
        return sampling > 0 && random.nextFloat() < sampling;
    }
}
