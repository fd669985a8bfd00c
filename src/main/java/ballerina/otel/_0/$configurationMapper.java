/*
 * Registers this module's configurable variables with the runtime's configuration loading.
 * $configureInit first runs the same entry point of each dependency module in a fixed order. It
 * then calls $initAndPopulateConfigData, which initialises the current module and builds one
 * VariableKey per configurable, and hands the keys to LaunchUtils under $_init.$currentModule. The
 * static flag $configureInitAttempted is the only shared state here: once it is set, later calls
 * return at once.
 */
package ballerina.otel._0;

import ballerina.otel._0.constants.modules.m0;

import io.ballerina.runtime.api.types.PredefinedTypes;
import io.ballerina.runtime.api.types.Type;
import io.ballerina.runtime.internal.BalRuntime;
import io.ballerina.runtime.internal.configurable.VariableKey;
import io.ballerina.runtime.internal.launch.LaunchUtils;
import io.ballerina.runtime.internal.types.BIntersectionType;
import io.ballerina.runtime.internal.types.BMapType;

import java.nio.file.Path;
import java.util.Map;

// This class is to support jBallerina's runtime configuration loading mechanism.
// Field `$configureInitAttempted` is used to avoid repeated invocations of the `$configureInit` method.

public class $configurationMapper {
    /**
     * Public and static, so any caller in the process sees the same flag. It is set but never
     * cleared in this class, so resetting it is the only way to make $configureInit run its chain
     * again.
     */
    public static boolean $configureInitAttempted;

    /**
     * The class has only static members, so the constructor is private to block instances from
     * outside.
     */
    private $configurationMapper() {}

    /**
     * configData is the map that collects each module's keys. args, configPaths and runtimeParams
     * are not read here and are only forwarded unchanged to every dependency. balRuntime is
     * forwarded too, and is also passed on to initialise the current module.
     */
    public static void $configureInit(Map configData, String[] args, Path[] configPaths, String runtimeParams,
                                      BalRuntime balRuntime) {
        if ($configureInitAttempted) {
            return;
        }
        // The flag is set before any dependency call rather than after. A call that loops back
        // here through the dependency chain then stops at the check above instead of recursing. If
        // a dependency throws, the flag stays true, so a later call will not retry.
        $configureInitAttempted = true;
        // Dependency modules register their configurables before this module.
        ballerina.lang_0046annotations._0.$configurationMapper.$configureInit(configData, args, configPaths, runtimeParams, balRuntime);
        ballerina.jballerina_0046java._0.$configurationMapper.$configureInit(configData, args, configPaths, runtimeParams, balRuntime);
        ballerina.lang_0046__internal._0.$configurationMapper.$configureInit(configData, args, configPaths, runtimeParams, balRuntime);
        ballerina.lang_0046array._0.$configurationMapper.$configureInit(configData, args, configPaths, runtimeParams, balRuntime);
        ballerina.lang_0046decimal._0.$configurationMapper.$configureInit(configData, args, configPaths, runtimeParams, balRuntime);
        ballerina.lang_0046value._0.$configurationMapper.$configureInit(configData, args, configPaths, runtimeParams, balRuntime);
        ballerina.lang_0046error._0.$configurationMapper.$configureInit(configData, args, configPaths, runtimeParams, balRuntime);
        ballerina.lang_0046float._0.$configurationMapper.$configureInit(configData, args, configPaths, runtimeParams, balRuntime);
        ballerina.lang_0046function._0.$configurationMapper.$configureInit(configData, args, configPaths, runtimeParams, balRuntime);
        ballerina.lang_0046future._0.$configurationMapper.$configureInit(configData, args, configPaths, runtimeParams, balRuntime);
        ballerina.lang_0046int._0.$configurationMapper.$configureInit(configData, args, configPaths, runtimeParams, balRuntime);
        ballerina.lang_0046map._0.$configurationMapper.$configureInit(configData, args, configPaths, runtimeParams, balRuntime);
        ballerina.lang_0046object._0.$configurationMapper.$configureInit(configData, args, configPaths, runtimeParams, balRuntime);
        ballerina.lang_0046stream._0.$configurationMapper.$configureInit(configData, args, configPaths, runtimeParams, balRuntime);
        ballerina.lang_0046regexp._0.$configurationMapper.$configureInit(configData, args, configPaths, runtimeParams, balRuntime);
        ballerina.lang_0046string._0.$configurationMapper.$configureInit(configData, args, configPaths, runtimeParams, balRuntime);
        ballerina.lang_0046table._0.$configurationMapper.$configureInit(configData, args, configPaths, runtimeParams, balRuntime);
        ballerina.lang_0046xml._0.$configurationMapper.$configureInit(configData, args, configPaths, runtimeParams, balRuntime);
        ballerina.lang_0046typedesc._0.$configurationMapper.$configureInit(configData, args, configPaths, runtimeParams, balRuntime);
        ballerina.lang_0046boolean._0.$configurationMapper.$configureInit(configData, args, configPaths, runtimeParams, balRuntime);
        ballerina.lang_0046query._0.$configurationMapper.$configureInit(configData, args, configPaths, runtimeParams, balRuntime);
        ballerina.lang_0046transaction._0.$configurationMapper.$configureInit(configData, args, configPaths, runtimeParams, balRuntime);
        ballerina.io._1.$configurationMapper.$configureInit(configData, args, configPaths, runtimeParams, balRuntime);
        ballerina.observe._1.$configurationMapper.$configureInit(configData, args, configPaths, runtimeParams, balRuntime);
        ballerina.task._2.$configurationMapper.$configureInit(configData, args, configPaths, runtimeParams, balRuntime);
        ballerina.log._2.$configurationMapper.$configureInit(configData, args, configPaths, runtimeParams, balRuntime);
        // Keys are built only after every dependency call has returned, so this module is
        // initialised after its dependencies.
        VariableKey[] keys = $initAndPopulateConfigData(balRuntime);
        // This skips registration for a module with no configurables. As written, the returned
        // array always has 19 entries, so the keys are added.
        if (keys.length != 0) {
            // Adds this module's keys to the shared configData map, beside the entries the
            // dependency calls above were given the same map to fill.
            LaunchUtils.addModuleConfigData(configData, $_init.$currentModule, keys);
        }
    }

