/*
 * Checks the metrics exporter settings and sets up the OpenTelemetry metrics provider through
 * OtelMetricsProvider. It then schedules a recurring MetricsSnapshotJob with the task scheduler.
 * initializeMetrics runs its checks in a fixed order and returns the first failure as an error
 * value, or null on success or when metrics are skipped. The provider is set up by
 * externInitializeMetrics first, then one snapshot is pushed through updateMetricsSnapshot, and
 * only after that is the job scheduled. Both extern methods turn Java throwables into Ballerina
 * errors.
 */
package ballerina.otel._0;

import ballerina.lang_0046decimal._0.decimal;
import ballerina.lang_0046string._0.string;
import ballerina.lang_0046value._0.value;
import ballerina.observe._1.commons;
import ballerina.observe._1.natives;
import ballerina.otel._0.constants.modules.m1;
import ballerina.otel._0.constants.strings.s1;
import ballerina.otel._0.constants.strings.s17;
import ballerina.otel._0.constants.strings.s18;
import ballerina.otel._0.constants.strings.s19;
import ballerina.otel._0.constants.strings.s21;
import ballerina.otel._0.constants.strings.s23;
import ballerina.otel._0.constants.strings.s24;
import ballerina.otel._0.constants.strings.s25;
import ballerina.otel._0.constants.strings.s34;
import ballerina.otel._0.constants.strings.s49;
import ballerina.otel._0.constants.strings.s50;
import ballerina.otel._0.constants.strings.s51;
import ballerina.otel._0.constants.strings.s52;
import ballerina.otel._0.constants.strings.s53;
import ballerina.otel._0.constants.union_types.t0;
import ballerina.otel._0.constants.union_types.t2;
import ballerina.otel._0.identifiers.global_vars.metricsEndpoint;
import ballerina.otel._0.identifiers.global_vars.metricsExportIntervalMillis;
import ballerina.otel._0.identifiers.global_vars.metricsExporterHeaders;
import ballerina.otel._0.identifiers.global_vars.metricsExporterTimeoutMillis;
import ballerina.otel._0.identifiers.global_vars.metricsPrefix;
import ballerina.otel._0.identifiers.global_vars.metricsProtocol;
import ballerina.otel._0.identifiers.global_vars.metricsResourceAttributes;
import ballerina.otel._0.identifiers.global_vars.metricsServiceName;
import ballerina.otel._0.types.object_types.MetricsSnapshotJob;
import ballerina.otel._0.values.$MetricsSnapshotJob;
import ballerina.task._2.identifiers.global_vars.$scheduleJobRecurByFrequency_endTime;
import ballerina.task._2.identifiers.global_vars.$scheduleJobRecurByFrequency_maxCount;
import ballerina.task._2.identifiers.global_vars.$scheduleJobRecurByFrequency_startTime;
import ballerina.task._2.identifiers.global_vars.$scheduleJobRecurByFrequency_taskPolicy;
import ballerina.task._2.scheduler;

import io.ballerina.observe.trace.otel.OtelMetricsProvider;
import io.ballerina.runtime.api.types.PredefinedTypes;
import io.ballerina.runtime.api.values.BError;
import io.ballerina.runtime.api.values.BMap;
import io.ballerina.runtime.api.values.BMapInitialValueEntry;
import io.ballerina.runtime.api.values.BString;
import io.ballerina.runtime.internal.TypeChecker;
import io.ballerina.runtime.internal.scheduling.Strand;
import io.ballerina.runtime.internal.types.BArrayType;
import io.ballerina.runtime.internal.types.BMapType;
import io.ballerina.runtime.internal.utils.ErrorUtils;
import io.ballerina.runtime.internal.values.ArrayValue;
import io.ballerina.runtime.internal.values.ArrayValueImpl;
import io.ballerina.runtime.internal.values.DecimalValue;
import io.ballerina.runtime.internal.values.ErrorValue;
import io.ballerina.runtime.internal.values.ListInitialValueEntry;
import io.ballerina.runtime.internal.values.MapValue;
import io.ballerina.runtime.internal.values.MapValueImpl;
import io.ballerina.runtime.internal.values.TypedescValueImpl;
import io.ballerina.runtime.internal.values.ValueCreator;

