// Stand-in for the Ballerina runtime (the host, not part of this module): only what ballerina/otel calls.
package io.ballerina.runtime.api.values;

public abstract class BError extends RuntimeException {
    protected BError(String message) {
        super(message);
    }
}
