/*
 * Bridges Ballerina metric snapshots to an OpenTelemetry meter exported by OTLP. initialize builds
 * a gRPC or HTTP exporter, a resource and an SdkMeterProvider with a periodic reader, then
 * publishes the meter. updateMetrics stores each snapshot and registers an instrument the first
 * time a name appears; the instruments' callbacks, run on each export, read whatever snapshot is
 * current. The static fields are shared across threads, and metrics seen before initialize are
 * registered only on a later updateMetrics call.
 */
package io.ballerina.observe.trace.otel;

import io.ballerina.runtime.api.utils.StringUtils;
import io.ballerina.runtime.api.values.BArray;
import io.ballerina.runtime.api.values.BMap;
import io.ballerina.runtime.api.values.BString;
import io.opentelemetry.api.common.Attributes;
import io.opentelemetry.api.common.AttributesBuilder;
import io.opentelemetry.api.metrics.Meter;
import io.opentelemetry.exporter.otlp.http.metrics.OtlpHttpMetricExporter;
import io.opentelemetry.exporter.otlp.http.metrics.OtlpHttpMetricExporterBuilder;
import io.opentelemetry.exporter.otlp.metrics.OtlpGrpcMetricExporter;
import io.opentelemetry.exporter.otlp.metrics.OtlpGrpcMetricExporterBuilder;
import io.opentelemetry.sdk.metrics.SdkMeterProvider;
import io.opentelemetry.sdk.metrics.export.MetricExporter;
import io.opentelemetry.sdk.metrics.export.PeriodicMetricReader;
import io.opentelemetry.sdk.resources.Resource;

import java.time.Duration;
import java.util.Map;
import java.util.Set;
import java.util.concurrent.ConcurrentHashMap;
import java.util.function.BiConsumer;

/**
 * Exports the Ballerina runtime's metrics by OTLP. Each metric name gets one asynchronous instrument, whose callback
 * reports the latest snapshot handed to {@link #updateMetrics(BArray)}: counters as monotonic sums, gauges as gauges.
 */
public final class OtelMetricsProvider {
    /**
     * Keys read from each metric map in a snapshot; their values must be BStrings, except tags (a
     * map) and value (a Number).
     */
    private static final BString NAME = StringUtils.fromString("name");
    private static final BString DESC = StringUtils.fromString("desc");
    private static final BString TAGS = StringUtils.fromString("tags");
    private static final BString METRIC_TYPE = StringUtils.fromString("metricType");
    private static final BString VALUE = StringUtils.fromString("value");

    /**
     * Null until initialize runs; updateMetrics skips registration while it is null.
     */
    private static volatile Meter meter;
    private static volatile String metricPrefix = "";
    private static volatile BArray snapshot;
    /**
     * Names with an instrument on the current meter; add returns false for a repeat, so each name
     * registers once per meter.
     */
    private static final Set<String> REGISTERED = ConcurrentHashMap.newKeySet();

    private OtelMetricsProvider() {
    }

