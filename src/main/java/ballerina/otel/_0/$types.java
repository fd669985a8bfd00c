/*
 * Declares one private byte field named after the MetricsSnapshotJob type.
 */
package ballerina.otel._0;

public class $types {

    private byte MetricsSnapshotJob;
}
