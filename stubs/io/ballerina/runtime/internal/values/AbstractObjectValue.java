// Stand-in for the Ballerina runtime (the host, not part of this module): only what ballerina/otel calls.
package io.ballerina.runtime.internal.values;

import io.ballerina.runtime.api.types.Type;
import io.ballerina.runtime.api.values.BObject;
import io.ballerina.runtime.api.values.BString;

public abstract class AbstractObjectValue implements BObject {
    private final Type type;

    protected AbstractObjectValue(Type type) {
        this.type = type;
    }

    public abstract void setOnInitialization(BString fieldName, Object value);

    // The objects of this module have no fields to guard
    protected void checkFieldUpdate(String fieldName, Object value) {
    }
}
