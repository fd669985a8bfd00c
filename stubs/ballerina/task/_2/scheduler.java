// Stand-in for the Ballerina standard library module ballerina/task (the host, not part of this module).
package ballerina.task._2;

import io.ballerina.runtime.api.Module;
import io.ballerina.runtime.api.types.PredefinedTypes;
import io.ballerina.runtime.api.types.Type;
import io.ballerina.runtime.api.utils.StringUtils;
import io.ballerina.runtime.api.values.BObject;
import io.ballerina.runtime.api.values.BString;
import io.ballerina.runtime.internal.scheduling.Strand;
import io.ballerina.runtime.internal.types.BMapType;
import io.ballerina.runtime.internal.values.DecimalValue;
import io.ballerina.runtime.internal.values.MapValue;
import io.ballerina.runtime.internal.values.MapValueImpl;
import io.ballerina.runtime.internal.values.ValueCreator;

import java.util.concurrent.Executors;
import java.util.concurrent.ScheduledExecutorService;
import java.util.concurrent.TimeUnit;
import java.util.concurrent.atomic.AtomicLong;

// Runs each job's execute method on a timer. The value creator of the task module answers the type of its JobId.
public class scheduler {
    private static final Type JOB_ID_TYPE = new BMapType(PredefinedTypes.TYPE_INT, true);
    private static final AtomicLong JOB_IDS = new AtomicLong();
    private static final ScheduledExecutorService TIMER = Executors.newSingleThreadScheduledExecutor(job -> {
        Thread thread = new Thread(job, "ballerina-task");
        thread.setDaemon(true);
        return thread;
    });

    static {
        ValueCreator.addValueCreator(ValueCreator.getLookupKey(new Module("ballerina", "task", "2")),
                new ValueCreator() {
                    @Override
                    public Type getAnonType(int hash, String name) {
                        return JOB_ID_TYPE;
                    }
                });
    }

    private scheduler() {
    }

    /**
     * maxCount, startTime, endTime and taskPolicy are ignored in this stub, so the job repeats
     * until the process ends, unlike ballerina/task, which stops after maxCount runs when maxCount
     * is positive.
     */
    public static Object scheduleJobRecurByFrequency(Strand strand, BObject job, DecimalValue interval, long maxCount,
                                                     Object startTime, Object endTime, MapValue taskPolicy) {
        long intervalMillis = interval.decimalValue().movePointRight(3).longValue();
        TIMER.scheduleAtFixedRate(() -> job.call(new Strand(), "execute", new Object[0]), intervalMillis,
                intervalMillis, TimeUnit.MILLISECONDS);
        MapValueImpl<BString, Object> jobId = new MapValueImpl<>(JOB_ID_TYPE);
        jobId.put(StringUtils.fromString("id"), JOB_IDS.incrementAndGet());
        jobId.freezeDirect();
        return jobId;
    }
}
