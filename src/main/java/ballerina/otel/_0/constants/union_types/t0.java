/*
 * Builds, on demand, a union of three singleton finite types, PROTOCOL_GRPC,
 * PROTOCOL_HTTP_PROTOBUF and PROTOCOL_HTTP_JSON, which hold s17.s, s18.s and s19.s. get guards the
 * one-time build with a volatile fast-path check, the global type-initialization lock and a second
 * check inside that lock. It then sets the member list and the original-member list from two
 * helpers, each of which builds new but equal arrays. The union t is final and is created when the
 * class loads, so every caller gets the same object, which is filled in place.
 */
package ballerina.otel._0.constants.union_types;

import ballerina.otel._0.constants.strings.s17;
import ballerina.otel._0.constants.strings.s18;
import ballerina.otel._0.constants.strings.s19;

import io.ballerina.runtime.api.types.Type;
import io.ballerina.runtime.internal.TypeInitializer;
import io.ballerina.runtime.internal.types.BFiniteType;
import io.ballerina.runtime.internal.types.BUnionType;

import java.util.LinkedHashSet;
import java.util.Set;

public class t0 {

    private static volatile boolean initialized = false;
    private static volatile boolean initializing = false;
    public static final BUnionType t = new BUnionType("", null, 6,
                                                        false, 32);

    private t0() {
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
            // The array length must match the number of slots createMembers fills: three here. A
            // shorter array throws ArrayIndexOutOfBoundsException, and a longer one leaves null
            // members.
            t.setMemberTypes(createMembers(new Type[3]));
            t.setOriginalMemberTypes(createOriginalMembers(new Type[3]));
            TypeInitializer.loadTypeAnnotations();
            // initialized is set only after both member lists are in place, so the unlocked check
            // at the top never returns a half-built union. If a step above throws, finally still
            // releases the lock and initialized stays false, so the next call runs the build
            // again.
            initialized = true;
            initializing = false;
        } finally {
            TypeInitializer.TYPE_INITIALIZING_GLOBAL_LOCK.unlock();
        }
        return t;
    }

    /**
     * Each slot gets a finite type over a one-element LinkedHashSet, so that member admits exactly
     * one value; the order is grpc, HTTP protobuf, then HTTP JSON.
     */
    static Type[] createMembers(Type[] memberArray) {
        Set grpc = new LinkedHashSet<>();
        grpc.add(s17.s);
        memberArray[0] = new BFiniteType("$anonType$PROTOCOL_GRPC$_0", "PROTOCOL_GRPC", grpc, 6);
        Set httpProtobuf = new LinkedHashSet<>();
        httpProtobuf.add(s18.s);
        memberArray[1] = new BFiniteType("$anonType$PROTOCOL_HTTP_PROTOBUF$_0", "PROTOCOL_HTTP_PROTOBUF", httpProtobuf, 6);
        Set httpJson = new LinkedHashSet<>();
        httpJson.add(s19.s);
        memberArray[2] = new BFiniteType("$anonType$PROTOCOL_HTTP_JSON$_0", "PROTOCOL_HTTP_JSON", httpJson, 6);
        return memberArray;
    }

    /**
     * Creates new finite type objects instead of reusing those from createMembers, so the two
     * lists hold equal but separate members.
     */
    static Type[] createOriginalMembers(Type[] memberArray) {
        Set grpc = new LinkedHashSet<>();
        grpc.add(s17.s);
        memberArray[0] = new BFiniteType("$anonType$PROTOCOL_GRPC$_0", "PROTOCOL_GRPC", grpc, 6);
        Set httpProtobuf = new LinkedHashSet<>();
        httpProtobuf.add(s18.s);
        memberArray[1] = new BFiniteType("$anonType$PROTOCOL_HTTP_PROTOBUF$_0", "PROTOCOL_HTTP_PROTOBUF", httpProtobuf, 6);
        Set httpJson = new LinkedHashSet<>();
        httpJson.add(s19.s);
        memberArray[2] = new BFiniteType("$anonType$PROTOCOL_HTTP_JSON$_0", "PROTOCOL_HTTP_JSON", httpJson, 6);
        return memberArray;
    }
}
