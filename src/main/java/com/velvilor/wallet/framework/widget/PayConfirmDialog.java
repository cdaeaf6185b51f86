/*
 * A title-less payment confirmation dialog that uses the same layout and dialog style as the order
 * dialog. The theme constructor inflates and attaches the view, and the payParams constructor then
 * stores the start-pay parameters and the context. Callers register pay, close and key callbacks
 * through setters, and the back key is reported through the key and close callbacks.
 */
package com.velvilor.wallet.framework.widget;

import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.View;
import android.view.Window;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.wellera.lvzhou.R;
import com.velvilor.wallet.common.bean.StartPayParams;
import com.security.inner.c8a7b1c.x;

public class PayConfirmDialog extends Dialog {
    private Context mContext;
    private TextView mProductName;
    private TextView mProductAmount;
    private WPButton btnPay;
    private WPImageButton mClose;
    private StartPayParams mPayParams;
    private onPayListener mPayListener;
    private onKeyListener mOnKeyListener;
    private onCloseListener mCloseListener;
    private RelativeLayout cardContainer;
    private RelativeLayout rl_discounts;
    private TextView tv_discounts;
    private TextView tv_pay_total;

    /**
     * This constructor is public, so a dialog built directly with a theme has a null mPayParams.
     * requestWindowFeature must run before setContentView.
     */
    public PayConfirmDialog(Context context,int theme){
        super(context,theme);
        View view = getLayoutInflater().inflate(R.layout.wifipay_activity_order_confirm, null);
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        setContentView(view);

    }

    public PayConfirmDialog(Context context, StartPayParams payParams){
        this(context, R.style.wifipay_quick_option_dialog);
        this.mPayParams = payParams;
        this.mContext = context;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        x.v(4542, this, savedInstanceState);
    }

    protected void updateView() {
        x.v(4546, this);
    }

    private void initView(){
        x.v(4541, this);
    }

    /**
     * Every id, including the card container, falls through to a break, so clicks have no effect.
     */
    private View.OnClickListener mClickListener = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            switch (v.getId()) {
                case R.id.pay_order_card_container:
                    break;
                default:
                    break;
            }
        }
    };

    /**
     * Each setter holds a single listener, so a later call replaces the earlier one.
     */
    public void setPayListener(onPayListener listener){
        this.mPayListener = listener;
    }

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
     * The key callback and then the close callback run, only when both are set. The method returns
     * false, so the dialog's default key handling still runs.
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
