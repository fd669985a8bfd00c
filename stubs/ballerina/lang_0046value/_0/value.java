// Stand-in for the Ballerina lang library ballerina/lang.value (the host, not part of this module).
package ballerina.lang_0046value._0;

import io.ballerina.runtime.api.utils.StringUtils;
import io.ballerina.runtime.api.values.BString;
import io.ballerina.runtime.internal.scheduling.Strand;
import io.ballerina.runtime.internal.values.MapValueImpl;

public class value {
    private value() {
    }

    // Mappings are copied and frozen; the other values this module clones are immutable already
    public static Object cloneReadOnly(Strand strand, Object v) {
        if (!(v instanceof MapValueImpl)) {
            return v;
        }
        MapValueImpl<Object, Object> copy = new MapValueImpl<>();
        ((MapValueImpl<?, ?>) v).forEach((key, entry) -> copy.put(key, cloneReadOnly(strand, entry)));
        copy.freezeDirect();
        return copy;
    }

    public static BString toString(Strand strand, Object v) {
        return StringUtils.fromString(String.valueOf(v));
    }
}
