/*
 * Holds one shared array type that is created without an element type, then given anydata as its
 * element type during class initialization.
 */
package ballerina.otel._0.constants.array_types;

import io.ballerina.runtime.api.types.PredefinedTypes;
import io.ballerina.runtime.internal.types.BArrayType;

public class t3 {
    public static BArrayType t = new BArrayType(
    7, -1, false, true);
    static {
        t.setElementType(PredefinedTypes.TYPE_ANYDATA, 1, false);
    }

    private t3() {
    }
}
