// Stand-in for the Ballerina runtime (the host, not part of this module): only what ballerina/otel calls.
package io.ballerina.runtime.api.utils;

import io.ballerina.runtime.api.values.BString;

public class StringUtils {
    private StringUtils() {
    }

    /**
     * A null argument gives a BString holding null here; the runtime returns null instead.
     */
    public static BString fromString(String value) {
        return new BString(value);
    }
}
