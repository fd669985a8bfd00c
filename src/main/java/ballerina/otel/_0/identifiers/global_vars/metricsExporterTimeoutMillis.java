/*
 * Holds the metrics exporter timeout in milliseconds: 10000, ten seconds, by default.
 */
package ballerina.otel._0.identifiers.global_vars;

public class metricsExporterTimeoutMillis {
    public static long v = 10000l;
    private metricsExporterTimeoutMillis() {}
}
