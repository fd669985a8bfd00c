/*
 * Holds one shared array type; it is created first, then given Printable as its element type when
 * the class initializes.
 */
package ballerina.otel._0.constants.array_types;

import ballerina.io._1.constants.type_ref_types.Printable;

import io.ballerina.runtime.internal.types.BArrayType;

public class t0 {
    public static BArrayType t = new BArrayType(
    1, -1, false, true);
    static {
        t.setElementType(Printable.get(), 1, false);
    }

    private t0() {
    }
}
