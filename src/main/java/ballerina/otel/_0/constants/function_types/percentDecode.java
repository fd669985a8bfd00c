/*
 * Describes the function type of percentDecode, which takes one string named value and returns the
 * type given by t6.get().
 */
package ballerina.otel._0.constants.function_types;

import ballerina.otel._0.constants.modules.m0;
import ballerina.otel._0.constants.union_types.t6;

import io.ballerina.runtime.api.types.FunctionType;
import io.ballerina.runtime.api.types.Parameter;
import io.ballerina.runtime.api.types.PredefinedTypes;
import io.ballerina.runtime.internal.types.BFunctionType;

public class percentDecode {
    public static FunctionType v;
    static {
        io.ballerina.runtime.api.Module $module = m0.m0;
        Parameter[] parameters = new Parameter[1];
        parameters[0] = new Parameter("value", false, null, PredefinedTypes.TYPE_STRING);
        // Shares the flag value 536870944L with hasSupportedEndpointScheme, hexDigitValue and
        // parseOtlpHeaders.
        v = new BFunctionType($module, parameters, null, t6.get(), 536870944L, "percentDecode");
    }
}
