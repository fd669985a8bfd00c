/*
 * Prefix of the message given when updating the OpenTelemetry metrics fails.
 */
package ballerina.otel._0.constants.strings;

import io.ballerina.runtime.api.utils.StringUtils;
import io.ballerina.runtime.api.values.BString;

public class s0 {
    public static BString s = StringUtils.fromString("error: failed to update the OpenTelemetry metrics: ");
}
