// Stand-in for TUIKit's base.IUIKitCallBack: result of a kit operation (login, load, send).
package com.tencent.qcloud.tim.uikit.base;

public interface IUIKitCallBack {
    void onSuccess(Object data);

    void onError(String module, int errCode, String errMsg);
}
