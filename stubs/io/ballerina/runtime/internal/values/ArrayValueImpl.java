// Stand-in for the Ballerina runtime (the host, not part of this module): only what ballerina/otel calls.
package io.ballerina.runtime.internal.values;

import io.ballerina.runtime.api.values.BListInitialValueEntry;
import io.ballerina.runtime.api.values.BString;
import io.ballerina.runtime.internal.types.BArrayType;

import java.util.ArrayList;
import java.util.List;

public class ArrayValueImpl implements ArrayValue {
    private final BArrayType type;
    private final List<Object> values = new ArrayList<>();

    public ArrayValueImpl(BArrayType type, BListInitialValueEntry[] entries) {
        this.type = type;
        for (BListInitialValueEntry entry : entries) {
            // Every entry is cast to an expression entry, so a spread entry throws
            // ClassCastException here, unlike Ballerina, which expands it.
            values.add(((ListInitialValueEntry.ExpressionEntry) entry).value);
        }
    }

    @Override
    public long size() {
        return values.size();
    }

    @Override
    public Object get(long index) {
        return values.get((int) index);
    }

    @Override
    public BString getBString(long index) {
        return (BString) get(index);
    }

    @Override
    public byte getByte(long index) {
        return ((Number) get(index)).byteValue();
    }

    @Override
    public void append(Object value) {
        values.add(value);
    }

    @Override
    public String toString() {
        return values.toString();
    }
}
