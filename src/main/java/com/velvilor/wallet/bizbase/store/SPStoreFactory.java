/*
 * Names preference files and wraps each in an SPStore handle: the global handle uses one fixed
 * file, while the personal handle takes its file from the auth service's current user at the
 * moment it is made. Each handle reopens its file from the application context on every call and
 * writes with apply.
 */
package com.velvilor.wallet.bizbase.store;

import android.content.Context;
import android.content.SharedPreferences;

import com.velvilor.core.other.SPContextProvider;
import com.velvilor.wallet.bizbase.moduleservices.auth.SPIUser;
import com.velvilor.wallet.bizbase.moduleservices.SPModuleServiceManager;
import com.velvilor.wallet.bizbase.moduleservices.auth.SPIAuthService;

/**
 * The wallet's key-value stores (shared preferences): one global, and one per signed-in wallet
 * user.
 */
public final class SPStoreFactory {
    private SPStoreFactory() {
    }

    public static SPStore globalStore() {
        return new SPStore("sp_wallet_global");
    }

    /** The store of the signed-in wallet user ("nobody" while none is). */
    public static SPStore createPersonalStore() {
        // The user is read only here, so a handle made before sign-in keeps using the "nobody"
        // file afterwards; make a new handle when the user changes. A missing auth service also
        // gives "nobody".
        SPIAuthService authService = SPModuleServiceManager.getInstance().getAuthService();
        SPIUser user = authService == null ? null : authService.getUserInfo();
        return new SPStore("sp_wallet_user_" + (user == null ? "nobody" : user.getUhid()));
    }

    public static final class SPStore {
        private final String mName;

        SPStore(String name) {
            mName = name;
        }

        /**
         * Looked up on each call rather than cached, so a handle holds nothing but the file name.
         */
        private SharedPreferences prefs() {
            return SPContextProvider.getInstance().getApplication().getSharedPreferences(mName, Context.MODE_PRIVATE);
        }

        public String get(String key) {
            // Null when the key was never set or has been removed.
            return prefs().getString(key, null);
        }

        public void set(String key, String value) {
            // apply updates the in-memory copy at once and writes to disk in the background, so a
            // get straight after a set already sees the new value.
            prefs().edit().putString(key, value).apply();
        }

        public void remove(String key) {
            prefs().edit().remove(key).apply();
        }
    }
}
