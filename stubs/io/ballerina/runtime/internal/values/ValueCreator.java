// Stand-in for the Ballerina runtime (the host, not part of this module): only what ballerina/otel calls.
package io.ballerina.runtime.internal.values;

import io.ballerina.runtime.api.Module;
import io.ballerina.runtime.api.types.FunctionType;
import io.ballerina.runtime.api.types.RecordType;
import io.ballerina.runtime.api.types.Type;
import io.ballerina.runtime.api.utils.StringUtils;
import io.ballerina.runtime.api.values.BError;
import io.ballerina.runtime.api.values.BObject;
import io.ballerina.runtime.api.values.BString;
import io.ballerina.runtime.internal.scheduling.Strand;

import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

public abstract class ValueCreator {
    private static final Map<String, ValueCreator> CREATORS = new ConcurrentHashMap<>();

    public static String getLookupKey(Module module) {
        return module.getOrg() + "/" + module.getName() + "/" + module.getMajorVersion();
    }

    public static void addValueCreator(String lookupKey, ValueCreator valueCreator) {
        CREATORS.put(lookupKey, valueCreator);
    }

    public static ValueCreator getValueCreator(String lookupKey) {
        ValueCreator valueCreator = CREATORS.get(lookupKey);
        if (valueCreator == null) {
            throw new ErrorValue(StringUtils.fromString("no value creator for module " + lookupKey));
        }
        return valueCreator;
    }

    public abstract Type getAnonType(int hash, String name);

    /**
     * In this stub, these defaults throw ErrorValue "not supported: " plus the name unless a
     * subclass overrides them, whereas in Ballerina they are abstract and each compiled module
     * implements them.
     */
    public Object call(Strand strand, String funcName, Object[] args) {
        throw unsupported(funcName);
    }

    public BObject createObjectValue(String objName, Strand strand, Object[] args) {
        throw unsupported(objName);
    }

    public MapValue<String, Object> createRecordValue(String recordName) {
        throw unsupported(recordName);
    }

    public BError createErrorValue(String errName, BString message, BError cause, Object details) {
        throw unsupported(errName);
    }

    public FunctionType getFunctionType(String name) {
        throw unsupported(name);
    }

    public RecordType getRecordType(String name) {
        throw unsupported(name);
    }

    private static ErrorValue unsupported(String name) {
        return new ErrorValue(StringUtils.fromString("not supported: " + name));
    }
}
