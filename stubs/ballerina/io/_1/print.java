// Stand-in for the Ballerina standard library module ballerina/io (the host, not part of this module).
package ballerina.io._1;

import io.ballerina.runtime.internal.scheduling.Strand;
import io.ballerina.runtime.internal.values.ArrayValue;

public class print {
    private print() {
    }

    public static void println(Strand strand, ArrayValue values) {
        StringBuilder line = new StringBuilder();
        for (long i = 0; i < values.size(); i++) {
            line.append(values.get(i));
        }
        System.out.println(line);
    }
}
