/*
 * Maps a page name to a full url by joining SPConstantApi.H5_HOST with a fixed path, through one
 * shared instance.
 */
package com.velvilor.wallet.bizbase.other;

import com.velvilor.wallet.bizbase.config.SPConstantApi;

import java.util.HashMap;
import java.util.Map;

/**
 * The wallet's H5 pages by name ("HelpCenter", "BindCard"), on the wallet's H5 host.
 */
public final class SPServerUrlManager {
    private static final SPServerUrlManager sINSTANCE = new SPServerUrlManager();
    /**
     * Filled once in the static block and only read after that.
     */
    private static final Map<String, String> PAGES = new HashMap<>();

    static {
        PAGES.put("HelpCenter", "/h5/help/index.html");
        PAGES.put("BindCard", "/h5/bindcard/index.html");
    }

    private SPServerUrlManager() {
    }

    public static SPServerUrlManager getInstance() {
        return sINSTANCE;
    }

    public String getServerUrl(String name) {
        String path = PAGES.get(name);
        // For example, "BindCard" gives H5_HOST + "/h5/bindcard/index.html"; an unknown name gives
        // null, not a url.
        return path == null ? null : SPConstantApi.H5_HOST + path;
    }
}
