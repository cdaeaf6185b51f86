/*
 * Holds one shared OkHttpClient and hands out request builders for each HTTP verb. The private
 * constructor builds that client once, with TLS trust built from two bundled PEM certificates,
 * 10-second timeouts, a silent logging interceptor and three app interceptors. SingletonHolder
 * keeps the single instance it makes. execute and syncExecute take a RequestCall.
 * sendFailResultCallback and sendSuccessResultCallback take the same values that OkHttpUtils$2 and
 * OkHttpUtils$3 store.
 */
package com.velvilor.wallet.framework.okhttp;

import com.example.analysislibrary.http.SPSSLHelper;
import com.velvilor.wallet.framework.okhttp.builder.GetBuilder;
import com.velvilor.wallet.framework.okhttp.builder.HeadBuilder;
import com.velvilor.wallet.framework.okhttp.builder.OtherRequestBuilder;
import com.velvilor.wallet.framework.okhttp.builder.PostFileBuilder;
import com.velvilor.wallet.framework.okhttp.builder.PostFormBuilder;
import com.velvilor.wallet.framework.okhttp.builder.PostStringBuilder;
import com.velvilor.wallet.framework.okhttp.callback.Callback;
import com.velvilor.wallet.framework.okhttp.interceptor.EncInterceptor;
import com.velvilor.wallet.framework.okhttp.interceptor.HeaderInterceptor;
import com.velvilor.wallet.framework.okhttp.interceptor.TicketInterceptor;
import com.velvilor.wallet.framework.okhttp.request.RequestCall;
import com.security.inner.c8a7b1c.x;

import java.io.ByteArrayInputStream;
import java.io.InputStream;
import java.util.concurrent.TimeUnit;

import javax.net.ssl.SSLSocketFactory;
import javax.net.ssl.X509TrustManager;

import okhttp3.Call;
import okhttp3.OkHttpClient;
import okhttp3.Response;
import okhttp3.internal.tls.OkHostnameVerifier;
import okhttp3.logging.HttpLoggingInterceptor;

public class OkHttpUtils {
    /**
     * Shared by the connect and read timeouts below: 10000 ms, i.e. 10 seconds. It is public, so
     * other code can read the same value.
     */
    public static final long DEFAULT_MILLISECONDS = 10000;
    /**
     * Set only in the constructor. An OkHttpClient's settings are fixed once it is built, so
     * changing timeouts or interceptors means editing the builder chain below.
     */
    private OkHttpClient mOkHttpClient;

