package com.velvilor.analytics.api;

import java.util.List;

/**
 * What the host initialises analytics with: its ids, the AES key (16, 24 or 32 characters) events
 * are stored and sent under, the upload server's certificates, and whether it is the production
 * environment.
 */
public class SPTrackOption {
    public String appId;
    public String appletId;
    public String clientId;
    public String sdkVersion;
    public String aesKey;
    public List<String> sslCerts;
    public boolean prodEnv;

    public boolean isProdEnv() {
        return prodEnv;
    }
}
