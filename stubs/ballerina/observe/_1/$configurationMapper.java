// Stand-in for the Ballerina standard library module ballerina/observe (the host, not part of this module).
package ballerina.observe._1;

import io.ballerina.runtime.api.Module;
import io.ballerina.runtime.api.types.PredefinedTypes;
import io.ballerina.runtime.internal.BalRuntime;
import io.ballerina.runtime.internal.configurable.VariableKey;
import io.ballerina.runtime.internal.launch.LaunchUtils;

import java.nio.file.Path;
import java.util.Map;

public class $configurationMapper {
    public static final Module MODULE = new Module("ballerina", "observe", "1");

    private $configurationMapper() {
    }

    public static void $configureInit(Map configData, String[] args, Path[] configPaths, String runtimeParams,
                                      BalRuntime balRuntime) {
        LaunchUtils.addModuleConfigData(configData, MODULE, new VariableKey[]{
                new VariableKey(MODULE, "metricsEnabled", PredefinedTypes.TYPE_BOOLEAN, "ballerina/observe", false),
                new VariableKey(MODULE, "metricsReporter", PredefinedTypes.TYPE_STRING, "ballerina/observe", false),
                new VariableKey(MODULE, "tracingEnabled", PredefinedTypes.TYPE_BOOLEAN, "ballerina/observe", false),
                new VariableKey(MODULE, "tracingProvider", PredefinedTypes.TYPE_STRING, "ballerina/observe", false)});
    }
}
