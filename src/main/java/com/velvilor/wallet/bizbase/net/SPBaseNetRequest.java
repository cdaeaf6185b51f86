/*
 * A subclass names its operation and fills params and headers, then buildNetCall gives a NetCall
 * whose sendAsync builds the OkHttp request at that moment and enqueues it on one shared client.
 * OkHttp's thread turns the outcome into either a parsed result or an SPError, and deliver posts
 * it to the main thread. There the callback sees onSuccess or onFail and then onAfter, and
 * handleError runs for errors the callback leaves. The client and the main-thread handler are
 * static and shared by every request.
 */
package com.velvilor.wallet.bizbase.net;

import android.content.Context;
import android.content.Intent;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;
import android.widget.Toast;

import com.velvilor.core.appertizers.SPError;
import com.velvilor.core.appertizers.SPLog;
import com.velvilor.core.net.SPINetCall;
import com.velvilor.core.net.SPINetCallback;
import com.velvilor.core.net.SPINetRequest;
import com.velvilor.core.net.SPINetResponse;
import com.velvilor.core.net.common.SPIRespCallback;
import com.velvilor.core.other.SPContextProvider;
import com.velvilor.wallet.bizbase.moduleservices.auth.SPIUser;
import com.velvilor.wallet.bizbase.bean.SPResponseCode;
import com.velvilor.wallet.bizbase.config.SPConstantApi;
import com.velvilor.wallet.bizbase.moduleservices.SPModuleServiceManager;
import com.velvilor.wallet.bizbase.moduleservices.auth.SPIAuthService;
import com.velvilor.wallet.bizbase.other.SPHostAppInfoHelper;

import java.io.IOException;
import java.io.InterruptedIOException;
import java.util.LinkedHashMap;
import java.util.Map;
import java.util.concurrent.TimeUnit;

import javax.net.ssl.SSLException;

import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.FormBody;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;

/**
 * A request to the wallet's server: a form POST of its params to the host of its host type plus
 * its operation. The signed-in wallet user (uhId, app_access_token) and the host's app id go along
 * as headers. The answer is parsed by the callback; an answer that is not successful, or none at
 * all, reaches onFail as an SPError (the parsed answer under "NET_RESULT_OBJECT"). An error the
 * callback leaves (onFail false) is shown as a toast; an expired session is broadcast with
 * ACTION_SESSION_EXPIRED, to which SPAuthReceiver answers.
 */
public abstract class SPBaseNetRequest implements SPINetRequest {
    /**
     * handleError sends this broadcast only to the app's own package.
     */
    public static final String ACTION_SESSION_EXPIRED = "com.openpay.action.WP_SESSION_EXPIRED";
    /**
     * An unsuccessful parsed answer rides in the SPError's extras under this key, so onFail can
     * read its fields.
     */
    public static final String KEY_NET_RESULT_OBJECT = "NET_RESULT_OBJECT";

    /**
     * One client for all requests. A 10-second connect or read timeout arrives in onFailure as an
     * InterruptedIOException and so maps to TIMEOUTEXC.
     */
    private static final OkHttpClient sClient = new OkHttpClient.Builder()
            .connectTimeout(10, TimeUnit.SECONDS).readTimeout(10, TimeUnit.SECONDS).build();
    /**
     * Results are posted to the main looper so every callback method, and the error toast, run on
     * the UI thread.
     */
    private static final Handler sMainHandler = new Handler(Looper.getMainLooper());

    /**
     * Insertion order is kept, so form fields and headers go out in the order they were added;
     * re-adding a key replaces its value.
     */
    protected final Map<String, String> mParams = new LinkedHashMap<>();
    protected final Map<String, String> mHeaders = new LinkedHashMap<>();
    /**
     * Handed unchanged to onBefore, onSuccess, onFail and onAfter.
     */
    private Object mTag;

    public abstract String getOperation();

    /** 0: the wallet gateway, 1: the business host (SPConstantApi). */
    protected int getHostType() {
        return 0;
    }

    /**
     * Whether the production server wants the params encrypted; the server this build talks to
     * takes them plain.
     */
    protected boolean isReqNeedEncrypt() {
        return true;
    }

    protected boolean isRespNeedDecrypt() {
        return true;
    }

    @Override
    public void addHeader(String key, String value) {
        mHeaders.put(key, value);
    }

    @Override
    public void addParam(String key, String value) {
        mParams.put(key, value);
    }

    public void setTag(Object tag) {
        mTag = tag;
    }

    public String getUrl() {
        // For example, SPPwdVerifyReq with the default type 0 posts to the host for 0 followed by
        // "/payPwd/checkPwd.htm".
        return SPConstantApi.getHost(getHostType()) + getOperation();
    }

    @Override
    public SPINetCall buildNetCall() {
        // Each call gets a new NetCall. The request is only built in sendAsync, so params added
        // between buildNetCall and sendAsync are still sent.
        return new NetCall();
    }

    /** Called with the raw answer of a successful request, before the callback hears of it. */
    protected void onRawResponse(String body, SPINetResponse response) {
    }

