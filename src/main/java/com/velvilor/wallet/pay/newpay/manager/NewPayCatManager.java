/*
 * Singleton-style class whose public methods each pass the given context, cashier, order, payment
 * or input-box objects, with a fixed numeric key, on to x.v and return nothing. The private
 * constructor creates mCatMap as an empty HashMap. mCatMap is public, so any caller holding the
 * instance can read or change it. The constructor is private, so code outside this class can't
 * create an instance with new; callers go through getInstance.
 */
package com.velvilor.wallet.pay.newpay.manager;

import android.content.Context;

import com.velvilor.wallet.common.bean.StartPayParams;
import com.velvilor.wallet.common.walletsdk_common.bean.PreOrderRespone;
import com.velvilor.wallet.framework.widget.WPSixInputBox;
import com.velvilor.wallet.pay.newpay.bean.AuthPayRequest;
import com.velvilor.wallet.pay.newpay.bean.AuthPayRespone;
import com.velvilor.wallet.pay.newpay.bean.CashierRespone;
import com.security.inner.c8a7b1c.x;

import java.util.HashMap;
import java.util.Map;

public class NewPayCatManager {
    /**
     * Declared but not assigned by any method here, and getInstance does not read it.
     */
    private static NewPayCatManager singleton = null;
    public Map<String, String> mCatMap;

    private NewPayCatManager() {
        mCatMap = new HashMap<String, String>();
    }

    public static NewPayCatManager getInstance(){
        // The cast throws ClassCastException if x.l gives back anything other than a
        // NewPayCatManager; a null result passes through unchanged.
        return (NewPayCatManager) x.l(7104);
    }

    public  void  catLoadingNative(Context context, CashierRespone cashierRespone){
        x.v(7109,this,context,cashierRespone);
    }

    public void catDoPay(Context context, StartPayParams mPayParams, CashierRespone mCashierInfo, PreOrderRespone mOrder, String payToolName, String discountamount) {
        x.v(7108,this, context, mPayParams, mCashierInfo, mOrder, payToolName, discountamount);
    }

    public  void  catClose(Context context, CashierRespone mCashierInfo, PreOrderRespone mOrderRespone, WPSixInputBox sixInputBox){
        x.v(7107, this, context,  mCashierInfo,  mOrderRespone,  sixInputBox);
    }

    public  void  addReceiveOrderEvent(Context context, PreOrderRespone mOrderRespone){
        x.v(7106,this, context, mOrderRespone);
    }

    public  void  addPrePayResponeEvent(Context context, CashierRespone mCashierInfo, PreOrderRespone origPayInfo){
        x.v(7105, this, context, mCashierInfo, origPayInfo);
    }


    public  void  prepayAuthReq(Context context, AuthPayRequest authPayRequest){
        x.v(7111, this, context, authPayRequest);
    }


    public  void  prePayRespone(Context context, AuthPayRespone authPayRespone){
        x.v(7110, this, context, authPayRespone);
    }

    /**
     * All three extra parameters are Strings, so the compiler can't catch a swapped order; call
     * sites must pass payModel, then payId, then payTool.
     */
    public void selectCouponDot(Context context, String payModel,String payId,String payTool) {
        x.v(7112, this, context, payModel, payId, payTool);
    }
}
