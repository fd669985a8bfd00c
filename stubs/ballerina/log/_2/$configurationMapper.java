// Stand-in for the Ballerina standard library module ballerina/log (the host, not part of this module).
package ballerina.log._2;

import io.ballerina.runtime.internal.BalRuntime;

import java.nio.file.Path;
import java.util.Map;

// The module registers no configurable values.
public class $configurationMapper {
    private $configurationMapper() {
    }

    public static void $configureInit(Map configData, String[] args, Path[] configPaths, String runtimeParams,
                                      BalRuntime balRuntime) {
    }
}
