/*
 * Holds the metrics export interval in milliseconds: 60000, one minute, by default.
 */
package ballerina.otel._0.identifiers.global_vars;

public class metricsExportIntervalMillis {
    public static long v = 60000l;
    private metricsExportIntervalMillis() {}
}
