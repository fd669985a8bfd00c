/*
 * Resolves a function name to its FunctionType through an exact string switch over seventeen
 * entries, each returning the static field v of a holder class in the constants package. The
 * public method forwards to a private one, and any name outside the list raises an ErrorValue that
 * includes the name it was given.
 */
package ballerina.otel._0.types;

import ballerina.otel._0.constants.function_types.$gen$_0046_0060init_0062;
import ballerina.otel._0.constants.function_types.$gen$_0046_0060start_0062;
import ballerina.otel._0.constants.function_types.$gen$_0046_0060stop_0062;
import ballerina.otel._0.constants.function_types.$moduleExecute;
import ballerina.otel._0.constants.function_types.$moduleInit;
import ballerina.otel._0.constants.function_types.$moduleStart;
import ballerina.otel._0.constants.function_types.externInitializeConfigurations;
import ballerina.otel._0.constants.function_types.externInitializeMetrics;
import ballerina.otel._0.constants.function_types.externUpdateMetrics;
import ballerina.otel._0.constants.function_types.hasSupportedEndpointScheme;
import ballerina.otel._0.constants.function_types.hexDigitValue;
import ballerina.otel._0.constants.function_types.init;
import ballerina.otel._0.constants.function_types.initializeMetrics;
import ballerina.otel._0.constants.function_types.initializeTracing;
import ballerina.otel._0.constants.function_types.parseOtlpHeaders;
import ballerina.otel._0.constants.function_types.percentDecode;
import ballerina.otel._0.constants.function_types.updateMetricsSnapshot;

import io.ballerina.runtime.api.types.FunctionType;
import io.ballerina.runtime.api.utils.StringUtils;
import io.ballerina.runtime.internal.values.ErrorValue;

/**
 * Manages module-level function types.
 *
 */
public class function_types {

    public static FunctionType getFunctionType(String name) {
        return getFunctionType0(name);
    }

    private static FunctionType getFunctionType0(String name) {
        // A Java string switch hashes the name and then compares with equals. Matching is
        // therefore case-sensitive, and a null name throws NullPointerException before any case is
        // tried.
        switch(name) {

            case "$moduleInit" :
                return $moduleInit.v;

            case "$moduleStart" :
                return $moduleStart.v;

            case "$moduleExecute" :
                return $moduleExecute.v;

            case "init" :
                return init.v;

            // These three keys contain & and digits where their holder classes use _, so the
            // lookup key must match the string exactly as written here, not the class name.
            case "$gen$&0046&0060init&0062" :
                return $gen$_0046_0060init_0062.v;

            case "$gen$&0046&0060start&0062" :
                return $gen$_0046_0060start_0062.v;

            case "$gen$&0046&0060stop&0062" :
                return $gen$_0046_0060stop_0062.v;

            case "externInitializeConfigurations" :
                return externInitializeConfigurations.v;

            case "initializeMetrics" :
                return initializeMetrics.v;

            case "updateMetricsSnapshot" :
                return updateMetricsSnapshot.v;

            case "initializeTracing" :
                return initializeTracing.v;

            case "externInitializeMetrics" :
                return externInitializeMetrics.v;

            case "externUpdateMetrics" :
                return externUpdateMetrics.v;

            case "percentDecode" :
                return percentDecode.v;

            case "hexDigitValue" :
                return hexDigitValue.v;

            case "hasSupportedEndpointScheme" :
                return hasSupportedEndpointScheme.v;

            case "parseOtlpHeaders" :
                return parseOtlpHeaders.v;

            // There is no fallback and no null result: a name missing from the list fails at once
            // with an ErrorValue.
            default : 
                throw new ErrorValue(StringUtils.fromString("No such function type: " + name));
        }
    }
}
