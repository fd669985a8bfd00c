/*
 * Holds the provider name string in a static field; the class cannot be instantiated.
 */
package ballerina.otel._0.identifiers.constants;

import ballerina.otel._0.constants.strings.s1;

import io.ballerina.runtime.api.values.BString;

public class PROVIDER_NAME {
    public static BString v = s1.s;
    private PROVIDER_NAME() {}
}
