// Stand-in for the wallet packer's runtime (com.security.inner.e463f08.x), which is not here.
// A packed method body is one call into it; this stand-in runs none of them: every call
// returns the empty value of its type (nothing, null, false, 0).
package com.security.inner.e463f08;

public final class x {
    private x() {
    }

    public static void v(int id, Object... args) {
    }

    public static Object l(int id, Object... args) {
        return null;
    }

    public static boolean z(int id, Object... args) {
        return false;
    }

    public static int i(int id, Object... args) {
        return 0;
    }

    public static long j(int id, Object... args) {
        return 0L;
    }

    public static float f(int id, Object... args) {
        return 0f;
    }
}
