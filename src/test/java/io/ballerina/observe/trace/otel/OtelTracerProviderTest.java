/*
 * Checks the otel tracer provider against a local OTLP receiver. The first test sets the module's
 * configurable globals, runs the module's tracing initialisation, finds the provider through
 * ServiceLoader and waits for the exported span. It restores those globals afterwards. The other
 * tests call initializeConfigurations directly through configure, which points every provider at
 * one shared receiver, and they inspect sampling decisions or the log file.
 */
package io.ballerina.observe.trace.otel;

import ballerina.otel._0.TestHost;
import ballerina.otel._0.identifiers.global_vars.tracesEndpoint;
import ballerina.otel._0.identifiers.global_vars.tracesExporterHeaders;
import ballerina.otel._0.identifiers.global_vars.tracesMaxExportBatchSize;
import ballerina.otel._0.identifiers.global_vars.tracesProtocol;
import ballerina.otel._0.identifiers.global_vars.tracesSampler;
import ballerina.otel._0.tracer_provider;
import io.ballerina.runtime.api.utils.StringUtils;
import io.ballerina.runtime.api.values.BString;
import io.ballerina.runtime.internal.values.DecimalValue;
import io.ballerina.runtime.internal.values.MapValueImpl;
import io.ballerina.runtime.observability.tracer.spi.TracerProvider;
import io.opentelemetry.api.trace.Span;
import io.opentelemetry.api.trace.Tracer;
import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;

import java.io.IOException;
import java.nio.file.Files;
import java.nio.file.Path;
import java.util.ServiceLoader;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertNull;
import static org.junit.jupiter.api.Assertions.assertTrue;

class OtelTracerProviderTest {
    // Left open: the providers send the spans they still hold when the JVM exits
    private static OtlpReceiver sink;

    @Test
    void exportsSpansFoundThroughTheModuleAndServiceLoader() throws Exception {
        // Saves the current global configurables so the finally block can restore them even when
        // an assertion fails.
        BString endpoint = tracesEndpoint.v;
        BString protocol = tracesProtocol.v;
        BString headers = tracesExporterHeaders.v;
        BString sampler = tracesSampler.v;
        long batchSize = tracesMaxExportBatchSize.v;
        try (OtlpReceiver receiver = new OtlpReceiver()) {
            TestHost.configure("-Cballerina.observe.tracingEnabled=true", "-Cballerina.observe.tracingProvider=otel");
            tracesEndpoint.v = s(receiver.endpoint());
            tracesProtocol.v = s("http/protobuf");
            tracesExporterHeaders.v = s("x-api-key=secret");
            tracesSampler.v = s("always_on");
            tracesMaxExportBatchSize.v = 1;
            // Ballerina nil arrives as Java null, so this asserts that initialisation returned no
            // error.
            assertNull(tracer_provider.initializeTracing(TestHost.STRAND));

            // Picks the provider named "otel" from all TracerProvider services on the class path,
            // so the service registration is tested as well; orElseThrow fails the test if none is
            // found.
            TracerProvider provider = ServiceLoader.load(TracerProvider.class).stream()
                    .map(ServiceLoader.Provider::get).filter(p -> p.getName().equals("otel")).findFirst().orElseThrow();
            provider.getTracer("e2e-service").spanBuilder("e2e-span").startSpan().end();

            // Only a /v1/traces body holding both the span name and the service name matches; the
            // header check then confirms the configured exporter header was sent.
            OtlpReceiver.Received request = receiver.await("/v1/traces", "e2e-span", "e2e-service");
            assertEquals("secret", request.headers().getFirst("x-api-key"));
        } finally {
            tracesEndpoint.v = endpoint;
            tracesProtocol.v = protocol;
            tracesExporterHeaders.v = headers;
            tracesSampler.v = sampler;
            tracesMaxExportBatchSize.v = batchSize;
        }
    }

    /**
     * Each check uses a fresh provider created after configure, and a root span started through
     * sampled.
     */
    @Test
    void samplersKeepOrDropAsConfigured() throws Exception {
        configure("parentbased_always_on", "1", "");
        assertTrue(sampled(new OtelTracerProvider().getTracer("s")));
        configure("always_off", "1", "");
        assertFalse(sampled(new OtelTracerProvider().getTracer("s")));
        // A ratio of 0 keeps no trace, so the span must be dropped.
        configure("traceidratio", "0", "");
        assertFalse(sampled(new OtelTracerProvider().getTracer("s")));

        // The 20 spans start in a tight loop, so most must be dropped; accepting 1 to 3 kept spans
        // around the argument 2 leaves slack for timing.
        configure("ratelimiting", "2", "");
        Tracer tracer = new OtelTracerProvider().getTracer("s");
        int kept = 0;
        for (int i = 0; i < 20; i++) {
            kept += sampled(tracer) ? 1 : 0;
        }
        assertTrue(kept >= 1 && kept <= 3, "sampled " + kept + " of 20");
    }

    @Test
    void writesFinishedSpansToTheLogFile(@TempDir Path dir) throws Exception {
        Path file = dir.resolve("traces.log");
        configure("always_on", "1", file.toString());
        // The file is read right after end(), and the failure message shows its contents.
        new OtelTracerProvider().getTracer("s").spanBuilder("logged-span").startSpan().end();
        assertTrue(Files.readString(file).contains("logged-span"), Files.readString(file));
        // Reconfigures with an empty log path so later tests no longer use this temporary file.
        configure("always_on", "1", "");
    }

    /**
     * Creates the shared sink on first use, so every configuration points at a live receiver; only
     * the sampler, its decimal argument and the log file vary between calls.
     */
    private static void configure(String sampler, String arg, String logFile) throws IOException {
        if (sink == null) {
            sink = new OtlpReceiver();
        }
        OtelTracerProvider.initializeConfigurations(s(sink.endpoint()), s(sampler), new DecimalValue(arg), 10000,
                512, false, s(logFile), s("INFO"), new MapValueImpl<BString, BString>(), s("http/protobuf"),
                new MapValueImpl<BString, BString>());
    }

    /**
     * setNoParent makes the span a root, so its sampled flag reflects the configured sampler
     * alone.
     */
    private static boolean sampled(Tracer tracer) {
        Span span = tracer.spanBuilder("root").setNoParent().startSpan();
        span.end();
        return span.getSpanContext().isSampled();
    }

    private static BString s(String value) {
        return StringUtils.fromString(value);
    }
}
