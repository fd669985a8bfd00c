/*
 * JUnit tests for the module's configuration handling: resolving configurables from Config.toml
 * and -C arguments, the ordered option checks in tracer_provider.initializeTracing, OTLP header
 * parsing and percent-decoding in configs, and calling module functions through the registered
 * ValueCreator. The tests mutate static globals shared across the JVM, so each saves what it
 * changes and restores it, together with a bare TestHost.configure(), in finally blocks.
 */
package ballerina.otel._0;

import ballerina.otel._0.constants.modules.m0;
import ballerina.otel._0.identifiers.global_vars.metricsExportIntervalMillis;
import ballerina.otel._0.identifiers.global_vars.metricsPrefix;
import ballerina.otel._0.identifiers.global_vars.tracesEndpoint;
import ballerina.otel._0.identifiers.global_vars.tracesExporterHeaders;
import ballerina.otel._0.identifiers.global_vars.tracesLogConsole;
import ballerina.otel._0.identifiers.global_vars.tracesLogLevel;
import ballerina.otel._0.identifiers.global_vars.tracesMaxExportBatchSize;
import ballerina.otel._0.identifiers.global_vars.tracesProtocol;
import ballerina.otel._0.identifiers.global_vars.tracesResourceAttributes;
import ballerina.otel._0.identifiers.global_vars.tracesSampler;
import ballerina.otel._0.identifiers.global_vars.tracesSamplerArg;

import io.ballerina.runtime.api.values.BError;
import io.ballerina.runtime.api.values.BString;
import io.ballerina.runtime.internal.values.MapValue;
import io.ballerina.runtime.internal.values.ValueCreator;
import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;

import java.math.BigDecimal;
import java.nio.file.Files;
import java.nio.file.Path;
import java.util.Map;
import java.util.function.Consumer;

import static ballerina.otel._0.TestHost.STRAND;
import static io.ballerina.runtime.api.utils.StringUtils.fromString;
import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertInstanceOf;
import static org.junit.jupiter.api.Assertions.assertNull;
import static org.junit.jupiter.api.Assertions.assertSame;
import static org.junit.jupiter.api.Assertions.assertTrue;

class ModuleTest {

    @Test
    void moduleInitReadsTheConfiguredValuesThenRunsInit(@TempDir Path dir) throws Exception {
        // The file sets four options; tracesMaxExportBatchSize comes from a -C argument instead,
        // so both sources are covered at once.
        Path toml = Files.writeString(dir.resolve("Config.toml"), String.join("\n",
                "[ballerina.otel]", "metricsPrefix = \"app_\"", "tracesSamplerArg = 0.25", "tracesLogConsole = true",
                "tracesResourceAttributes = { env = \"test\" }"));
        // Module init and configure overwrite these globals, so the defaults are saved for
        // restoring in finally.
        Object[] defaults = {metricsPrefix.v, tracesSamplerArg.v, tracesLogConsole.v, tracesMaxExportBatchSize.v,
                tracesResourceAttributes.v, tracesProtocol.v};
        try {
            TestHost.configure(new Path[]{toml}, "-Cballerina.otel.tracesMaxExportBatchSize=64");
            assertNull($_init.$moduleInit(STRAND));
            assertEquals("app_", metricsPrefix.v.getValue());
            assertEquals(new BigDecimal("0.25"), tracesSamplerArg.v.decimalValue());
            assertTrue(tracesLogConsole.v);
            assertEquals(64L, tracesMaxExportBatchSize.v);
            assertEquals(fromString("test"), tracesResourceAttributes.v.get(fromString("env")));
            // metricsExportIntervalMillis is set by neither source, so it keeps its default of
            // 60000.
            assertEquals(60000L, metricsExportIntervalMillis.v);

            // A second configure replaces what the first resolved, so only these three options are
            // set now.
            TestHost.configure("-Cballerina.observe.tracingEnabled=true", "-Cballerina.observe.tracingProvider=otel",
                    "-Cballerina.otel.tracesProtocol=http/json");
            // With otel tracing on, module init now returns the unsupported-protocol error instead
            // of null.
            BError error = assertInstanceOf(BError.class, $_init.$moduleInit(STRAND));
            assertEquals("tracesProtocol 'http/json' is not supported yet: use 'grpc' or 'http/protobuf'",
                    error.getMessage());
        } finally {
            metricsPrefix.v = (BString) defaults[0];
            tracesSamplerArg.v = (io.ballerina.runtime.internal.values.DecimalValue) defaults[1];
            tracesLogConsole.v = (boolean) defaults[2];
            tracesMaxExportBatchSize.v = (long) defaults[3];
            tracesResourceAttributes.v = (MapValue) defaults[4];
            tracesProtocol.v = (BString) defaults[5];
            // Resolves again with no options, leaving later tests an unconfigured host.
            TestHost.configure();
        }
    }

