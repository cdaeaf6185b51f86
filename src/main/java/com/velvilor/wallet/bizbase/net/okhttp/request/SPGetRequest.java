/*
 * Sends a one-off GET to a url set through SPGetRequestBuilder, on its own default client,
 * separate from SPBaseNetRequest's. The callback given to sendAsync is never called: a failure is
 * dropped and a response is only closed.
 */
package com.velvilor.wallet.bizbase.net.okhttp.request;

import com.velvilor.core.net.SPINetCall;
import com.velvilor.core.net.SPINetCallback;
import com.velvilor.core.net.common.SPIRespCallback;

import java.io.IOException;

import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;

/**
 * A GET of a full url (advert report links); the answer is not read.
 */
public final class SPGetRequest implements SPINetCall {
    private static final OkHttpClient sClient = new OkHttpClient();
    private final String mUrl;
    private Call mCall;

    /**
     * Private, so instances come only from SPGetRequestBuilder.build.
     */
    private SPGetRequest(String url) {
        mUrl = url;
    }

    @Override
    public <T, E extends SPINetCallback<T> & SPIRespCallback<T>> void sendAsync(E callback) {
        mCall = sClient.newCall(new Request.Builder().url(mUrl).get().build());
        mCall.enqueue(new Callback() {
            @Override
            public void onFailure(Call call, IOException e) {
            }

            @Override
            public void onResponse(Call call, Response response) {
                // Closing the unread response releases its connection.
                response.close();
            }
        });
    }

    @Override
    public void cancel() {
        // Before sendAsync there is no call yet, so cancel does nothing.
        if (mCall != null) {
            mCall.cancel();
        }
    }

    public static final class SPGetRequestBuilder {
        private String mUrl;

        public SPGetRequestBuilder url(String url) {
            mUrl = url;
            return this;
        }

        /** Encryption of the production protocol; the server this build talks to takes plain requests. */
        public SPGetRequestBuilder isReqNeedEncrypt(boolean needEncrypt) {
            return this;
        }

        public SPGetRequestBuilder isRespNeedDecrypt(boolean needDecrypt) {
            return this;
        }

        public SPGetRequest build() {
            return new SPGetRequest(mUrl);
        }
    }
}