public class metrics_reporter
{
   /**
    * Returns null or an ErrorValue. initFlag$ is reused as a stop flag: after each check, 1 means
    * stop there and 0 means go on to the next check.
    */
   public static Object initializeMetrics(Strand strand)
   {
      ErrorValue result;
      // Skip initialization when metrics are disabled or the configured reporter does not match
      int initFlag$ = (!commons.isMetricsEnabled(strand) ? 1 : 0);
      initFlag$ = initFlag$ <= 0 ? (TypeChecker
            .isEqual(commons.getMetricsReporter(strand), s1.s) ? 0 : 1) : initFlag$;
      if(initFlag$ <= 0)
      {
         // Protocol comparisons ignore ASCII case because the configured value is lowercased once
         // here. The error message for an unrecognised protocol still uses the raw configured
         // value.
         BString protocol = string.toLowerAscii(strand, metricsProtocol.v);
         // The protocol is invalid only if it matches none of the known values
         initFlag$ = !TypeChecker.isEqual(protocol, s17.s) ? 1 : 0;
         // A 0 from an earlier comparison is carried through unchanged. For example, a protocol
         // equal to s17 sets 0 at the first comparison, and the two later lines skip their
         // comparisons.
         initFlag$ = initFlag$ <= 0 ? 0 : (TypeChecker
               .isEqual(protocol, s18.s) ? 0 : 1);
         initFlag$ = initFlag$ <= 0 ? 0 : (TypeChecker
               .isEqual(protocol, s19.s) ? 0 : 1);
         if(initFlag$ <= 0)
         {
            // A protocol that passes the recognition check but equals s19 is rejected. Its error
            // message names s19 together with s17 and s18.
            boolean unsupportedProtocol = TypeChecker.isEqual(TypeChecker.checkCast(protocol, t0.get()), s19.s);
            if(!unsupportedProtocol)
            {
               // The endpoint scheme is checked by configs before the interval and headers. A
               // failure gives the fixed s51 message.
               initFlag$ = (!configs.hasSupportedEndpointScheme(strand, metricsEndpoint.v) ? 1 : 0);
               if(initFlag$ <= 0)
               {
                  // A zero or negative export interval is rejected. The same value configures the
                  // provider and sets the snapshot period below, so it must be positive.
                  initFlag$ = (metricsExportIntervalMillis.v > 0L ? 0 : 1);
                  if(initFlag$ <= 0)
                  {
                     // The header setting is parsed with s34 as the second argument. A parse error
                     // is returned as it is, without wrapping.
                     Object headers = configs.parseOtlpHeaders(strand, metricsExporterHeaders.v, s34.s);
                     initFlag$ = !(headers instanceof BError) ? 1 : 0;
                     if(initFlag$ <= 0)
                     {
                        result = (ErrorValue) TypeChecker.checkCast(headers, PredefinedTypes.TYPE_ERROR);
                     }
                     else
                     {
                        // The parsed headers are narrowed to a map of strings, the form passed on
                        // to the provider.
                        MapValue exporterHeaders = (MapValue) TypeChecker
                           .checkCast(headers, new BMapType(PredefinedTypes.TYPE_STRING, false));
                        externInitializeMetrics(strand, metricsEndpoint.v, (BString)TypeChecker
                           .checkCast(protocol, t2.get()), exporterHeaders, metricsResourceAttributes.v, metricsServiceName.v, metricsExportIntervalMillis.v, metricsExporterTimeoutMillis.v, metricsPrefix.v);
                        // One snapshot is pushed right after provider setup, before any scheduled
                        // run. An error from it stops initialization before the job is scheduled.
                        Object snapshotResult = updateMetricsSnapshot(strand);
                        initFlag$ = (snapshotResult == null ? 1 : 0);
                        if(initFlag$ <= 0)
                        {
                           result = (ErrorValue) TypeChecker.checkCast(snapshotResult, PredefinedTypes.TYPE_ERROR);
                        }
                        else
                        {
                           TypeChecker.checkCast(snapshotResult, PredefinedTypes.TYPE_NULL);
                           // Snapshot every half export interval, in seconds, but at least once per second
                           DecimalValue minimumInterval = new DecimalValue("1");
                           BArrayType arrayType = ballerina.otel._0.constants.array_types.t2.t;
                           ListInitialValueEntry[] entries = new ListInitialValueEntry[1];
                           DecimalValue intervalMillis = DecimalValue.valueOf(metricsExportIntervalMillis.v);
                           DecimalValue divisor = new DecimalValue("2000");
                           DecimalValue halfIntervalSeconds = intervalMillis.divide(divisor);
                           entries[0] = new ListInitialValueEntry.ExpressionEntry(halfIntervalSeconds);
                           // decimal.max takes a first operand plus a rest array, so the halved
                           // interval is wrapped in a one-element array.
                           ArrayValue intervalCandidates = new ArrayValueImpl(arrayType, entries);
                           // For example, 60000 ms / 2000 gives 30 seconds. 1000 ms gives 0.5,
                           // which max raises to the minimum of 1.
                           DecimalValue interval = decimal.max(strand, minimumInterval, intervalCandidates);
                           $MetricsSnapshotJob job = new $MetricsSnapshotJob(MetricsSnapshotJob.get());
                           // Runs the job object's initializer before the job is handed to the
                           // scheduler.
                           job.call(strand, "$init$", new Object[0]);
                           // maxCount, startTime, endTime and taskPolicy are the defaults of
                           // scheduleJobRecurByFrequency's optional parameters. They are computed
                           // in this order because each default function receives the values
                           // computed before it.
                           long maxCount = TypeChecker
                              .anyToInt($scheduleJobRecurByFrequency_maxCount.v.function.apply(new Object[]{ strand, job, interval}));
                           Object startTime = $scheduleJobRecurByFrequency_startTime.v.function.apply(new Object[]{ strand, job, interval, maxCount});
                           Object endTime = $scheduleJobRecurByFrequency_endTime.v.function.apply(new Object[]{ strand, job, interval, maxCount, startTime});
                           MapValue taskPolicy = (MapValue) $scheduleJobRecurByFrequency_taskPolicy.v.function.apply(new Object[]{ strand, job, interval, maxCount, startTime, endTime});
                           Object scheduleResult = scheduler.scheduleJobRecurByFrequency(strand, job, interval, maxCount, startTime, endTime, taskPolicy);
                           // A scheduling error is returned. Otherwise the result is cast to the
                           // task module's read-only JobId type, and the id is not kept.
                           initFlag$ = !(scheduleResult instanceof BError) ? 1 : 0;
                           if(initFlag$ <= 0)
                           {
                              result = (ErrorValue) TypeChecker.checkCast(scheduleResult, PredefinedTypes.TYPE_ERROR);
                           }
                           else
                           {
                              MapValueImpl jobId = (MapValueImpl) TypeChecker
                                 .checkCast(scheduleResult, ValueCreator.getValueCreator(ValueCreator.getLookupKey(m1.m1))
                                    .getAnonType(
                                       -1375238593, "Package: ballerina/task/2/, TypeName: (ballerina&0047task&00582&0058$anonType$JobId$_0 & readonly), Shape: ballerina/task:2.11.2:(ballerina/task:2:$anonType$JobId$_0 & readonly)"));
                              result = null;
                           }
                        }
                     }
                  }
                  else
                  {
                     // The message puts the rejected interval value between s52 and s53.
                     BString message = s52.s.concat(value
                           .toString(strand, Long.valueOf(metricsExportIntervalMillis.v)))
                           .concat(s53.s);
                     ErrorValue cause = null;
                     // Each error built in this method has no cause and an empty read-only detail
                     // map.
                     Object details = value.cloneReadOnly(strand, new TypedescValueImpl(new BMapType(ballerina.lang_0046value._0.types.union_types.Cloneable.get(), false))
                           .instantiate(new BMapInitialValueEntry[0]));
                     result = new ErrorValue(PredefinedTypes.TYPE_ERROR, message, cause, (BMap) details);
                  }
               }
               else
               {
                  BString message = s51.s;
                  ErrorValue cause = null;
                  Object details = value.cloneReadOnly(strand, new TypedescValueImpl(new BMapType(ballerina.lang_0046value._0.types.union_types.Cloneable.get(), false))
                        .instantiate(new BMapInitialValueEntry[0]));
                  result = new ErrorValue(PredefinedTypes.TYPE_ERROR, message, cause, (BMap) details);
               }
            }
            else
            {
               BString message = s50.s.concat(s19.s).concat(s23.s).concat(s17.s).concat(s24.s).concat(s18.s)
                     .concat(s25.s);
               ErrorValue cause = null;
               Object details = value.cloneReadOnly(strand, new TypedescValueImpl(new BMapType(ballerina.lang_0046value._0.types.union_types.Cloneable.get(), false))
                     .instantiate(new BMapInitialValueEntry[0]));
               result = new ErrorValue(PredefinedTypes.TYPE_ERROR, message, cause, (BMap) details);
            }
         }
         else
         {
            // The original, non-lowercased protocol value is put into the message.
            BString message = s49.s.concat(metricsProtocol.v).concat(s21.s);
            ErrorValue cause = null;
            Object details = value.cloneReadOnly(strand, new TypedescValueImpl(new BMapType(ballerina.lang_0046value._0.types.union_types.Cloneable.get(), false))
                  .instantiate(new BMapInitialValueEntry[0]));
            result = new ErrorValue(PredefinedTypes.TYPE_ERROR, message, cause, (BMap) details);
         }
      }
      else
      {
         result = null;
      }
      return result;
   }

