/*
 * Holds the traces sampler type, which defaults to the same constant as DEFAULT_SAMPLER_TYPE.
 */
package ballerina.otel._0.identifiers.global_vars;

import ballerina.otel._0.constants.strings.s5;

import io.ballerina.runtime.api.values.BString;

public class tracesSampler {
    public static BString v = s5.s;
    private tracesSampler() {}
}
