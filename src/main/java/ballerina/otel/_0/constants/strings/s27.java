/*
 * Tail of a message rejecting a sampler type, naming the same seven types that
 * OtelTracerProvider's sampler switch accepts.
 */
package ballerina.otel._0.constants.strings;

import io.ballerina.runtime.api.utils.StringUtils;
import io.ballerina.runtime.api.values.BString;

public class s27 {
    public static BString s = StringUtils.fromString("': expected always_on, always_off, traceidratio, parentbased_always_on, parentbased_always_off, parentbased_traceidratio or ratelimiting");
}
