/*
 * Holds the traces log level string, which is initialized from its own string constant.
 */
package ballerina.otel._0.identifiers.global_vars;

import ballerina.otel._0.constants.strings.s11;

import io.ballerina.runtime.api.values.BString;

public class tracesLogLevel {
    public static BString v = s11.s;
    private tracesLogLevel() {}
}
