package com.velvilor.wallet.bizbase.config;

/**
 * Where the wallet's server is. Host type 0 is the wallet gateway, 1 the business host. The
 * fields are settings: the host app (or a test) points them at the server it uses.
 */
public final class SPConstantApi {
    public static String BASE_HOST = "https://wallet-api.example";
    public static String BIZ_HOST = "https://wallet-biz.example";
    /** The wallet's H5 pages. */
    public static String H5_HOST = "https://wallet.example";

    private SPConstantApi() {
    }

    public static String getBaseHostOrigin() {
        return BASE_HOST;
    }

    public static String getHost(int hostType) {
        return hostType == 1 ? BIZ_HOST : BASE_HOST;
    }
}
