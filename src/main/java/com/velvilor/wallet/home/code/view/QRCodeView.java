/*
 * View built on LinearLayout around QR-code and bar-code image views and a pay-method row; it also
 * acts as click listener and request callback. Each constructor runs init() after the superclass
 * constructor. Every method, including the nested Task, the anonymous mRunnable and the static
 * access$ helpers, forwards to x.v, x.l or x.j with an integer selector, the receiver and any
 * arguments. Fields such as the code string, cached bitmaps, card, batch info, timer, task and
 * start and end times hold the shared state those calls read and write. The package-private
 * runnables keep a QRCodeView reference to reach back into this view.
 */
package com.velvilor.wallet.home.code.view;

import android.content.Context;
import android.graphics.Bitmap;
import android.os.Handler;
import android.util.AttributeSet;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.velvilor.wallet.common.bean.PayCard;
import com.velvilor.wallet.common.iface.InitView;
import com.velvilor.wallet.home.code.activity.PaymentCodeActivity;
import com.velvilor.wallet.home.code.bean.BatchPayCodeInfo;
import com.velvilor.wallet.home.code.bean.PayCodeShowResp;
import com.velvilor.wallet.home.code.iface.RequestCallBack;
import com.security.inner.c8a7b1c.x;

import java.util.Timer;
import java.util.TimerTask;

/**
 * barcode  show view
 */
public class QRCodeView extends LinearLayout implements InitView, View.OnClickListener, RequestCallBack {

    private ImageView imgQrCode;
    private TextView tvPayMethodName;
    private TextView tvPayMethodContent;
    private ImageView imgPayMethodIcon;
    private ImageView imgBarCode;
    private RelativeLayout rlPayMethod;

    private String codeStr;   // temp save data
    private Bitmap baritmap;   //  cache the Bitmap
    private Bitmap qrBitmap;   //  cache the Bitmap
    private PayCard cardInfo;
    private PaymentCodeActivity activity;

    private BatchPayCodeInfo batchPayCodeInfo; //temp save data

    /**
     * java.util.Timer runs a scheduled TimerTask on the timer's own background thread, so Task.run
     * executes off the thread that created this view.
     */
    private Timer timer;
    private Task task;
    private Context context;

    private long showCodeEndTime;
    private long showCodeStarTime;//to calculate the  stay time in this page
    /**
     * A final String fixed to "1" at construction; it cannot be reassigned, so any code comparing
     * against it sees that value.
     */
    private final String index = "1";
    private String pageName;
    private int barCodeWidth;

    /**
     * The no-argument Handler binds to the Looper of the constructing thread, so the view must be
     * built on a thread with a Looper or construction throws. Field initializers run after the
     * LinearLayout constructor and before init(), so this handler exists by the time init() runs.
     */
    private Handler handler = new Handler();

    public QRCodeView(Context context) {
        super(context);
        init();
    }

    public QRCodeView(Context context, AttributeSet attrs) {
        super(context, attrs);
        init();
    }

