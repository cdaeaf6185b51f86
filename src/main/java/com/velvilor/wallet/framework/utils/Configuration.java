package com.velvilor.wallet.framework.utils;

import android.content.Context;
import android.content.SharedPreferences;

import com.security.inner.c8a7b1c.x;

import java.util.HashMap;
import java.util.HashSet;

import org.json.JSONException;
import org.json.JSONObject;

public class Configuration {
    private Context mContext;
    /**
     * These collections are not thread-safe, and no method here is declared synchronized. Callers
     * on more than one thread must lock externally.
     */
    private HashSet<String> mConfigKeySet;
    private HashMap<String, JSONObject> mConfigJsonCache;
    private HashMap<String, String> mKeyMap;
    private HashMap<String, AbstractConfig> mConfMap;
    private final String CONF_ORIGIN_DATA_FILE = "config_origin_data";
    private final String CONF_JSON_DATA_SUFFIX = "_conf_data";
    private final String CONF_UPDATE_TS_SUFFIX = "_update_ts";
    /**
     * Read once in the constructor. It is 0 when the preference has never been stored.
     */
    private long mLastNoNewConfigTime;
    private boolean mDoLoadAlled = false;


    public Configuration(Context context) {
        mContext = context;
        mConfigKeySet = new HashSet<String>();
        mConfigJsonCache = new HashMap<String, JSONObject>();
        mKeyMap = new HashMap<String, String>();
        mConfMap = new HashMap<String, AbstractConfig>();
        // This runs last, after every collection is created and mContext is set, so getPrefs sees
        // a fully built object.
        mLastNoNewConfigTime = getPrefs().getLong("last_no_new_config_time", 0);
    }

    JSONObject getConfigJSON(String confKey) {
        return (JSONObject) x.l(3961,this,confKey);
    }

    /**
     * The cast to T is unchecked because of erasure. A wrong type fails with ClassCastException at
     * the caller's assignment, not here.
     */
    @SuppressWarnings("unchecked")
    <T extends AbstractConfig> T getConfByClass(String key) {
        return (T) x.l(3960,this,key);
    }

    @SuppressWarnings("unchecked")
    <T extends AbstractConfig> T getConfByClass(Class<T> clzz) {
        return (T) x.l(3959,this,clzz);
    }

    /**
     * Package-private, like most members here, so only classes in this package can load, register
     * or update configuration.
     */
    void loadAll() {
        x.v(3964,this);
    }

    /**
     * Register a key to config manager
     *
     * @param confKey
     */
    void registerConfig(String confKey) {
        x.v(3965,this,confKey);
    }

    /**
     * Register config node to manager
     *
     * @param confKey
     * @param clzz
     */
    void registerConfig(String confKey, Class<? extends AbstractConfig> clzz) {
        x.v(3966,this,confKey,clzz);
    }

    /**
     * Store response data for config to preferences
     *
     * @param preferences
     * @param confKey
     * @param data
     * @param ts
     */
    private void storeConfNode(SharedPreferences preferences, String confKey, JSONObject data, long ts) {
        x.v(3957,this,preferences,confKey,data,ts);
    }

    /**
     * Load a config data from preferences
     *
     * @param preferences
     * @param confKey
     * @return JSON object
     */
    private JSONObject loadConfigData(SharedPreferences preferences, String confKey) {
        return (JSONObject) x.l(3956,this,preferences,confKey);
    }

    /**
     * Load a config node
     *
     * @param confKey
     * @param confClass
     * @param dataJson
     * @param ts
     */
    private void loadConfNode(String confKey, AbstractConfig confClass, JSONObject dataJson, long ts) {
        x.v(3954,this,confKey,confClass,dataJson,ts);
    }

    private void loadConfig(String confKey, SharedPreferences preferences) {
        x.v(3955,this,confKey,preferences);
    }

    /**
     * Update configuration data
     *
     * @param dataJson
     * @return update status
     */
    boolean updateConfiguration(JSONObject dataJson, boolean hasTs) throws JSONException {
        // This method declares JSONException, so callers must catch or rethrow it.
        return x.z(3967,this,dataJson,hasTs);
    }

    /**
     * update conf node
     *
     * @param preferences
     * @param tmpKey
     * @param nodeData
     */
    private void updateConfNode(String tmpKey, SharedPreferences preferences, JSONObject nodeData, long ts) {
        x.v(3958,this,tmpKey,preferences,nodeData,ts);
    }

    /**
     * Get update time key for preferences
     *
     * @param key
     * @return
     */
    private String getConfUpdateTsKey(String key) {
        return (String) x.l(3952,this,key);
    }

    /**
     * Get conf data json key for preference
     *
     * @param key
     * @return
     */
    private String getConfDataKey(String key) {
        return (String) x.l(3951,this,key);
    }

    /**
     * Clear all data for given key
     *
     * @param preferences
     * @param key
     */
    private void clearConfData(SharedPreferences preferences, String key) {
        x.v(3950,this,preferences,key);
    }

    long getLastNoNewConfigTime() {
        return x.j(3963,this);
    }


    private SharedPreferences getPrefs() {
        return (SharedPreferences) x.l(3953,this);
    }

    /**
     * This is public, unlike the other accessors, so it can be called from outside the package.
     */
    public JSONObject getCurrentConfigVersions() {
        return (JSONObject) x.l(3962,this);
    }
}
