// Stand-in for the Ballerina runtime (the host, not part of this module): only what ballerina/otel calls.
package io.ballerina.runtime.internal.values;

import io.ballerina.runtime.api.values.BArray;
import io.ballerina.runtime.api.values.BString;

public interface ArrayValue extends BArray {
    BString getBString(long index);

    byte getByte(long index);

    void append(Object value);
}
