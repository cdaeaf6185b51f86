// Stand-in for the IM kit's io.rong.imlib.IRongCallback (IMLib 4.0.x): callbacks of sending a message.
// onAttached: stored locally; onSuccess: sent; onError: not sent. The media variant adds progress and
// cancel, which the in-process stand-in never reports.
package io.rong.imlib;

import io.rong.imlib.model.Message;

public interface IRongCallback {

    interface ISendMessageCallback {
        void onAttached(Message message);

        void onSuccess(Message message);

        void onError(Message message, RongIMClient.ErrorCode errorCode);
    }

    interface ISendMediaMessageCallback extends ISendMessageCallback {
        void onProgress(Message message, int progress);

        void onCanceled(Message message);
    }
}
