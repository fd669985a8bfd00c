// Stand-in for the Ballerina standard library module ballerina/task (the host, not part of this module).
package ballerina.task._2.identifiers.global_vars;

import io.ballerina.runtime.internal.values.FPValue;

// The default maxCount: no limit
public class $scheduleJobRecurByFrequency_maxCount {
    public static FPValue v = new FPValue(args -> -1L);

    private $scheduleJobRecurByFrequency_maxCount() {
    }
}
