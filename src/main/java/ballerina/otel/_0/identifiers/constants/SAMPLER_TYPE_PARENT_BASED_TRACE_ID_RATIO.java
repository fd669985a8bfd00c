/*
 * Holds the parent-based trace ID ratio sampler type string in a static field; the class cannot be
 * instantiated.
 */
package ballerina.otel._0.identifiers.constants;

import ballerina.otel._0.constants.strings.s7;

import io.ballerina.runtime.api.values.BString;

public class SAMPLER_TYPE_PARENT_BASED_TRACE_ID_RATIO {
    public static BString v = s7.s;
    private SAMPLER_TYPE_PARENT_BASED_TRACE_ID_RATIO() {}
}
