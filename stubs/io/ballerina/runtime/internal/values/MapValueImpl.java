// Stand-in for the Ballerina runtime (the host, not part of this module): only what ballerina/otel calls.
package io.ballerina.runtime.internal.values;

import io.ballerina.runtime.api.types.Type;
import io.ballerina.runtime.api.utils.StringUtils;

import java.util.LinkedHashMap;

public class MapValueImpl<K, V> extends LinkedHashMap<K, V> implements MapValue<K, V> {
    private final Type type;
    private boolean frozen;

    public MapValueImpl() {
        this(null);
    }

    public MapValueImpl(Type type) {
        this.type = type;
    }

    public void freezeDirect() {
        frozen = true;
    }

    @Override
    public V put(K key, V value) {
        if (frozen) {
            throw new ErrorValue(StringUtils.fromString("cannot update a read-only map"));
        }
        return super.put(key, value);
    }
}
