/*
 * Holds the trace ID ratio sampler type string in a static field; the class cannot be
 * instantiated.
 */
package ballerina.otel._0.identifiers.constants;

import ballerina.otel._0.constants.strings.s4;

import io.ballerina.runtime.api.values.BString;

public class SAMPLER_TYPE_TRACE_ID_RATIO {
    public static BString v = s4.s;
    private SAMPLER_TYPE_TRACE_ID_RATIO() {}
}
