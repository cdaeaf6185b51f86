/*
 * Shows a wallet payment code as both a QR image and a CODE_128 barcode, chooses which stored code
 * fits the selected pay card, and keeps it fresh. creatCodeAction picks the code on a pool thread
 * under codeLock and renders both bitmaps, then posts mRunnable to the main thread, which draws
 * them, restarts the 60-second refresh timer and reports the shown code to the server. Replies
 * come back through onSuccess and onError, keyed by the tag "BATCH_CODE" or "SHOW_CODE": a batch
 * reply is stored and shown, and a show reply whose status is not "VALID" clears the store and
 * fetches a new batch. The host must be SPPaymentCodeActivity, whose own timer is kept alive or
 * cancelled together with this one.
 */
package com.velvilor.wallet.home.code.view;

import android.content.Context;
import android.graphics.Bitmap;
import android.os.Handler;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.velvilor.analytics.api.auto.SPAutoTrackApi;
import com.velvilor.core.appertizers.SPError;
import com.velvilor.core.appertizers.SPLog;
import com.velvilor.core.other.SPThreadPoolManager;
import com.velvilor.core.util.SPDeviceUtil;
import com.velvilor.core.util.SPDisplayUtil;
import com.velvilor.imageloader.SPEasyImageLoader;
import com.velvilor.wallet.R;
import com.velvilor.wallet.bizbase.bean.SPPayCard;
import com.velvilor.wallet.framework.analysis_tool.SPAnalyUtils;
import com.velvilor.wallet.framework.widget.SPAlertDialog;
import com.velvilor.wallet.home.code.activity.SPPaymentCodeActivity;
import com.velvilor.wallet.home.code.bean.SPNewResponseCode;
import com.velvilor.wallet.home.code.iface.SPRequestCallBack;
import com.velvilor.wallet.home.code.manager.SPPayCodeHelper;
import com.velvilor.wallet.home.code.manager.SPPayCodeRequestHelper;
import com.velvilor.wallet.home.code.response.SPBatchPayCodeResp;
import com.velvilor.wallet.home.code.response.SPPayCodeShowResp;
import com.velvilor.wallet.home.code.source.SPBarcodeFormat;
import com.velvilor.wallet.home.code.source.SPCodeUtils;
import com.velvilor.wallet.home.code.util.SPStorageUtil;
import com.velvilor.wallet.pay.pay.util.SPInitView;

import java.util.Locale;
import java.util.Timer;
import java.util.TimerTask;

/**
 * 支持条形码，扫码
 */
public class SPQRCodeView extends LinearLayout implements SPInitView, View.OnClickListener, SPRequestCallBack {

    private Context context;
    /**
     * Built off the main thread in hasCodeAction and put on the image views by mRunnable;
     * recycleBitmap frees them.
     */
    private Bitmap qrBitmap, baritmap;
    private ImageView imgQrCode, imgBarCode, imgPayMethodIcon;
    /**
     * Code currently chosen, written under codeLock by creatCodeAction; clicks and getCodeStr read
     * it, and it is null until the first code is picked.
     */
    private String codeStr;
    private TextView tvPayMethodName, tvPayMethodContent;
    private RelativeLayout rlPayMethod;
    /**
     * Timer and task are always replaced as a pair, because a cancelled TimerTask cannot be
     * scheduled again.
     */
    private Task task;
    private Timer timer;
    /**
     * Card last accepted by upDatePayMethodView; getValidCode uses it to choose a code.
     */
    private SPPayCard cardInfo;
    private String balance;
    private SPPaymentCodeActivity activity;
    /**
     * Bound to the thread that builds the view, normally the UI thread, and used to get rendered
     * codes back from the pool thread.
     */
    private Handler handler = new Handler();
    private int barCodeWidth;
    private final String index = "1";
    private String pageName;
    /**
     * Start and end of the show-code request, sent to analytics.
     */
    private long showCodeStarTime;
    private long showCodeEndTime;
    /**
     * Latest batch reply; mRunnable needs its batch number.
     */
    private SPBatchPayCodeResp batchPayCodeResp;
    /**
     * Only used for the delayed login alerts; cancelTimer does not clear it.
     */
    private Handler mHandler = new Handler();
    /**
     * Guards codeStr and both bitmaps between the pool thread and the main thread.
     */
    private final Object codeLock = new Object();

