/*
 * Tail of a message rejecting a protocol, after the quoted bad value.
 */
package ballerina.otel._0.constants.strings;

import io.ballerina.runtime.api.utils.StringUtils;
import io.ballerina.runtime.api.values.BString;

public class s21 {
    public static BString s = StringUtils.fromString("': expected grpc, http/protobuf or http/json");
}
