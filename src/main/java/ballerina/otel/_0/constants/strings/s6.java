/*
 * Sampler type that OtelTracerProvider maps to a parent-based always-off sampler.
 */
package ballerina.otel._0.constants.strings;

import io.ballerina.runtime.api.utils.StringUtils;
import io.ballerina.runtime.api.values.BString;

public class s6 {
    public static BString s = StringUtils.fromString("parentbased_always_off");
}
