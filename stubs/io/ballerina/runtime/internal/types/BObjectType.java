// Stand-in for the Ballerina runtime (the host, not part of this module): only what ballerina/otel calls.
package io.ballerina.runtime.internal.types;

import io.ballerina.runtime.api.Module;
import io.ballerina.runtime.api.types.MethodType;
import io.ballerina.runtime.api.types.Type;

import java.util.Map;

public class BObjectType implements Type {
    private final String name;
    private Map<String, Object> fields;
    private BMethodType initMethod;
    private MethodType[] methods;

    public BObjectType(String name, Module module, long flags) {
        this.name = name;
    }

    public void setFields(Map<String, Object> fields) {
        this.fields = fields;
    }

    public void setGeneratedInitMethod(BMethodType initMethod) {
        this.initMethod = initMethod;
    }

    public void setMethods(MethodType[] methods) {
        this.methods = methods;
    }
}
