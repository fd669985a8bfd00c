/*
 * Holds the module's single identity: org ballerina, name otel, version 0.
 */
package ballerina.otel._0.constants.modules;

import io.ballerina.runtime.api.Module;

public class m0 {
    public static Module m0 = new Module("ballerina", "otel", "0");
}
