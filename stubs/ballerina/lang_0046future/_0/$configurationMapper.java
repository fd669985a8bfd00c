// Stand-in for the Ballerina lang library ballerina/lang.future (the host, not part of this module).
package ballerina.lang_0046future._0;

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
