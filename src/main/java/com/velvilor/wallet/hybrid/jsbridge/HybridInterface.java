package com.velvilor.wallet.hybrid.jsbridge;

import org.json.JSONObject;

public interface HybridInterface {
    /** Local broadcasts that bring a pay / open-app result back to the page ("result" extra). */
    String SEND_HANDLER_RESPONSE_ACTION = "com.velvilor.wallet.hybrid.SEND_HANDLER_RESPONSE";
    String APP_OPEN_ACTION = "com.velvilor.wallet.hybrid.APP_OPEN";
    /** The page's arguments: url, title and title type. */
    String HYBRID_URL = "hybridUrl";
    String HYBRID_TITLE = "title";
    String HYBRID_MAX = "titleType";

    //1. login
    void login();


    //2. loading
    void loading(boolean isShow);

    //3. getUserInfo
    void getUserInfo();

    //4. getWalletInfo
    void getWalletInfo();

    //5. alert
    void alert(String title, String message, String positiveText, String negativeText);

    //6. setTitle
    void setTitle(int titleType, String title);

    //7. dropDownRefresh
    void dropDownRefresh(int enable, String onRefresh, int onRefreshInterval);


    //8. setleftBtn
    void setLeftBtn(HybridButtonModel model);

    //9. setRightBtn
    void setRightBtn(HybridButtonModel model);

    //10. push
    void push(String hybridUrl, String title, String bundleJson, boolean hideTitleBar);

    //11. pop
    void pop(int step);

    //12. shortcut
    void shortcut(String hybridUrl, String title, String iconUrl, String description);

    //13. toast
    void toast(String message, int second);

    //14. pay
    void pay(JSONObject params);

    //15. openApp
    void openApp(String action, String androidClass, String androidBundleJson);


}
