/*
 * Checks an endpoint string's prefix and parses a delimited list of key/value pairs into a string
 * map, percent-decoding each value. Control runs from parseOtlpHeaders, which splits and validates
 * each pair, into percentDecode, which calls hexDigitValue for each two-digit escape. Failures are
 * returned as error values, not thrown, and travel back up to the caller. Each error carries a
 * message built from constant text plus the offending input, a null cause and an empty read-only
 * detail map. No state is shared: every method is static and works only on its arguments.
 */
package ballerina.otel._0;

import ballerina.lang_0046array._0.array;
import ballerina.lang_0046error._0.error;
import ballerina.lang_0046regexp._0.regexp;
import ballerina.lang_0046string._0.identifiers.global_vars.$includes_startIndex;
import ballerina.lang_0046string._0.identifiers.global_vars.$indexOf_startIndex;
import ballerina.lang_0046string._0.identifiers.global_vars.$substring_endIndex;
import ballerina.lang_0046string._0.string;
import ballerina.lang_0046value._0.value;
import ballerina.otel._0.constants.array_types.t3;
import ballerina.otel._0.constants.array_types.t4;
import ballerina.otel._0.constants.array_types.t5;
import ballerina.otel._0.constants.strings.s54;
import ballerina.otel._0.constants.strings.s55;
import ballerina.otel._0.constants.strings.s56;
import ballerina.otel._0.constants.strings.s57;
import ballerina.otel._0.constants.strings.s58;
import ballerina.otel._0.constants.strings.s59;
import ballerina.otel._0.constants.strings.s60;
import ballerina.otel._0.constants.strings.s61;
import ballerina.otel._0.constants.strings.s62;
import ballerina.otel._0.constants.strings.s63;
import ballerina.otel._0.constants.strings.s64;
import ballerina.otel._0.constants.strings.s65;
import ballerina.otel._0.constants.strings.s66;
import ballerina.otel._0.constants.strings.s67;

import io.ballerina.runtime.api.types.PredefinedTypes;
import io.ballerina.runtime.api.values.BError;
import io.ballerina.runtime.api.values.BMap;
import io.ballerina.runtime.api.values.BMapInitialValueEntry;
import io.ballerina.runtime.api.values.BString;
import io.ballerina.runtime.internal.TypeChecker;
import io.ballerina.runtime.internal.TypeConverter;
import io.ballerina.runtime.internal.regexp.RegExpFactory;
import io.ballerina.runtime.internal.scheduling.Strand;
import io.ballerina.runtime.internal.types.BMapType;
import io.ballerina.runtime.internal.utils.MapUtils;
import io.ballerina.runtime.internal.utils.MathUtils;
import io.ballerina.runtime.internal.values.ArrayValue;
import io.ballerina.runtime.internal.values.ArrayValueImpl;
import io.ballerina.runtime.internal.values.ErrorValue;
import io.ballerina.runtime.internal.values.ListInitialValueEntry;
import io.ballerina.runtime.internal.values.MapValue;
import io.ballerina.runtime.internal.values.RegExpAtomQuantifier;
import io.ballerina.runtime.internal.values.RegExpSequence;
import io.ballerina.runtime.internal.values.TypedescValueImpl;

public class configs {

    /**
     * Returns true when endpoint starts with either s54.s or s55.s. The second prefix is tested
     * only when the first does not match.
     */
    public static boolean hasSupportedEndpointScheme(Strand __strand, BString endpoint) {
        boolean supported;
        if (!string.startsWith(__strand, endpoint, s54.s)) {
            supported = string.startsWith(__strand, endpoint, s55.s);
        } else {
            supported = true;
        }
        return supported;
    }

