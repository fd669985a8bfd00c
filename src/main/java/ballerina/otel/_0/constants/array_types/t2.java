/*
 * Holds one shared array type of decimals, naming the decimal element type in the constructor and
 * again in the static block.
 */
package ballerina.otel._0.constants.array_types;

import io.ballerina.runtime.api.types.PredefinedTypes;
import io.ballerina.runtime.internal.types.BArrayType;

public class t2 {
    public static BArrayType t = new BArrayType(
    PredefinedTypes.TYPE_DECIMAL, -1, false, 6);
    static {
        t.setElementType(PredefinedTypes.TYPE_DECIMAL, 1, true);
    }

    private t2() {
    }
}
