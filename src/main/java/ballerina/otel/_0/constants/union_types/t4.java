/*
 * Builds, on demand, a union of the predefined int and error types, with int first. get returns
 * the final union t directly once the volatile initialized flag is set. Otherwise it builds under
 * the global type-initialization lock and checks again inside it, so only one thread fills the
 * members. Every caller gets the same t.
 */
package ballerina.otel._0.constants.union_types;

import ballerina.otel._0.constants.modules.m0;

import io.ballerina.runtime.api.types.PredefinedTypes;
import io.ballerina.runtime.api.types.Type;
import io.ballerina.runtime.internal.TypeInitializer;
import io.ballerina.runtime.internal.types.BUnionType;

public class t4 {

    private static volatile boolean initialized = false;
    private static volatile boolean initializing = false;
    public static final BUnionType t = new BUnionType("", m0.m0, 4,
                                                        false, 32);

    private t4() {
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
            // Each array has two slots because each helper writes exactly two entries; a shorter
            // array would throw ArrayIndexOutOfBoundsException.
            t.setMemberTypes(createMembers(new Type[2]));
            t.setOriginalMemberTypes(createOriginalMembers(new Type[2]));
            TypeInitializer.loadTypeAnnotations();
            // Set after the members are stored so that the unlocked check returns only a complete
            // union; an exception above leaves it false and the build runs again later.
            initialized = true;
            initializing = false;
        } finally {
            TypeInitializer.TYPE_INITIALIZING_GLOBAL_LOCK.unlock();
        }
        return t;
    }

    /**
     * Both members are shared PredefinedTypes instances, so no new type objects are created here.
     */
    static Type[] createMembers(Type[] memberArray) {
        memberArray[0] = PredefinedTypes.TYPE_INT;
        memberArray[1] = PredefinedTypes.TYPE_ERROR;
        return memberArray;
    }

    static Type[] createOriginalMembers(Type[] memberArray) {
        memberArray[0] = PredefinedTypes.TYPE_INT;
        memberArray[1] = PredefinedTypes.TYPE_ERROR;
        return memberArray;
    }
}
