// Stand-in for the Ballerina lang library ballerina/lang.string (the host, not part of this module).
package ballerina.lang_0046string._0.identifiers.global_vars;

import io.ballerina.runtime.api.values.BString;
import io.ballerina.runtime.internal.values.FPValue;

// The default value of the endIndex parameter: the length of the string, args[1]
public class $substring_endIndex {
    public static FPValue v = new FPValue(args -> (long) ((BString) args[1]).getValue().length());

    private $substring_endIndex() {
    }
}
