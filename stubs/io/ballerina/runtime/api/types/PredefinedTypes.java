// Stand-in for the Ballerina runtime (the host, not part of this module): only what ballerina/otel calls.
package io.ballerina.runtime.api.types;

public class PredefinedTypes {
    public static final Type TYPE_STRING = new Type() { };
    public static final Type TYPE_INT = new Type() { };
    public static final Type TYPE_BOOLEAN = new Type() { };
    public static final Type TYPE_DECIMAL = new Type() { };
    public static final Type TYPE_BYTE = new Type() { };
    public static final Type TYPE_ERROR = new Type() { };
    public static final Type TYPE_NULL = new Type() { };
    public static final Type TYPE_ANY = new Type() { };
    public static final Type TYPE_ANYDATA = new Type() { };
    public static final Type TYPE_READONLY = new Type() { };

    private PredefinedTypes() {
    }
}
