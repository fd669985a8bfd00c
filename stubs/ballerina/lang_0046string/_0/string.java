// Stand-in for the Ballerina lang library ballerina/lang.string (the host, not part of this module).
package ballerina.lang_0046string._0;

import io.ballerina.runtime.api.types.PredefinedTypes;
import io.ballerina.runtime.api.utils.StringUtils;
import io.ballerina.runtime.api.values.BListInitialValueEntry;
import io.ballerina.runtime.api.values.BString;
import io.ballerina.runtime.internal.scheduling.Strand;
import io.ballerina.runtime.internal.types.BArrayType;
import io.ballerina.runtime.internal.values.ArrayValue;
import io.ballerina.runtime.internal.values.ArrayValueImpl;
import io.ballerina.runtime.internal.values.ErrorValue;

import java.nio.ByteBuffer;
import java.nio.charset.CharacterCodingException;
import java.nio.charset.StandardCharsets;

public class string {
    private string() {
    }

    public static boolean startsWith(Strand strand, BString str, BString substr) {
        return str.getValue().startsWith(substr.getValue());
    }

    public static BString trim(Strand strand, BString str) {
        return StringUtils.fromString(str.getValue().strip());
    }

    /**
     * Counts UTF-16 units, so a character outside the Basic Multilingual Plane counts as 2 in this
     * stub, unlike ballerina/lang.string, whose length counts code points.
     */
    public static long length(Strand strand, BString str) {
        return str.getValue().length();
    }

    public static Object indexOf(Strand strand, BString str, BString substr, long startIndex) {
        // Indexes here are UTF-16 offsets, not code point positions as in Ballerina.
        int index = str.getValue().indexOf(substr.getValue(), (int) startIndex);
        return index < 0 ? null : (Object) (long) index;
    }

    public static BString substring(Strand strand, BString str, long startIndex, long endIndex) {
        return StringUtils.fromString(str.getValue().substring((int) startIndex, (int) endIndex));
    }

    public static boolean includes(Strand strand, BString str, BString substr, long startIndex) {
        return str.getValue().indexOf(substr.getValue(), (int) startIndex) >= 0;
    }

    public static BString toLowerAscii(Strand strand, BString str) {
        StringBuilder lower = new StringBuilder();
        str.getValue().chars().forEach(c -> lower.append((char) (c >= 'A' && c <= 'Z' ? c + ('a' - 'A') : c)));
        return StringUtils.fromString(lower.toString());
    }

    public static ArrayValue toBytes(Strand strand, BString str) {
        ArrayValue bytes = new ArrayValueImpl(new BArrayType(PredefinedTypes.TYPE_BYTE, -1, false, 6),
                new BListInitialValueEntry[0]);
        for (byte b : str.getValue().getBytes(StandardCharsets.UTF_8)) {
            bytes.append(Byte.toUnsignedInt(b));
        }
        return bytes;
    }

    public static Object fromBytes(Strand strand, ArrayValue bytes) {
        byte[] raw = new byte[(int) bytes.size()];
        for (int i = 0; i < raw.length; i++) {
            raw[i] = bytes.getByte(i);
        }
        try {
            return StringUtils.fromString(StandardCharsets.UTF_8.newDecoder().decode(ByteBuffer.wrap(raw)).toString());
        } catch (CharacterCodingException e) {
            return new ErrorValue(StringUtils.fromString("array contains invalid UTF-8 byte value"));
        }
    }
}
