// Stand-in for the Ballerina standard library module ballerina/task (the host, not part of this module).
package ballerina.task._2.identifiers.global_vars;

import io.ballerina.runtime.internal.values.FPValue;
import io.ballerina.runtime.internal.values.MapValueImpl;

// The default taskPolicy
public class $scheduleJobRecurByFrequency_taskPolicy {
    public static FPValue v = new FPValue(args -> new MapValueImpl<>());

    private $scheduleJobRecurByFrequency_taskPolicy() {
    }
}
