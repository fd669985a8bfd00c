/*
 * Connects the module to the runtime's lifecycle. $currentModuleInit records the module identity
 * and runtime and registers the value creator; $moduleInit overlays each configured value on its
 * variable's value and then hands over to observability_initializer.init, whose result becomes the
 * init result; $moduleStart registers a shutdown listener before running the empty start body. The
 * configurable variables are static and shared, so code reading them sees the values set before
 * $moduleInit until it has run.
 */
package ballerina.otel._0;

import ballerina.otel._0.constants.modules.m0;
import ballerina.otel._0.identifiers.global_vars.metricsEndpoint;
import ballerina.otel._0.identifiers.global_vars.metricsExportIntervalMillis;
import ballerina.otel._0.identifiers.global_vars.metricsExporterHeaders;
import ballerina.otel._0.identifiers.global_vars.metricsExporterTimeoutMillis;
import ballerina.otel._0.identifiers.global_vars.metricsPrefix;
import ballerina.otel._0.identifiers.global_vars.metricsProtocol;
import ballerina.otel._0.identifiers.global_vars.metricsResourceAttributes;
import ballerina.otel._0.identifiers.global_vars.metricsServiceName;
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

import io.ballerina.runtime.api.Module;
import io.ballerina.runtime.api.values.BString;
import io.ballerina.runtime.internal.BalRuntime;
import io.ballerina.runtime.internal.launch.LaunchUtils;
import io.ballerina.runtime.internal.scheduling.Strand;
import io.ballerina.runtime.internal.values.DecimalValue;
import io.ballerina.runtime.internal.values.MapValue;
import io.ballerina.runtime.internal.values.ValueCreator;

public class $_init {
    /**
     * Null until $currentModuleInit runs, m0.m0 afterwards.
     */
    public static Module $currentModule;
    private static BalRuntime $balRuntime;

    public static void $currentModuleInit(BalRuntime balRuntime) {
        $currentModule = m0.m0;
        $balRuntime = balRuntime;
        // Keys the creator by this module, so the runtime's by-name requests for the module reach
        // $value$creator.
        ValueCreator.addValueCreator(ValueCreator.getLookupKey(m0.m0), new $value$creator());
    }

    public static void $currentModuleStop(BalRuntime balRuntime) {
        // A new Strand is made because the stop request brings none.
        $gen$_0046_0060stop_0062_2(new Strand());
    }

    public static Object $moduleInit(Strand strand) {
        return $gen$_0046_0060init_0062_2(strand);
    }

    public static Object $moduleStart(Strand strand) {
        // Each call adds one more hook, and the hook gets whatever runtime $currentModuleInit
        // stored, null if that has not run.
        Runtime.getRuntime().addShutdownHook(new $_init$SignalListener($balRuntime));
        return $gen$_0046_0060start_0062_2(strand);
    }

    public static Object $moduleExecute(Strand strand) {
        return null;
    }

    public static Object $gen$_0046_0060init_0062_2(Strand strand) {
        // The configured values replace the defaults of the configurable variables
        metricsProtocol.v = (BString) $configured("metricsProtocol", metricsProtocol.v);
        metricsEndpoint.v = (BString) $configured("metricsEndpoint", metricsEndpoint.v);
        // Casting an Object to long unboxes a Long; a configured value of any other type would
        // throw ClassCastException here.
        metricsExportIntervalMillis.v = (long) $configured("metricsExportIntervalMillis", metricsExportIntervalMillis.v);
        metricsExporterHeaders.v = (BString) $configured("metricsExporterHeaders", metricsExporterHeaders.v);
        metricsResourceAttributes.v = (MapValue) $configured("metricsResourceAttributes", metricsResourceAttributes.v);
        metricsServiceName.v = (BString) $configured("metricsServiceName", metricsServiceName.v);
        metricsExporterTimeoutMillis.v = (long) $configured("metricsExporterTimeoutMillis",
                metricsExporterTimeoutMillis.v);
        metricsPrefix.v = (BString) $configured("metricsPrefix", metricsPrefix.v);
        tracesSampler.v = (BString) $configured("tracesSampler", tracesSampler.v);
        tracesLogLevel.v = (BString) $configured("tracesLogLevel", tracesLogLevel.v);
        tracesProtocol.v = (BString) $configured("tracesProtocol", tracesProtocol.v);
        tracesEndpoint.v = (BString) $configured("tracesEndpoint", tracesEndpoint.v);
        tracesExporterHeaders.v = (BString) $configured("tracesExporterHeaders", tracesExporterHeaders.v);
        // The sampler argument arrives as a Ballerina decimal and stays one.
        tracesSamplerArg.v = (DecimalValue) $configured("tracesSamplerArg", tracesSamplerArg.v);
        tracesExporterTimeoutMillis.v = (long) $configured("tracesExporterTimeoutMillis", tracesExporterTimeoutMillis.v);
        tracesMaxExportBatchSize.v = (long) $configured("tracesMaxExportBatchSize", tracesMaxExportBatchSize.v);
        tracesLogConsole.v = (boolean) $configured("tracesLogConsole", tracesLogConsole.v);
        tracesLogFile.v = (BString) $configured("tracesLogFile", tracesLogFile.v);
        tracesResourceAttributes.v = (MapValue) $configured("tracesResourceAttributes", tracesResourceAttributes.v);
        // Null, or the error from the initializer, passes straight back through $moduleInit to the
        // host.
        return observability_initializer.init(strand);
    }

    /**
     * Null means success: the module has no work to do on start.
     */
    public static Object $gen$_0046_0060start_0062_2(Strand strand) {
        return null;
    }

    /**
     * Stop likewise has no work, and null reports no error.
     */
    public static Object $gen$_0046_0060stop_0062_2(Strand strand) {
        return null;
    }

    /**
     * A configured value is told apart from an unset one by null alone: if metricsPrefix appears
     * in neither a Config.toml nor a -C argument, the lookup gives null and the current value is
     * kept.
     */
    private static Object $configured(String name, Object defaultValue) {
        Object value = LaunchUtils.getConfigValue(m0.m0, name);
        return value != null ? value : defaultValue;
    }
}
