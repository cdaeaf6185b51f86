/*
 * An Android screen for the older payment flow that also listens for user-info results, received
 * orders and, through handleLoginEvent, login results. Every method, the lifecycle ones included,
 * passes this and its own arguments to x.v with a different integer, so none of its steps can be
 * read here. The four private fields hold a user state string, the pay request, the user info
 * response and a dialog helper, and no shown line reads or writes them.
 */
package com.velvilor.wallet.pay.oldpay.ui;

import android.content.Intent;
import android.os.Bundle;

import com.velvilor.wallet.base.BaseActivity;
import com.velvilor.wallet.base.DialogHelper;
import com.velvilor.wallet.common.bean.PayReq;
import com.velvilor.wallet.common.event.LoginResultEvent;
import com.velvilor.wallet.framework.eventbus.Subscribe;
import com.velvilor.wallet.framework.eventbus.ThreadMode;
import com.velvilor.wallet.home.bean.HomeCztInfoResp;
import com.velvilor.wallet.pay.bean.UnionOrder;
import com.velvilor.wallet.pay.newpay.manager.IUserInfoCallback;
import com.velvilor.wallet.pay.oldpay.impl.ReceiverOrderCallBack;
import com.security.inner.c8a7b1c.x;

/**
 * 处理老流程入口.
 */
public class OldPayEntryActivity extends BaseActivity implements IUserInfoCallback, ReceiverOrderCallBack {
    private String userState;
    private PayReq payReq;
    private HomeCztInfoResp mUserInfo;
    private DialogHelper mPromptHelper;

    /**
     * The two IUserInfoCallback methods differ in payload: success gets an untyped response plus a
     * state string, and failure gets only a message.
     */
    @Override
    public void handleUserInfo(Object response, String useState) {
        x.v(7247, this, response, useState);
    }

    @Override
    public void handleUserInfoError(String errorMessage) {
        x.v(7248, this, errorMessage);
    }

    @Override
    public void receiverOrderCallBack(UnionOrder order) {
        x.v(7253, this, order);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        x.v(7250, this, savedInstanceState);
    }

    @Override
    protected void onDestroy() {
        x.v(7251, this);
    }

    @Override
    protected void onResume() {
        x.v(7252, this);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        x.v(7249, this, requestCode, resultCode, data);
    }

    /*
     *校验收银台
     */
    private void getCashierDesk() {
        x.v(7243, this);
    }

    /*
     * 校验用户状态
     * */

    private void checkUserState() {
        x.v(7242, this);
    }

    //login in finish
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void handleLoginEvent(LoginResultEvent loginResultEvent) {
        // The MAIN thread mode on the annotation asks the event bus to deliver this event on the
        // main thread.
        x.v(7246, this, loginResultEvent);
    }

    private void initData() {
        x.v(7244, this);
    }

    /**
     * Unlike the other helpers, createPayOrder is public, so code outside this activity can call
     * it with a UnionOrder.
     */
    public void createPayOrder(UnionOrder order) {
        x.v(7245, this, order);
    }
}
