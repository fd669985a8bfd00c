// Stand-in for the Ballerina standard library module ballerina/observe (the host, not part of this module).
package ballerina.observe._1;

import ballerina.observe._1.constants.type_ref_types.Metric;

import io.ballerina.runtime.api.types.PredefinedTypes;
import io.ballerina.runtime.api.utils.StringUtils;
import io.ballerina.runtime.api.values.BListInitialValueEntry;
import io.ballerina.runtime.api.values.BString;
import io.ballerina.runtime.internal.scheduling.Strand;
import io.ballerina.runtime.internal.types.BArrayType;
import io.ballerina.runtime.internal.types.BMapType;
import io.ballerina.runtime.internal.values.ArrayValue;
import io.ballerina.runtime.internal.values.ArrayValueImpl;
import io.ballerina.runtime.internal.values.MapValueImpl;

import java.util.Map;
import java.util.TreeMap;
import java.util.concurrent.ConcurrentHashMap;

// The metrics that the host records: one value for each name and tag set, the latest one recorded.
public class natives {
    private static final Map<String, MapValueImpl<BString, Object>> METRICS = new ConcurrentHashMap<>();

    private natives() {
    }

    // metricType is "counter" (value a Long) or "gauge" (value a Double)
    public static void recordMetric(String name, String desc, Map<String, String> tags, String metricType,
                                    Number value) {
        MapValueImpl<BString, Object> metric = new MapValueImpl<>(Metric.get());
        MapValueImpl<BString, BString> tagMap = new MapValueImpl<>(new BMapType(PredefinedTypes.TYPE_STRING, true));
        tags.forEach((key, tagValue) -> tagMap.put(StringUtils.fromString(key), StringUtils.fromString(tagValue)));
        metric.put(StringUtils.fromString("name"), StringUtils.fromString(name));
        metric.put(StringUtils.fromString("desc"), StringUtils.fromString(desc));
        metric.put(StringUtils.fromString("tags"), tagMap);
        metric.put(StringUtils.fromString("metricType"), StringUtils.fromString(metricType));
        metric.put(StringUtils.fromString("value"), value);
        METRICS.put(name + new TreeMap<>(tags), metric);
    }

    public static ArrayValue getAllMetrics(Strand strand) {
        ArrayValue metrics = new ArrayValueImpl(new BArrayType(Metric.get(), -1, false, 6),
                new BListInitialValueEntry[0]);
        METRICS.values().forEach(metrics::append);
        return metrics;
    }
}
