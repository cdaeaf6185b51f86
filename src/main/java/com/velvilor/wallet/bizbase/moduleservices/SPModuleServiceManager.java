package com.velvilor.wallet.bizbase.moduleservices;

import com.velvilor.core.appertizers.SPLog;
import com.velvilor.wallet.bizbase.moduleservices.auth.SPIAuthService;

import java.lang.reflect.Constructor;

/**
 * Finds the wallet's module services by class name, so the base layer does not depend on the
 * modules: the auth module's SPAuthServiceImpl, made once through its private constructor.
 */
public final class SPModuleServiceManager {
    private static final String AUTH_SERVICE_CLASS = "com.velvilor.wallet.auth.SPAuthServiceImpl";
    private static final SPModuleServiceManager sINSTANCE = new SPModuleServiceManager();
    private SPIAuthService mAuthService;

    private SPModuleServiceManager() {
    }

    public static SPModuleServiceManager getInstance() {
        return sINSTANCE;
    }

    /**
     * Null when the auth module is not in the build.
     */
    public synchronized SPIAuthService getAuthService() {
        if (mAuthService == null) {
            try {
                Constructor<?> constructor = Class.forName(AUTH_SERVICE_CLASS).getDeclaredConstructor();
                constructor.setAccessible(true);
                mAuthService = (SPIAuthService) constructor.newInstance();
            } catch (Exception e) {
                SPLog.w("AUTH", "No auth service: " + e);
            }
        }
        return mAuthService;
    }
}
