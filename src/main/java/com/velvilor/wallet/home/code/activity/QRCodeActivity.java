/*
 * Activity holding a root layout, an image view, a code string and a Handler; onCreate, the
 * InitView steps and clicks each pass the activity to x.v under fixed ids. The Runnable
 * QRCodeActivity$1, and its inner Runnable that carries a Bitmap, reach this state through static
 * access$ methods whose return types match the String, ImageView and Handler fields.
 */
package com.velvilor.wallet.home.code.activity;

import android.os.Bundle;
import android.os.Handler;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import com.velvilor.wallet.base.BaseActivity;
import com.velvilor.wallet.common.iface.InitView;
import com.security.inner.c8a7b1c.x;

// Method bodies run inside the protected runtime, selected by id.
public class QRCodeActivity extends BaseActivity implements InitView, View.OnClickListener {
    private RelativeLayout root;
    private ImageView imgQRCode;
    private String payCodeStr;
    /**
     * Created during construction, so it binds to the Looper of the thread that builds the
     * activity, and Runnables posted to it run on that thread.
     */
    private Handler handler = new Handler();

    static String access$000(QRCodeActivity activity) {
        return (String) x.l(5556, activity);
    }

    static ImageView access$100(QRCodeActivity activity) {
        return (ImageView) x.l(5557, activity);
    }

    static Handler access$200(QRCodeActivity activity) {
        return (Handler) x.l(5558, activity);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        x.v(5564, this, savedInstanceState);
    }

    @Override
    public void init() {
        x.v(5559, this);
    }

    @Override
    public void initData() {
        x.v(5560, this);
    }

    @Override
    public void initView() {
        x.v(5562, this);
    }

    @Override
    public void initListener() {
        x.v(5561, this);
    }

    @Override
    public void onClick(View v) {
        x.v(5563, this, v);
    }


}
