/*
 * Message rejecting a traces endpoint whose scheme is neither http nor https.
 */
package ballerina.otel._0.constants.strings;

import io.ballerina.runtime.api.utils.StringUtils;
import io.ballerina.runtime.api.values.BString;

public class s30 {
    public static BString s = StringUtils.fromString("invalid tracesEndpoint: it must start with http:// or https://");
}
