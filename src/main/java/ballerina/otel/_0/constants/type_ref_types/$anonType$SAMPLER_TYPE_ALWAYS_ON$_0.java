/*
 * Lazily fills in a single reference type so that it refers to a finite type whose value space is
 * just s2.s. Reads are lock-free once initialized is true. Before that, get() serializes on
 * TypeInitializer's global lock, and the work ends in loadAnnotations.
 */
package ballerina.otel._0.constants.type_ref_types;

import ballerina.otel._0.constants.modules.m0;
import ballerina.otel._0.constants.strings.s2;
import ballerina.otel._0.identifiers.global_vars.$annotation_data;

import io.ballerina.runtime.internal.TypeInitializer;
import io.ballerina.runtime.internal.types.BFiniteType;
import io.ballerina.runtime.internal.types.BTypeReferenceType;
import io.ballerina.runtime.internal.utils.AnnotationUtils;

import java.util.LinkedHashSet;
import java.util.Set;

public class $anonType$SAMPLER_TYPE_ALWAYS_ON$_0 {
    private $anonType$SAMPLER_TYPE_ALWAYS_ON$_0() {
    }


    private static volatile boolean initialized = false;
    private static volatile boolean initializing = false;
    private static BTypeReferenceType type = new BTypeReferenceType("$anonType$SAMPLER_TYPE_ALWAYS_ON$_0", m0.m0, 6, true);

    public static BTypeReferenceType get() {
        if (initialized) {
            return type;
        }
        // Re-entrant call while this thread is still initializing the type
        if (initializing && TypeInitializer.TYPE_INITIALIZING_GLOBAL_LOCK.isHeldByCurrentThread()) {
            return type;
        }
        // The same global lock guards every type in these files, so only one of them is built at a
        // time.
        TypeInitializer.TYPE_INITIALIZING_GLOBAL_LOCK.lock();
        try {
            if (!initialized) {
                initializing = true;
                Set<Object> valueSpace = new LinkedHashSet<>();
                valueSpace.add(s2.s);
                // The referred type is attached to the existing reference object, so references
                // handed out earlier see it too.
                type.setReferredType(new BFiniteType("$anonType$SAMPLER_TYPE_ALWAYS_ON$_0", "SAMPLER_TYPE_ALWAYS_ON", valueSpace, 0x6));
                TypeInitializer.loadTypeAnnotations($anonType$SAMPLER_TYPE_ALWAYS_ON$_0::loadAnnotations);
            }
        } finally {
            TypeInitializer.TYPE_INITIALIZING_GLOBAL_LOCK.unlock();
        }
        // Reached both after building and when the recheck found the work already done.
        return type;
    }

    public static void loadAnnotations() {
        AnnotationUtils.processAnnotations($annotation_data.v, type);
        initialized = true;
        initializing = false;
    }
}
