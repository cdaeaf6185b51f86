package com.velvilor.wallet.bizbase.net.cache;

import android.text.TextUtils;

import com.velvilor.core.net.SPINetResponse;
import com.velvilor.core.net.cache.SPCacheCallImpl;
import com.velvilor.core.net.cache.SPICacheCall;
import com.velvilor.wallet.bizbase.net.SPBaseNetRequest;

import java.util.List;

/**
 * A request whose successful answer is also kept in the response cache, from where buildCacheCall
 * reads it back. The cache file is the custom name when one is set, else the operation and the
 * values of the params getCacheParamsKey names.
 */
public abstract class SPBaseCacheableNetRequest extends SPBaseNetRequest {
    private String mCustomCacheFilename;

    /** The params whose values tell cached answers apart. */
    public List<String> getCacheParamsKey() {
        return null;
    }

    public void setCustomCacheFilename(String fileName) {
        mCustomCacheFilename = fileName;
    }

    public String getCacheFilename() {
        if (!TextUtils.isEmpty(mCustomCacheFilename)) {
            return mCustomCacheFilename;
        }
        StringBuilder name = new StringBuilder(getOperation().replaceAll("[^A-Za-z0-9]", "_"));
        List<String> keys = getCacheParamsKey();
        if (keys != null) {
            for (String key : keys) {
                name.append('_').append(mParams.get(key));
            }
        }
        return name.toString();
    }

    public SPICacheCall buildCacheCall() {
        return new SPCacheCallImpl(SPCacheHelper.getCacheFilePath(getCacheFilename()), null);
    }

    @Override
    protected void onRawResponse(String body, SPINetResponse response) {
        if (response != null && response.isSuccessful()) {
            SPCacheHelper.saveCacheResponse(getCacheFilename(), body.getBytes());
        }
    }
}
