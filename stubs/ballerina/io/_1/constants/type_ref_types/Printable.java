// Stand-in for the Ballerina standard library module ballerina/io (the host, not part of this module).
package ballerina.io._1.constants.type_ref_types;

import io.ballerina.runtime.api.types.Type;
import io.ballerina.runtime.internal.types.BTypeReferenceType;

public class Printable {
    private static final BTypeReferenceType TYPE = new BTypeReferenceType("Printable", null, 0, false);

    private Printable() {
    }

    public static Type get() {
        return TYPE;
    }
}
