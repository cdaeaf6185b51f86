// Stand-in for RxHttpUtils (com.allen.library): Retrofit services (Gson + RxJava2) over OkHttp
// for the base URLs the app configures.
package com.allen.library;

import android.app.Application;
import android.content.Context;

import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.TimeUnit;

import okhttp3.OkHttpClient;
import retrofit2.Retrofit;
import retrofit2.adapter.rxjava2.RxJava2CallAdapterFactory;
import retrofit2.converter.gson.GsonConverterFactory;

/**
 * Set up once at start: {@code RxHttpUtils.getInstance().init(app).config().setBaseUrl(url)}.
 * createApi(Class) uses the URL set last, so setting it again re-points later calls (tests do
 * this after moving the server); createApi(key, url, Class) takes its URL with each call.
 */
public class RxHttpUtils {
    private static final RxHttpUtils INSTANCE = new RxHttpUtils();
    private static final Map<String, Retrofit> RETROFITS = new ConcurrentHashMap<>();
    private static volatile String baseUrl;
    private static Context context;
    private static final OkHttpClient CLIENT = new OkHttpClient.Builder()
            .connectTimeout(10, TimeUnit.SECONDS)
            .readTimeout(10, TimeUnit.SECONDS)
            .writeTimeout(10, TimeUnit.SECONDS)
            .build();

    public static RxHttpUtils getInstance() {
        return INSTANCE;
    }

    public RxHttpUtils init(Application app) {
        context = app;
        return this;
    }

    public RxHttpUtils config() {
        return this;
    }

    /** The base URL of createApi(Class). */
    public RxHttpUtils setBaseUrl(String url) {
        baseUrl = url;
        return this;
    }

    public static Context getContext() {
        return context;
    }

    public static <T> T createApi(Class<T> cls) {
        if (baseUrl == null) {
            throw new IllegalStateException("RxHttpUtils: no base URL set");
        }
        return retrofit(baseUrl).create(cls);
    }

    /** A service on the given base URL; key names the pairing and selects nothing else here. */
    public static <T> T createApi(String key, String url, Class<T> cls) {
        return retrofit(url).create(cls);
    }

    private static Retrofit retrofit(String url) {
        Retrofit r = RETROFITS.get(url);
        if (r == null) {
            r = new Retrofit.Builder()
                    .baseUrl(url)
                    .client(CLIENT)
                    .addConverterFactory(GsonConverterFactory.create())
                    .addCallAdapterFactory(RxJava2CallAdapterFactory.create())
                    .build();
            RETROFITS.put(url, r);
        }
        return r;
    }
}
