// Stand-in for the Ballerina runtime (the host, not part of this module): only what ballerina/otel calls.
package io.ballerina.runtime.internal.types;

import io.ballerina.runtime.api.Module;
import io.ballerina.runtime.api.types.Type;

public class BTypeReferenceType implements Type {
    private final String name;
    private Type referredType;

    public BTypeReferenceType(String name, Module module, int typeFlags, boolean readonly) {
        this.name = name;
    }

    public void setReferredType(Type referredType) {
        this.referredType = referredType;
    }
}