    /**
     * Returns a map of string to string on success, or an error value naming optionName for the
     * first bad pair.
     */
    public static Object parseOtlpHeaders(Strand __strand, BString headers, BString optionName) {
        // The map starts empty, so an input made only of blank pairs yields an empty map rather
        // than an error.
        Object headerMap = new TypedescValueImpl(new BMapType(PredefinedTypes.TYPE_STRING, false))
                .instantiate(new BMapInitialValueEntry[0]);
        // Regular expression used to split the header list into key/value pairs
        RegExpAtomQuantifier commaQuantifier = RegExpFactory.createReAtomQuantifier(
                RegExpFactory.createReLiteralCharOrEscape(s56.s),
                RegExpFactory.createReQuantifier(s57.s, s57.s));
        ListInitialValueEntry[] quantifierEntries = new ListInitialValueEntry[1];
        quantifierEntries[0] = new ListInitialValueEntry.ExpressionEntry(commaQuantifier);
        RegExpSequence commaSequence = RegExpFactory.createReSequence(new ArrayValueImpl(t3.t,
                quantifierEntries));
        ListInitialValueEntry[] sequenceEntries = new ListInitialValueEntry[1];
        sequenceEntries[0] = new ListInitialValueEntry.ExpressionEntry(commaSequence);
        // Every element of the split result is read as a string by the loop below, so empty pieces
        // between delimiters stay in the list and are filtered later.
        ArrayValue pairs = regexp.split(__strand,
                RegExpFactory.createRegExpValue(RegExpFactory.createReDisjunction(new ArrayValueImpl(t3.t,
                        sequenceEntries))), headers);
        long i = 0L;
        long pairCount = array.length(__strand, pairs);
        Object decodedValue;
        while (true) {
            if (i >= pairCount) {
                return headerMap;
            }
            BString rawPair = pairs.getBString(i);
            // The index advances before any continue or return, so skipping an empty pair cannot
            // stall the loop.
            i = MathUtils.addExact(i, 1L);
            BString pair = string.trim(__strand, rawPair);
            // Pairs that are empty after trimming are ignored, so leading, trailing or doubled
            // delimiters are tolerated.
            if (string.length(__strand, pair) == 0L) {
                continue;
            }
            BString separator = s58.s;
            // Only the first occurrence of s58.s splits the pair, so later occurrences stay inside
            // the value. The start position comes from the default supplied by
            // $indexOf_startIndex.
            Object separatorIndex = string.indexOf(__strand, pair, separator,
                    TypeChecker.anyToInt($indexOf_startIndex.v.function.apply(new Object[]{__strand, pair, separator})));
            // A pair without a separator, or with an empty key, is rejected
            if (separatorIndex == null || TypeChecker.anyToInt(separatorIndex) == 0L) {
                BString message = s59.s.concat(optionName).concat(s60.s).concat(pair).concat(s61.s).concat(s62.s);
                ErrorValue cause = null;
                Object detail = value.cloneReadOnly(__strand,
                        new TypedescValueImpl(new BMapType(ballerina.lang_0046value._0.types.union_types.Cloneable.get(),
                                false)).instantiate(new BMapInitialValueEntry[0]));
                return new ErrorValue(PredefinedTypes.TYPE_ERROR, message, cause, (BMap) detail);
            }
            // Because pair is already trimmed and the separator index is above zero, the key holds
            // at least one non-blank character.
            BString key = string.trim(__strand,
                    string.substring(__strand, pair, 0L, TypeChecker.anyToInt(separatorIndex)));
            // Checked addition. The value runs from just after the separator to the end of the
            // pair, using the default end index, and is trimmed before decoding.
            long valueStart = MathUtils.addExact(TypeChecker.anyToInt(separatorIndex), 1L);
            decodedValue = percentDecode(__strand,
                    string.trim(__strand,
                            string.substring(__strand, pair, valueStart,
                                    TypeChecker.anyToInt($substring_endIndex.v.function.apply(new Object[]{__strand, pair, valueStart})))));
            // A decoding failure leaves the loop, so the error is re-wrapped below with the option
            // name. Pairs stored before it are discarded.
            if (decodedValue instanceof BError) {
                break;
            }
            // A key that appears again overwrites the earlier entry, so the last occurrence wins.
            MapUtils.handleMapStore((MapValue) headerMap, key, (BString) decodedValue);
        }
        // The message combines the option name with the message of the error returned by
        // percentDecode.
        BString message = s59.s.concat(optionName).concat(s63.s).concat(error.message(__strand, (ErrorValue) decodedValue));
        ErrorValue cause = null;
        Object detail = value.cloneReadOnly(__strand,
                new TypedescValueImpl(new BMapType(ballerina.lang_0046value._0.types.union_types.Cloneable.get(),
                        false)).instantiate(new BMapInitialValueEntry[0]));
        return new ErrorValue(PredefinedTypes.TYPE_ERROR, message, cause, (BMap) detail);
    }

