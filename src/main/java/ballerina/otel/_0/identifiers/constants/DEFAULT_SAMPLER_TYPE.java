/*
 * Holds the default sampler type string, which is the same constant as the parent-based always-on
 * type.
 */
package ballerina.otel._0.identifiers.constants;

import ballerina.otel._0.constants.strings.s5;

import io.ballerina.runtime.api.values.BString;

public class DEFAULT_SAMPLER_TYPE {
    public static BString v = s5.s;
    private DEFAULT_SAMPLER_TYPE() {}
}
