/*
 * Describes the function type of externInitializeConfigurations: eleven parameters covering
 * endpoint, sampler settings, export timeout and batch size, trace logging, exporter headers,
 * protocol and resource attributes, with a nil return. The type is built once in the static
 * initializer, tied to the module read from m0.m0, and published through the static field v.
 */
package ballerina.otel._0.constants.function_types;

import ballerina.otel._0.constants.modules.m0;

import io.ballerina.runtime.api.types.FunctionType;
import io.ballerina.runtime.api.types.Parameter;
import io.ballerina.runtime.api.types.PredefinedTypes;
import io.ballerina.runtime.internal.types.BFunctionType;
import io.ballerina.runtime.internal.types.BMapType;

public class externInitializeConfigurations {
    public static FunctionType v;
    static {
        io.ballerina.runtime.api.Module $module = m0.m0;
        // The array length must match the entries filled below, indices 0 to 10; each index fixes
        // the parameter's position, so reordering the entries changes the signature.
        Parameter[] parameters = new Parameter[11];
        parameters[0] = new Parameter("endpoint", false, null, PredefinedTypes.TYPE_STRING);
        parameters[1] = new Parameter("samplerType", false, null, PredefinedTypes.TYPE_STRING);
        parameters[2] = new Parameter("samplerArg", false, null, PredefinedTypes.TYPE_DECIMAL);
        parameters[3] = new Parameter("exporterTimeoutMillis", false, null, PredefinedTypes.TYPE_INT);
        parameters[4] = new Parameter("maxExportBatchSize", false, null, PredefinedTypes.TYPE_INT);
        parameters[5] = new Parameter("tracesLogConsole", false, null, PredefinedTypes.TYPE_BOOLEAN);
        parameters[6] = new Parameter("tracesLogFile", false, null, PredefinedTypes.TYPE_STRING);
        parameters[7] = new Parameter("tracesLogLevel", false, null, PredefinedTypes.TYPE_STRING);
        // exporterHeaders and resourceAttributes each get a new map type over string values, so
        // the two parameters do not share one map type instance.
        parameters[8] = new Parameter("exporterHeaders", false, null, new BMapType(PredefinedTypes.TYPE_STRING, false));
        parameters[9] = new Parameter("protocol", false, null, PredefinedTypes.TYPE_STRING);
        parameters[10] = new Parameter("resourceAttributes", false, null, new BMapType(PredefinedTypes.TYPE_STRING, false));
        v = new BFunctionType($module, parameters, null, PredefinedTypes.TYPE_NULL, 32L, "externInitializeConfigurations");
    }
}
