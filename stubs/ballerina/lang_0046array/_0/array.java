// Stand-in for the Ballerina lang library ballerina/lang.array (the host, not part of this module).
package ballerina.lang_0046array._0;

import io.ballerina.runtime.internal.scheduling.Strand;
import io.ballerina.runtime.internal.values.ArrayValue;

public class array {
    private array() {
    }

    public static long length(Strand strand, ArrayValue arr) {
        return arr.size();
    }

    public static void push(Strand strand, ArrayValue arr, ArrayValue vals) {
        for (long i = 0; i < vals.size(); i++) {
            arr.append(vals.get(i));
        }
    }
}
