/*
 * Holds process-wide tracking state in one eagerly created singleton: the initialized flag that
 * the tracking helpers check before recording, the global session id, the options, the application
 * context and the provider of device and user values. Fields are plain and unsynchronized; setters
 * write them and helpers such as SPTrackDataAssembly read them.
 */
package com.velvilor.analytics.manager;

import android.content.Context;

import com.velvilor.analytics.api.SPTrackApi;
import com.velvilor.analytics.api.SPTrackOption;
import com.velvilor.core.appertizers.SPLog;

import java.lang.reflect.InvocationHandler;
import java.lang.reflect.Method;
import java.lang.reflect.Proxy;

public final class SPTrackInfoManager {
    private static SPTrackInfoManager sTrackInfoManager = new SPTrackInfoManager();
    /**
     * Stays false until setTrackInitialized(true) is called, and until then the tracking helpers
     * return early.
     */
    private                   boolean         mIsTrackInitialized = false;
    /**
     * Empty until set, and copied into each event's sessionId as it stands.
     */
    private                   String          mGlobalSessionId    = "";
    /**
     * Starts as a default option object, so getTrackOption returns non-null unless
     * setTrackOption(null) is called.
     */
    private                   SPTrackOption   mTrackOption        = new SPTrackOption();
    private                   SPTrackApi.SPTrackInfoProvider mTrackInfoProvider;
    private                   Context         mApplicationContext;

    private SPTrackInfoManager() {
    }

    public static SPTrackInfoManager getInstance() {
        return sTrackInfoManager;
    }

    public boolean isTrackInitialized() {
        return mIsTrackInitialized;
    }

    public void setTrackInitialized(boolean trackInitialized) {
        mIsTrackInitialized = trackInitialized;
    }

    public String getGlobalSessionId() {
        return mGlobalSessionId;
    }

    public void setGlobalSessionId(String globalSessionId) {
        mGlobalSessionId = globalSessionId;
    }

    public SPTrackOption getTrackOption() {
        return mTrackOption;
    }

    public void setTrackOption(SPTrackOption trackOption) {
        mTrackOption = trackOption;
    }

    public Context getApplicationContext() {
        return mApplicationContext;
    }

    public void setApplicationContext(Context applicationContext) {
        mApplicationContext = applicationContext;
    }

    /**
     * When no provider has been set, builds a dynamic proxy once whose every method logs its name
     * and returns null. getIMEI and similar calls then give null, and those values drop out of
     * events. The proxy stays in place until a real provider is set.
     */
    public SPTrackApi.SPTrackInfoProvider getTrackInfoProvider() {
        if(mTrackInfoProvider == null){
            mTrackInfoProvider = (SPTrackApi.SPTrackInfoProvider) Proxy.newProxyInstance(SPTrackApi.SPTrackInfoProvider.class.getClassLoader(), new Class[]{SPTrackApi.SPTrackInfoProvider.class}, new InvocationHandler() {
                @Override
                public Object invoke(Object proxy, Method method, Object[] args) throws Throwable {
                    SPLog.w("TRACK","SPTrackApi.SPTrackInfoProvider proxy called: "+ method.getName());
                    return null;
                }
            });
        }
        return mTrackInfoProvider;
    }

    public void setTrackInfoProvider(SPTrackApi.SPTrackInfoProvider trackInfoProvider) {
        // A null argument is ignored, so a provider once set can be replaced but never cleared.
        if(trackInfoProvider!=null){
            mTrackInfoProvider = trackInfoProvider;
        }
    }
}
