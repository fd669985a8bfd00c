// Stand-in for the Ballerina standard library module ballerina/io (the host, not part of this module).
package ballerina.io._1;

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
