/*
 * Holds the always-off sampler type string in a static field; the class cannot be instantiated.
 */
package ballerina.otel._0.identifiers.constants;

import ballerina.otel._0.constants.strings.s3;

import io.ballerina.runtime.api.values.BString;

public class SAMPLER_TYPE_ALWAYS_OFF {
    public static BString v = s3.s;
    private SAMPLER_TYPE_ALWAYS_OFF() {}
}
