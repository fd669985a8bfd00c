// Stand-in for the Ballerina runtime (the host, not part of this module): only what ballerina/otel calls.
package io.ballerina.runtime.internal.values;

import io.ballerina.runtime.api.types.PredefinedTypes;
import io.ballerina.runtime.api.types.Type;
import io.ballerina.runtime.api.values.BError;
import io.ballerina.runtime.api.values.BMap;
import io.ballerina.runtime.api.values.BString;

public class ErrorValue extends BError {
    private final Type type;
    private final BString message;
    private final BError cause;
    private final BMap details;

    public ErrorValue(BString message) {
        this(PredefinedTypes.TYPE_ERROR, message, null, new MapValueImpl<>());
    }

    public ErrorValue(Type type, BString message, BError cause, BMap details) {
        super(message.getValue());
        this.type = type;
        this.message = message;
        this.cause = cause;
        this.details = details;
    }

    public BString getErrorMessage() {
        return message;
    }
}