    @Test
    void initializeTracingChecksEachOptionOnlyWhenOtelTraces() throws Exception {
        // The protocol is set to the invalid "udp" first, so a null result below proves that no
        // option was checked.
        BString protocol = tracesProtocol.v;
        tracesProtocol.v = fromString("udp");
        try {
            TestHost.configure();
            assertNull(tracer_provider.initializeTracing(STRAND));
            // Tracing on but with another provider name is skipped the same way as tracing off.
            TestHost.configure("-Cballerina.observe.tracingEnabled=true",
                    "-Cballerina.observe.tracingProvider=jaeger");
            assertNull(tracer_provider.initializeTracing(STRAND));

            TestHost.configure("-Cballerina.observe.tracingEnabled=true", "-Cballerina.observe.tracingProvider=otel");
            assertTracingError("invalid tracesProtocol 'udp': expected grpc, http/protobuf or http/json");
            // Upper-case input is lowercased before the checks, so it reaches the
            // unsupported-protocol error rather than the invalid-protocol one.
            tracesProtocol.v = fromString("HTTP/JSON");
            assertTracingError("tracesProtocol 'http/json' is not supported yet: use 'grpc' or 'http/protobuf'");
            // "GRPC" lowercases to a valid protocol, letting each later check be reached in turn.
            tracesProtocol.v = fromString("GRPC");
            assertWithBad(value -> tracesSampler.v = value, tracesSampler.v, "sometimes",
                    "invalid tracesSampler 'sometimes': expected always_on");
            // Lowercase "info" fails because log levels are compared without case folding.
            assertWithBad(value -> tracesLogLevel.v = value, tracesLogLevel.v, "info",
                    "invalid tracesLogLevel 'info': expected INFO, DEBUG, WARN or ERROR");
            assertWithBad(value -> tracesEndpoint.v = value, tracesEndpoint.v, "localhost:4317",
                    "invalid tracesEndpoint: it must start with http:// or https://");
            // The first header is well formed; the error names only the second, which lacks '='.
            assertWithBad(value -> tracesExporterHeaders.v = value, tracesExporterHeaders.v, "a=1,novalue",
                    "invalid tracesExporterHeaders: header 'novalue' is not of the form key=value");
            // Once every bad value has been restored, all checks pass and the call returns null.
            assertNull(tracer_provider.initializeTracing(STRAND));
        } finally {
            tracesProtocol.v = protocol;
            TestHost.configure();
        }
    }

    /**
     * Sets one bad value, expects the error, then restores the good value in finally, so a failed
     * assertion does not leave the bad value for later checks.
     */
    private static void assertWithBad(Consumer<BString> setter, BString good, String bad, String message) {
        setter.accept(fromString(bad));
        try {
            assertTracingError(message);
        } finally {
            setter.accept(good);
        }
    }

    private static void assertTracingError(String message) {
        BError error = assertInstanceOf(BError.class, tracer_provider.initializeTracing(STRAND));
        // Prefix match, because some messages continue past the asserted text; the actual message
        // is shown on failure.
        assertTrue(error.getMessage().startsWith(message), error.getMessage());
    }

    @Test
    void parseOtlpHeadersSplitsTrimsAndDecodes() {
        // Worked example: items are split on commas and empty ones skipped, keys and values are
        // trimmed, and %20 and %2C decode to a space and a comma after splitting, so "b =
        // x%20y%2Cz=" yields b -> "x y,z=" with its trailing '=' kept.
        Map<?, ?> headers = (Map<?, ?>) configs.parseOtlpHeaders(STRAND, fromString(" a=1 , b = x%20y%2Cz=,, "),
                fromString("opt"));
        assertEquals(Map.of(fromString("a"), fromString("1"), fromString("b"), fromString("x y,z=")), headers);
        // An empty header string gives an empty map, not an error.
        assertEquals(Map.of(), configs.parseOtlpHeaders(STRAND, fromString(""), fromString("opt")));
        assertHeaderError("=v", "invalid opt: header '=v' is not of the form key=value with a non-empty key");
        assertHeaderError("k=%zz", "invalid opt: invalid percent-encoding in '%zz'");
        // A '%' with only one character after it at the end of the value is incomplete.
        assertHeaderError("k=ab%4", "invalid opt: incomplete percent-encoding in 'ab%4'");
        // %FF decodes to byte 0xFF, which never occurs in valid UTF-8.
        assertHeaderError("k=%FF", "invalid opt: array contains invalid UTF-8");
        BString plain = fromString("plain");
        // A value without '%' comes back as the same instance, not a copy.
        assertSame(plain, configs.percentDecode(STRAND, plain));
    }

    private static void assertHeaderError(String headers, String message) {
        BError error = assertInstanceOf(BError.class,
                configs.parseOtlpHeaders(STRAND, fromString(headers), fromString("opt")));
        assertTrue(error.getMessage().startsWith(message), error.getMessage());
    }

    /**
     * Calls percentDecode by name through the value creator registered for the module, expecting
     * "a%2Fb" to decode to "a/b".
     */
    @Test
    void theRegisteredValueCreatorCallsFunctionsByName() throws Exception {
        TestHost.configure();
        ValueCreator creator = ValueCreator.getValueCreator(ValueCreator.getLookupKey(m0.m0));
        assertEquals(fromString("a/b"), creator.call(STRAND, "percentDecode", new Object[]{fromString("a%2Fb")}));
    }
}
