/*
 * Turns the module's traces settings into OpenTelemetry SDK tracers. initializeConfigurations must
 * run first: it resets the io.opentelemetry log handlers and then publishes an immutable Config
 * through a volatile field, and getTracer fails while that field is still null. Each getTracer
 * call builds its own exporter, resource, sampler and SdkTracerProvider from one snapshot and adds
 * a shutdown hook that closes it, so tracers made earlier keep the settings they were built with.
 */
package io.ballerina.observe.trace.otel;

import io.ballerina.runtime.api.values.BMap;
import io.ballerina.runtime.api.values.BString;
import io.ballerina.runtime.internal.values.DecimalValue;
import io.ballerina.runtime.observability.tracer.spi.TracerProvider;
import io.opentelemetry.api.common.Attributes;
import io.opentelemetry.api.common.AttributesBuilder;
import io.opentelemetry.api.trace.SpanKind;
import io.opentelemetry.api.trace.Tracer;
import io.opentelemetry.context.Context;
import io.opentelemetry.exporter.logging.LoggingSpanExporter;
import io.opentelemetry.exporter.otlp.http.trace.OtlpHttpSpanExporter;
import io.opentelemetry.exporter.otlp.http.trace.OtlpHttpSpanExporterBuilder;
import io.opentelemetry.exporter.otlp.trace.OtlpGrpcSpanExporter;
import io.opentelemetry.exporter.otlp.trace.OtlpGrpcSpanExporterBuilder;
import io.opentelemetry.sdk.resources.Resource;
import io.opentelemetry.sdk.trace.SdkTracerProvider;
import io.opentelemetry.sdk.trace.SdkTracerProviderBuilder;
import io.opentelemetry.sdk.trace.data.LinkData;
import io.opentelemetry.sdk.trace.export.BatchSpanProcessor;
import io.opentelemetry.sdk.trace.export.SimpleSpanProcessor;
import io.opentelemetry.sdk.trace.export.SpanExporter;
import io.opentelemetry.sdk.trace.samplers.Sampler;
import io.opentelemetry.sdk.trace.samplers.SamplingResult;

import java.io.IOException;
import java.time.Duration;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.logging.ConsoleHandler;
import java.util.logging.FileHandler;
import java.util.logging.Formatter;
import java.util.logging.Handler;
import java.util.logging.Level;
import java.util.logging.LogRecord;
import java.util.logging.Logger;

/**
 * The tracer provider named "otel": its tracers export spans by OTLP as the module's traces configuration says.
 */
public class OtelTracerProvider implements TracerProvider {
    /**
     * Handlers on this parent logger also receive records from child loggers such as the logging
     * span exporter's, which is how span lines reach the console or the file.
     */
    private static final Logger OTEL_LOGGER = Logger.getLogger("io.opentelemetry");
    /**
     * Only the handlers this class added, so that a later reset removes and closes exactly those.
     */
    private static final List<Handler> HANDLERS = new ArrayList<>();
    /**
     * Volatile so that a getTracer on another thread sees the latest record whole.
     */
    private static volatile Config config;

    private record Config(String endpoint, String protocol, Map<String, String> headers, int timeoutMillis,
                          int maxExportBatchSize, Sampler sampler, Map<String, String> resourceAttributes,
                          boolean logSpans) {
    }

    /** Stores the traces configuration (already validated by the module) and sets up the span log. */
    public static void initializeConfigurations(BString endpoint, BString samplerType, DecimalValue samplerArg,
                                                int exporterTimeoutMillis, int maxExportBatchSize,
                                                boolean tracesLogConsole, BString tracesLogFile,
                                                BString tracesLogLevel, BMap exporterHeaders, BString protocol,
                                                BMap resourceAttributes) throws IOException {
        String logFile = tracesLogFile.getValue();
        // Logging is replaced before the sampler is built, so an unknown sampler type throws after
        // the handlers have changed but before config does, and the previous Config stays in
        // place.
        configureLogging(tracesLogConsole, logFile, tracesLogLevel.getValue());
        // logSpans is true when the console flag is set or any file name is given.
        config = new Config(endpoint.getValue(), protocol.getValue(), toStrings(exporterHeaders),
                exporterTimeoutMillis, maxExportBatchSize,
                sampler(samplerType.getValue(), samplerArg.decimalValue().doubleValue()),
                toStrings(resourceAttributes), tracesLogConsole || !logFile.isEmpty());
    }

