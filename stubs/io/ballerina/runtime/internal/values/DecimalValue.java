// Stand-in for the Ballerina runtime (the host, not part of this module): only what ballerina/otel calls.
package io.ballerina.runtime.internal.values;

import java.math.BigDecimal;
import java.math.MathContext;

public class DecimalValue {
    private final BigDecimal value;

    public DecimalValue(String value) {
        this(new BigDecimal(value));
    }

    public DecimalValue(BigDecimal value) {
        this.value = value;
    }

    public static DecimalValue valueOf(long value) {
        return new DecimalValue(BigDecimal.valueOf(value));
    }

    public DecimalValue divide(DecimalValue divisor) {
        return new DecimalValue(value.divide(divisor.value, MathContext.DECIMAL128));
    }

    public BigDecimal decimalValue() {
        return value;
    }

    @Override
    public String toString() {
        return value.toPlainString();
    }
}
