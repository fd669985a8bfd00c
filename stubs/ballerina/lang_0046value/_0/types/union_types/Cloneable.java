// Stand-in for the Ballerina lang library ballerina/lang.value (the host, not part of this module).
package ballerina.lang_0046value._0.types.union_types;

import io.ballerina.runtime.api.types.Type;
import io.ballerina.runtime.internal.types.BUnionType;

public class Cloneable {
    private static final BUnionType TYPE = new BUnionType("Cloneable", null, 0, false, 0);

    private Cloneable() {
    }

    public static Type get() {
        return TYPE;
    }
}
