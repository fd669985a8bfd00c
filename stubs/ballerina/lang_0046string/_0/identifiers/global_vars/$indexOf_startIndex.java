// Stand-in for the Ballerina lang library ballerina/lang.string (the host, not part of this module).
package ballerina.lang_0046string._0.identifiers.global_vars;

import io.ballerina.runtime.internal.values.FPValue;

// The default value of the startIndex parameter
public class $indexOf_startIndex {
    public static FPValue v = new FPValue(args -> 0L);

    private $indexOf_startIndex() {
    }
}