    private Runnable mRunnable = new Runnable() {

        @Override
        public void run() {
            final String shownCode;
            // codeStr is copied under the lock so the report names the code just drawn, even if a
            // worker replaces it right after.
            synchronized (codeLock) {
                imgQrCode.setImageBitmap(qrBitmap);
                imgBarCode.setImageBitmap(baritmap);
                shownCode = codeStr;
            }
            // Each display restarts the 60-second countdown, so every code gets a full interval on
            // screen.
            startTimer();
            //每次展示二维码，都把付款码计时器保活
            activity.startTimer();
            // Offline, the code is still shown and only the report is skipped.
            if (SPDeviceUtil.isNetworkAvailable()) {
                SPLog.d("PAY_CODE_TAG", "此次获取的码");
                showCodeStarTime = System.currentTimeMillis();
                // This view is the callback, so the reply comes back tagged "SHOW_CODE".
                SPPayCodeRequestHelper.showPayCode(batchPayCodeResp.getBatchNo(), activity.getCoordinate(), shownCode, SPQRCodeView.this);
            }

        }
    };


    public SPQRCodeView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init();
    }

    public SPQRCodeView(Context context, AttributeSet attrs) {
        super(context, attrs);
        init();
    }

    public SPQRCodeView(Context context, String balance) {
        super(context);
        this.balance = balance;
        init();
    }

    @Override
    public void init() {
        initView();
        initData();
        initListener();
    }

    @Override
    public void initView() {
        pageName = "paycodePage";
        // Throws ClassCastException if the view is not inside SPPaymentCodeActivity.
        activity = (SPPaymentCodeActivity) getContext();
        context = getContext();
        // Inflates into this view; the lookups below depend on it.
        LayoutInflater.from(context).inflate(R.layout.wifipay_view_qrcode, this); //加载布局文件
        imgBarCode = (ImageView) findViewById(R.id.wifipay_payment_bar_code);
        imgQrCode = (ImageView) findViewById(R.id.wifipay_payment_qrcode);
        imgPayMethodIcon = (ImageView) findViewById(R.id.wifipay_payment_method_icon);
        rlPayMethod = (RelativeLayout) findViewById(R.id.wifipay_payment_method_rl);

        tvPayMethodName = (TextView) findViewById(R.id.wifipay_payment_method_name);
        tvPayMethodContent = (TextView) findViewById(R.id.wifipay_payment_method_content);
    }


    @Override
    public void initData() {
        // Barcode width in pixels is the full screen width.
        barCodeWidth = SPDisplayUtil.getScreenWidth();
        // false fills the card header without generating a code; a null card cancels both timers
        // and shows the tips view.
        upDatePayMethodView(activity.getCardInfo(), false);
        initTimer();
        //每次展示二维码，都把付款码计时器保活
        activity.startTimer();
    }

    private void initTimer() {
        timer = new Timer();
        task = new Task();
    }

    @Override
    public void initListener() {
        imgBarCode.setOnClickListener(this);
        imgQrCode.setOnClickListener(this);
        rlPayMethod.setOnClickListener(this);
    }

    @Override
    public void onClick(View view) {
        SPAutoTrackApi.trackViewOnClick(view);
        if (view == imgQrCode) {
            SPAnalyUtils.addQrClick(activity);
            // Opens a larger view of codeStr, which may still be null.
            SPPayCodeHelper.toQRCode(context, codeStr);
        } else if (view == imgBarCode) {
            SPAnalyUtils.addBarClick(activity);
            SPPayCodeHelper.toBarCode(context, codeStr);
        } else if (view == rlPayMethod) {
            SPPayCodeHelper.moveToSelectPayment(context, activity.getCardList(), cardInfo, balance);
        }
    }


    @Override
    public void onSuccess(Object response, Object tag) {
        // Comparing from the constant handles a null tag.
        if ("BATCH_CODE".equals(tag)) {
            getCodeCallBack((SPBatchPayCodeResp) response);
        } else if ("SHOW_CODE".equals(tag)) {
            showPayCodeCallBack((SPPayCodeShowResp) response);
        }
    }

    @Override
    public boolean onError(SPError e, Object tag) {
        if ("BATCH_CODE".equals(tag)) {
            getCodeErrorCallBack(e, tag);
            // true marks the error as handled here; unknown tags return false.
            return true;
        } else if ("SHOW_CODE".equals(tag)) {
            showPayCodeErrorCallBack(e);
            return true;
        }
        return false;
    }

    private void getCodeCallBack(SPBatchPayCodeResp response) {
        // An unsuccessful batch reply changes nothing on screen.
        if (response.isSuccessful()) {
            if (response.getPayCodes() != null && response.getPayCodes().size() > 0) {
                // Saved before creatCodeAction so the code choice and the empty-store check read
                // the new batch.
                SPPayCodeHelper.saveQRCode(getContext(), response);
                creatCodeAction(response);
            } else {
                activity.createTipsView("CODE_STYLE_NETWORK_NONE");
            }
        }
    }

    private void getCodeErrorCallBack(SPError e, Object tag) {
        if ("BATCH_CODE".equals(tag)) {
            // Expired login stops both timers, shows the tips view, then after 500 ms shows an
            // alert whose button does nothing.
            if (SPNewResponseCode.LOGIN_EXPIRED.getCode().equals(e.getCode())) {
                activity.cancelTimer();
                cancelTimer();
                activity.createTipsView("CODE_STYLE_NETWORK_NONE");
                mHandler.postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        activity.alert(null, e.getMessage(), "去登录", new SPAlertDialog.onPositiveListener() {
                            @Override
                            public void onPositive() {
                            }
                        }, null, null, false);
                    }
                }, 500);
            } else {
                activity.cancelTimer();
                cancelTimer();
                activity.createTipsView("CODE_STYLE_NETWORK_NONE");
            }
        }
    }

    private void showPayCodeCallBack(SPPayCodeShowResp response) {
        String resultMessage = "";
        showCodeEndTime = System.currentTimeMillis();
        if (response.isSuccessful()) {
            // Any status other than "VALID", null included, drops the stored batch and fetches a
            // new one.
            if (!"VALID".equals(response.getPayCodeStatus())) {
                pullPayCode();
            }
            resultMessage = response.resultMessage;
        }
        // Analytics are sent on every reply, with an empty message when it failed.
        SPAnalyUtils.addShowCode(activity, showCodeStarTime, resultMessage, showCodeEndTime);
    }

    private void showPayCodeErrorCallBack(SPError e) {
        showCodeEndTime = System.currentTimeMillis();
        String resultMessage = "";
        // Same expired-login handling as for batch errors, but without cancelling timers.
        if (SPNewResponseCode.LOGIN_EXPIRED.getCode().equals(e.getCode())) {
            resultMessage = e.getMessage();
            activity.createTipsView("CODE_STYLE_NETWORK_NONE");
            mHandler.postDelayed(new Runnable() {
                @Override
                public void run() {
                    activity.alert(null, e.getMessage(), "去登录", new SPAlertDialog.onPositiveListener() {

                        @Override
                        public void onPositive() {
                        }
                    }, null, null, false);
                }
            }, 500);
        } else {
            resultMessage = e.getMessage();
        }
        SPAnalyUtils.addShowCode(activity, showCodeStarTime, resultMessage, showCodeEndTime);
    }

    public void creatCodeAction(final SPBatchPayCodeResp resp) {
        // Set before the worker starts so mRunnable sees this batch.
        batchPayCodeResp = resp;
        SPThreadPoolManager.getInstance().execute(new Runnable() {
            @Override
            public void run() {
                synchronized (codeLock) {
                    if (resp != null) {
                        codeStr = SPPayCodeHelper.getValidCode(context, resp, cardInfo);
                        // An empty or null code asks the activity to fetch a batch and leaves the
                        // old bitmaps in place.
                        if (!TextUtils.isEmpty(codeStr)) {
                            hasCodeAction();
                        } else {
                            SPLog.d("PAY_CODE_TAG", "没有有效码，去拉取codeStr=====" + codeStr);
                            activity.createTipsView("CODE_STYLE_NETWORK_NONE");
                            activity.pullPayCode();
                        }
                    } else {
                        // A null batch stops both timers and hands off to noneCodeAction.
                        activity.cancelTimer();
                        cancelTimer();
                        SPPayCodeHelper.noneCodeAction(context);
                    }
                }
            }
        });
    }

    private void hasCodeAction() {
        SPLog.d("PAY_CODE_TAG", "取的付款码");
        // If the stored list exists but is empty once a code is taken, a new batch is requested at
        // once, reported to the activity, while the current code still shows; a null list triggers
        // no fetch.
        if (SPStorageUtil.getPayCodeInfo(context).getPayCodes() != null && SPStorageUtil.getPayCodeInfo(context).getPayCodes().size() <= 0) {
            //剩余最后一张付款码，就立即调用拉取批付款码接口
            SPLog.d("PAY_CODE_TAG", "展示最后一张付款码，去拉取");
            SPPayCodeRequestHelper.getBatchPayCode(activity, activity.getCoordinate(), activity);
        }

        // QR is 138 dp square; the barcode is screen width by 95 dp.
        qrBitmap = SPCodeUtils.createQRCode(codeStr, SPDisplayUtil.dip2px(138.0F));
        baritmap = SPCodeUtils.createBarCode(codeStr, SPBarcodeFormat.CODE_128, barCodeWidth, SPDisplayUtil.dip2px(95.0F), null, false);
        // Views may only be touched on the UI thread, so drawing is posted there.
        handler.post(mRunnable);
    }

    private void pullPayCode() {
        // Clearing the store first keeps isExistValidCode and getValidCode from reusing the
        // rejected batch.
        SPStorageUtil.savePayCodeInfo(context, null);
        cancelTimer();
        activity.cancelTimer();
        if (SPDeviceUtil.isNetworkAvailable()) {
            // The reply returns here as "BATCH_CODE" and goes to getCodeCallBack.
            SPPayCodeRequestHelper.getBatchPayCode(activity, activity.getCoordinate(), this);
        } else {
            activity.createTipsView("CODE_STYLE_NETWORK_NONE");
        }
    }

    /**
     * Runs on the Timer thread every 60 s: a valid stored code is shown again through
     * creatCodeAction, otherwise a new batch is fetched.
     */
    private class Task extends TimerTask {
        @Override
        public void run() {
            if (SPPayCodeHelper.isExistValidCode(context)) {
                creatCodeAction(SPStorageUtil.getPayCodeInfo(context));
            } else {
                pullPayCode();
            }
        }
    }

    /**
     * Both branches end with one new timer, first run after 60 s and then every 60 s; the old one
     * is cancelled so only one ticks.
     */
    public synchronized void startTimer() {
        if (timer != null) {
            timer.cancel();
            timer = null;
            task.cancel();
            task = null;
            initTimer();
            //固定60s之后将执行的任务执行
            timer.schedule(task, 60000L, 60000L);

        } else {
            initTimer();
            timer.schedule(task, 60000L, 60000L);
        }
    }

    public synchronized void cancelTimer() {
        // Drops a queued display so a cancelled view does not draw a code and restart the timer.
        handler.removeCallbacks(mRunnable);
        if (timer != null) {
            timer.cancel();
            timer = null;
        }
        if (task != null) {
            task.cancel();
            task = null;
        }
    }

    /**
     * A new card replaces the current one only when cardNo differs: current "A", new "A" is only
     * logged; new "B" or null refreshes; current null and new null does nothing; current null and
     * new "B" refreshes. The first card is taken as is.
     */
    public void upDatePayMethodView(SPPayCard cardInfo, boolean isFromChooseCar) {
        if (cardInfo != null) {
            if (this.cardInfo == null) {
                this.cardInfo = cardInfo;
                refreshView(cardInfo, isFromChooseCar);
            } else if (this.cardInfo != null) {
                if ("BALANCE".equals(cardInfo.paymentType)) {
                    // Every card after the first is logged as a change, even with the same number;
                    // any type other than "BALANCE" is logged as "CONVENIENCE".
                    SPAnalyUtils.addPayToolChange(activity, "BALANCE", cardInfo.agreementNo);
                } else {
                    SPAnalyUtils.addPayToolChange(activity, "CONVENIENCE", cardInfo.agreementNo);
                }
                if (this.cardInfo.cardNo == null && cardInfo.cardNo != null) {
                    this.cardInfo = cardInfo;
                    refreshView(cardInfo, isFromChooseCar);
                } else if (this.cardInfo.cardNo != null && (cardInfo.cardNo == null || !cardInfo.cardNo.equals(this.cardInfo.cardNo))) {
                    this.cardInfo = cardInfo;
                    refreshView(cardInfo, isFromChooseCar);
                }
            }
        } else {
            // No card means no code can be chosen, so both timers stop and the tips view shows.
            cancelTimer();
            activity.cancelTimer();
            activity.createTipsView("CODE_STYLE_NETWORK_NONE");
        }
    }

    private void refreshView(SPPayCard cardInfo, boolean isFromChooseCar) {
        // Only a card the user picked regenerates the code; initData passes false.
        if (isFromChooseCar) {
            creatCodeAction(SPStorageUtil.getPayCodeInfo(context));
        }
        if ("BALANCE".equals(cardInfo.paymentType)) {
            imgPayMethodIcon.setImageResource(R.drawable.wifipay_select_card_change);
            tvPayMethodName.setText(context.getResources().getString(R.string.wifipay_home_header_content_remain));
        } else {
            String imgUrl = "";
            if (!TextUtils.isEmpty(cardInfo.bankCode)) {
                // Locale.ROOT keeps lower-casing the same in every device locale; an empty
                // bankCode leaves the URL empty.
                imgUrl = "http://bankinfo.example/bank_pic/" + cardInfo.bankCode.toLowerCase(Locale.ROOT) + "/log/log.png";
            }
            // The default bank logo is the placeholder.
            SPEasyImageLoader.getInstance().bindImageToView(imgUrl,
                    imgPayMethodIcon, R.drawable.wifipay_banklogo_default, 0);
            tvPayMethodName.setText(cardInfo.getName(""));
        }
    }

    public String getCodeStr() {
        return codeStr;
    }

    public String getPageName() {
        return pageName;
    }

    /**
     * Frees both bitmaps and nulls the fields; the next hasCodeAction builds new ones.
     */
    public void recycleBitmap() {
        if (qrBitmap != null) {
            qrBitmap.recycle();
            qrBitmap = null;
        }
        if (baritmap != null) {
            baritmap.recycle();
            baritmap = null;
        }
    }

}
