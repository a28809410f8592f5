/*
 * Base class holding a settable ApmReportObserver for the network trace types.
 */
package app.network;

import app.apm.ApmReportObserver;

public class NetworkTraceBase {

    public ApmReportObserver connection;

    public void setConnection(ApmReportObserver connection) {
        this.connection = connection;
    }
}
