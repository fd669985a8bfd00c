// Stand-in for the Ballerina runtime (the host, not part of this module): only what ballerina/otel calls.
package io.ballerina.runtime.internal.utils;

import io.ballerina.runtime.api.values.BString;
import io.ballerina.runtime.internal.values.MapValue;

public class MapUtils {
    private MapUtils() {
    }

    public static void handleMapStore(MapValue<BString, Object> mapValue, BString fieldName, Object value) {
        mapValue.put(fieldName, value);
    }
}
