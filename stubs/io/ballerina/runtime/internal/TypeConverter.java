// Stand-in for the Ballerina runtime (the host, not part of this module): only what ballerina/otel calls.
package io.ballerina.runtime.internal;

import io.ballerina.runtime.api.utils.StringUtils;
import io.ballerina.runtime.internal.values.ErrorValue;

public class TypeConverter {
    private TypeConverter() {
    }

    public static int intToByte(long value) {
        if (value < 0 || value > 255) {
            throw new ErrorValue(StringUtils.fromString("'int' value '" + value + "' cannot be converted to 'byte'"));
        }
        return (int) value;
    }
}