   /**
    * Reads all metrics registered with the observe natives and forwards them to the provider. It
    * always returns null itself, so failures show up only as errors thrown by externUpdateMetrics.
    */
   public static Object updateMetricsSnapshot(Strand strand)
   {
      ArrayValue metrics = natives.getAllMetrics(strand);
      externUpdateMetrics(strand, metrics);
      return null;
   }

   /**
    * Calls OtelMetricsProvider.initialize directly. The long interval and timeout are cast to int,
    * which keeps only the low 32 bits, so values above Integer.MAX_VALUE wrap.
    */
   public static Object externInitializeMetrics(Strand strand, BString endpoint, BString protocol, MapValue exporterHeaders, MapValue resourceAttributes, BString serviceName, long exportIntervalMillis, long exporterTimeoutMillis, BString prefix)
   {
      try
      {
         OtelMetricsProvider
            .initialize(endpoint, protocol, exporterHeaders, resourceAttributes, serviceName, (int)exportIntervalMillis, (int)exporterTimeoutMillis, prefix);
         return null;
      }
      catch(ErrorValue error)
      {
         // Ballerina errors pass through unchanged. Stack overflows are trapped into a Ballerina
         // error, and any other throwable becomes an interop error.
         throw error;
      }
      catch(StackOverflowError error)
      {
         throw ErrorUtils.trapError(error);
      }
      catch(Throwable error)
      {
         throw ErrorUtils.createInteropError(error);
      }
   }

   /**
    * Wraps OtelMetricsProvider.updateMetrics with the same error translation as
    * externInitializeMetrics.
    */
   public static Object externUpdateMetrics(Strand strand, ArrayValue metrics)
   {
      try
      {
         OtelMetricsProvider.updateMetrics(metrics);
         return null;
      }
      catch(ErrorValue error)
      {
         throw error;
      }
      catch(StackOverflowError error)
      {
         throw ErrorUtils.trapError(error);
      }
      catch(Throwable error)
      {
         throw ErrorUtils.createInteropError(error);
      }
   }
}
