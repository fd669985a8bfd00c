/*
 * Holds the traces exporter headers string, which starts as the same constant as
 * metricsExporterHeaders.
 */
package ballerina.otel._0.identifiers.global_vars;

import ballerina.otel._0.constants.strings.s57;

import io.ballerina.runtime.api.values.BString;

public class tracesExporterHeaders {
    public static BString v = s57.s;
    private tracesExporterHeaders() {}
}
