/*
 * Tail of a message rejecting a quoted entry that has no equals sign.
 */
package ballerina.otel._0.constants.strings;

import io.ballerina.runtime.api.utils.StringUtils;
import io.ballerina.runtime.api.values.BString;

public class s61 {
    public static BString s = StringUtils.fromString("' is not of the form key=value");
}
