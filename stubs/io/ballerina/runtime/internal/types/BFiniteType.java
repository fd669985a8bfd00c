// Stand-in for the Ballerina runtime (the host, not part of this module): only what ballerina/otel calls.
package io.ballerina.runtime.internal.types;

import io.ballerina.runtime.api.types.Type;

import java.util.Set;

public class BFiniteType implements Type {
    private final String name;
    private final Set<Object> valueSpace;

    public BFiniteType(String name, String originalName, Set<Object> valueSpace, int typeFlags) {
        this.name = name;
        this.valueSpace = valueSpace;
    }
}