    @Override
    public String getName() {
        return "otel";
    }

    @Override
    public Tracer getTracer(String serviceName) {
        // One read of the volatile field, so every setting below comes from the same Config.
        Config c = config;
        SpanExporter exporter;
        // Only the exact string grpc picks the gRPC exporter, which takes the endpoint as it is;
        // every other protocol goes to the HTTP exporter with /v1/traces appended, so an endpoint
        // X is sent to X/v1/traces.
        if (c.protocol().equals("grpc")) {
            OtlpGrpcSpanExporterBuilder builder = OtlpGrpcSpanExporter.builder().setEndpoint(c.endpoint())
                    .setTimeout(Duration.ofMillis(c.timeoutMillis()));
            c.headers().forEach(builder::addHeader);
            exporter = builder.build();
        } else {
            OtlpHttpSpanExporterBuilder builder = OtlpHttpSpanExporter.builder()
                    .setEndpoint(c.endpoint() + "/v1/traces")
                    .setTimeout(Duration.ofMillis(c.timeoutMillis()));
            c.headers().forEach(builder::addHeader);
            exporter = builder.build();
        }
        AttributesBuilder attributes = Attributes.builder();
        c.resourceAttributes().forEach(attributes::put);
        // Put after the configured attributes, so it replaces any service.name among them; merging
        // into the default resource lets these attributes win over the SDK defaults.
        attributes.put("service.name", serviceName);
        SdkTracerProviderBuilder builder = SdkTracerProvider.builder()
                .setResource(Resource.getDefault().merge(Resource.create(attributes.build())))
                .setSampler(c.sampler())
                .addSpanProcessor(BatchSpanProcessor.builder(exporter)
                        .setMaxExportBatchSize(c.maxExportBatchSize()).build());
        if (c.logSpans()) {
            // Logs each span as soon as it ends, apart from the batched export.
            builder.addSpanProcessor(SimpleSpanProcessor.create(LoggingSpanExporter.create()));
        }
        SdkTracerProvider provider = builder.build();
        // Spans still queued when the program ends are sent before it exits
        Runtime.getRuntime().addShutdownHook(new Thread(provider::close));
        return provider.get("otel");
    }

    /**
     * arg matters only for the ratio types, where it is the fraction of traces kept and the SDK
     * throws IllegalArgumentException outside 0 to 1, and for ratelimiting, where it is traces a
     * second.
     */
    private static Sampler sampler(String type, double arg) {
        return switch (type) {
            case "always_on" -> Sampler.alwaysOn();
            case "always_off" -> Sampler.alwaysOff();
            case "traceidratio" -> Sampler.traceIdRatioBased(arg);
            case "parentbased_always_on" -> Sampler.parentBased(Sampler.alwaysOn());
            case "parentbased_always_off" -> Sampler.parentBased(Sampler.alwaysOff());
            case "parentbased_traceidratio" -> Sampler.parentBased(Sampler.traceIdRatioBased(arg));
            // A trace's spans follow its root, so the limit counts traces
            case "ratelimiting" -> Sampler.parentBased(new RateLimitingSampler(arg));
            // Names are case sensitive, so Always_On, for one, is rejected here.
            default -> throw new IllegalArgumentException("unknown sampler type " + type);
        };
    }

