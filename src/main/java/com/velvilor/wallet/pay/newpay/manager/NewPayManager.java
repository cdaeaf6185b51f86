/*
 * Singleton-style manager whose methods each hand their arguments, with a fixed numeric key, to
 * x.v, x.l or x.z, and cast any result to the declared return type. By signature they turn an
 * Intent into order data and choose one PayCard from a list. They also produce AuthPayRequest and
 * StartPayParams values from cashier and order objects, answer a yes-or-no question about a
 * CashierRespone, and start a prepay query whose outcome goes to an IPrePayServiceCallback.
 * getDefaultCoupone is static and passes only the voucher list, with no instance.
 */
package com.velvilor.wallet.pay.newpay.manager;

import android.content.Intent;

import com.velvilor.wallet.base.SuperActivity;
import com.velvilor.wallet.common.bean.BaseResp;
import com.velvilor.wallet.common.bean.PayCard;
import com.velvilor.wallet.common.bean.StartPayParams;
import com.velvilor.wallet.common.walletsdk_common.bean.PreOrderRespone;
import com.velvilor.wallet.pay.newpay.bean.AuthPayRequest;
import com.velvilor.wallet.pay.newpay.bean.CashierRespone;
import com.velvilor.wallet.pay.newpay.bean.VoucherBO;
import com.security.inner.c8a7b1c.x;

import java.util.ArrayList;
import java.util.List;

public class NewPayManager {

    private static NewPayManager singleton = null;
    /**
     * No method here reads or writes this field directly.
     */
    private PreOrderRespone mOrderParms;

    /**
     * Private and empty, so code outside this class can't make instances with new.
     */
    private NewPayManager() {
    }

    public static NewPayManager getInstance() {
        return (NewPayManager) x.l(7120);
    }


    public void getPayParmsFromMerchant(Intent intent) {
        x.v(7125, this, intent);
    }

    /**
     * payCards is the candidate list; the single PayCard returned is whatever x.l yields, cast to
     * PayCard.
     */
    public PayCard getPayment(CashierRespone cashierInfo, ArrayList<PayCard> payCards) {
        return (PayCard) x.l(7126, this, cashierInfo, payCards);
    }


    /**
     * 刷单或者新秒付使用的请求参数
     */
    public AuthPayRequest getAuthPayRequest(String outTradeNo, String payToolCid, boolean isCanButton) {
        return (AuthPayRequest) x.l(7122, this, outTradeNo, payToolCid, isCanButton);
    }


    /**
     * @return 填充支付请求参数
     */
    public AuthPayRequest getNewPayRequestParms(CashierRespone mCashierInfo, PreOrderRespone mOrderParms, StartPayParams payParams, String payToolCid, VoucherBO voucherBO, boolean isCanButton) {
        return (AuthPayRequest) x.l(7124, this, mCashierInfo, mOrderParms, payParams, payToolCid, voucherBO, isCanButton );
    }

    public StartPayParams updataStarPayParms(CashierRespone cashierRespone, String payToolCid, StartPayParams paramsBuild, AuthPayRequest authPayRequest) {
        return (StartPayParams) x.l(7132, this, cashierRespone, payToolCid, paramsBuild, authPayRequest);
    }

    public boolean isNeedAuthenticate(CashierRespone respone) {
        return x.z(7128, this, respone);
    }

    public void closeOrder(CashierRespone cashierInfo) {
        x.v(7121,this, cashierInfo);
    }

    public void newPayToResult(SuperActivity baseActivity, CashierRespone mCashierInfo, BaseResp baseResp, PreOrderRespone mOrder, String userid) {
        x.v(7129, this, baseActivity, mCashierInfo, baseResp, mOrder, userid);
    }


    public PreOrderRespone getDataFromH5(Intent intent) {
        return (PreOrderRespone) x.l(7123, this, intent);
    }


    /**
     * 获取默认优惠券
     */
    public static VoucherBO getDefaultCoupone(List<VoucherBO> voucherBOList) {
        return (VoucherBO) x.l(7119, voucherBOList);
    }

    public void queryPrepayService(PreOrderRespone mOrder, IPrePayServiceCallback iPrePayService) {
        // Unlike the other methods, this one wraps this and both arguments in an explicit Object
        // array before the call.
        x.v(7130, new Object[]{this,mOrder,iPrePayService});
    }

    public PreOrderRespone getmOrderParms() {
        return (PreOrderRespone) x.l(7127, this);
    }

    public void setmOrderParms(PreOrderRespone mOrderParms) {
        x.v(7131, this, mOrderParms);
    }
}
