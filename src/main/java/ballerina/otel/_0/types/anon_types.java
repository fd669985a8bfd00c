/*
 * Maps an integer index to one of eleven anonymous types held in the constants package, returning
 * each through its holder's get() accessor. The public entry forwards to a private switch, and the
 * name argument plays no part in the lookup: it is used only to word the error raised for an index
 * that matches no case.
 */
package ballerina.otel._0.types;

import ballerina.otel._0.constants.type_ref_types.$anonType$PROTOCOL_GRPC$_0;
import ballerina.otel._0.constants.type_ref_types.$anonType$PROTOCOL_HTTP_JSON$_0;
import ballerina.otel._0.constants.type_ref_types.$anonType$PROTOCOL_HTTP_PROTOBUF$_0;
import ballerina.otel._0.constants.type_ref_types.$anonType$PROVIDER_NAME$_0;
import ballerina.otel._0.constants.type_ref_types.$anonType$SAMPLER_TYPE_ALWAYS_OFF$_0;
import ballerina.otel._0.constants.type_ref_types.$anonType$SAMPLER_TYPE_ALWAYS_ON$_0;
import ballerina.otel._0.constants.type_ref_types.$anonType$SAMPLER_TYPE_PARENT_BASED_ALWAYS_OFF$_0;
import ballerina.otel._0.constants.type_ref_types.$anonType$SAMPLER_TYPE_PARENT_BASED_ALWAYS_ON$_0;
import ballerina.otel._0.constants.type_ref_types.$anonType$SAMPLER_TYPE_PARENT_BASED_TRACE_ID_RATIO$_0;
import ballerina.otel._0.constants.type_ref_types.$anonType$SAMPLER_TYPE_RATE_LIMITING$_0;
import ballerina.otel._0.constants.type_ref_types.$anonType$SAMPLER_TYPE_TRACE_ID_RATIO$_0;

import io.ballerina.runtime.api.types.Type;
import io.ballerina.runtime.api.utils.StringUtils;
import io.ballerina.runtime.internal.values.ErrorValue;

/**
 * Manages module-level anonymous types.
 *
 */
public class anon_types {

    /**
     * Callers pass both the index that picks the type and a name that appears only in the error
     * message when the index is unknown.
     */
    public static Type getAnonType(int index, String name) {
        return getAnonType0(index,name);
    }

    private static Type getAnonType0(int index, String name) {
        // Selection rests on the integer alone, so two calls with the same index but different
        // names return the same type.
        switch(index) {

            case 217487638 :
                return $anonType$SAMPLER_TYPE_ALWAYS_ON$_0.get();

            case -1847911710 :
                return $anonType$SAMPLER_TYPE_ALWAYS_OFF$_0.get();

            case -279057098 :
                return $anonType$SAMPLER_TYPE_TRACE_ID_RATIO$_0.get();

            case -1130988564 :
                return $anonType$SAMPLER_TYPE_PARENT_BASED_ALWAYS_OFF$_0.get();

            case 1622826106 :
                return $anonType$SAMPLER_TYPE_RATE_LIMITING$_0.get();

            case 1210445516 :
                return $anonType$SAMPLER_TYPE_PARENT_BASED_ALWAYS_ON$_0.get();

            case -1069956842 :
                return $anonType$PROTOCOL_HTTP_JSON$_0.get();

            case 1072023651 :
                return $anonType$PROTOCOL_GRPC$_0.get();

            case 451727699 :
                return $anonType$PROTOCOL_HTTP_PROTOBUF$_0.get();

            case 1079461109 :
                return $anonType$PROVIDER_NAME$_0.get();

            case 1489318848 :
                return $anonType$SAMPLER_TYPE_PARENT_BASED_TRACE_ID_RATIO$_0.get();

            // An unmatched index is raised as a runtime ErrorValue rather than returned as null,
            // so an unknown index shows up as an error at the call site.
            default : 
                throw new ErrorValue(StringUtils.fromString("No such type: " + name));
        }
    }
}
