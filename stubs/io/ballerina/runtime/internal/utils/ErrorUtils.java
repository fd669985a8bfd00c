// Stand-in for the Ballerina runtime (the host, not part of this module): only what ballerina/otel calls.
package io.ballerina.runtime.internal.utils;

import io.ballerina.runtime.api.utils.StringUtils;
import io.ballerina.runtime.internal.values.ErrorValue;

public class ErrorUtils {
    private ErrorUtils() {
    }

    public static ErrorValue trapError(Throwable error) {
        return new ErrorValue(StringUtils.fromString(error.toString()));
    }

    public static ErrorValue createInteropError(Throwable error) {
        return trapError(error);
    }
}
