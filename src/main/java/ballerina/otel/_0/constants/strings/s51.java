/*
 * Message rejecting a metrics endpoint whose scheme is neither http nor https.
 */
package ballerina.otel._0.constants.strings;

import io.ballerina.runtime.api.utils.StringUtils;
import io.ballerina.runtime.api.values.BString;

public class s51 {
    public static BString s = StringUtils.fromString("invalid metricsEndpoint: it must start with http:// or https://");
}
