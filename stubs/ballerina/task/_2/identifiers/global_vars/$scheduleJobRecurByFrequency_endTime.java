// Stand-in for the Ballerina standard library module ballerina/task (the host, not part of this module).
package ballerina.task._2.identifiers.global_vars;

import io.ballerina.runtime.internal.values.FPValue;

// The default endTime: none
public class $scheduleJobRecurByFrequency_endTime {
    public static FPValue v = new FPValue(args -> null);

    private $scheduleJobRecurByFrequency_endTime() {
    }
}
