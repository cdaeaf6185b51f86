/*
 * Deprecated per-request HTTP client object. It is built with a URL and tag and keeps that
 * request's headers, timeouts, attempt count, cancel flag, last exception and TLS settings. It
 * offers get and several post forms, each returning an SDPReponse. Each instance method passes
 * this as the first argument to x.l, x.v or x.z, with x.z answering the two boolean queries; the
 * static compress overloads and convertParam pass only their inputs.
 */
package com.velvilor.wallet.framework.http.response;

import android.content.Context;

import com.security.inner.c8a7b1c.x;

import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.util.HashMap;
import java.util.Map;

import javax.net.ssl.HostnameVerifier;
import javax.net.ssl.SSLSocketFactory;

@Deprecated
public class SDPHttp {

    /**
     * Result codes run from 0 through 4, and RETRY is the only negative value among them.
     */
    private final static int OK = 0;
    private static final String SERVER_CHARSET = "UTF-8";
    private static final int RETRY = -1;
    private static final int NETWORK_ERROR = 1;
    private static final int SERVER_ERROR = 2;
    private static final int OTHER_ERROR = 3;
    private static final int COMPRESS_ERROR = 4;

    // Exception, if request ocurr error
    private Exception mException = null;

    // Request canceled flag

    private boolean canceled = false;


    // Request url
    private String mUrl;

    // headers for request
    private Map<String, String> mHeaders = new HashMap<String, String>();

    // Tag for request
    private String mTag;

    /**
     * Timeouts in milliseconds: 10 * 1000 gives 10000 ms, i.e. 10 seconds each for connect and
     * read.
     */
    private int mConnectTimeout = 10 * 1000;
    private int mReadTimeout = 10 * 1000;

    /**
     * Attempt count, 3 by default and changed through setTryTimes; no range check is made on it in
     * this class.
     */
    private int mTryTimes = 3;
    private long mRequestTime;
    private long mResponseTime;
    private long mTs;

    private SSLSocketFactory mSSLSocketFactory;
    private HostnameVerifier mHostnameVerifier;

    /**
     * Stores url and tag as passed, with no null checks. It stamps mTs with the wall-clock time in
     * milliseconds, so mTs marks when the object was made rather than when a request is sent.
     */
    public SDPHttp(String url, String tag) {
        this.mUrl = url;
        this.mTag = tag;
        this.mTs = System.currentTimeMillis();
    }

    // compress
    private static byte[] compress(byte[] source) throws Exception {
        // Unlike the other bodies, this one wraps its argument in an explicit one-element Object
        // array before handing it to x.l.
        return (byte[]) x.l(2370, new Object[]{source});
    }

    /**
     * Stream overload with no return value; both streams go to x.v as they are, and failures can
     * only surface as a thrown Exception.
     */
    private static void compress(InputStream inputStream,
                                 OutputStream outputStream) throws Exception {
        x.v(2369, inputStream, outputStream);
    }

    /**
     * Static, so it needs only the parameter map and no SDPHttp instance.
     */
    public static String convertParam(Map<String, String> mParams) {
        return (String) x.l(2371, mParams);
    }

    /**
     * 取消请求
     */
    public void cancel() {
        x.v(2377, this);
    }

    /**
     * Needs a Context as well as the map, unlike postString and post(byte[]), which take only the
     * body.
     */
    public SDPReponse postMap(final Map<String, String> mParams, final Context context) {
        return (SDPReponse) x.l(2383, this, mParams, context);
    }

    // request
    public SDPReponse get() {
        return (SDPReponse) x.l(2378, this);
    }

    public String getTag() {
        return (String) x.l(2379, this);
    }

    /**
     * Despite the name, returns an Exception object rather than a boolean.
     */
    public Exception hasException() {
        return (Exception) x.l(2380, this);
    }

    /**
     * Private boolean query, answered through x.z in the same way as isCanceled.
     */
    private boolean isGzipRequest() {
        return x.z(2375, this);
    }

    public boolean isCanceled() {
        return x.z(2381, this);
    }

    /**
     * Public variant that takes the body as bytes; the private post overload below takes streams
     * instead, so the two are told apart only by parameter types.
     */
    public SDPReponse post(byte[] postBodyBytes) {
        return (SDPReponse) x.l(2382, this, postBodyBytes);
    }

    public SDPReponse postString(final String mParams) {
        return (SDPReponse) x.l(2384, this, mParams);
    }

    public void setHeader(String key, String value) {
        x.v(2385, this, key, value);
    }

    public void setTag(String tag_) {
        x.v(2386, this, tag_);
    }

    public void setTryTimes(int times) {
        x.v(2387, this, times);
    }

    private void post(OutputStream outputStream, InputStream file)
            throws IOException {
        x.v(2376, this, outputStream, file);
    }


    private byte[] download(InputStream inputStream, int lengthOfFile)
            throws IOException {
        return (byte[]) x.l(2372, this, inputStream, lengthOfFile);
    }

    /**
     * Declares throws Exception, while none of the public request methods declare checked
     * exceptions. It takes a cookie, a body string, a file stream and an existing SDPReponse, and
     * returns an SDPReponse.
     */
    private SDPReponse excute(String cookie, String postBody, InputStream file, SDPReponse sdpReponse)
            throws Exception {
        return (SDPReponse) x.l(2373, this, cookie, postBody, file, sdpReponse);

    }

    private void httpCatUpload() {
        x.v(2374, this);
    }

}