    /**
     * Builds a new array on each call, pairing each configurable name with its expected runtime
     * type and a location string. Every entry passes false as the last argument. It is public and
     * does not check the flag, so calling it directly repeats the module initialisation.
     */
    public static VariableKey[] $initAndPopulateConfigData(BalRuntime balRuntime) {
        // Must stay first, because every key below reads $_init.$currentModule.
        $_init.$currentModuleInit(balRuntime);
        // The size must equal the number of assignments below. A new configurable needs this
        // raised and a new index filled, or a slot stays null or an index falls outside the array.
        VariableKey[] keys = new VariableKey[19];
        // The index order does not follow declaration order in the source. The location strings
        // show metricsEndpoint declared before metricsProtocol, for example, so the location
        // string is the way to find each variable.
        keys[0] = new VariableKey($_init.$currentModule, "metricsProtocol", PredefinedTypes.TYPE_STRING,
                                  "ballerina/otel:0.9.0(configs.bal:44)", false);
        keys[1] = new VariableKey($_init.$currentModule, "metricsEndpoint", PredefinedTypes.TYPE_STRING,
                                  "ballerina/otel:0.9.0(configs.bal:41)", false);
        // The millisecond interval and timeout settings for metrics are declared as int, like the
        // traces timeout and batch size further down.
        keys[2] = new VariableKey($_init.$currentModule, "metricsExportIntervalMillis", PredefinedTypes.TYPE_INT,
                                  "ballerina/otel:0.9.0(configs.bal:51)", false);
        // Exporter headers are expected as one string value, not as a map like the resource
        // attributes below.
        keys[3] = new VariableKey($_init.$currentModule, "metricsExporterHeaders", PredefinedTypes.TYPE_STRING,
                                  "ballerina/otel:0.9.0(configs.bal:48)", false);
        // Typed as the intersection of a map of strings with readonly, with a read-only string map
        // given as the effective type. A value for this key is therefore matched as an immutable
        // map whose members are strings.
        keys[4] = new VariableKey($_init.$currentModule, "metricsResourceAttributes", new BIntersectionType("", m0.m0,
                                                                                                      new Type[]{
                                                                                                  new BMapType(
                                                                                                          PredefinedTypes.TYPE_STRING,
                                                                                                          false),
                                                                                                          PredefinedTypes.TYPE_READONLY
                                                                                                          },
                                                                                                      new BMapType(
                                                                                                              PredefinedTypes.TYPE_STRING,
                                                                                                              true),
                                                                                                      6,
                                                                                                      true),
                                                                                          "ballerina/otel:0.9.0(configs.bal:49)",
                                  false);
        // The service name is a plain string and applies only to the metrics side; no traces key
        // here has a matching name.
        keys[5] = new VariableKey($_init.$currentModule, "metricsServiceName", PredefinedTypes.TYPE_STRING,
                                  "ballerina/otel:0.9.0(configs.bal:50)", false);
        keys[6] = new VariableKey($_init.$currentModule, "metricsExporterTimeoutMillis", PredefinedTypes.TYPE_INT,
                                  "ballerina/otel:0.9.0(configs.bal:52)", false);
        keys[7] = new VariableKey($_init.$currentModule, "metricsPrefix", PredefinedTypes.TYPE_STRING,
                                  "ballerina/otel:0.9.0(configs.bal:53)", false);
        // The sampler choice is a plain string, so any text matches the declared type here.
        keys[8] = new VariableKey($_init.$currentModule, "tracesSampler", PredefinedTypes.TYPE_STRING,
                                  "ballerina/otel:0.9.0(configs.bal:20)", false);
        keys[9] = new VariableKey($_init.$currentModule, "tracesLogLevel", PredefinedTypes.TYPE_STRING,
                                  "ballerina/otel:0.9.0(configs.bal:28)", false);
        keys[10] = new VariableKey($_init.$currentModule, "tracesProtocol", PredefinedTypes.TYPE_STRING,
                                   "ballerina/otel:0.9.0(configs.bal:37)", false);
        keys[11] = new VariableKey($_init.$currentModule, "tracesEndpoint", PredefinedTypes.TYPE_STRING,
                                   "ballerina/otel:0.9.0(configs.bal:17)", false);
        keys[12] = new VariableKey($_init.$currentModule, "tracesExporterHeaders", PredefinedTypes.TYPE_STRING,
                                   "ballerina/otel:0.9.0(configs.bal:34)", false);
        // This is the only configurable typed decimal, so a sampler argument is matched as a
        // decimal rather than a float.
        keys[13] = new VariableKey($_init.$currentModule, "tracesSamplerArg", PredefinedTypes.TYPE_DECIMAL,
                                   "ballerina/otel:0.9.0(configs.bal:23)", false);
        keys[14] = new VariableKey($_init.$currentModule, "tracesExporterTimeoutMillis", PredefinedTypes.TYPE_INT,
                                   "ballerina/otel:0.9.0(configs.bal:24)", false);
        // The batch size is an int, like the timeout above it.
        keys[15] = new VariableKey($_init.$currentModule, "tracesMaxExportBatchSize", PredefinedTypes.TYPE_INT,
                                   "ballerina/otel:0.9.0(configs.bal:25)", false);
        // This is the only configurable typed boolean.
        keys[16] = new VariableKey($_init.$currentModule, "tracesLogConsole", PredefinedTypes.TYPE_BOOLEAN,
                                   "ballerina/otel:0.9.0(configs.bal:26)", false);
        keys[17] = new VariableKey($_init.$currentModule, "tracesLogFile", PredefinedTypes.TYPE_STRING,
                                   "ballerina/otel:0.9.0(configs.bal:27)", false);
        // Uses the same type shape as metricsResourceAttributes but builds a separate instance. A
        // change to one of these attribute types has to be repeated in the other.
        keys[18] = new VariableKey($_init.$currentModule, "tracesResourceAttributes", new BIntersectionType("", m0.m0,
                                                                                                      new Type[]{
                                                                                                  new BMapType(
                                                                                                          PredefinedTypes.TYPE_STRING,
                                                                                                          false),
                                                                                                          PredefinedTypes.TYPE_READONLY
                                                                                                          },
                                                                                                      new BMapType(
                                                                                                              PredefinedTypes.TYPE_STRING,
                                                                                                              true),
                                                                                                      6,
                                                                                                      true),
                                                                                              "ballerina/otel:0.9.0(configs.bal:38)",
                                   false);
        // The caller in this class adds the array to configData only when it is not empty.
        return keys;
    }
}
