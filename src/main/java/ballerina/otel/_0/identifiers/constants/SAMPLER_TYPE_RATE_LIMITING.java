/*
 * Holds the rate-limiting sampler type string in a static field; the class cannot be instantiated.
 */
package ballerina.otel._0.identifiers.constants;

import ballerina.otel._0.constants.strings.s8;

import io.ballerina.runtime.api.values.BString;

public class SAMPLER_TYPE_RATE_LIMITING {
    public static BString v = s8.s;
    private SAMPLER_TYPE_RATE_LIMITING() {}
}
