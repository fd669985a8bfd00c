/*
 * Describes the function type of externInitializeMetrics: eight parameters for endpoint, protocol,
 * headers, resource attributes, service name, export interval, export timeout and metric prefix,
 * returning nil. It is built once when the class initializes and exposed as v.
 */
package ballerina.otel._0.constants.function_types;

import ballerina.otel._0.constants.modules.m0;

import io.ballerina.runtime.api.types.FunctionType;
import io.ballerina.runtime.api.types.Parameter;
import io.ballerina.runtime.api.types.PredefinedTypes;
import io.ballerina.runtime.internal.types.BFunctionType;
import io.ballerina.runtime.internal.types.BMapType;

public class externInitializeMetrics {
    public static FunctionType v;
    static {
        io.ballerina.runtime.api.Module $module = m0.m0;
        // Length 8 matches indices 0 through 7; an unfilled slot would leave a null entry in the
        // parameter list.
        Parameter[] parameters = new Parameter[8];
        parameters[0] = new Parameter("endpoint", false, null, PredefinedTypes.TYPE_STRING);
        parameters[1] = new Parameter("protocol", false, null, PredefinedTypes.TYPE_STRING);
        parameters[2] = new Parameter("exporterHeaders", false, null, new BMapType(PredefinedTypes.TYPE_STRING, false));
        parameters[3] = new Parameter("resourceAttributes", false, null, new BMapType(PredefinedTypes.TYPE_STRING, false));
        parameters[4] = new Parameter("serviceName", false, null, PredefinedTypes.TYPE_STRING);
        parameters[5] = new Parameter("exportIntervalMillis", false, null, PredefinedTypes.TYPE_INT);
        parameters[6] = new Parameter("exporterTimeoutMillis", false, null, PredefinedTypes.TYPE_INT);
        parameters[7] = new Parameter("metricPrefix", false, null, PredefinedTypes.TYPE_STRING);
        v = new BFunctionType($module, parameters, null, PredefinedTypes.TYPE_NULL, 32L, "externInitializeMetrics");
    }
}
