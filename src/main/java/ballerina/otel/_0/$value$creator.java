/*
 * Answers the runtime's requests for this module's functions, objects, records, errors and types
 * by forwarding each to the matching static class, so the creator keeps no state of its own;
 * $_init registers one instance under the module's key.
 */
package ballerina.otel._0;

import ballerina.otel._0.creators.errors;
import ballerina.otel._0.creators.function_calls;
import ballerina.otel._0.creators.objects;
import ballerina.otel._0.creators.records;
import ballerina.otel._0.types.anon_types;
import ballerina.otel._0.types.function_types;
import ballerina.otel._0.types.record_types;

import io.ballerina.runtime.api.types.FunctionType;
import io.ballerina.runtime.api.types.RecordType;
import io.ballerina.runtime.api.types.Type;
import io.ballerina.runtime.api.values.BError;
import io.ballerina.runtime.api.values.BObject;
import io.ballerina.runtime.api.values.BString;
import io.ballerina.runtime.internal.scheduling.Strand;
import io.ballerina.runtime.internal.values.MapValue;
import io.ballerina.runtime.internal.values.ValueCreator;

/**
 * The module's value creator: hands the runtime's by-name requests to creators and types.
 */
public class $value$creator extends ValueCreator {

    @Override
    public Object call(Strand strand, String funcName, Object[] args) {
        // The function name picks the target inside function_calls, with the strand and arguments
        // passed on as given.
        return function_calls.call(strand, funcName, args);
    }

    @Override
    public BObject createObjectValue(String objName, Strand strand, Object[] args) {
        // Which object is built depends on objName alone; the strand and arguments are handed over
        // with it.
        return objects.createObjectValue(objName, strand, args);
    }

    @Override
    public MapValue<String, Object> createRecordValue(String recordName) {
        return records.createRecordValue(recordName);
    }

    @Override
    public BError createErrorValue(String errName, BString message, BError cause, Object details) {
        return errors.createErrorValue(errName, message, cause, details);
    }

    @Override
    public Type getAnonType(int hash, String name) {
        return anon_types.getAnonType(hash, name);
    }

    @Override
    public FunctionType getFunctionType(String name) {
        return function_types.getFunctionType(name);
    }

    @Override
    public RecordType getRecordType(String name) {
        return record_types.getRecordType(name);
    }
}
