// Stand-in for the Ballerina standard library module ballerina/observe (the host, not part of this module).
package ballerina.observe._1;

import io.ballerina.runtime.api.utils.StringUtils;
import io.ballerina.runtime.api.values.BString;
import io.ballerina.runtime.internal.launch.LaunchUtils;
import io.ballerina.runtime.internal.scheduling.Strand;

// Answers from observe's configurables; unset ones are false or empty.
public class commons {
    private commons() {
    }

    public static boolean isMetricsEnabled(Strand strand) {
        return Boolean.TRUE.equals(LaunchUtils.getConfigValue($configurationMapper.MODULE, "metricsEnabled"));
    }

    public static BString getMetricsReporter(Strand strand) {
        return configuredString("metricsReporter");
    }

    public static boolean isTracingEnabled(Strand strand) {
        return Boolean.TRUE.equals(LaunchUtils.getConfigValue($configurationMapper.MODULE, "tracingEnabled"));
    }

    public static BString getTracingProvider(Strand strand) {
        return configuredString("tracingProvider");
    }

    private static BString configuredString(String name) {
        Object value = LaunchUtils.getConfigValue($configurationMapper.MODULE, name);
        return value != null ? (BString) value : StringUtils.fromString("");
    }
}
