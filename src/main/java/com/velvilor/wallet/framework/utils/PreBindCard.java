/*
 * Keeps bind-card state for one SuperActivity, whose reference the constructor stores. The public
 * check, checkTitle, checkReceiveResult and checkNewPayCard methods forward their arguments to x
 * with this, under distinct numbers. The private init and go methods forward in the same way. The
 * fields live on each instance, so calls on one object share them and separate objects do not.
 */
package com.velvilor.wallet.framework.utils;

import com.velvilor.wallet.base.SuperActivity;
import com.velvilor.wallet.common.bean.StartPayParams;
import com.security.inner.c8a7b1c.x;

import java.util.HashMap;

/**
 * @Description:启动绑卡流程共用类
 */
public class PreBindCard {
    private boolean isNeedVerify;
    private StartPayParams mPayParams;
    /**
     * Holds -1 until something assigns it.
     */
    private int mRequestCode = -1;
    private SuperActivity mActivity;

    /**
     * Keeps the activity for the life of this object, and nothing here checks it for null.
     */
    public PreBindCard(SuperActivity activity) {
        mActivity = activity;
    }

    /**
     * This form has no isNeedVerify argument; the overload below adds it.
     */
    public void check(HashMap<String, String> localData, String activityChannel, String bindCardSource) {
        x.v(4111, this, localData, activityChannel, bindCardSource);


    }

    /**
     * @param activityChannel reqbean 参数
     * @param bindCardSource  sa 参数
     * @param isNeedVerify    是否开通支付
     */
    public void check(HashMap<String, String> localData, String activityChannel, String bindCardSource, boolean isNeedVerify) {
        x.v(4112, this, localData, activityChannel, bindCardSource, isNeedVerify);

    }

    /**
     * 普通启动绑卡流程
     *
     * @param activityChannel   reqbean 参数
     * @param bindCardSource    新收银台中sa （bindcard）参数
     */
    public void checkTitle(HashMap<String, String> localData, String activityChannel, String bindCardSource, int requestCode, String titile) {
        // requestCode is an int and titile a String, both passed on unchanged.
        x.v(4115, this, localData, activityChannel, bindCardSource, requestCode, titile);

    }

    /**
     * 通过收银台绑卡的流程
     *
     * @param activityChannel 收银台 的sa参数
     * @param requestCode     uabletops 后续流程的回调拦截
     */
    public void checkReceiveResult(HashMap<String, String> localData, String activityChannel, String bindCardSource, int requestCode) {
       x.v(4114,this,localData,activityChannel,bindCardSource,requestCode);

    }

    /**
     * @param mPayParams     新收银台的 startpayparams
     */
    public void checkNewPayCard(StartPayParams mPayParams, String activityChannel, boolean isNeedVerify) {
       // Unlike the other checks, this takes StartPayParams instead of the local data map.
       x.v(4113,this,mPayParams,activityChannel,isNeedVerify);

    }

    private void goNewPayBindCard() {
        x.v(4109, this);

    }

    private void goBindCard(boolean isNeedVerify) {

        x.v(4108,this,isNeedVerify);

    }


    /**
     * These fields are declared partway through the class, but each instance has them wherever
     * they appear in the source.
     */
    private HashMap<String, String> mLocalData;
    private String mActivityChannel, mBindCardSource;

    private void initBindCardParams(HashMap<String, String> localData,
                                    String cashiersdkEntryChannel,
                                    String nBindCardSource, boolean isNeedVerify) {

        x.v(4110,this,localData,cashiersdkEntryChannel,nBindCardSource,isNeedVerify);


    }

    private String mTitle;
}
