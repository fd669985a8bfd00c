package ballerina.otel._0;

import io.ballerina.runtime.api.Module;
import io.ballerina.runtime.internal.BalRuntime;
import io.ballerina.runtime.internal.configurable.VariableKey;
import io.ballerina.runtime.internal.launch.LaunchUtils;
import io.ballerina.runtime.internal.scheduling.Strand;

import java.io.IOException;
import java.nio.file.Path;
import java.util.HashMap;
import java.util.Map;

/**
 * Does the host's part for the tests: registers every module's configurables once, then resolves them from the
 * given -C arguments and Config.toml files, replacing what an earlier call resolved.
 */
public final class TestHost {
    /**
     * One strand shared by every test call that needs one.
     */
    public static final Strand STRAND = new Strand();
    private static final Map<Module, VariableKey[]> CONFIG_DATA = new HashMap<>();

    private TestHost() {
    }

    /**
     * Order matters: $configureInit registers the variables into CONFIG_DATA before LaunchUtils
     * resolves them from the args and files.
     */
    public static void configure(Path[] configPaths, String... args) throws IOException {
        $configurationMapper.$configureInit(CONFIG_DATA, args, configPaths, "", new BalRuntime());
        LaunchUtils.initConfigurableVariables(CONFIG_DATA, args, configPaths);
    }

    /**
     * With no arguments, nothing is set by -C options or any Config.toml.
     */
    public static void configure(String... args) throws IOException {
        configure(new Path[0], args);
    }
}
