// Stand-in for the Ballerina standard library module ballerina/observe (the host, not part of this module).
package ballerina.observe._1.constants.type_ref_types;

import io.ballerina.runtime.api.types.Type;
import io.ballerina.runtime.internal.types.BTypeReferenceType;

public class Metric {
    private static final BTypeReferenceType TYPE = new BTypeReferenceType("Metric", null, 0, false);

    private Metric() {
    }

    public static Type get() {
        return TYPE;
    }
}
