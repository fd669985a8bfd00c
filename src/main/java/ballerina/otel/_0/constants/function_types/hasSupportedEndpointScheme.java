/*
 * Describes the function type of hasSupportedEndpointScheme, which takes one string named endpoint
 * and returns boolean.
 */
package ballerina.otel._0.constants.function_types;

import ballerina.otel._0.constants.modules.m0;

import io.ballerina.runtime.api.types.FunctionType;
import io.ballerina.runtime.api.types.Parameter;
import io.ballerina.runtime.api.types.PredefinedTypes;
import io.ballerina.runtime.internal.types.BFunctionType;

public class hasSupportedEndpointScheme {
    public static FunctionType v;
    static {
        io.ballerina.runtime.api.Module $module = m0.m0;
        Parameter[] parameters = new Parameter[1];
        parameters[0] = new Parameter("endpoint", false, null, PredefinedTypes.TYPE_STRING);
        // The flag value 536870944L differs from the 32L of the zero-parameter function types such
        // as init, and matches hexDigitValue, parseOtlpHeaders and percentDecode.
        v = new BFunctionType($module, parameters, null, PredefinedTypes.TYPE_BOOLEAN, 536870944L, "hasSupportedEndpointScheme");
    }
}