    public QRCodeView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init();
    }

    // accessors used by the runnables and dialog listeners
    static String access$100(QRCodeView view) {
        return (String) x.l(6051, view);
    }

    static long access$1002(QRCodeView view, long value) {
        // This is the long-valued counterpart of the other helpers: it passes the new value to x.j
        // and returns x.j's long result directly.
        return x.j(6052, view, value);
    }

    static String access$102(QRCodeView view, String value) {
        // Takes a replacement string and returns the String that x.l gives back for selector 6053,
        // cast without any check beyond the language cast.
        return (String) x.l(6053, view, value);
    }

    static BatchPayCodeInfo access$1100(QRCodeView view) {
        return (BatchPayCodeInfo) x.l(6054, view);
    }

    static void access$1200(QRCodeView view) {
        x.v(6055, view);
    }

    static Context access$200(QRCodeView view) {
        return (Context) x.l(6056, view);
    }

    static PayCard access$300(QRCodeView view) {
        return (PayCard) x.l(6057, view);
    }

    static void access$400(QRCodeView view) {
        x.v(6058, view);
    }

    static PaymentCodeActivity access$500(QRCodeView view) {
        return (PaymentCodeActivity) x.l(6059, view);
    }

    static Bitmap access$600(QRCodeView view) {
        return (Bitmap) x.l(6060, view);
    }

    static ImageView access$700(QRCodeView view) {
        return (ImageView) x.l(6061, view);
    }

    static Bitmap access$800(QRCodeView view) {
        return (Bitmap) x.l(6062, view);
    }

    static ImageView access$900(QRCodeView view) {
        return (ImageView) x.l(6063, view);
    }

    public String getPageName() {
        return (String) x.l(6073, this);
    }

    public String getCodeStr() {
        return (String) x.l(6072, this);
    }

    @Override
    public void init() {
        x.v(6074, this);
    }


    @Override
    public void initView() {
        x.v(6077, this);
    }

    @Override
    public void initData() {
        x.v(6075, this);
    }

    @Override
    public void initListener() {
        x.v(6076, this);
    }

    @Override
    public void onClick(View v) {
        x.v(6078, this, v);
    }


    /***
     * refresh the text  by response
     *
     * @param response
     * @param security
     */
    private void refreshView(PayCard response, boolean security) {
        // The security flag is passed through unchanged with the card, so any branching on it
        // happens inside x.v.
        x.v(6068, this, response, security);
    }

    public void cancelTimer() {
        // cancelTimer and startTimer are the public entries that reach the timer logic, and both
        // pass only this to x.v.
        x.v(6070, this);
    }

    public void creatCodeAction(BatchPayCodeInfo batchPayCodeInfo) {
        // Public entry that takes a BatchPayCodeInfo from outside; this same type is held in the
        // batchPayCodeInfo field and carried by BatchCodeRunnable and BatchCodeCallbackRunnable.
        x.v(6071, this, batchPayCodeInfo);
    }

    /**
     * Query the Payment code
     */
    private void pullPayCode() {
        x.v(6067, this);
    }

    @Override
    public void onSuccess(String requestURL, Object data) {
        // The request URL and the untyped data are forwarded together; no cast is done here, so
        // x.v decides how data is read.
        x.v(6079, this, requestURL, data);
    }


    /**
     * query the batchCode interface  by response
     *
     * @param response
     */
    private void getCodeCallBack(final BatchPayCodeInfo response) {
        x.v(6064, this, response);
    }

    /**
     * when get response code , should  refresh the view
     *
     * @param response
     */
    private void showPayCodeCallBack(PayCodeShowResp response, final String des) {
        // Forwards the response and the separate des string, together with this, to selector 6069.
        x.v(6069, this, response, des);
    }


    /*** refresh the view */

    private void hasCodeAction() {
        x.v(6065, this);
    }


    /**
     * init  timer  task
     */

    private void initTimer() {
        x.v(6066, this);
    }


    public void startTimer() {
        x.v(6081, this);
    }


    /**
     * Task is a non-static inner class, so each instance holds an implicit reference to its
     * QRCodeView; run passes the task object, not the view, to x.v.
     */
    private class Task extends TimerTask {

        @Override
        public void run() {
            x.v(6050, this);
        }
    }


    public void recycleBitmap() {
        // Public, no-argument entry; qrBitmap and baritmap are the only Bitmap state this class
        // declares.
        x.v(6080, this);
    }

    public void upDatePayMethodView(PayCard payCard, boolean isChanged) {
        // Forwards the card and the isChanged flag with this to selector 6082, leaving the choice
        // made from the flag to x.v.
        x.v(6082, this, payCard, isChanged);
    }

    /**
     * A second Handler, also bound to the constructing thread's Looper. It sits at the end of the
     * class but is still initialized before any constructor body runs.
     */
    private Handler mHandler = new Handler();


    /**
     * Anonymous Runnable whose run passes the anonymous instance, not the view, to x.v; the view
     * is reachable only through its implicit outer reference.
     */
    private Runnable mRunnable = new Runnable() {
        @Override
        public void run() {
            x.v(6045, this);
        }
    };

}
