/*
 * A flag for console trace logging, false unless something reassigns it.
 */
package ballerina.otel._0.identifiers.global_vars;

public class tracesLogConsole {
    public static boolean v = false;
    private tracesLogConsole() {}
}
