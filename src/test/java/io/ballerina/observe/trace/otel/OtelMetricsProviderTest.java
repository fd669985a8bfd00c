/*
 * End-to-end tests of OTLP metrics export through metrics_reporter.initializeMetrics: one exports
 * recorded runtime metrics to a local receiver, one checks that a child JVM sends its last
 * snapshot when stopped, and one checks that each bad option is rejected. Every test starts with
 * metrics enabled and the otel reporter selected, and the metrics globals it changes are put back
 * after each test from copies taken when the test instance was created.
 */
package io.ballerina.observe.trace.otel;

import ballerina.observe._1.natives;
import ballerina.otel._0.TestHost;
import ballerina.otel._0.identifiers.global_vars.metricsEndpoint;
import ballerina.otel._0.identifiers.global_vars.metricsExportIntervalMillis;
import ballerina.otel._0.identifiers.global_vars.metricsExporterHeaders;
import ballerina.otel._0.identifiers.global_vars.metricsPrefix;
import ballerina.otel._0.identifiers.global_vars.metricsProtocol;
import ballerina.otel._0.identifiers.global_vars.metricsServiceName;
import ballerina.otel._0.metrics_reporter;
import io.ballerina.runtime.api.values.BError;
import io.ballerina.runtime.api.values.BString;
import org.junit.jupiter.api.AfterEach;
import org.junit.jupiter.api.BeforeEach;
import org.junit.jupiter.api.Test;

import java.io.BufferedReader;
import java.io.InputStreamReader;
import java.nio.ByteBuffer;
import java.nio.ByteOrder;
import java.nio.charset.StandardCharsets;
import java.nio.file.Path;
import java.util.Map;

import static io.ballerina.runtime.api.utils.StringUtils.fromString;
import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertInstanceOf;
import static org.junit.jupiter.api.Assertions.assertNull;
import static org.junit.jupiter.api.Assertions.assertTrue;

class OtelMetricsProviderTest {
    /**
     * Copies of the globals taken per test instance, which restoreGlobals writes back after each
     * test.
     */
    private final BString endpoint = metricsEndpoint.v;
    private final BString protocol = metricsProtocol.v;
    private final BString headers = metricsExporterHeaders.v;
    private final BString prefix = metricsPrefix.v;
    private final BString serviceName = metricsServiceName.v;
    private final long interval = metricsExportIntervalMillis.v;

    @BeforeEach
    void enableMetrics() throws Exception {
        TestHost.configure("-Cballerina.observe.metricsEnabled=true", "-Cballerina.observe.metricsReporter=otel");
    }

    @AfterEach
    void restoreGlobals() {
        metricsEndpoint.v = endpoint;
        metricsProtocol.v = protocol;
        metricsExporterHeaders.v = headers;
        metricsPrefix.v = prefix;
        metricsServiceName.v = serviceName;
        metricsExportIntervalMillis.v = interval;
    }

    @Test
    void exportsTheRuntimeMetricsByOtlp() throws Exception {
        try (OtlpReceiver receiver = new OtlpReceiver()) {
            metricsEndpoint.v = fromString(receiver.endpoint());
            metricsProtocol.v = fromString("http/protobuf");
            // This header is checked on the received request below.
            metricsExporterHeaders.v = fromString("x-api-key=secret");
            metricsPrefix.v = fromString("app_");
            metricsServiceName.v = fromString("orders-service");
            // One-second exports keep the waits short.
            metricsExportIntervalMillis.v = 1000;
            // Metrics are recorded before initialization: a counter with a GET tag and a gauge
            // without tags.
            natives.recordMetric("requests_total", "Requests served", Map.of("method", "GET"), "counter", 41L);
            natives.recordMetric("queue_size", "Jobs waiting", Map.of(), "gauge", 2.5);

            assertNull(metrics_reporter.initializeMetrics(TestHost.STRAND));
            // The expected texts include both prefixed names, a description, the tag, the service
            // name and the counter's encoded value 41.
            OtlpReceiver.Received first = receiver.await("/v1/metrics", "app_requests_total", "app_queue_size",
                    "Requests served", "method", "GET", "orders-service", counterValue(41));
            assertEquals("secret", first.headers().getFirst("x-api-key"));

            // The snapshot job picks up the new value for a later export
            natives.recordMetric("requests_total", "Requests served", Map.of("method", "GET"), "counter", 77L);
            // Only the new counter value is required in a later export.
            receiver.await("/v1/metrics", "app_requests_total", counterValue(77));
        }
    }

