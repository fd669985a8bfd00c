/*
 * Module identity for org ballerina, module task, version 2, held statically.
 */
package ballerina.otel._0.constants.modules;

import io.ballerina.runtime.api.Module;

public class m1 {
    public static Module m1 = new Module("ballerina", "task", "2");
}
