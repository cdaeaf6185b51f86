/*
 * Payment result screen state: view references for status, amounts, discount, coupon, failure
 * reason and a shake section, plus strings for merchant, timing and amount data. onCreate,
 * onCreateView, onPause, onDestroy and the private setup and cache methods forward the fragment to
 * x. Shake support combines a SensorManager, a SensorEventListener kept in a field, a SoundPool
 * and its int sound handle, and a Handler that receives Message objects. The static access methods
 * take the fragment explicitly so other classes in this package can call them.
 */
package com.velvilor.wallet.pay.fragment;

import android.hardware.Sensor;
import android.hardware.SensorEvent;
import android.hardware.SensorEventListener;
import android.hardware.SensorManager;
import android.media.SoundPool;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.velvilor.wallet.base.BaseFragment;
import com.velvilor.wallet.common.bean.PayResultParms;
import com.security.inner.c8a7b1c.x;

/**
 * 支付详情 + 支付结果...
 */
public class PayDetailsResultFragment extends BaseFragment {

    private ImageView mImg;
    private TextView mStatus;
    private TextView mShakeText;
    private Button mBack;

    // ------------------------------------金额变化----------------------------------------
    private TextView mPayName;
    private TextView mPayAmount;
    private String mPayType;
    private TextView mPayAmountOld;
    private String payAmount;

    // 支付抵扣
    private LinearLayout mPayFavourable;
    private TextView mPayFavourableContent;

    // 摇一摇 图标
    private RelativeLayout rlShake;
    private ImageView wifipay_shake_icon;
    private PayResultParms payResultParms;

    private String shaKeUrl = "";
    private int resultId;

    private TextView tv_secret_tips;
    private RelativeLayout layout_secret_view;
    /**
     * 优惠券
     */
    private TextView tv_coupon_reduceAmount;
    private TextView tv_coupon_title;
    /**
     * 商家信息
     */
    private String merchantNo;
    private String merchantName;
    // 分开计算
    private String mTradeAmount;// 交易总金额
    private String cashierType = "";
    private View mPayFailReason;
    private TextView mPayFailResonContent;
    private View mPayFailLine1;
    private LinearLayout layout_amount_old;
    private LinearLayout layout_discount;
    private LinearLayout layout_coupon;

    /**
     * Static, package-private helpers, each taking the fragment as its argument. Their return
     * types (int, PayResultParms, String, SoundPool, TextView, SensorEventListener, SensorManager)
     * are what same-package callers receive.
     */
    static int access$000(PayDetailsResultFragment fragment) {
        return x.i(6893, fragment);
    }

    static PayResultParms access$100(PayDetailsResultFragment fragment) {
        return (PayResultParms) x.l(6894, fragment);
    }

    static String access$200(PayDetailsResultFragment fragment) {
        return (String) x.l(6895, fragment);
    }

    static int access$300(PayDetailsResultFragment fragment) {
        return x.i(6896, fragment);
    }

    static SoundPool access$400(PayDetailsResultFragment fragment) {
        return (SoundPool) x.l(6897, fragment);
    }

    static void access$500(PayDetailsResultFragment fragment) {
        x.v(6898, fragment);
    }

    static TextView access$600(PayDetailsResultFragment fragment) {
        return (TextView) x.l(6899, fragment);
    }

    static SensorEventListener access$700(PayDetailsResultFragment fragment) {
        return (SensorEventListener) x.l(6900, fragment);
    }

    static SensorManager access$800(PayDetailsResultFragment fragment) {
        return (SensorManager) x.l(6901, fragment);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        x.v(6906, this, savedInstanceState);
    }

    @Override
    public View onCreateView(LayoutInflater layoutInflater, ViewGroup viewGroup,
                             Bundle savedInstanceState) {
        return (View) x.l(6907, this, layoutInflater, viewGroup, savedInstanceState);
    }

    @Override
    public void onPause() {
        x.v(6909, this);
    }

    private void initView() {
        x.v(6902, this);
    }

    /**
     * Distinct int codes 0 and 1; any code that compares against them relies on the two values
     * staying different.
     */
    private static final int SENSOR_SHAKE = 0;
    private static final int NeW_SHAKE = 1;
    private SensorManager sensorManager;// 传感器管理器
    private int mShakeAudio; // 摇一摇音源
    private SoundPool mSoundPool; // 播放摇一摇音效

    public void sensorManagerListener() {
        x.v(6910, this);
    }

    /**
     * Kept in a field so one listener instance lasts for the fragment's whole life. Android's
     * SensorManager matches listeners by instance when unregistering, so a fresh anonymous object
     * would not remove the one that was registered.
     */
    private SensorEventListener sensorEventListener = new SensorEventListener() {

        @Override
        public void onSensorChanged(SensorEvent event) {
            // Android calls this for every new sensor reading, possibly many times a second, so
            // work done here adds up quickly.
            x.v(6891, this, event);
        }

        @Override
        public void onAccuracyChanged(Sensor sensor, int accuracy) {
            x.v(6890, this, sensor, accuracy);
        }
    };

    private void startAnimation() {
        x.v(6905, this);
    }

    /**
     * The no-argument Handler constructor binds to the Looper of the thread that builds the
     * fragment, so handleMessage runs on that thread. The anonymous subclass refers to the
     * fragment, so queued messages keep it reachable until they are handled or removed.
     */
    Handler handler = new Handler() {

        @Override
        public void handleMessage(Message msg) {
            x.v(6892, this, msg);
        }
    };

    /**
     * 金额
     *
     */
    private String mOrderAmountOld;
    private String mOrderAmountFavourable;// 优惠金额
    private String mReason;// 失败原因
    private String mRequestTime;// 请求结算的时间
    private String mResponseTime;// 返回结算的时间
    private String mAppName;// 应用名
    private String mMerchantName;// 商家的名字

    @Override
    public void onDestroy() {
        x.v(6908, this);
    }

    private void resetCache() {
        x.v(6903, this);
    }

    private void setButtonType(ImageView btn) {
        x.v(6904, this, btn);
    }
}
