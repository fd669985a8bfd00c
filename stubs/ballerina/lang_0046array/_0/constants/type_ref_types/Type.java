// Stand-in for the Ballerina lang library ballerina/lang.array (the host, not part of this module).
package ballerina.lang_0046array._0.constants.type_ref_types;

import io.ballerina.runtime.internal.types.BTypeReferenceType;

public class Type {
    private static final BTypeReferenceType TYPE = new BTypeReferenceType("Type", null, 0, false);

    private Type() {
    }

    public static io.ballerina.runtime.api.types.Type get() {
        return TYPE;
    }
}
