/*
 * Holds the HTTP protobuf protocol string in a static field; the class cannot be instantiated.
 */
package ballerina.otel._0.identifiers.constants;

import ballerina.otel._0.constants.strings.s18;

import io.ballerina.runtime.api.values.BString;

public class PROTOCOL_HTTP_PROTOBUF {
    public static BString v = s18.s;
    private PROTOCOL_HTTP_PROTOBUF() {}
}
