package com.velvilor.wallet.core;

import android.os.Looper;

import com.velvilor.analytics.api.SPTrackConstant;
import com.velvilor.core.other.SPContextProvider;
import com.velvilor.wallet.bizbase.config.SPConstantApi;

import org.robolectric.RuntimeEnvironment;

import java.util.concurrent.Callable;

import stubserver.StubServer;

import static org.robolectric.Shadows.shadowOf;

/** What the wallet tests share: pointing the wallet at the stub server, and waiting for its threads. */
public final class Wallets {
    private Wallets() {
    }

    /** The wallet's server settings point at the stub server. */
    public static void useServer(StubServer server) {
        SPContextProvider.getInstance().attachContext(RuntimeEnvironment.getApplication());
        String base = server.baseUrl().substring(0, server.baseUrl().length() - 1);
        SPConstantApi.BASE_HOST = base;
        SPConstantApi.BIZ_HOST = base;
        SPConstantApi.H5_HOST = base;
        SPTrackConstant.TRACK_SERVER_URL_PROD = SPTrackConstant.TRACK_SERVER_URL_TEST = server.baseUrl() + "track/collect";
    }

    /** Runs the main looper until the condition holds (network answers come from other threads). */
    public static void await(Callable<Boolean> condition) throws Exception {
        long end = System.currentTimeMillis() + 30000;
        while (!condition.call()) {
            if (System.currentTimeMillis() > end) {
                throw new AssertionError("timed out");
            }
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(20);
        }
        shadowOf(Looper.getMainLooper()).idle();
    }
}
