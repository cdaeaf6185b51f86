/*
 * Holds one Configuration built from the Context given to the private constructor, and callers get
 * instances from getInstance. Configuration is asked for either as a typed AbstractConfig subclass
 * or as raw JSON by key.
 */
package com.velvilor.wallet.framework.utils;

import android.content.Context;

import com.security.inner.c8a7b1c.x;

import org.json.JSONObject;

public class ConfigurationManager {
    private static ConfigurationManager mManager = null;
    private Configuration mConfiguration;
    private Context mContext;
    private boolean mUpdating = false;
    /**响应返回无新配置信息后多久才重新去请求, 2小时*/
    private static final long NO_NEW_CONFIG_UPDATE_INTERVAL = 2 * 60 * 60 * 1000;

    private ConfigurationManager(Context context) {
        mContext = context;
        mConfiguration = new Configuration(mContext);
    }

    public static ConfigurationManager getInstance(Context context) {
        return (ConfigurationManager) x.l(3968,context);
    }

    public void initialize() {
        x.v(3971,this);
    }

    @SuppressWarnings("unchecked")
    public <T extends AbstractConfig> T getConfig(Class<T> clazz) {
        // The cast to T is unchecked and erased, so a mismatched object fails with
        // ClassCastException at the caller's assignment, not here.
        return (T) x.l(3969,this,clazz);
    }

    /**
     * Get configuration json data
     *
     * @param confKey
     * @return
     */
    public JSONObject getConfig(String confKey) {
        return (JSONObject) x.l(3970,this,confKey);
    }

}