    private Request buildRequest() {
        FormBody.Builder form = new FormBody.Builder();
        for (Map.Entry<String, String> param : mParams.entrySet()) {
            // Null values are left out of the form instead of being sent.
            if (param.getValue() != null) {
                form.add(param.getKey(), param.getValue());
            }
        }
        Request.Builder builder = new Request.Builder().url(getUrl()).post(form.build());
        // Without the auth module, or with no signed-in user, no user headers are added;
        // app_access_token also needs a non-null third token.
        SPIAuthService authService = SPModuleServiceManager.getInstance().getAuthService();
        SPIUser user = authService == null ? null : authService.getUserInfo();
        if (user != null) {
            builder.header("uhId", user.getUhid());
            if (user.getThirdToken() != null) {
                builder.header("app_access_token", user.getThirdToken());
            }
        }
        if (SPHostAppInfoHelper.getAppId() != null) {
            builder.header("appId", SPHostAppInfoHelper.getAppId());
        }
        // Own headers are applied last with header(), which replaces, so a subclass header named
        // "uhId" or "appId" overrides the automatic one.
        for (Map.Entry<String, String> header : mHeaders.entrySet()) {
            if (header.getValue() != null) {
                builder.header(header.getKey(), header.getValue());
            }
        }
        return builder.build();
    }

    private class NetCall implements SPINetCall {
        /**
         * Volatile because cancel may run on another thread than sendAsync and the OkHttp callback
         * thread.
         */
        private volatile Call mCall;
        private volatile boolean mCanceled;

        @Override
        public <T, E extends SPINetCallback<T> & SPIRespCallback<T>> void sendAsync(final E callback) {
            if (callback != null) {
                // onBefore runs synchronously on the caller's thread, before the request is built
                // or enqueued.
                callback.onBefore(mTag);
            }
            mCall = sClient.newCall(buildRequest());
            mCall.enqueue(new Callback() {
                @Override
                public void onFailure(Call call, IOException e) {
                    // A SocketTimeoutException is an InterruptedIOException and gives TIMEOUTEXC,
                    // an SSLHandshakeException gives HTTPSEXC, and anything else, such as an
                    // unknown host, gives IOEXC.
                    String code = e instanceof InterruptedIOException ? SPResponseCode.TIMEOUTEXC.getCode()
                            : e instanceof SSLException ? SPResponseCode.HTTPSEXC.getCode() : SPResponseCode.IOEXC.getCode();
                    deliver(callback, null, new SPError(code, "网络连接失败，请稍后重试"));
                }

                @Override
                public void onResponse(Call call, Response response) {
                    try {
                        // An HTTP status outside 200–299, for example 500, becomes IOEXC with the
                        // status appended in parentheses to the message.
                        if (!response.isSuccessful()) {
                            deliver(callback, null, new SPError(SPResponseCode.IOEXC.getCode(),
                                    "网络连接失败，请稍后重试(" + response.code() + ")"));
                            return;
                        }
                        String body = response.body().string();
                        if (callback == null) {
                            return;
                        }
                        T result = callback.parseRawResponse(body);
                        // A result that is not an SPINetResponse counts as success. An
                        // unsuccessful SPINetResponse that is not an SPBaseNetResponse yields an
                        // SPError with null code and message.
                        if (result instanceof SPINetResponse && !((SPINetResponse) result).isSuccessful()) {
                            SPBaseNetResponse base = result instanceof SPBaseNetResponse ? (SPBaseNetResponse) result : null;
                            SPError error = new SPError(base == null ? null : base.resultCode, base == null ? null : base.resultMessage);
                            error.putExtra(KEY_NET_RESULT_OBJECT, result);
                            deliver(callback, null, error);
                        } else {
                            // Runs on the OkHttp thread, before the success is posted and only for
                            // success; SPBaseCacheableNetRequest writes its cache file here.
                            onRawResponse(body, result instanceof SPINetResponse ? (SPINetResponse) result : null);
                            deliver(callback, result, null);
                        }
                    } catch (Exception e) {
                        SPLog.w("NET", e.toString());
                        // A failing body read, parse, or onRawResponse all end here as
                        // EXECEXCEPTION.
                        deliver(callback, null, new SPError(SPResponseCode.EXECEXCEPTION.getCode(), "数据解析失败"));
                    } finally {
                        // Closes the response on every path, including the early returns.
                        response.close();
                    }
                }
            });
        }

        private <T, E extends SPINetCallback<T> & SPIRespCallback<T>> void deliver(final E callback, final T result, final SPError error) {
            if (callback == null) {
                return;
            }
            sMainHandler.post(new Runnable() {
                @Override
                public void run() {
                    // Checked when the posted runnable runs, so a cancel after the answer arrived
                    // but before delivery still suppresses every callback, onAfter included.
                    if (mCanceled) {
                        return;
                    }
                    if (error == null) {
                        callback.onSuccess(result, mTag);
                    } else if (!callback.onFail(error, mTag)) {
                        handleError(error);
                    }
                    callback.onAfter(mTag);
                }
            });
        }

        @Override
        public void cancel() {
            // The flag is set first, so the IOException that OkHttp reports for a cancelled call
            // is dropped in deliver rather than delivered.
            mCanceled = true;
            if (mCall != null) {
                mCall.cancel();
            }
        }
    }

    private static void handleError(SPError error) {
        Context context = SPContextProvider.getInstance().getApplication();
        // Without an application context, errors are neither broadcast nor shown.
        if (context == null) {
            return;
        }
        // An expired session is broadcast instead of toasted. Any other error with an empty
        // message is dropped silently.
        if (SPResponseCode.SESSION_EXPIRED.getCode().equals(error.getCode())) {
            context.sendBroadcast(new Intent(ACTION_SESSION_EXPIRED).setPackage(context.getPackageName()));
        } else if (!TextUtils.isEmpty(error.getMessage())) {
            Toast.makeText(context, error.getMessage(), Toast.LENGTH_SHORT).show();
        }
    }
}
