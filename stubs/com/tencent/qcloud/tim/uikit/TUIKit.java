// Stand-in for TUIKit's TUIKit entry class: init, login/logout of the IM user (through the stand-in TIMManager,
// in-process) and the kit's IM event listeners.
package com.tencent.qcloud.tim.uikit;

import android.content.Context;

import com.tencent.imsdk.TIMCallBack;
import com.tencent.imsdk.TIMConversation;
import com.tencent.imsdk.LocalIMStore;
import com.tencent.imsdk.TIMGroupEventListener;
import com.tencent.imsdk.TIMGroupTipsElem;
import com.tencent.imsdk.TIMManager;
import com.tencent.imsdk.TIMMessage;
import com.tencent.imsdk.TIMMessageListener;
import com.tencent.imsdk.TIMRefreshListener;
import com.tencent.qcloud.tim.uikit.base.IMEventListener;
import com.tencent.qcloud.tim.uikit.base.IUIKitCallBack;

import java.util.ArrayList;
import java.util.List;

public class TUIKit {
    private static Context sAppContext;
    private static int sStoreGeneration = -1;
    private static final List<IMEventListener> sListeners = new ArrayList<>();

    /** Passes IM SDK events on to the kit's listeners; registered again after LocalIMStore.reset(). */
    private static final class Bridge implements TIMMessageListener, TIMRefreshListener, TIMGroupEventListener {
        @Override
        public boolean onNewMessages(List<TIMMessage> msgs) {
            for (IMEventListener l : new ArrayList<>(sListeners)) {
                l.onNewMessages(msgs);
            }
            return false;
        }

        @Override
        public void onRefresh() {
        }

        @Override
        public void onRefreshConversation(List<TIMConversation> conversations) {
            for (IMEventListener l : new ArrayList<>(sListeners)) {
                l.onRefreshConversation(conversations);
            }
        }

        @Override
        public void onGroupTipsEvent(TIMGroupTipsElem elem) {
            for (IMEventListener l : new ArrayList<>(sListeners)) {
                l.onGroupTipsEvent(elem);
            }
        }
    }

    private static final Bridge BRIDGE = new Bridge();

    /** Starts the kit; listeners of an earlier start are dropped. */
    public static void init(Context context, int sdkAppID) {
        sAppContext = context.getApplicationContext();
        sListeners.clear();
        hook();
    }

    /** After LocalIMStore.reset() the listeners of earlier screens are dropped and the bridge is added again. */
    private static void hook() {
        if (sStoreGeneration != LocalIMStore.generation()) {
            sStoreGeneration = LocalIMStore.generation();
            sListeners.clear();
        }
        TIMManager.getInstance().addMessageListener(BRIDGE);
        TIMManager.getInstance().addRefreshListener(BRIDGE);
        TIMManager.getInstance().addGroupEventListener(BRIDGE);
    }

    /** The running application (the context given to init when that cannot be found). */
    public static Context getAppContext() {
        try {
            Context app = (Context) Class.forName("android.app.ActivityThread").getMethod("currentApplication").invoke(null);
            if (app != null) {
                return app;
            }
        } catch (ReflectiveOperationException e) {
            // fall back to the context given to init
        }
        return sAppContext;
    }

    /** Logs the IM user in; a non-empty id succeeds (onSuccess(null)), an empty one fails. */
    public static void login(String userid, String usersig, final IUIKitCallBack callback) {
        TIMManager.getInstance().login(userid, usersig, new TIMCallBack() {
            @Override
            public void onError(int code, String desc) {
                if (callback != null) {
                    callback.onError("TUIKit", code, desc);
                }
            }

            @Override
            public void onSuccess() {
                if (callback != null) {
                    callback.onSuccess(null);
                }
            }
        });
    }

    public static void logout(final IUIKitCallBack callback) {
        TIMManager.getInstance().logout(new TIMCallBack() {
            @Override
            public void onError(int code, String desc) {
                if (callback != null) {
                    callback.onError("TUIKit", code, desc);
                }
            }

            @Override
            public void onSuccess() {
                if (callback != null) {
                    callback.onSuccess(null);
                }
            }
        });
    }

    public static void addIMEventListener(IMEventListener listener) {
        hook();
        if (listener != null && !sListeners.contains(listener)) {
            sListeners.add(listener);
        }
    }

    public static void removeIMEventListener(IMEventListener listener) {
        sListeners.remove(listener);
    }
}
