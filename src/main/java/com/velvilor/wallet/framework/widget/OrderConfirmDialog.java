/*
 * A title-less confirmation dialog built on the order-confirm layout. The public constructor first
 * inflates and attaches the layout through the private one, then stores the cashier response,
 * prepare id, card list, coupon list and the two flags. getDefaultCoupone picks the pre-checked
 * coupon and sets the default voucher and zero-amount flag that the getters return. Clicks are
 * routed by view id to the payment and coupon selection handlers, and the back key is reported
 * through the key and close callbacks.
 */
package com.velvilor.wallet.framework.widget;

import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.View;
import android.view.Window;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.wellera.lvzhou.R;
import com.velvilor.wallet.common.bean.PayCard;
import com.velvilor.wallet.common.bean.StartPayParams;
import com.velvilor.wallet.pay.newpay.bean.CashierRespone;
import com.velvilor.wallet.pay.newpay.bean.VoucherBO;
import com.security.inner.c8a7b1c.x;

import java.util.ArrayList;
import java.util.List;

public class OrderConfirmDialog extends Dialog {
    private Context mContext;
    private CashierRespone cashierRespone;//订单详情返回的数据
    private TextView mProductName;
    private ImageView mImageLogo;
    private TextView mProductAmount;
    private TextView mCardInfoText;
    private WPButton btnPay;
    private ImageView mSelectArrow;
    private StartPayParams mPayParams;
    private RelativeLayout rl_coupon;
    private VoucherBO defalutVaucherBo;
    private List<VoucherBO> voucherBOList;
    private boolean isZeroRMB;
    private onPayListener mPayListener;
    private TextView tv_coupon_amount;
    private TextView tv_coupon_title;
    private RelativeLayout rl_discounts;
    private TextView tv_discounts;
    private View view_disconut_line;
    /**
     * While this is true, getDefaultCoupone returns without changing anything.
     */
    private boolean isNoSelectedCoupon = false;
    private TextView tv_pay_total;
    private PayCard payCard;
    private boolean isFreeSecret;
    private ArrayList<PayCard> mCardList;
    private FrameLayout mBankLogoBg;
    private String prepareId;
    private onCloseListener mCloseListener;
    private onKeyListener mOnKeyListener;
    private RelativeLayout cardContainer;

    /**
     * This is reachable only through the public constructor, which assigns the data fields after
     * it returns. requestWindowFeature has to come before setContentView, because Android rejects
     * feature requests once content has been added.
     */
    private OrderConfirmDialog(Context context,int theme){
        super(context,theme);
        View view = getLayoutInflater().inflate(R.layout.wifipay_activity_order_confirm, null);
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        setContentView(view);

    }

    /**
     * The lists are stored by reference, so later changes the caller makes to them are seen by the
     * dialog.
     */
    public OrderConfirmDialog(Context context,CashierRespone cashierRespone,String  prepareId, boolean isFreeSecret,ArrayList<PayCard> cardList, List<VoucherBO> couponeList,boolean isNoSelectedCoupon){
        this(context, R.style.wifipay_quick_option_dialog);
        this.cashierRespone = cashierRespone;
        this.mContext = context;
        this.prepareId=prepareId;
        this.isFreeSecret=isFreeSecret;
        this.mCardList=cardList;
        this.voucherBOList=couponeList;
        this.isNoSelectedCoupon=isNoSelectedCoupon;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        x.v(4528, this, savedInstanceState);
    }

    /**
     * The method returns unchanged for a null list or when isNoSelectedCoupon is already true.
     * Otherwise it takes the first coupon whose checked flag is 1, copies its zero-amount flag and
     * clears isNoSelectedCoupon; each unchecked coupon seen before that one sets the flag, and so
     * does an empty list. For [checked 0, checked 1] the flag becomes true, then false, and the
     * second coupon becomes the default. For [checked 0, checked 0] the flag ends true and the
     * default voucher stays as it was.
     */
    private void getDefaultCoupone(List<VoucherBO> listCoupone) {
        if(listCoupone== null || isNoSelectedCoupon )
            return;
        if(listCoupone != null && listCoupone.size()>0){
            for(VoucherBO bo : listCoupone) {
                if(bo.getChecked() == 1 ) {
                    isZeroRMB =bo.isZeroRMB();
                    defalutVaucherBo=bo;
                    isNoSelectedCoupon=false;
                    break;
                }
                else
                    isNoSelectedCoupon=true;
            }
        }else{
            isNoSelectedCoupon=true;
        }
    }

    private void updateView() {
        x.v(4523, this);
    }

    private void initView(){
        x.v(4522, this);
    }

    /**
     * Clicks from views with any other id are ignored.
     */
    private View.OnClickListener mClickListener = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            switch (v.getId()){
                case R.id.pay_order_card_container:
                    doSelectPayment();
                    break;
                case R.id.wifipay_activity_couponselect_item:
                    doSelectCoupon();
                    break;
            }
        }
    };

    private void doSelectPayment(){
        x.v(4520, this);
    }

    private void doSelectCoupon(){
        x.v(4519, this);
    }

    public void updatePaymentView(PayCard payCard){
        x.v(4534, this, payCard);
    }

    public void updateCouponView(boolean isZero, List<VoucherBO> couponeList){
        x.v(4533, this, isZero, couponeList);
    }

    public void setPayListener(onPayListener listener){
        this.mPayListener = listener;
    }

    /**
     * getDefaultCoupone sets this to the first coupon that is checked.
     */
    public VoucherBO getDefalutVaucherBo() {
        return defalutVaucherBo;
    }

    public PayCard getPayCard() {
        return payCard;
    }

    public String getRealAmount(){
        return (String) x.l(4526, this);
    }

    public boolean isZeroRMB() {
        return isZeroRMB;
    }

    /**
     * Does nothing while btnPay is still null.
     */
    public void setButtonText(String text){
        if(btnPay!=null){
            btnPay.setText(text);
        }
    }


    /**
     * The caller implements this and registers it through setPayListener, which keeps it in
     * mPayListener.
     */
    public interface onPayListener{
        public void onPay();
    }

    public interface onCloseListener{
        public void onClose();
    }
    public void setCloseListener(onCloseListener listener){
        this.mCloseListener = listener;
    }

    public interface onKeyListener{
        public void onKeyListener();
    }

    public void setOnKeyListener(onKeyListener mOnKeyListener) {
        this.mOnKeyListener = mOnKeyListener;
    }

    /**
     * Both callbacks run, key callback first, only when both are set; if either is missing,
     * neither runs. The method returns false for every key, so the event goes on to the dialog's
     * default key handling.
     */
    private DialogInterface.OnKeyListener mSysmKeyListener = new DialogInterface.OnKeyListener() {
        @Override
        public boolean onKey(DialogInterface dialog, int keyCode, KeyEvent event) {
            if (keyCode == KeyEvent.KEYCODE_BACK){
                if (mOnKeyListener != null && mCloseListener!=null){
                    mOnKeyListener.onKeyListener();
                    mCloseListener.onClose();
                }
                return false;
            }else {
                return false;
            }
        }
    };

}
