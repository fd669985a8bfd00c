// Stand-in for the Ballerina runtime (the host, not part of this module): only what ballerina/otel calls.
package io.ballerina.runtime.internal;

import io.ballerina.runtime.api.types.Type;
import io.ballerina.runtime.internal.values.DecimalValue;

import java.util.Objects;

public class TypeChecker {
    private TypeChecker() {
    }

    // Types are not checked by this stand-in
    public static Object checkCast(Object value, Type targetType) {
        return value;
    }

    public static boolean isEqual(Object lhs, Object rhs) {
        return Objects.equals(lhs, rhs);
    }

    /**
     * This stub truncates a float, where the runtime rounds it.
     */
    public static long anyToInt(Object value) {
        return ((Number) value).longValue();
    }

    public static int anyToByte(Object value) {
        return ((Number) value).intValue() & 0xff;
    }

    public static DecimalValue anyToDecimal(Object value) {
        return value instanceof DecimalValue ? (DecimalValue) value : new DecimalValue(value.toString());
    }
}
