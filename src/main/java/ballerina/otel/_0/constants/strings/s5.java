/*
 * Sampler type that OtelTracerProvider maps to a parent-based always-on sampler.
 */
package ballerina.otel._0.constants.strings;

import io.ballerina.runtime.api.utils.StringUtils;
import io.ballerina.runtime.api.values.BString;

public class s5 {
    public static BString s = StringUtils.fromString("parentbased_always_on");
}
