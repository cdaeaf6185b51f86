package com.velvilor.wallet.framework.widget;

import android.content.Context;
import android.view.View;

import com.velvilor.wallet.pay.pay.bean.SPVoucherBO;
import com.velvilor.wallet.pay.pay.respone.SPCashierRespone;
import com.wellera.lvzhou.R;

import java.util.List;

/**
 * The confirm sheet for a payer without real name: no payment tools yet, so paying means binding
 * a card first (the pay button says so).
 */
public class SPNoRealNameConfirmDialog extends SPOrderConfirmDialog {

    public SPNoRealNameConfirmDialog(Context context, SPCashierRespone cashier, List<SPVoucherBO> vouchers, boolean noCoupon, String prepayId) {
        super(context, cashier, prepayId, null, vouchers, noCoupon, null);
        findViewById(R.id.wifipay_confirm_payment).setVisibility(View.GONE);
        setButtonText(context.getString(R.string.wifipay_new_card_pay_text));
    }
}
