/*
 * Holds the function type of initializeMetrics, with no parameters, the module from m0.m0, and the
 * return type given by t5.get().
 */
package ballerina.otel._0.constants.function_types;

import ballerina.otel._0.constants.modules.m0;
import ballerina.otel._0.constants.union_types.t5;

import io.ballerina.runtime.api.types.FunctionType;
import io.ballerina.runtime.api.types.Parameter;
import io.ballerina.runtime.internal.types.BFunctionType;

public class initializeMetrics {
    public static FunctionType v = new BFunctionType(m0.m0, new Parameter[0], null, t5.get(), 32L, "initializeMetrics");
}
