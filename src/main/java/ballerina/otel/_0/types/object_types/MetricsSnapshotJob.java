/*
 * Builds, once, the runtime object type for MetricsSnapshotJob: an object with no fields, an
 * $init$ method and a single execute method, both taking no parameters and returning nil. The
 * BObjectType instance t exists from class load, but get() fills in its fields and methods lazily
 * under the runtime's global type-initialising lock. It then hands annotation loading to
 * TypeInitializer with loadAnnotations as the callback, and only that callback sets initialized.
 * Two volatile flags let a re-entrant call on the building thread receive the partly built type,
 * while other threads block on the lock.
 */
package ballerina.otel._0.types.object_types;

import ballerina.otel._0.constants.modules.m0;
import ballerina.otel._0.identifiers.global_vars.$annotation_data;

import io.ballerina.runtime.api.types.Parameter;
import io.ballerina.runtime.api.types.PredefinedTypes;
import io.ballerina.runtime.internal.TypeInitializer;
import io.ballerina.runtime.internal.types.BFunctionType;
import io.ballerina.runtime.internal.types.BMethodType;
import io.ballerina.runtime.internal.types.BObjectType;
import io.ballerina.runtime.internal.utils.AnnotationUtils;

import java.util.LinkedHashMap;

public class MetricsSnapshotJob {
        /**
         * Set only in loadAnnotations, so get() keeps taking the locked path until annotations for
         * t have been processed.
         */
        private static volatile  boolean          initialized = false;
        private static volatile  boolean          initializing = false;
        
        private MetricsSnapshotJob() {}
        
        public static final BObjectType t = new BObjectType("MetricsSnapshotJob", m0.m0, 805306368L);
        
        public static void loadAnnotations() {
            AnnotationUtils.processAnnotations($annotation_data.v, t);
            initialized = true;
            initializing = false;
        }
        public static BObjectType get() {
    
            if (initialized) { return MetricsSnapshotJob.t; }
                
          // Re-entry from the thread already building the type gets the partly built type;
          // other threads wait on the global lock.
          if (initializing && TypeInitializer.TYPE_INITIALIZING_GLOBAL_LOCK.isHeldByCurrentThread()) {
              return MetricsSnapshotJob.t;
          }
          TypeInitializer.TYPE_INITIALIZING_GLOBAL_LOCK.lock();
          try {
            // Checked again after taking the lock, because another thread may have finished the
            // build while this one waited.
            if (!initialized) {
              initializing = true;
              BObjectType objectType = MetricsSnapshotJob.t;
        
                // The object declares no fields, so an empty insertion-ordered map is installed.
                objectType.setFields(new LinkedHashMap<>());
        
                objectType.setGeneratedInitMethod(new BMethodType(
                        "$init$", m0.m0, MetricsSnapshotJob.t,
                        new BFunctionType(m0.m0, 
                            new Parameter[0],
                            null, PredefinedTypes.TYPE_NULL, 32L,
                            ""),
                        9L));
        
                // The array length must match what the populate helper writes, which is exactly
                // one entry at index 0.
                BMethodType[] methods = new BMethodType[1];
                $populateMetricsSnapshotJob$attachedFunctions0(methods);
                objectType.setMethods(methods);
        
              // initialized is not set here; it turns true only when loadAnnotations runs, and
              // that same call clears initializing.
              TypeInitializer.loadTypeAnnotations(MetricsSnapshotJob::loadAnnotations);
            }
          } finally {
            TypeInitializer.TYPE_INITIALIZING_GLOBAL_LOCK.unlock();
          }
            return MetricsSnapshotJob.t;
        }
        
        public static void $populateMetricsSnapshotJob$attachedFunctions0(BMethodType[] methods) {
            methods[0] = new BMethodType(
                    "execute", m0.m0, t,
                    new BFunctionType(m0.m0,
                        new Parameter[0],
                        null, PredefinedTypes.TYPE_NULL, 32L,
                        ""),
                    13L);
        }
    }
