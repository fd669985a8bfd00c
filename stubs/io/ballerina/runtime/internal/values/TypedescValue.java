// Stand-in for the Ballerina runtime (the host, not part of this module): only what ballerina/otel calls.
package io.ballerina.runtime.internal.values;

import io.ballerina.runtime.api.values.BInitialValueEntry;

public interface TypedescValue {
    Object instantiate(BInitialValueEntry[] initialValues);
}
