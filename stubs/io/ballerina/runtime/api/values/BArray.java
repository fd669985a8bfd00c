// Stand-in for the Ballerina runtime (the host, not part of this module): only what ballerina/otel calls.
package io.ballerina.runtime.api.values;

public interface BArray {
    long size();

    Object get(long index);
}
