/*
 * Holds the parent-based always-on sampler type string; DEFAULT_SAMPLER_TYPE and tracesSampler use
 * the same constant.
 */
package ballerina.otel._0.identifiers.constants;

import ballerina.otel._0.constants.strings.s5;

import io.ballerina.runtime.api.values.BString;

public class SAMPLER_TYPE_PARENT_BASED_ALWAYS_ON {
    public static BString v = s5.s;
    private SAMPLER_TYPE_PARENT_BASED_ALWAYS_ON() {}
}
