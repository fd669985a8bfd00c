// Stand-in for the Ballerina runtime (the host, not part of this module): only what ballerina/otel calls.
package io.ballerina.runtime.internal.launch;

import io.ballerina.runtime.api.Module;
import io.ballerina.runtime.api.types.PredefinedTypes;
import io.ballerina.runtime.api.types.Type;
import io.ballerina.runtime.api.utils.StringUtils;
import io.ballerina.runtime.api.values.BString;
import io.ballerina.runtime.internal.configurable.VariableKey;
import io.ballerina.runtime.internal.values.DecimalValue;
import io.ballerina.runtime.internal.values.ErrorValue;
import io.ballerina.runtime.internal.values.MapValueImpl;
import org.tomlj.Toml;
import org.tomlj.TomlParseResult;
import org.tomlj.TomlTable;

import java.io.IOException;
import java.nio.file.Path;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

// Configurable values: registered by each module's $configurationMapper, resolved by the host from Config.toml
// files ([org.module] tables) and -Corg.module.name=value arguments, and read by the modules by module and name.
public class LaunchUtils {
    private static final Map<String, Object> VALUES = new ConcurrentHashMap<>();

    private LaunchUtils() {
    }

    public static void addModuleConfigData(Map<Module, VariableKey[]> configData, Module module, VariableKey[] keys) {
        configData.put(module, keys);
    }

    public static void initConfigurableVariables(Map<Module, VariableKey[]> configData, String[] args,
                                                 Path[] configPaths) throws IOException {
        List<TomlParseResult> tomls = new ArrayList<>();
        for (Path configPath : configPaths) {
            TomlParseResult toml = Toml.parse(configPath);
            if (toml.hasErrors()) {
                throw new ErrorValue(StringUtils.fromString(configPath + ": " + toml.errors().get(0)));
            }
            tomls.add(toml);
        }
        Map<String, String> cliValues = new HashMap<>();
        for (String arg : args) {
            int separator = arg.indexOf('=');
            if (arg.startsWith("-C") && separator > 0) {
                cliValues.put(arg.substring(2, separator), arg.substring(separator + 1));
            }
        }
        VALUES.clear();
        configData.forEach((module, keys) -> {
            String moduleName = module.getOrg() + "." + module.getName();
            for (VariableKey key : keys) {
                Object value = null;
                for (TomlParseResult toml : tomls) {
                    TomlTable table = toml.getTable(moduleName);
                    if (table != null && table.get(List.of(key.variable)) != null) {
                        value = convert(key.type, table.get(List.of(key.variable)));
                    }
                }
                String cliValue = cliValues.get(moduleName + "." + key.variable);
                value = cliValue != null ? convert(key.type, cliValue) : value;
                if (value != null) {
                    VALUES.put(moduleName + "." + key.variable, value);
                }
            }
        });
    }

    public static Object getConfigValue(Module module, String variable) {
        return VALUES.get(module.getOrg() + "." + module.getName() + "." + variable);
    }

    private static Object convert(Type type, Object value) {
        if (value instanceof TomlTable) {
            MapValueImpl<BString, BString> map = new MapValueImpl<>(type);
            ((TomlTable) value).toMap().forEach((name, entry) ->
                    map.put(StringUtils.fromString(name), StringUtils.fromString(String.valueOf(entry))));
            map.freezeDirect();
            return map;
        }
        String text = String.valueOf(value);
        if (type == PredefinedTypes.TYPE_INT) {
            // Text that is not a whole number throws NumberFormatException in this stub, where the
            // Ballerina runtime reports a configuration error.
            return Long.parseLong(text);
        } else if (type == PredefinedTypes.TYPE_BOOLEAN) {
            // Any text other than true, in any case, gives false in this stub, whereas the
            // Ballerina runtime reports an error for a value that is not a boolean.
            return Boolean.parseBoolean(text);
        } else if (type == PredefinedTypes.TYPE_DECIMAL) {
            return new DecimalValue(text);
        }
        return StringUtils.fromString(text);
    }
}
