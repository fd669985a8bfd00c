/*
 * Holds the largest trace export batch size, 512 by default.
 */
package ballerina.otel._0.identifiers.global_vars;

public class tracesMaxExportBatchSize {
    public static long v = 512l;
    private tracesMaxExportBatchSize() {}
}
