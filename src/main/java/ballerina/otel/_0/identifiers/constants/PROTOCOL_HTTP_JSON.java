/*
 * Holds the HTTP JSON protocol string in a static field; the class cannot be instantiated.
 */
package ballerina.otel._0.identifiers.constants;

import ballerina.otel._0.constants.strings.s19;

import io.ballerina.runtime.api.values.BString;

public class PROTOCOL_HTTP_JSON {
    public static BString v = s19.s;
    private PROTOCOL_HTTP_JSON() {}
}
