/*
 * Holds the gRPC protocol string, the default for both metrics and traces.
 */
package ballerina.otel._0.identifiers.constants;

import ballerina.otel._0.constants.strings.s17;

import io.ballerina.runtime.api.values.BString;

public class PROTOCOL_GRPC {
    public static BString v = s17.s;
    private PROTOCOL_GRPC() {}
}
