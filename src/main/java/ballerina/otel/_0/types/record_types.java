package ballerina.otel._0.types;

import io.ballerina.runtime.api.types.RecordType;

/**
 * Manages module-level record types.
 *
 */
public class record_types {

    /**
     * Declares no record types, so getRecordType returns null for every non-null name.
     */
    public static RecordType getRecordType(String name) {
        switch(name) {
            default : 
                return null;
        }
    }
}
