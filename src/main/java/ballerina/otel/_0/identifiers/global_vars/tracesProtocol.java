/*
 * Holds the traces protocol string, which defaults to the same constant as PROTOCOL_GRPC.
 */
package ballerina.otel._0.identifiers.global_vars;

import ballerina.otel._0.constants.strings.s17;

import io.ballerina.runtime.api.values.BString;

public class tracesProtocol {
    public static BString v = s17.s;
    private tracesProtocol() {}
}
