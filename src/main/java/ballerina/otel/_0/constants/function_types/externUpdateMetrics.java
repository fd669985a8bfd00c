/*
 * Describes the function type of externUpdateMetrics, whose single parameter metrics takes the
 * Metric array type t6.t and which returns nil.
 */
package ballerina.otel._0.constants.function_types;

import ballerina.otel._0.constants.array_types.t6;
import ballerina.otel._0.constants.modules.m0;

import io.ballerina.runtime.api.types.FunctionType;
import io.ballerina.runtime.api.types.Parameter;
import io.ballerina.runtime.api.types.PredefinedTypes;
import io.ballerina.runtime.internal.types.BFunctionType;

public class externUpdateMetrics {
    public static FunctionType v;
    static {
        io.ballerina.runtime.api.Module $module = m0.m0;
        Parameter[] parameters = new Parameter[1];
        // Reading t6.t initializes t6 if needed, which runs its static block that sets the Metric
        // element type.
        parameters[0] = new Parameter("metrics", false, null, t6.t);
        v = new BFunctionType($module, parameters, null, PredefinedTypes.TYPE_NULL, 32L, "externUpdateMetrics");
    }
}