    /**
     * Private, so the only instance in the shown code is the one SingletonHolder creates.
     */
    private OkHttpUtils() {
        HttpLoggingInterceptor interceptor = new HttpLoggingInterceptor();
        // Level NONE keeps the interceptor in the chain but makes it log nothing; raising the
        // level would log headers or bodies of every call made by this client.
        interceptor.setLevel(HttpLoggingInterceptor.Level.NONE);
        // The PEM text, header, footer and line breaks included, is read as raw bytes below, so
        // any edit changes what the trust manager is given.
        final String certificate =
                "-----BEGIN CERTIFICATE-----\n" +
                        "MIIDXzCCAkegAwIBAgILBAAAAAABIVhTCKIwDQYJKoZIhvcNAQELBQAwTDEgMB4G\n" +
                        "A1UECxMXR2xvYmFsU2lnbiBSb290IENBIC0gUjMxEzARBgNVBAoTCkdsb2JhbFNp\n" +
                        "Z24xEzARBgNVBAMTCkdsb2JhbFNpZ24wHhcNMDkwMzE4MTAwMDAwWhcNMjkwMzE4\n" +
                        "MTAwMDAwWjBMMSAwHgYDVQQLExdHbG9iYWxTaWduIFJvb3QgQ0EgLSBSMzETMBEG\n" +
                        "A1UEChMKR2xvYmFsU2lnbjETMBEGA1UEAxMKR2xvYmFsU2lnbjCCASIwDQYJKoZI\n" +
                        "hvcNAQEBBQADggEPADCCAQoCggEBAMwldpB5BngiFvXAg7aEyiie/QV2EcWtiHL8\n" +
                        "RgJDx7KKnQRfJMsuS+FggkbhUqsMgUdwbN1k0ev1LKMPgj0MK66X17YUhhB5uzsT\n" +
                        "gHeMCOFJ0mpiLx9e+pZo34knlTifBtc+ycsmWQ1z3rDI6SYOgxXG71uL0gRgykmm\n" +
                        "KPZpO/bLyCiR5Z2KYVc3rHQU3HTgOu5yLy6c+9C7v/U9AOEGM+iCK65TpjoWc4zd\n" +
                        "QQ4gOsC0p6Hpsk+QLjJg6VfLuQSSaGjlOCZgdbKfd/+RFO+uIEn8rUAVSNECMWEZ\n" +
                        "XriX7613t2Saer9fwRPvm2L7DWzgVGkWqQPabumDk3F2xmmFghcCAwEAAaNCMEAw\n" +
                        "DgYDVR0PAQH/BAQDAgEGMA8GA1UdEwEB/wQFMAMBAf8wHQYDVR0OBBYEFI/wS3+o\n" +
                        "LkUkrk1Q+mOai97i3Ru8MA0GCSqGSIb3DQEBCwUAA4IBAQBLQNvAUKr+yAzv95ZU\n" +
                        "RUm7lgAJQayzE4aGKAczymvmdLm6AC2upArT9fHxD4q/c2dKg8dEe3jgr25sbwMp\n" +
                        "jjM5RcOO5LlXbKr8EpbsU8Yt5CRsuZRj+9xTaGdWPoO4zzUhw8lo/s7awlOqzJCK\n" +
                        "6fBdRoyV3XpYKBovHd7NADdBj+1EbddTKJd+82cEHhXXipa0095MJ6RMG3NzdvQX\n" +
                        "mcIfeg7jLQitChws/zyrVQ4PkX4268NXSb7hLi18YIvDQVETI53O9zJrlAGomecs\n" +
                        "Mx86OyXShkDOOyyGeMlhLxS67ttVb9+E7gUJTb0o2HLO02JQZR7rkpeDMdmztcpH\n" +
                        "WD9f\n" +
                        "-----END CERTIFICATE-----";
        // getBytes() uses the platform default charset. The PEM text is ASCII, so the bytes are
        // the same under any ASCII-compatible charset.
        InputStream inputStream1 = new ByteArrayInputStream(certificate.getBytes());

        // Second PEM certificate, turned into a stream in the same way as the first.
        final String certificate1 =
                "-----BEGIN CERTIFICATE-----\n" +
                        "MIIDdTCCAl2gAwIBAgILBAAAAAABFUtaw5QwDQYJKoZIhvcNAQEFBQAwVzELMAkG\n" +
                        "A1UEBhMCQkUxGTAXBgNVBAoTEEdsb2JhbFNpZ24gbnYtc2ExEDAOBgNVBAsTB1Jv\n" +
                        "b3QgQ0ExGzAZBgNVBAMTEkdsb2JhbFNpZ24gUm9vdCBDQTAeFw05ODA5MDExMjAw\n" +
                        "MDBaFw0yODAxMjgxMjAwMDBaMFcxCzAJBgNVBAYTAkJFMRkwFwYDVQQKExBHbG9i\n" +
                        "YWxTaWduIG52LXNhMRAwDgYDVQQLEwdSb290IENBMRswGQYDVQQDExJHbG9iYWxT\n" +
                        "aWduIFJvb3QgQ0EwggEiMA0GCSqGSIb3DQEBAQUAA4IBDwAwggEKAoIBAQDaDuaZ\n" +
                        "jc6j40+Kfvvxi4Mla+pIH/EqsLmVEQS98GPR4mdmzxzdzxtIK+6NiY6arymAZavp\n" +
                        "xy0Sy6scTHAHoT0KMM0VjU/43dSMUBUc71DuxC73/OlS8pF94G3VNTCOXkNz8kHp\n" +
                        "1Wrjsok6Vjk4bwY8iGlbKk3Fp1S4bInMm/k8yuX9ifUSPJJ4ltbcdG6TRGHRjcdG\n" +
                        "snUOhugZitVtbNV4FpWi6cgKOOvyJBNPc1STE4U6G7weNLWLBYy5d4ux2x8gkasJ\n" +
                        "U26Qzns3dLlwR5EiUWMWea6xrkEmCMgZK9FGqkjWZCrXgzT/LCrBbBlDSgeF59N8\n" +
                        "9iFo7+ryUp9/k5DPAgMBAAGjQjBAMA4GA1UdDwEB/wQEAwIBBjAPBgNVHRMBAf8E\n" +
                        "BTADAQH/MB0GA1UdDgQWBBRge2YaRQ2XyolQL30EzTSo//z9SzANBgkqhkiG9w0B\n" +
                        "AQUFAAOCAQEA1nPnfE920I2/7LqivjTFKDK1fPxsnCwrvQmeU79rXqoRSLblCKOz\n" +
                        "yj1hTdNGCbM+w6DjY1Ub8rrvrTnhQ7k4o+YviiY776BQVvnGCv04zcQLcFGUl5gE\n" +
                        "38NflNUVyRRBnMRddWQVDf9VMOyGj/8N7yy5Y0b2qvzfvGn9LhJIZJrglfCm7ymP\n" +
                        "AbEVtQwdpf5pLGkkeB6zpxxxYu7KyJesF12KwvhHhm4qxFYxldBniYUr+WymXUad\n" +
                        "DKqC5JlR3XC321Y9YeRq4VzW9v493kHMB65jUr9TU/Qr6cf9tveCX4XSQRjbgbME\n" +
                        "HMUfpIBvFSDJ3gyICh3WZlXi/EjJKSZp4A==\n" +
                        "-----END CERTIFICATE-----";

        InputStream inputStream2 = new ByteArrayInputStream(certificate1.getBytes());


        // trust only the two bundled certificates
        X509TrustManager x509TrustManager = SPSSLHelper.getX509TrustManager(inputStream1, inputStream2);
        // OkHttp's sslSocketFactory(factory, trustManager) needs the trust manager the factory
        // actually uses; building the factory from x509TrustManager keeps the pair matched.
        SSLSocketFactory sslSocketFactory = SPSSLHelper.getSSLSocketFactory(x509TrustManager);
        // Application interceptors run in the order added, so an outgoing request passes
        // HeaderInterceptor, then TicketInterceptor, then EncInterceptor, and a response comes
        // back through them in reverse. The logging interceptor is a network interceptor, so it
        // sees the request only after all three. Reordering these calls changes what each
        // interceptor sees.
        mOkHttpClient = new OkHttpClient.Builder()
                .eventListenerFactory(PrintingEventListener.FACTORY)
                .connectTimeout(DEFAULT_MILLISECONDS, TimeUnit.MILLISECONDS)
                .readTimeout(DEFAULT_MILLISECONDS, TimeUnit.MILLISECONDS)
                .addNetworkInterceptor(interceptor)
                .addInterceptor(new HeaderInterceptor())
                .addInterceptor(new TicketInterceptor())
                .addInterceptor(new EncInterceptor())
                .hostnameVerifier(OkHostnameVerifier.INSTANCE)
                .sslSocketFactory(sslSocketFactory, x509TrustManager)
                .build();
    }

