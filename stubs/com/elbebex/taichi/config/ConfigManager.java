// Stand-in for the TaiChi remote-config SDK (its config server can't be reached): plain, it
// holds no config, so every value read falls back to the caller's default.
package com.elbebex.taichi.config;

import android.content.Context;
import android.os.Handler;
import android.os.HandlerThread;

import com.elbebex.taichi.listener.ConfigChangeListener;
import com.elbebex.taichi.listener.OnConfigRequestListener;

/** The config store: empty, and start() fetches nothing. */
public final class ConfigManager {
    public static final Handler handler;
    private static ConfigManager sInstance;
    private final ExpInfo mExpInfo = new ExpInfo();

    static {
        HandlerThread thread = new HandlerThread("taichi");
        thread.start();
        handler = new Handler(thread.getLooper());
    }

    private ConfigManager() {
    }

    public static synchronized ConfigManager getInstance(Context context) {
        if (sInstance == null) {
            sInstance = new ConfigManager();
        }
        return sInstance;
    }

    public void setConfigChangeListener(ConfigChangeListener listener) {
    }

    public void start() {
    }

    public void addOnConfigRequestListener(OnConfigRequestListener listener) {
    }

    public void removeOnConfigRequestListener(OnConfigRequestListener listener) {
    }

    /** The whole config as text; null (none). */
    public Object getAllConfig() {
        return null;
    }

    /** The value of the key in the given type; null (none). */
    public Object getValue(String key, int type) {
        return null;
    }

    public ExpInfo getExpInfo() {
        return mExpInfo;
    }

    /** The experiment the user is in: none (all 0). */
    public static final class ExpInfo {
        public long getExpId() {
            return 0;
        }

        public long getGroupId() {
            return 0;
        }

        public long getBucketId() {
            return 0;
        }

        public long getConfigVersion() {
            return 0;
        }
    }
}
