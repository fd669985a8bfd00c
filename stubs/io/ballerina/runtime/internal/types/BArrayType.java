// Stand-in for the Ballerina runtime (the host, not part of this module): only what ballerina/otel calls.
package io.ballerina.runtime.internal.types;

import io.ballerina.runtime.api.types.Type;

public class BArrayType implements Type {
    private Type elementType;
    private final int size;

    public BArrayType(Type elementType, int size, boolean readonly, int typeFlags) {
        this.elementType = elementType;
        this.size = size;
    }

    public BArrayType(int typeFlags, int size, boolean readonly, boolean hasFillerValue) {
        this.size = size;
    }

    public void setElementType(Type elementType, int dimensions, boolean elementReadonly) {
        this.elementType = elementType;
    }
}
