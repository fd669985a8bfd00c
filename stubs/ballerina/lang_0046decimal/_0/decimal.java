// Stand-in for the Ballerina lang library ballerina/lang.decimal (the host, not part of this module).
package ballerina.lang_0046decimal._0;

import io.ballerina.runtime.internal.scheduling.Strand;
import io.ballerina.runtime.internal.values.ArrayValue;
import io.ballerina.runtime.internal.values.DecimalValue;

public class decimal {
    private decimal() {
    }

    public static DecimalValue max(Strand strand, DecimalValue x, ArrayValue xs) {
        DecimalValue max = x;
        for (long i = 0; i < xs.size(); i++) {
            DecimalValue candidate = (DecimalValue) xs.get(i);
            max = candidate.decimalValue().compareTo(max.decimalValue()) > 0 ? candidate : max;
        }
        return max;
    }
}
