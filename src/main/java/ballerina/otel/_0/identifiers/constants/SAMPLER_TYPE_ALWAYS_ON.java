/*
 * Holds the always-on sampler type string in a static field; the class cannot be instantiated.
 */
package ballerina.otel._0.identifiers.constants;

import ballerina.otel._0.constants.strings.s2;

import io.ballerina.runtime.api.values.BString;

public class SAMPLER_TYPE_ALWAYS_ON {
    public static BString v = s2.s;
    private SAMPLER_TYPE_ALWAYS_ON() {}
}
