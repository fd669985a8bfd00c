// Stand-in for the Ballerina runtime (the host, not part of this module): only what ballerina/otel calls.
package io.ballerina.runtime.internal.values;

import java.util.function.Function;

public class FPValue {
    public final Function<Object[], Object> function;

    public FPValue(Function<Object[], Object> function) {
        this.function = function;
    }
}
