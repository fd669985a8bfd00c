/*
 * Sets up observability by initializing tracing first and then metrics, but metrics only if
 * tracing returned null. The first error from either step is returned and ends the sequence, so a
 * tracing error leaves metrics uninitialized. Null means both steps succeeded or were skipped.
 */
package ballerina.otel._0;

import io.ballerina.runtime.api.types.PredefinedTypes;
import io.ballerina.runtime.internal.TypeChecker;
import io.ballerina.runtime.internal.scheduling.Strand;
import io.ballerina.runtime.internal.values.ErrorValue;

public class observability_initializer
{
   public static Object init(Strand strand)
   {
      ErrorValue result;
      Object tracingResult = tracer_provider.initializeTracing(strand);
      // Here initFlag$ is 1 when a step succeeded, the reverse of its meaning in metrics_reporter.
      int initFlag$ = (tracingResult == null ? 1 : 0);
      if(initFlag$ <= 0)
      {
         result = (ErrorValue) TypeChecker.checkCast(tracingResult, PredefinedTypes.TYPE_ERROR);
      }
      else
      {
         TypeChecker.checkCast(tracingResult, PredefinedTypes.TYPE_NULL);
         Object metricsResult = metrics_reporter.initializeMetrics(strand);
         initFlag$ = (metricsResult == null ? 1 : 0);
         if(initFlag$ <= 0)
         {
            result = (ErrorValue) TypeChecker.checkCast(metricsResult, PredefinedTypes.TYPE_ERROR);
         }
         else
         {
            TypeChecker.checkCast(metricsResult, PredefinedTypes.TYPE_NULL);
            result = null;
         }
      }

      return result;
   }
}
