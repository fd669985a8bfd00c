/*
 * Builds, on demand, a union of four unnamed singleton finite types holding s11.s, s12.s, s13.s
 * and s14.s, in that order. get returns the final union t without locking once the volatile
 * initialized flag is set. Otherwise it takes the global type-initialization lock, checks again,
 * and fills t's member and original-member lists from two helpers that build equal but separate
 * arrays. Every caller receives the same union object.
 */
package ballerina.otel._0.constants.union_types;

import ballerina.otel._0.constants.strings.s11;
import ballerina.otel._0.constants.strings.s12;
import ballerina.otel._0.constants.strings.s13;
import ballerina.otel._0.constants.strings.s14;

import io.ballerina.runtime.api.types.Type;
import io.ballerina.runtime.internal.TypeInitializer;
import io.ballerina.runtime.internal.types.BFiniteType;
import io.ballerina.runtime.internal.types.BUnionType;

import java.util.LinkedHashSet;
import java.util.Set;

public class t1 {

    private static volatile boolean initialized = false;
    private static volatile boolean initializing = false;
    /**
     * Created with no members when the class loads; get completes it in place and never replaces
     * it.
     */
    public static final BUnionType t = new BUnionType("", null, 6,
                                                        false, 32);

    private t1() {
    }

    public static BUnionType get() {
        if (initialized) {
            return t;
        }
        // Re-entry from the same thread during initialization gets the partially built type
        if (initializing && TypeInitializer.TYPE_INITIALIZING_GLOBAL_LOCK.isHeldByCurrentThread()) {
            return t;
        }
        TypeInitializer.TYPE_INITIALIZING_GLOBAL_LOCK.lock();
        try {
            if (initialized) {
                return t;
            }
            initializing = true;
            // Four slots match the four values createMembers stores; a smaller array would throw,
            // and a larger one would leave null entries.
            t.setMemberTypes(createMembers(new Type[4]));
            t.setOriginalMemberTypes(createOriginalMembers(new Type[4]));
            TypeInitializer.loadTypeAnnotations();
            // Set last, after both lists exist, so a thread that skips the lock sees a complete
            // union. If a step above throws, the flag stays false and a later call retries.
            initialized = true;
            initializing = false;
        } finally {
            TypeInitializer.TYPE_INITIALIZING_GLOBAL_LOCK.unlock();
        }
        return t;
    }

    /**
     * Each member is a finite type with empty names whose one-element set admits a single value,
     * so the union accepts exactly these four values.
     */
    static Type[] createMembers(Type[] memberArray) {
        Set first = new LinkedHashSet<>();
        first.add(s11.s);
        memberArray[0] = new BFiniteType("", "", first, 6);
        Set second = new LinkedHashSet<>();
        second.add(s12.s);
        memberArray[1] = new BFiniteType("", "", second, 6);
        Set third = new LinkedHashSet<>();
        third.add(s13.s);
        memberArray[2] = new BFiniteType("", "", third, 6);
        Set fourth = new LinkedHashSet<>();
        fourth.add(s14.s);
        memberArray[3] = new BFiniteType("", "", fourth, 6);
        return memberArray;
    }

    /**
     * Same four values in the same order, but built as separate objects from those in
     * createMembers.
     */
    static Type[] createOriginalMembers(Type[] memberArray) {
        Set first = new LinkedHashSet<>();
        first.add(s11.s);
        memberArray[0] = new BFiniteType("", "", first, 6);
        Set second = new LinkedHashSet<>();
        second.add(s12.s);
        memberArray[1] = new BFiniteType("", "", second, 6);
        Set third = new LinkedHashSet<>();
        third.add(s13.s);
        memberArray[2] = new BFiniteType("", "", third, 6);
        Set fourth = new LinkedHashSet<>();
        fourth.add(s14.s);
        memberArray[3] = new BFiniteType("", "", fourth, 6);
        return memberArray;
    }
}
