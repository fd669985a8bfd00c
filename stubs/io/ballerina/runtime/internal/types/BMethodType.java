// Stand-in for the Ballerina runtime (the host, not part of this module): only what ballerina/otel calls.
package io.ballerina.runtime.internal.types;

import io.ballerina.runtime.api.Module;
import io.ballerina.runtime.api.types.MethodType;

public class BMethodType implements MethodType {
    private final String name;
    private final BFunctionType type;

    public BMethodType(String name, Module module, BObjectType parent, BFunctionType type, long flags) {
        this.name = name;
        this.type = type;
    }
}
