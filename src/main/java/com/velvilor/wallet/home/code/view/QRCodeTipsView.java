/*
 * Tips view built on LinearLayout for a payment code that is not yet open; it also serves as click
 * listener and request callback. Each constructor calls init() after the superclass constructor.
 * Every method forwards to x.v or x.l with an integer selector, this view and its arguments.
 * Fields such as the activity, context, page name, style type and open start time hold the state
 * those calls work on.
 */
package com.velvilor.wallet.home.code.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.velvilor.wallet.common.iface.InitView;
import com.velvilor.wallet.home.bean.HomeCztInfoResp;
import com.velvilor.wallet.home.code.activity.PaymentCodeActivity;
import com.velvilor.wallet.home.code.iface.RequestCallBack;
import com.security.inner.c8a7b1c.x;

/**
 * payment code  not open tips page
 */
public class QRCodeTipsView extends LinearLayout implements InitView, View.OnClickListener, RequestCallBack {

    private Button btnTips;
    private TextView tvTipsTitle;
    private TextView tvTipsDetails;
    private PaymentCodeActivity activity;
    /**
     * Public and not final, so other classes can read or overwrite this start time directly
     * without going through x.
     */
    public long openStarTime;
    private ImageView imgTipsIcon;
    private Context context;
    private String pageName;
    private String styleType;

    public QRCodeTipsView(Context context) {
        super(context);
        init();
    }

    public QRCodeTipsView(Context context, AttributeSet attrs) {
        super(context, attrs);
        init();
    }

    public QRCodeTipsView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init();
    }

    // accessors used by the dialog listeners
    static PaymentCodeActivity access$000(QRCodeTipsView view) {
        // Static, so code without an instance method can fetch the activity; the cast throws
        // ClassCastException if x.l returns some other non-null type.
        return (PaymentCodeActivity) x.l(6030, view);
    }

    static Context access$100(QRCodeTipsView view) {
        return (Context) x.l(6031, view);
    }

    public String getPageName() {
        // The result of x.l is cast to String, and a null result passes through the cast
        // unchanged.
        return (String) x.l(6035, this);
    }

    @Override
    public void init() {
        x.v(6037, this);
    }

    @Override
    public void initView() {
        x.v(6040, this);
    }

    @Override
    public void initData() {
        x.v(6038, this);
    }

    @Override
    public void initListener() {
        x.v(6039, this);
    }

    public void setShowStyle(String styleType) {
        // The style string is forwarded untouched with selector 6043; getStyleType reads back
        // through x.l with a different selector, 6036.
        x.v(6043, this, styleType);
    }

    public String getStyleType() {
        return (String) x.l(6036, this);
    }

    @Override
    public void onClick(View v) {
        x.v(6041, this, v);
    }

    /**
     * start  open qrCode pay  method
     */
    private void doSubmitAction() {
        x.v(6032, this);
    }


    /**
     * Public, unlike doSubmitAction, so callers outside this view can start the bind-card step; it
     * forwards only this to x.v.
     */
    public void doBindCardAction() {
        x.v(6034, this);
    }

    @Override
    public void onSuccess(String requestURL, Object data) {
        // Forwards the request URL together with the untyped data object; this method does no
        // casting, so any type check on data happens inside x.v.
        x.v(6042, this, requestURL, data);
    }

    /***
     *  query user Info  result   from the intefaces of  home
     */
    private void queryUserInfoCallBack(HomeCztInfoResp response) {
        x.v(6033, this, response);
    }

}
