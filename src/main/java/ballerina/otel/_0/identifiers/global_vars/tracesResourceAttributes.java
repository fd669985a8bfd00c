/*
 * Holds the resource attributes for traces. It starts as an empty string map, built when the class
 * loads from a typedesc whose type is the intersection of map of string and readonly. The value's
 * effective type is the readonly map of string, and the static field holding it is not final.
 */
package ballerina.otel._0.identifiers.global_vars;

import ballerina.otel._0.constants.modules.m0;

import io.ballerina.runtime.api.types.PredefinedTypes;
import io.ballerina.runtime.api.types.Type;
import io.ballerina.runtime.api.values.BMapInitialValueEntry;
import io.ballerina.runtime.internal.types.BIntersectionType;
import io.ballerina.runtime.internal.types.BMapType;
import io.ballerina.runtime.internal.values.MapValue;
import io.ballerina.runtime.internal.values.TypedescValueImpl;

public class tracesResourceAttributes {
    public static MapValue v = (MapValue) new TypedescValueImpl(new BIntersectionType("", m0.m0, new Type[]{new BMapType(PredefinedTypes.TYPE_STRING, false), PredefinedTypes.TYPE_READONLY}, new BMapType(PredefinedTypes.TYPE_STRING, true), 6, true)).instantiate(new BMapInitialValueEntry[0]);
    private tracesResourceAttributes() {}
}
