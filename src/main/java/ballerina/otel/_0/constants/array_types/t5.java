/*
 * Holds one shared array type that is created first, then given the Type reference type as its
 * element type during class initialization.
 */
package ballerina.otel._0.constants.array_types;

import ballerina.lang_0046array._0.constants.type_ref_types.Type;

import io.ballerina.runtime.internal.types.BArrayType;

public class t5 {
    public static BArrayType t = new BArrayType(
    1, -1, false, true);
    static {
        t.setElementType(Type.get(), 1, false);
    }

    private t5() {
    }
}