    @Test
    void sendsTheLastSnapshotWhenTheProgramStops() throws Exception {
        try (OtlpReceiver receiver = new OtlpReceiver()) {
            // Runs the Example class in a separate JVM on the same class path, with a 4000 ms
            // export interval so no periodic export happens before the stop.
            Process example = new ProcessBuilder(Path.of(System.getProperty("java.home"), "bin", "java").toString(),
                    "-cp", System.getProperty("java.class.path"), "Example",
                    "-Cballerina.observe.metricsEnabled=true", "-Cballerina.observe.metricsReporter=otel",
                    "-Cballerina.otel.metricsEndpoint=" + receiver.endpoint(),
                    "-Cballerina.otel.metricsProtocol=http/protobuf",
                    "-Cballerina.otel.metricsExportIntervalMillis=4000").redirectErrorStream(true).start();
            BufferedReader output = new BufferedReader(new InputStreamReader(example.getInputStream()));
            // Blocks until the child prints its ready line; if the child ends first, readLine
            // returns null and startsWith throws, failing the test.
            while (!output.readLine().startsWith("example: running")) {
                // the example's metrics are recorded before this line
            }
            // Stopped after the snapshot at 2 s that holds them, before the first export at 4 s
            Thread.sleep(3000);
            // After destroy and waitFor, the awaited export can only be one made while the child
            // shut down.
            example.destroy();
            example.waitFor();
            // No prefix option is passed here, so the names are expected without a prefix.
            receiver.await("/v1/metrics", "requests_total", "inprogress_requests");
        }
    }

    @Test
    void rejectsBadConfiguration() {
        // Valid values are set first so each check below fails only on the option under test,
        // which is put back right after.
        metricsEndpoint.v = fromString("http://127.0.0.1:4317");
        metricsExportIntervalMillis.v = 1000;
        metricsExporterHeaders.v = fromString("");

        metricsProtocol.v = fromString("udp");
        assertError("metricsProtocol 'udp'");
        // http/json is recognized but refused as unsupported, as for traces.
        metricsProtocol.v = fromString("http/json");
        assertError("'http/json' is not supported");
        metricsProtocol.v = fromString("grpc");

        metricsEndpoint.v = fromString("localhost:4317");
        assertError("metricsEndpoint");
        metricsEndpoint.v = fromString("http://127.0.0.1:4317");

        // An interval of 0 is rejected; the value must be greater than zero.
        metricsExportIntervalMillis.v = 0;
        assertError("metricsExportIntervalMillis '0'");
        metricsExportIntervalMillis.v = 1000;

        metricsExporterHeaders.v = fromString("novalue");
        assertError("header 'novalue'");
    }

    private static void assertError(String named) {
        // Substring match, since the assertions name only the option or value each message must
        // mention.
        BError error = assertInstanceOf(BError.class, metrics_reporter.initializeMetrics(TestHost.STRAND));
        assertTrue(error.getMessage().contains(named), error.getMessage());
    }

    /** An int data point's value: its field tag (6, fixed64: '1') and the value as 8 little-endian bytes. */
    private static String counterValue(long value) {
        // Example: 41 becomes byte 0x29 followed by seven zero bytes; ISO-8859-1 maps each byte to
        // one char, so the bytes survive the conversion to text unchanged.
        byte[] bytes = ByteBuffer.allocate(8).order(ByteOrder.LITTLE_ENDIAN).putLong(value).array();
        return "1" + new String(bytes, StandardCharsets.ISO_8859_1);
    }
}