    /**
     * Returns the input unchanged, the decoded string, or an error for a truncated or non-hex
     * escape. Decoding works on the UTF-8 bytes, so an escaped multi-byte sequence is rebuilt into
     * one character.
     */
    public static Object percentDecode(Strand __strand, BString s) {
        BString percent = s64.s;
        // Fast path: with no s64.s in the string, the original value is returned without byte
        // conversion.
        if (!string.includes(__strand, s, percent,
                TypeChecker.anyToInt($includes_startIndex.v.function.apply(new Object[]{__strand, s, percent})))) {
            return s;
        }
        ArrayValue rawBytes = string.toBytes(__strand, s);
        ArrayValue decodedBytes = new ArrayValueImpl(t4.t,
                new ListInitialValueEntry[0]);
        long i = 0L;
        // The length is re-read on each pass. The index moves by 1 for a plain byte and by 3 for
        // an escape.
        while (i < array.length(__strand, rawBytes)) {
            int currentByte = Byte.toUnsignedInt(rawBytes.getByte(i));
            // Bytes other than '%' are copied unchanged
            if (currentByte != 37) {
                ListInitialValueEntry[] entries = new ListInitialValueEntry[1];
                entries[0] = new ListInitialValueEntry.ExpressionEntry(currentByte);
                array.push(__strand, decodedBytes, new ArrayValueImpl(t5.t, entries));
                i = MathUtils.addExact(i, 1L);
                continue;
            }
            // An escape needs two more bytes. For example, with length 5 a '%' at index 3 gives
            // 3+2=5, which is at least 5, so an error results. A '%' at index 2 reads bytes 3 and
            // 4.
            if (MathUtils.addExact(i, 2L) >= array.length(__strand, rawBytes)) {
                BString message = s65.s.concat(s).concat(s66.s);
                ErrorValue cause = null;
                Object detail = value.cloneReadOnly(__strand,
                        new TypedescValueImpl(new BMapType(ballerina.lang_0046value._0.types.union_types.Cloneable.get(),
                                false)).instantiate(new BMapInitialValueEntry[0]));
                return new ErrorValue(PredefinedTypes.TYPE_ERROR, message, cause, (BMap) detail);
            }
            // The escape's first digit is checked first, so for "%G1" the error comes from the
            // high digit.
            Object high = hexDigitValue(__strand,
                    Byte.toUnsignedInt(rawBytes.getByte(MathUtils.addExact(i, 1L))), s);
            if (high instanceof BError) {
                return (ErrorValue) TypeChecker.checkCast(high, PredefinedTypes.TYPE_ERROR);
            }
            long highValue = TypeChecker.anyToInt(high);
            Object low = hexDigitValue(__strand,
                    Byte.toUnsignedInt(rawBytes.getByte(MathUtils.addExact(i, 2L))), s);
            if (low instanceof BError) {
                return (ErrorValue) TypeChecker.checkCast(low, PredefinedTypes.TYPE_ERROR);
            }
            long lowValue = TypeChecker.anyToInt(low);
            // Combines the two digits. For "%4A": high 4, low 10, 4*16+10=74. With each digit at
            // most 15, the result stays within 0..255 for the byte conversion.
            Integer decodedByte = TypeConverter.intToByte(
                    MathUtils.addExact(MathUtils.multiplyExact(highValue, 16L), lowValue));
            ListInitialValueEntry[] entries = new ListInitialValueEntry[1];
            entries[0] = new ListInitialValueEntry.ExpressionEntry(decodedByte);
            array.push(__strand, decodedBytes, new ArrayValueImpl(t5.t, entries));
            i = MathUtils.addExact(i, 3L);
        }
        // Decoded bytes are turned back into a string. The library returns an error instead of a
        // string if they are not valid UTF-8, and that result is passed back unchanged.
        return string.fromBytes(__strand, decodedBytes);
    }

    /**
     * Maps one byte's code to its hex value 0..15. original is used only in the error message.
     * Example: 'B' is 66, giving 66-65+10=11.
     */
    public static Object hexDigitValue(Strand __strand, int digit, BString original) {
        long code = digit;
        // '0'..'9'
        if (code >= 48L && code <= 57L) {
            return MathUtils.subtractExact(code, 48L);
        }
        // 'A'..'F'
        if (code >= 65L && code <= 70L) {
            return MathUtils.addExact(MathUtils.subtractExact(code, 65L), 10L);
        }
        // 'a'..'f'
        if (code >= 97L && code <= 102L) {
            return MathUtils.addExact(MathUtils.subtractExact(code, 97L), 10L);
        }
        // Any other byte code, including one above 127 from a multi-byte character, is rejected
        // with a message built from the whole original string.
        BString message = s67.s.concat(original).concat(s66.s);
        ErrorValue cause = null;
        Object detail = value.cloneReadOnly(__strand,
                new TypedescValueImpl(new BMapType(ballerina.lang_0046value._0.types.union_types.Cloneable.get(),
                        false)).instantiate(new BMapInitialValueEntry[0]));
        return new ErrorValue(PredefinedTypes.TYPE_ERROR, message, cause, (BMap) detail);
    }

}
