/*
 * Validates the module's tracing configuration and passes it to OtelTracerProvider when tracing is
 * enabled with the provider named "otel". initializeTracing reads the configurable globals (each
 * tracesX.v), lowercases the protocol, then checks protocol, sampler, log level, endpoint scheme
 * and headers in that order, returning a Ballerina error for the first failure and null when all
 * pass. externInitializeConfigurations performs the Java call and turns exceptions it throws into
 * Ballerina errors. The globals must already hold their resolved values when initializeTracing
 * runs.
 */
package ballerina.otel._0;

import ballerina.lang_0046string._0.string;
import ballerina.lang_0046value._0.value;
import ballerina.observe._1.commons;
import ballerina.otel._0.constants.strings.s1;
import ballerina.otel._0.constants.strings.s11;
import ballerina.otel._0.constants.strings.s12;
import ballerina.otel._0.constants.strings.s13;
import ballerina.otel._0.constants.strings.s14;
import ballerina.otel._0.constants.strings.s17;
import ballerina.otel._0.constants.strings.s18;
import ballerina.otel._0.constants.strings.s19;
import ballerina.otel._0.constants.strings.s2;
import ballerina.otel._0.constants.strings.s20;
import ballerina.otel._0.constants.strings.s21;
import ballerina.otel._0.constants.strings.s22;
import ballerina.otel._0.constants.strings.s23;
import ballerina.otel._0.constants.strings.s24;
import ballerina.otel._0.constants.strings.s25;
import ballerina.otel._0.constants.strings.s26;
import ballerina.otel._0.constants.strings.s27;
import ballerina.otel._0.constants.strings.s28;
import ballerina.otel._0.constants.strings.s29;
import ballerina.otel._0.constants.strings.s3;
import ballerina.otel._0.constants.strings.s30;
import ballerina.otel._0.constants.strings.s33;
import ballerina.otel._0.constants.strings.s4;
import ballerina.otel._0.constants.strings.s5;
import ballerina.otel._0.constants.strings.s6;
import ballerina.otel._0.constants.strings.s7;
import ballerina.otel._0.constants.strings.s8;
import ballerina.otel._0.constants.union_types.t2;
import ballerina.otel._0.identifiers.global_vars.tracesEndpoint;
import ballerina.otel._0.identifiers.global_vars.tracesExporterHeaders;
import ballerina.otel._0.identifiers.global_vars.tracesExporterTimeoutMillis;
import ballerina.otel._0.identifiers.global_vars.tracesLogConsole;
import ballerina.otel._0.identifiers.global_vars.tracesLogFile;
import ballerina.otel._0.identifiers.global_vars.tracesLogLevel;
import ballerina.otel._0.identifiers.global_vars.tracesMaxExportBatchSize;
import ballerina.otel._0.identifiers.global_vars.tracesProtocol;
import ballerina.otel._0.identifiers.global_vars.tracesResourceAttributes;
import ballerina.otel._0.identifiers.global_vars.tracesSampler;
import ballerina.otel._0.identifiers.global_vars.tracesSamplerArg;

import io.ballerina.observe.trace.otel.OtelTracerProvider;
import io.ballerina.runtime.api.types.PredefinedTypes;
import io.ballerina.runtime.api.values.BError;
import io.ballerina.runtime.api.values.BMap;
import io.ballerina.runtime.api.values.BMapInitialValueEntry;
import io.ballerina.runtime.api.values.BString;
import io.ballerina.runtime.internal.TypeChecker;
import io.ballerina.runtime.internal.scheduling.Strand;
import io.ballerina.runtime.internal.types.BMapType;
import io.ballerina.runtime.internal.utils.ErrorUtils;
import io.ballerina.runtime.internal.values.DecimalValue;
import io.ballerina.runtime.internal.values.ErrorValue;
import io.ballerina.runtime.internal.values.MapValue;
import io.ballerina.runtime.internal.values.TypedescValueImpl;

public class tracer_provider {

