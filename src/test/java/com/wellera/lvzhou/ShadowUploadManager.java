package com.wellera.lvzhou;

import android.os.Handler;
import android.os.Looper;

import com.qiniu.android.http.ResponseInfo;
import com.qiniu.android.storage.Configuration;
import com.qiniu.android.storage.UpCompletionHandler;
import com.qiniu.android.storage.UploadManager;
import com.qiniu.android.storage.UploadOptions;

import org.json.JSONException;
import org.json.JSONObject;
import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;

import java.io.File;

import stubserver.AccountRoutes;
import stubserver.StubServer;

/**
 * Stands for the picture store's upload (its hosts can't be reached) in every run: robolectric.properties
 * registers it, AppTestSupport sets {@link #server}. A file put with an upload token the stub server
 * handed out is stored under its key; any other token is refused. The answer comes later, on the main
 * thread, as the real upload's does.
 */
@Implements(UploadManager.class)
public class ShadowUploadManager {
    public static StubServer server;

    @Implementation
    protected void __constructor__(Configuration config, int threads) {
    }

    @Implementation
    protected void put(File file, String key, String token, UpCompletionHandler handler, UploadOptions options)
            throws JSONException {
        boolean known = token != null && file.exists() && server.routes(AccountRoutes.class).upTokens.containsKey(token);
        JSONObject json = known ? new JSONObject().put("key", key).put("hash", Integer.toHexString(key.hashCode())) : null;
        ResponseInfo info = ResponseInfo.create(json, known ? 200 : 401, "req-" + key, null, null, "upload.example",
                "/", "", 443, 0, file.length(), known ? null : "bad token", null, file.length());
        new Handler(Looper.getMainLooper()).post(() -> handler.complete(key, info, json));
    }
}
