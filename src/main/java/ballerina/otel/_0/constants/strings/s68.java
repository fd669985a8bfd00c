/*
 * Endpoint on the local host at 4317, the standard OTLP gRPC port.
 */
package ballerina.otel._0.constants.strings;

import io.ballerina.runtime.api.utils.StringUtils;
import io.ballerina.runtime.api.values.BString;

public class s68 {
    public static BString s = StringUtils.fromString("http://localhost:4317");
}