    /**
     * Returns null when tracing is skipped or set up, otherwise an ErrorValue for the first bad
     * option; since the checks run in order, a configuration with two bad options reports only the
     * earlier one.
     */
    public static Object initializeTracing(Strand strand) {
        // Skip initialization when tracing is disabled or the configured provider does not match
        if (!commons.isTracingEnabled(strand) || !TypeChecker.isEqual(commons.getTracingProvider(strand), s1.s)) {
            return null;
        }
        // Only the protocol is case-folded: "HTTP/JSON" becomes "http/json" here, whereas sampler
        // and log level below must match exactly, so "info" is rejected.
        BString protocol = string.toLowerAscii(strand, tracesProtocol.v);
        // The error quotes the raw configured value, not the lowercased one.
        if (!isOneOf(protocol, s17.s, s18.s, s19.s)) {
            return createError(strand, s20.s.concat(tracesProtocol.v).concat(s21.s));
        }
        // http/json passes the membership check above but is refused here, and the message uses
        // the lowercase constant, so "HTTP/JSON" is reported as 'http/json'.
        if (TypeChecker.isEqual(protocol, s19.s)) {
            return createError(strand, s22.s.concat(s19.s).concat(s23.s).concat(s17.s).concat(s24.s).concat(s18.s)
                    .concat(s25.s));
        }
        // Seven sampler names are accepted, compared case-sensitively; the sampler argument itself
        // is not checked here.
        if (!isOneOf(tracesSampler.v, s2.s, s3.s, s4.s, s5.s, s6.s, s7.s, s8.s)) {
            return createError(strand, s26.s.concat(tracesSampler.v).concat(s27.s));
        }
        if (!isOneOf(tracesLogLevel.v, s11.s, s12.s, s13.s, s14.s)) {
            return createError(strand, s28.s.concat(tracesLogLevel.v).concat(s29.s));
        }
        // The scheme check lives in configs; a false result returns a fixed message with no value
        // quoted.
        if (!configs.hasSupportedEndpointScheme(strand, tracesEndpoint.v)) {
            return createError(strand, s30.s);
        }
        // parseOtlpHeaders returns either a map of headers or an error; the option name is passed
        // so its messages name tracesExporterHeaders.
        Object headers = configs.parseOtlpHeaders(strand, tracesExporterHeaders.v, s33.s);
        if (headers instanceof BError) {
            // The parser's error is returned unchanged, after a cast to the error type.
            return (ErrorValue) TypeChecker.checkCast(headers, PredefinedTypes.TYPE_ERROR);
        }
        // Passes the lowercased protocol, cast through checkCast, and the parsed header map
        // instead of the raw header string.
        externInitializeConfigurations(strand, tracesEndpoint.v, tracesSampler.v, tracesSamplerArg.v,
                tracesExporterTimeoutMillis.v, tracesMaxExportBatchSize.v, tracesLogConsole.v, tracesLogFile.v,
                tracesLogLevel.v, (MapValue) headers, (BString) TypeChecker.checkCast(protocol, t2.get()),
                tracesResourceAttributes.v);
        return null;
    }

    /**
     * Returns null on success and reports failure by throwing, not returning, a Ballerina error;
     * initializeTracing lets such a throw propagate.
     */
    public static Object externInitializeConfigurations(Strand strand, BString endpoint, BString samplerType,
                                                        DecimalValue samplerArg, long exporterTimeoutMillis,
                                                        long maxExportBatchSize, boolean tracesLogConsole,
                                                        BString tracesLogFile, BString tracesLogLevel,
                                                        MapValue exporterHeaders, BString protocol,
                                                        MapValue resourceAttributes) {
        try {
            // The long settings are narrowed to int by plain casts, which keep only the low 32
            // bits.
            OtelTracerProvider.initializeConfigurations(endpoint, samplerType, samplerArg,
                    (int) exporterTimeoutMillis, (int) maxExportBatchSize, tracesLogConsole, tracesLogFile,
                    tracesLogLevel, exporterHeaders, protocol, resourceAttributes);
            return null;
        } catch (ErrorValue error) {
            // Ballerina errors raised inside the call are rethrown as they are; this catch must
            // stay ahead of the Throwable one.
            throw error;
        } catch (StackOverflowError error) {
            // Stack overflows are turned into a trapped Ballerina error instead of an interop
            // error.
            throw ErrorUtils.trapError(error);
        } catch (Throwable error) {
            // All remaining throwables, checked exceptions included, go through createInteropError
            // and are rethrown.
            throw ErrorUtils.createInteropError(error);
        }
    }

    /**
     * Linear scan with Ballerina equality; an empty allowed list yields false.
     */
    private static boolean isOneOf(BString candidate, BString... allowed) {
        for (BString value : allowed) {
            if (TypeChecker.isEqual(candidate, value)) {
                return true;
            }
        }
        return false;
    }

    /**
     * Builds a plain error with the given message, no cause and an empty detail map.
     */
    private static ErrorValue createError(Strand strand, BString message) {
        // The detail starts as an empty map typed for Cloneable values and is passed through
        // cloneReadOnly before use.
        Object detail = value.cloneReadOnly(strand,
                new TypedescValueImpl(new BMapType(ballerina.lang_0046value._0.types.union_types.Cloneable.get(),
                        false)).instantiate(new BMapInitialValueEntry[0]));
        return new ErrorValue(PredefinedTypes.TYPE_ERROR, message, null, (BMap) detail);
    }
}
