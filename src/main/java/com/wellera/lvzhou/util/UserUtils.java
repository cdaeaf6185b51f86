/*
 * Keeps the logged-in user's LoginBean in one lazily created instance and reads it from
 * SharedPreferences-backed SPUtils under file "app_user", key "user_info" on first access. Writes
 * update memory and storage together.
 */
package com.wellera.lvzhou.util;

import android.content.Context;
import android.text.TextUtils;

import com.wellera.lvzhou.app.MyApplication;
import com.wellera.lvzhou.model.LoginBean;

/**
 * 用户信息管理
 */
public class UserUtils {
    private static volatile UserUtils mUserUtils = null;
    private LoginBean mUserBean;

    public static UserUtils getInstance() {
        // Double-checked locking on a volatile field creates at most one instance.
        if (mUserUtils == null) {
            synchronized (UserUtils.class) {
                if (mUserUtils == null) {
                    mUserUtils = new UserUtils();
                }
            }
        }
        return mUserUtils;
    }

    private UserUtils() {

    }

    public LoginBean getUser() {
        return getUserBean();
    }


    public void setUser(LoginBean userBean) {
        setUserBean(userBean);
    }

    /**
     * 是否登录
     */
    public boolean isLogin() {
        // getUser never returns null, since getUserBean falls back to an empty LoginBean, so the
        // login check only depends on the token.
        return !TextUtils.isEmpty(getUser().getAccessToken());
    }


    public String getToken() {
        // A token "abc" yields "Bearer abc".
        return "Bearer" + " " + getUser().getAccessToken();
    }


    /**
     * 获取用户Bean 如果本地缓存中没有, 则创建
     */
    private synchronized LoginBean getUserBean() {
        if (mUserBean == null)
            mUserBean = SPUtils.getBean(MyApplication.getInstance(),
                    "app_user", "user_info", LoginBean.class);
        // If nothing is stored, an empty bean is cached, so later calls skip storage.
        if (mUserBean == null)
            mUserBean = new LoginBean();
        return mUserBean;
    }

    /**
     * 设置用户信息Bean
     */
    private synchronized void setUserBean(LoginBean userBean) {
        Context context = MyApplication.getInstance();
        mUserBean = userBean;
        SPUtils.setBean(context, "app_user", "user_info", userBean);
    }
}
