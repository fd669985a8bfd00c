/*
 * Holds one shared array type whose element type, Metric, is attached in the static block; it is
 * used by the metrics parameter of externUpdateMetrics.
 */
package ballerina.otel._0.constants.array_types;

import ballerina.observe._1.constants.type_ref_types.Metric;

import io.ballerina.runtime.internal.types.BArrayType;

public class t6 {
    public static BArrayType t = new BArrayType(
    6, -1, false, false);
    static {
        t.setElementType(Metric.get(), 1, false);
    }

    private t6() {
    }
}
