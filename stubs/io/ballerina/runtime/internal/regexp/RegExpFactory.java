// Stand-in for the Ballerina runtime (the host, not part of this module): only what ballerina/otel calls.
package io.ballerina.runtime.internal.regexp;

import io.ballerina.runtime.api.values.BString;
import io.ballerina.runtime.internal.values.ArrayValue;
import io.ballerina.runtime.internal.values.RegExpAtomQuantifier;
import io.ballerina.runtime.internal.values.RegExpSequence;

import java.util.regex.Pattern;

// Each piece keeps its part of the pattern as Java regular expression text.
public class RegExpFactory {
    private RegExpFactory() {
    }

    public static String createReLiteralCharOrEscape(BString charOrEscape) {
        // Quotes the text as a Java regex literal, whereas Ballerina's factory builds a
        // RegExpLiteralCharOrEscape value.
        return Pattern.quote(charOrEscape.getValue());
    }

    public static String createReQuantifier(BString quantifier, BString nonGreedyChar) {
        return quantifier.getValue() + nonGreedyChar.getValue();
    }

    public static RegExpAtomQuantifier createReAtomQuantifier(Object atom, Object quantifier) {
        return new RegExpAtomQuantifier(atom.toString() + quantifier);
    }

    public static RegExpSequence createReSequence(ArrayValue terms) {
        return new RegExpSequence(join(terms, ""));
    }

    public static String createReDisjunction(ArrayValue sequences) {
        return join(sequences, "|");
    }

    /**
     * Compiles to a java.util.regex.Pattern, whereas Ballerina returns a RegExpValue tree.
     */
    public static Pattern createRegExpValue(String disjunction) {
        return Pattern.compile(disjunction);
    }

    private static String join(ArrayValue parts, String separator) {
        StringBuilder text = new StringBuilder();
        for (long i = 0; i < parts.size(); i++) {
            text.append(i == 0 ? "" : separator).append(parts.get(i));
        }
        return text.toString();
    }
}
