/*
 * Drives the module the way the runtime would, in a fixed order: configuration is resolved first
 * because $moduleInit copies the resolved values into the module's variables, a failed init ends
 * the process, and only a started module gets its shutdown hook. The span and metric calls run
 * once, each guarded by a tracing or metrics switch read through commons, and the main thread then
 * parks so that shutdown hooks do the cleanup.
 */
import ballerina.observe._1.commons;
import ballerina.observe._1.natives;
import ballerina.otel._0.$_init;
import ballerina.otel._0.$configurationMapper;

import io.ballerina.runtime.api.Module;
import io.ballerina.runtime.api.values.BError;
import io.ballerina.runtime.internal.BalRuntime;
import io.ballerina.runtime.internal.configurable.VariableKey;
import io.ballerina.runtime.internal.launch.LaunchUtils;
import io.ballerina.runtime.internal.scheduling.Strand;
import io.ballerina.runtime.observability.tracer.spi.TracerProvider;
import io.opentelemetry.api.trace.Span;
import io.opentelemetry.api.trace.Tracer;
import io.opentelemetry.context.Scope;

import java.nio.file.Path;
import java.util.Arrays;
import java.util.HashMap;
import java.util.Map;
import java.util.ServiceLoader;

/**
 * Does the host's part for ballerina/otel: loads the configuration (the Config.toml files and -Corg.module.key=value
 * arguments on the command line), initialises and starts the module, records a few spans and metrics as the
 * runtime would, then runs until stopped (Ctrl-C), when the module's stop hook runs.
 */
public class Example {

    public static void main(String[] args) throws Exception {
        // Only arguments ending in .toml are read as config files; all arguments, these included,
        // still go to the -C parsing below.
        Path[] configPaths = Arrays.stream(args).filter(arg -> arg.endsWith(".toml")).map(Path::of)
                .toArray(Path[]::new);
        Map<Module, VariableKey[]> configData = new HashMap<>();
        $configurationMapper.$configureInit(configData, args, configPaths, "", new BalRuntime());
        // Values are resolved only for the keys present in configData, so this must follow
        // $configureInit, which gets the map first.
        LaunchUtils.initConfigurableVariables(configData, args, configPaths);

        Strand strand = new Strand();
        Object error = $_init.$moduleInit(strand);
        if (error != null) {
            System.err.println("error: " + ((BError) error).getMessage());
            System.exit(1);
        }
        $_init.$moduleStart(strand);

        if (commons.isTracingEnabled(strand)) {
            String providerName = commons.getTracingProvider(strand).getValue();
            for (TracerProvider provider : ServiceLoader.load(TracerProvider.class)) {
                if (provider.getName().equals(providerName)) {
                    Tracer tracer = provider.getTracer("example");
                    Span request = tracer.spanBuilder("get /hello").startSpan();
                    // While request is current, the span started inside this block becomes its
                    // child.
                    try (Scope scope = request.makeCurrent()) {
                        tracer.spanBuilder("select greeting").startSpan().end();
                    }
                    request.end();
                }
            }
        }
        if (commons.isMetricsEnabled(strand)) {
            natives.recordMetric("requests_total", "Total requests", Map.of("resource", "/hello"), "counter", 1L);
            natives.recordMetric("inprogress_requests", "In-progress requests", Map.of("resource", "/hello"),
                    "gauge", 0.0);
        }
        System.out.println("example: running, press Ctrl-C to stop");
        // Joining its own thread never returns, so the process lives until Ctrl-C runs the
        // shutdown hooks.
        Thread.currentThread().join();
    }
}
