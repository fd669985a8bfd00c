// Stand-in for the Ballerina lang library ballerina/lang.regexp (the host, not part of this module).
package ballerina.lang_0046regexp._0;

import io.ballerina.runtime.api.types.PredefinedTypes;
import io.ballerina.runtime.api.utils.StringUtils;
import io.ballerina.runtime.api.values.BListInitialValueEntry;
import io.ballerina.runtime.api.values.BString;
import io.ballerina.runtime.internal.scheduling.Strand;
import io.ballerina.runtime.internal.types.BArrayType;
import io.ballerina.runtime.internal.values.ArrayValue;
import io.ballerina.runtime.internal.values.ArrayValueImpl;

import java.util.regex.Pattern;

public class regexp {
    private regexp() {
    }

    public static ArrayValue split(Strand strand, Pattern re, BString str) {
        ArrayValue parts = new ArrayValueImpl(new BArrayType(PredefinedTypes.TYPE_STRING, -1, false, 6),
                new BListInitialValueEntry[0]);
        for (String part : re.split(str.getValue(), -1)) {
            parts.append(StringUtils.fromString(part));
        }
        return parts;
    }
}
