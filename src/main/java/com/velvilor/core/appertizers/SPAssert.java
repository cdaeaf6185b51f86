package com.velvilor.core.appertizers;

/**
 * The wallet's assertions: a failed one is logged and then thrown as an AssertionError, so a
 * misuse (for example entering the wallet before initWallet) shows at once.
 */
public final class SPAssert {
    private SPAssert() {
    }

    public static void assertTrue(String msg, boolean condition) {
        if (!condition) {
            assertFail(msg);
        }
    }

    public static void assertFalse(String msg, boolean condition) {
        assertTrue(msg, !condition);
    }

    public static void assertNotNull(Object object) {
        assertTrue("Object shouldn't be null", object != null);
    }

    public static void assertFail(String msg, int... unused) {
        SPLog.e("ASSERT", msg);
        throw new AssertionError(msg);
    }
}
