/*
 * Describes the function type of parseOtlpHeaders, which takes a headers string and a configName
 * string and returns the type given by t3.get().
 */
package ballerina.otel._0.constants.function_types;

import ballerina.otel._0.constants.modules.m0;
import ballerina.otel._0.constants.union_types.t3;

import io.ballerina.runtime.api.types.FunctionType;
import io.ballerina.runtime.api.types.Parameter;
import io.ballerina.runtime.api.types.PredefinedTypes;
import io.ballerina.runtime.internal.types.BFunctionType;

public class parseOtlpHeaders {
    public static FunctionType v;
    static {
        io.ballerina.runtime.api.Module $module = m0.m0;
        // Index order fixes the parameter order, with headers first and configName second.
        Parameter[] parameters = new Parameter[2];
        parameters[0] = new Parameter("headers", false, null, PredefinedTypes.TYPE_STRING);
        parameters[1] = new Parameter("configName", false, null, PredefinedTypes.TYPE_STRING);
        v = new BFunctionType($module, parameters, null, t3.get(), 536870944L, "parseOtlpHeaders");
    }
}
