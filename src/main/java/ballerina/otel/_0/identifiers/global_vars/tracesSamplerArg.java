/*
 * Holds the traces sampler argument as a decimal parsed from the string "1".
 */
package ballerina.otel._0.identifiers.global_vars;

import io.ballerina.runtime.internal.values.DecimalValue;

public class tracesSamplerArg {
    public static DecimalValue v = new DecimalValue("1");
    private tracesSamplerArg() {}
}
