/*
 * Dispatches a call, given as a string name, to the matching static method of the module's
 * classes. It unpacks the untyped argument array into each target's parameter types and passes the
 * calling strand to every target unchanged. A name that matches no case falls out of the switch
 * and throws an error value that names it.
 */
package ballerina.otel._0.creators;

import ballerina.otel._0.$_init;
import ballerina.otel._0.configs;
import ballerina.otel._0.metrics_reporter;
import ballerina.otel._0.observability_initializer;
import ballerina.otel._0.tracer_provider;

import io.ballerina.runtime.api.utils.StringUtils;
import io.ballerina.runtime.api.values.BString;
import io.ballerina.runtime.internal.TypeChecker;
import io.ballerina.runtime.internal.scheduling.Strand;
import io.ballerina.runtime.internal.values.ArrayValue;
import io.ballerina.runtime.internal.values.ErrorValue;
import io.ballerina.runtime.internal.values.MapValue;

public class function_calls {
    /**
     * Arguments are read by position with unchecked casts, so a too-short array throws
     * ArrayIndexOutOfBoundsException and a wrongly typed element throws ClassCastException.
     */
    public static Object call(Strand strand, String funcName, Object[] args) {
        switch (funcName) {
case "parseOtlpHeaders":
    return configs.parseOtlpHeaders(strand, (BString) args[0], (BString) args[1]);
case "hexDigitValue":
    // The first argument goes through the runtime's byte conversion instead of a plain cast.
    return configs.hexDigitValue(strand, TypeChecker.anyToByte(args[0]), (BString) args[1]);
case "$moduleInit":
    return $_init.$moduleInit(strand);
case "percentDecode":
    return configs.percentDecode(strand, (BString) args[0]);
case "initializeTracing":
    return tracer_provider.initializeTracing(strand);
case "$moduleStart":
    return $_init.$moduleStart(strand);
case "$gen$&0046&0060stop&0062":
    return $_init.$gen$_0046_0060stop_0062_2(strand);
case "externInitializeMetrics":
    // A target with no return value is called for its effect, and the call reports null; positions
    // 5 and 6 go through the runtime's int conversion.
    metrics_reporter.externInitializeMetrics(strand, (BString) args[0], (BString) args[1], (MapValue) args[2], (MapValue) args[3], (BString) args[4], TypeChecker.anyToInt(args[5]), TypeChecker.anyToInt(args[6]), (BString) args[7]); return null;
case "externUpdateMetrics":
    metrics_reporter.externUpdateMetrics(strand, (ArrayValue) args[0]); return null;
case "init":
    return observability_initializer.init(strand);
case "$moduleExecute":
    return $_init.$moduleExecute(strand);
case "$gen$&0046&0060start&0062":
    return $_init.$gen$_0046_0060start_0062_2(strand);
case "hasSupportedEndpointScheme":
    return configs.hasSupportedEndpointScheme(strand, (BString) args[0]);
case "initializeMetrics":
    return metrics_reporter.initializeMetrics(strand);
case "externInitializeConfigurations":
    // This case reads eleven positional arguments: index 2 is converted to decimal, 3 and 4 to
    // int, and index 5 is cast to Boolean.
    tracer_provider.externInitializeConfigurations(strand, (BString) args[0], (BString) args[1], TypeChecker.anyToDecimal(args[2]), TypeChecker.anyToInt(args[3]), TypeChecker.anyToInt(args[4]), (Boolean) args[5], (BString) args[6], (BString) args[7], (MapValue) args[8], (BString) args[9], (MapValue) args[10]); return null;
case "updateMetricsSnapshot":
    return metrics_reporter.updateMetricsSnapshot(strand);
case "$gen$&0046&0060init&0062":
    return $_init.$gen$_0046_0060init_0062_2(strand);
                default:
        // This point is reached only when no case matched, because every case returns.
        break; } throw new ErrorValue(StringUtils.fromString("No such function: " + funcName));
    }

}
