// Stand-in for the Ballerina runtime (the host, not part of this module): only what ballerina/otel calls.
package io.ballerina.runtime.internal.types;

import io.ballerina.runtime.api.Module;
import io.ballerina.runtime.api.types.Type;

public class BIntersectionType implements Type {
    private final Type[] constituentTypes;
    private final Type effectiveType;

    public BIntersectionType(String name, Module module, Type[] constituentTypes, Type effectiveType, int typeFlags,
                             boolean readonly) {
        this.constituentTypes = constituentTypes;
        this.effectiveType = effectiveType;
    }
}