    public static void initialize(BString endpoint, BString protocol, BMap exporterHeaders, BMap resourceAttributes,
                                  BString serviceName, int exportIntervalMillis, int exporterTimeoutMillis,
                                  BString prefix) {
        Map<?, ?> headers = exporterHeaders;
        Duration timeout = Duration.ofMillis(exporterTimeoutMillis);
        MetricExporter exporter;
        // Only the exact string "grpc" picks gRPC; every other value, "GRPC" included, takes the
        // HTTP branch.
        if (protocol.getValue().equals("grpc")) {
            OtlpGrpcMetricExporterBuilder builder = OtlpGrpcMetricExporter.builder()
                    .setEndpoint(endpoint.getValue()).setTimeout(timeout);
            // Each header key and value must be a BString, or text throws ClassCastException.
            headers.forEach((key, value) -> builder.addHeader(text(key), text(value)));
            exporter = builder.build();
        } else {
            // The http exporter takes the full URL of the metrics path; the grpc one the bare endpoint
            OtlpHttpMetricExporterBuilder builder = OtlpHttpMetricExporter.builder()
                    .setEndpoint(endpoint.getValue() + "/v1/metrics").setTimeout(timeout);
            headers.forEach((key, value) -> builder.addHeader(text(key), text(value)));
            exporter = builder.build();
        }

        AttributesBuilder attributes = Attributes.builder();
        ((Map<?, ?>) resourceAttributes).forEach((key, value) -> attributes.put(text(key), text(value)));
        // service.name is set after the configured attributes, so it replaces any service.name
        // among them; an empty name leaves theirs in place.
        if (!serviceName.getValue().isEmpty()) {
            attributes.put("service.name", serviceName.getValue());
        }
        // In Resource.merge the argument's attributes win, so configured values override defaults
        // such as the SDK's own service.name.
        SdkMeterProvider meterProvider = SdkMeterProvider.builder()
                .setResource(Resource.getDefault().merge(Resource.create(attributes.build())))
                .registerMetricReader(PeriodicMetricReader.builder(exporter)
                        .setInterval(Duration.ofMillis(exportIntervalMillis)).build())
                .build();
        // The latest snapshot, if not exported yet, is sent before the program exits
        Runtime.getRuntime().addShutdownHook(new Thread(meterProvider::close));
        // Prefix and registrations are reset before the meter is published, so an updateMetrics
        // that sees the new meter uses the new prefix and registers every name again.
        metricPrefix = prefix.getValue();
        REGISTERED.clear();
        meter = meterProvider.get("ballerina/otel");
    }

    /**
     * The snapshot is stored first, so any instrument registered in this loop finds data when its
     * callback runs.
     */
    public static void updateMetrics(BArray metrics) {
        snapshot = metrics;
        for (long i = 0; i < metrics.size(); i++) {
            BMap<?, ?> metric = (BMap<?, ?>) metrics.get(i);
            String name = text(metric.get(NAME));
            // meter is tested first: while it is null, add is not called, so the name stays
            // unmarked and registers on a later update.
            if (meter != null && REGISTERED.add(name)) {
                register(name, text(metric.get(DESC)), text(metric.get(METRIC_TYPE)));
            }
        }
    }

    private static void register(String name, String description, String metricType) {
        // Exactly "counter" gives a monotonic long sum, whose longValue drops any fraction; every
        // other type becomes a double gauge, so 2.5 stays 2.5.
        if (metricType.equals("counter")) {
            meter.counterBuilder(metricPrefix + name).setDescription(description).buildWithCallback(
                    measurement -> observe(name, (value, tags) -> measurement.record(value.longValue(), tags)));
        } else {
            meter.gaugeBuilder(metricPrefix + name).setDescription(description).buildWithCallback(
                    measurement -> observe(name, (value, tags) -> measurement.record(value.doubleValue(), tags)));
        }
    }

    /** Hands the value and tags of each metric of that name in the latest snapshot to the recorder. */
    private static void observe(String name, BiConsumer<Number, Attributes> recorder) {
        // Reading the field once keeps one callback on a single snapshot even if updateMetrics
        // replaces it meanwhile.
        BArray metrics = snapshot;
        for (long i = 0; i < metrics.size(); i++) {
            BMap<?, ?> metric = (BMap<?, ?>) metrics.get(i);
            // Entries sharing a name, say with different tags, each become a separate data point.
            if (name.equals(text(metric.get(NAME)))) {
                AttributesBuilder tags = Attributes.builder();
                ((Map<?, ?>) metric.get(TAGS)).forEach((key, value) -> tags.put(text(key), text(value)));
                // The entry's value is cast to Number and its tags become the point's attributes.
                recorder.accept((Number) metric.get(VALUE), tags.build());
            }
        }
    }

    /**
     * Unwraps a BString; any other value type throws ClassCastException.
     */
    private static String text(Object value) {
        return ((BString) value).getValue();
    }
}
