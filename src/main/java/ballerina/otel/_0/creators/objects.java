/*
 * Builds object values by type name. For the one recognized name, it wraps the object type, runs
 * the object's initializer on the given strand, and returns the object only if initialization
 * produced no error. Any other name throws an error value that names it.
 */
package ballerina.otel._0.creators;

import ballerina.otel._0.types.object_types.MetricsSnapshotJob;
import ballerina.otel._0.values.$MetricsSnapshotJob;

import io.ballerina.runtime.api.utils.StringUtils;
import io.ballerina.runtime.api.values.BError;
import io.ballerina.runtime.api.values.BObject;
import io.ballerina.runtime.internal.scheduling.Strand;
import io.ballerina.runtime.internal.values.ErrorValue;

public class objects {
        public static BObject createObjectValue(String objName, Strand strand, Object[] args) {
            return createObjectValue0(objName, strand, args);
        }

public static BObject createObjectValue0(String objName, Strand strand, Object[] args) {
    switch (objName) {
case "MetricsSnapshotJob":
    $MetricsSnapshotJob objMetricsSnapshotJob = new $MetricsSnapshotJob(MetricsSnapshotJob.get());
    // An initializer result that is a BError is thrown rather than returned, so the object is
    // never handed back after its initializer fails.
    Object objMetricsSnapshotJobRes = objMetricsSnapshotJob.call(strand, "$init$", args);
    if (objMetricsSnapshotJobRes instanceof BError)
        throw (BError) objMetricsSnapshotJobRes;
    return objMetricsSnapshotJob;
                default:
        break; } throw new ErrorValue(StringUtils.fromString("No such object: " + objName));
    }

}
