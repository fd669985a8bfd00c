/*
 * Runtime object value for MetricsSnapshotJob, whose execute method calls
 * metrics_reporter.updateMetricsSnapshot and traps error failures instead of letting them
 * propagate. A returned or thrown ErrorValue, or a stack overflow converted by
 * ErrorUtils.trapError, is printed through io println as a fixed prefix string followed by the
 * error's message, and execute then returns nil. The object has no fields: call dispatches only
 * execute and $init$, and every field get, set or initial set raises an error.
 */
package ballerina.otel._0.values;

import ballerina.io._1.print;
import ballerina.lang_0046error._0.error;
import ballerina.otel._0.constants.array_types.t0;
import ballerina.otel._0.constants.strings.s0;
import ballerina.otel._0.metrics_reporter;

import io.ballerina.runtime.api.types.Type;
import io.ballerina.runtime.api.utils.StringUtils;
import io.ballerina.runtime.api.values.BObject;
import io.ballerina.runtime.api.values.BString;
import io.ballerina.runtime.internal.scheduling.Strand;
import io.ballerina.runtime.internal.utils.ErrorUtils;
import io.ballerina.runtime.internal.values.AbstractObjectValue;
import io.ballerina.runtime.internal.values.ArrayValueImpl;
import io.ballerina.runtime.internal.values.ErrorValue;
import io.ballerina.runtime.internal.values.ListInitialValueEntry;

import java.util.concurrent.locks.ReentrantLock;

public class $MetricsSnapshotJob extends AbstractObjectValue implements BObject {
    
    public ReentrantLock $lock = new ReentrantLock();
    
    public Object execute(Strand $strand) {
        Object trapResult;
        try {
            // A nil result means the update succeeded, and any other result is handled below as an
            // error value.
            trapResult = metrics_reporter.updateMetricsSnapshot($strand);
        } catch (ErrorValue v) {
            trapResult = v;
        } catch (StackOverflowError e) {
            // Deep recursion becomes an error value here, so it is reported like any other failure
            // rather than ending the strand.
            trapResult = ErrorUtils.trapError(e);
        }
        
        // A non-nil result is the trapped error: print it and carry on
        if (trapResult != null) {
            // The two-element list holds the prefix string s0.s and then the error's message,
            // which println writes in that order.
            print.println($strand, new ArrayValueImpl(t0.t, new ListInitialValueEntry[] {new ListInitialValueEntry.ExpressionEntry(s0.s), new ListInitialValueEntry.ExpressionEntry(error.message($strand, (ErrorValue) trapResult))}));
        }
        return null;
    }
    
    public Object $init$(Strand $strand) {
        return null;
    }
    
    public $MetricsSnapshotJob(Type type) {
        super(type);
    }
    
    @Override
    public Object call(Strand $strand, String methodName, Object[] args) {
        // Both methods take no arguments, so args is ignored, and their results are discarded in
        // favour of nil.
        switch (methodName) {
            case "execute" : {
                this.execute($strand);
                return null;
            }
            case "$init$" : {
                this.$init$($strand);
                return null;
            }
        }
        // Any other method name, including one differing only in case, falls through to this
        // error.
        throw new ErrorValue(StringUtils.fromString("No such method: " +  methodName));
    }
    
    @Override
    public Object get(BString fieldName) {
        throw new ErrorValue(StringUtils.fromString("No such field: " + fieldName.getValue()));
    }
    
    @Override
    public void set(BString fieldName, Object value) {
        // checkFieldUpdate runs first, so any error it raises surfaces before the no-such-field
        // error.
        this.checkFieldUpdate(fieldName.getValue(), value);
        throw new ErrorValue(StringUtils.fromString("No such field: " + fieldName.getValue()));
    }
    
    @Override
    public void setOnInitialization(BString fieldName, Object value) {
        throw new ErrorValue(StringUtils.fromString("No such field: " + fieldName.getValue()));
    }
}
