// Stand-in for the Ballerina runtime (the host, not part of this module): only what ballerina/otel calls.
package io.ballerina.runtime.observability.tracer.spi;

import io.opentelemetry.api.trace.Tracer;

public interface TracerProvider {
    String getName();

    Tracer getTracer(String serviceName);
}
