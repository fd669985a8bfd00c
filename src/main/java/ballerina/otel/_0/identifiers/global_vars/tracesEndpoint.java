/*
 * Holds the traces endpoint string; metricsEndpoint starts from the same constant.
 */
package ballerina.otel._0.identifiers.global_vars;

import ballerina.otel._0.constants.strings.s68;

import io.ballerina.runtime.api.values.BString;

public class tracesEndpoint {
    public static BString v = s68.s;
    private tracesEndpoint() {}
}