    /**
     * Static entry point taking no arguments; the single instance lives in SingletonHolder below.
     */
    public static OkHttpUtils getInstance() {
        return (OkHttpUtils) x.l(2401);
    }

    /**
     * Accepts any Object as the tag and passes it on unchanged.
     */
    public void cancelTag(Object tag) {
        x.v(2402, this, tag);
    }

    /**
     * delete, patch and put share the OtherRequestBuilder return type; METHOD below names their
     * verbs as strings.
     */
    public OtherRequestBuilder delete() {
        return (OtherRequestBuilder) x.l(2403, this);
    }

    /**
     * Returns nothing, so results can reach the caller only through mcallback, unlike syncExecute,
     * which returns the Response.
     */
    public void execute(final RequestCall requestCall, Callback mcallback) {
        x.v(2404, this, requestCall, mcallback);
    }

    public GetBuilder get() {
        return (GetBuilder) x.l(2405, this);
    }

    public OkHttpClient getOkHttpClient() {
        return (OkHttpClient) x.l(2406, this);
    }

    public HeadBuilder head() {
        return (HeadBuilder) x.l(2407, this);
    }

    public OtherRequestBuilder patch() {
        return (OtherRequestBuilder) x.l(2408, this);
    }

    public PostFormBuilder post() {
        return (PostFormBuilder) x.l(2409, this);
    }

    public PostFileBuilder postFile() {
        return (PostFileBuilder) x.l(2410, this);
    }

    public PostStringBuilder postString() {
        return (PostStringBuilder) x.l(2411, this);
    }

    public OtherRequestBuilder put() {
        return (OtherRequestBuilder) x.l(2412, this);
    }

    /**
     * Parameters match the fields of OkHttpUtils$2: call, exception, callback and id.
     */
    public void sendFailResultCallback(final Call call, final Exception e, final Callback callback, final int id) {
        x.v(2413, this, call, e, callback, id);
    }

    /**
     * Parameters match the fields of OkHttpUtils$3, but object comes first here, before callback.
     */
    public void sendSuccessResultCallback(final Object object, final Callback callback, final Call call, final int id) {
        x.v(2414, this, object, callback, call, id);
    }

    /**
     * Hands back an okhttp3 Response directly. As with any okhttp3 Response, its body must be
     * closed by the caller to free the connection.
     */
    public Response syncExecute(RequestCall requestCall) {
        return (Response) x.l(2415, this, requestCall);
    }

    /**
     * Upper-case method names for PUT, DELETE, HEAD and PATCH only; GET and POST have no constant
     * here.
     */
    public static class METHOD {
        public static final String PUT = "PUT";
        public static final String DELETE = "DELETE";
        public static final String HEAD = "HEAD";
        public static final String PATCH = "PATCH";
    }

    /**
     * Initialization-on-demand holder: the JVM initialises this class once, under its class-init
     * lock, the first time INSTANCE is read.
     */
    private static class SingletonHolder {
        /**
         * Creating the instance here means the trust setup and client build run at most once. If
         * the constructor throws, the class fails to initialise and later reads of INSTANCE raise
         * NoClassDefFoundError.
         */
        private static final OkHttpUtils INSTANCE = new OkHttpUtils();
    }
}