    /**
     * Sends the "io.opentelemetry" log records (the span lines and the exporters' own messages) at or above the
     * level to the console and/or the file, replacing what an earlier call set up.
     */
    private static void configureLogging(boolean console, String file, String level) throws IOException {
        // Held for the whole reset, so two calls cannot interleave and leave a mix of their
        // handlers on the logger.
        synchronized (HANDLERS) {
            for (Handler handler : HANDLERS) {
                OTEL_LOGGER.removeHandler(handler);
                handler.close();
            }
            HANDLERS.clear();
            if (console) {
                HANDLERS.add(new ConsoleHandler());
            }
            if (!file.isEmpty()) {
                // FileHandler reads % sequences in its pattern as placeholders, so each % is
                // doubled to keep the name literal: 50%.log becomes 50%%.log, which still names
                // 50%.log. Append mode keeps the lines of earlier runs.
                HANDLERS.add(new FileHandler(file.replace("%", "%%"), true));
            }
            if (HANDLERS.isEmpty()) {
                // With no target, the logger again inherits its parent's level and handlers, as if
                // this class had set nothing.
                OTEL_LOGGER.setLevel(null);
                OTEL_LOGGER.setUseParentHandlers(true);
                return;
            }
            // Case sensitive: anything but DEBUG, WARN or ERROR, lowercase warn included, maps to
            // INFO.
            Level julLevel = switch (level) {
                case "DEBUG" -> Level.FINE;
                case "WARN" -> Level.WARNING;
                case "ERROR" -> Level.SEVERE;
                default -> Level.INFO;
            };
            for (Handler handler : HANDLERS) {
                handler.setLevel(julLevel);
                handler.setFormatter(new LineFormatter());
                OTEL_LOGGER.addHandler(handler);
            }
            OTEL_LOGGER.setLevel(julLevel);
            // Parent handlers are switched off so that no record also prints through the root
            // logger's handlers.
            OTEL_LOGGER.setUseParentHandlers(false);
        }
    }

    /**
     * Every key and value must be a BString, or the cast throws ClassCastException; the
     * LinkedHashMap keeps the order in which the map gives its entries.
     */
    private static Map<String, String> toStrings(BMap map) {
        Map<String, String> strings = new LinkedHashMap<>();
        for (Object entry : map.entrySet()) {
            Map.Entry<?, ?> e = (Map.Entry<?, ?>) entry;
            strings.put(((BString) e.getKey()).getValue(), ((BString) e.getValue()).getValue());
        }
        return strings;
    }

    /** One log record a line: time, level, logger, message (and the exception, if any). */
    private static final class LineFormatter extends Formatter {
        @Override
        public String format(LogRecord record) {
            String thrown = record.getThrown() == null ? "" : " " + record.getThrown();
            return String.format("%1$tF %1$tT.%1$tL %2$s %3$s: %4$s%5$s%n", record.getMillis(), record.getLevel(),
                    record.getLoggerName(), formatMessage(record), thrown);
        }
    }

    /** Samples at most perSecond traces a second (a token bucket holding at most max(perSecond, 1) tokens). */
    static final class RateLimitingSampler implements Sampler {
        private final double perSecond;
        private final double maxBalance;
        private double balance;
        private long last = System.nanoTime();

        RateLimitingSampler(double perSecond) {
            this.perSecond = perSecond;
            // A floor of one token lets rates below one still sample: at 0.5 the bucket holds 1
            // token and refills in two seconds, so one trace passes every two seconds.
            this.maxBalance = Math.max(perSecond, 1);
            // Starts full, so the first maxBalance traces pass at once.
            this.balance = maxBalance;
        }

        /**
         * Synchronized because one sampler serves all threads, and balance and last change on each
         * call.
         */
        @Override
        public synchronized SamplingResult shouldSample(Context parentContext, String traceId, String name,
                                                        SpanKind spanKind, Attributes attributes,
                                                        List<LinkData> parentLinks) {
            long now = System.nanoTime();
            // Refills in proportion to the elapsed time, capped at maxBalance: 200 ms at 10 a
            // second adds 2e8 × 10 / 1e9 = 2 tokens. At a rate of 0 nothing refills, so only the
            // first trace passes.
            balance = Math.min(maxBalance, balance + (now - last) * perSecond / 1e9);
            last = now;
            if (balance < 1) {
                return SamplingResult.drop();
            }
            balance -= 1;
            return SamplingResult.recordAndSample();
        }

        @Override
        public String getDescription() {
            return "RateLimitingSampler{" + perSecond + "}";
        }
    }
}
