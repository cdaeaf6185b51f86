/*
 * Activity whose lifecycle hooks, clicks, popup view binding, network result callbacks and
 * event-bus handlers each call x.v, x.z, x.j or x.l with a fixed id, the activity and the method's
 * own arguments. The signatures and fields stay here, and the work is done in that call. Nested
 * listeners, the okhttp callback, the Task timer job and the Handler callback reach the activity's
 * private state through the static access$ methods. The card list, timer, popup, status strings
 * and start-time fields form the state these calls share.
 */
package com.velvilor.wallet.home.code.activity;

import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.velvilor.wallet.base.BaseActivity;
import com.velvilor.wallet.common.bean.PayCard;
import com.velvilor.wallet.common.event.LoginResultEvent;
import com.velvilor.wallet.common.event.LongConnEvent;
import com.velvilor.wallet.common.event.PayCodePassWordCompleteEvent;
import com.velvilor.wallet.common.event.PayCodeSetPassWordEvent;
import com.velvilor.wallet.common.event.PayCodeVerifyPassWordEvent;
import com.velvilor.wallet.common.iface.InitView;
import com.velvilor.wallet.framework.eventbus.Subscribe;
import com.velvilor.wallet.framework.eventbus.ThreadMode;
import com.velvilor.wallet.home.bean.HomeCztInfoResp;
import com.velvilor.wallet.home.code.bean.BatchPayCodeInfo;
import com.velvilor.wallet.home.code.bean.PayCodeAuthResp;
import com.velvilor.wallet.home.code.bean.PayCodeStatusResp;
import com.velvilor.wallet.home.code.iface.RequestCallBack;
import com.velvilor.wallet.home.code.view.QRCodeTipsView;
import com.velvilor.wallet.home.code.view.QRCodeView;
import com.velvilor.wallet.home.widget.pop.CommonPopupWindow;
import com.security.inner.c8a7b1c.x;

import java.util.ArrayList;
import java.util.Timer;
import java.util.TimerTask;

// Method bodies run inside the protected runtime, selected by id.
public class PaymentCodeActivity extends BaseActivity implements InitView, RequestCallBack, View.OnClickListener, CommonPopupWindow.ViewInterface {

    /**
     * OPEN_STATUS_ENABLED and KNOW_STATUS_ENABLED hold the same string, so a status compared with
     * equals cannot tell which of the two it matched.
     */
    public static final String OPEN_STATUS_ENABLED = "ENABLED";
    public static final String OPEN_STATUS_SUSPEND = "SUSPEND";
    public static final String KNOW_STATUS_ENABLED = "ENABLED";
    public static final String PAY_CODE_VALID = "VALID";
    public static final String SHOW_PAY_CODE = "SHOW_PAY_CODE";
    public static final String OPEN_STYLE = "OPEN_STYLE";
    public static final String NO_OPEN_STYLE = "NO_OPEN_STYLE";
    public static final String NETWORK_NONE_STYLE = "CODE_STYLE_NETWORK_NONE";
    /**
     * Public and static, so one flag is shared by every instance of the activity and by any class
     * that writes it; it starts false.
     */
    public static boolean isActive = false;
    private static final int MESSAGE_PAYING = 1;
    private static final int MESSAGE_DIALOG = 2;

    private QRCodeView qrCodeView;
    private QRCodeTipsView qrCodeTipsView;
    private PayCard cardInfo;
    /**
     * Created when the activity is built, so the card list is empty rather than null before
     * anything fills it.
     */
    private ArrayList<PayCard> mCardList = new ArrayList<PayCard>();
    private Timer timer;
    private Task task;
    private CommonPopupWindow popupWindow;

    /**
     * currentStatus and coordinate start as non-null empty strings, while orderNo and pageName
     * start null; code reading them must handle both cases.
     */
    private String currentStatus = "";
    private String coordinate = "";
    private String orderNo;
    private String pageName;
    private long pageStartTime;
    private long payCodeOpenStarTime;
    private long payStatusQueryStarTime;
    private long batchPayCodeStarTime;

    private TextView tvCancel;
    private TextView tvSuspendUse;
    private TextView tvUseInstructions;
    private ImageView imgMore;
    private LinearLayout container;
    /**
     * The field isShowPayDialog and the private method isShowPayDialog() share a name; Java keeps
     * them apart, so an edit must target the intended one.
     */
    private boolean isShowPayDialog = false;
    private boolean isAddCat = false;

    /**
     * Static accessors take the activity as an explicit argument so nested classes can reach it;
     * each returns or casts the result of its x call for its own id.
     */
    static QRCodeView access$100(PaymentCodeActivity activity) {
        return (QRCodeView) x.l(5505, activity);
    }

    static String access$202(PaymentCodeActivity activity, String value) {
        return (String) x.l(5506, activity, value);
    }

    static long access$302(PaymentCodeActivity activity, long time) {
        return x.j(5507, activity, time);
    }

    static long access$402(PaymentCodeActivity activity, long time) {
        return x.j(5508, activity, time);
    }

    static String access$500(PaymentCodeActivity activity) {
        return (String) x.l(5509, activity);
    }

    static void access$600(PaymentCodeActivity activity, String value) {
        x.v(5510, activity, value);
    }

    private void openErrorDialog() {
        x.v(5519, this);
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void handleAuthPwd(PayCodePassWordCompleteEvent passWordCompleteEvent) {
        x.v(5535, this, passWordCompleteEvent);
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void handleSetPwd(PayCodeSetPassWordEvent payCodeSetPassWordEvent) {
        x.v(5538, this, payCodeSetPassWordEvent);
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void handleVerifyPwd(PayCodeVerifyPassWordEvent payCodeVerifyPassWordEvent) {
        x.v(5539, this, payCodeVerifyPassWordEvent);
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void handleLoginEvent(LoginResultEvent loginEvent) {
        x.v(5536, this, loginEvent);
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void handleLongLink(LongConnEvent event) {
        x.v(5537, this, event);
    }

    /**
     * No InitView step calls another in this class, so the order of init, initData, initView and
     * initListener is set by their callers.
     */
    @Override
    public void init() {
        x.v(5540, this);
    }

    private void initTimer() {
        x.v(5517, this);
    }

    @Override
    protected void onStop() {
        x.v(5550, this);
    }

    @Override
    protected void onResume() {
        x.v(5549, this);
    }

    @Override
    protected void onDestroy() {
        x.v(5548, this);
    }

    /**
     * Android may pass a null Intent here; the request code, result code and data go to x.v
     * unchanged.
     */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        x.v(5545, this, requestCode, resultCode, data);
    }

    public void cancelTimer() {
        x.v(5527, this);
    }


    public void cancelAllTimer() {
        x.v(5526, this);
    }

    public void startTimer() {
        x.v(5553, this);
    }


    /**
     * Inner rather than static, so each Task holds a reference to its activity; the private
     * constructor limits creation to code inside PaymentCodeActivity.
     */
    class Task extends TimerTask {

        private Task() {

        }

        /**
         * Once scheduled on a java.util.Timer, run executes on the timer's background thread, so
         * any view work from here has to reach the main thread another way.
         */
        @Override
        public void run() {
            x.v(5504, this);
        }
    }


    /**
     * Built while the activity's fields are initialized, and Handler(Callback) binds to the Looper
     * of the constructing thread; inside the anonymous Callback, this is the Callback, not the
     * activity.
     */
    private final Handler handler = new Handler(new Handler.Callback() {
        @Override
        public boolean handleMessage(Message msg) {
            return x.z(5499, this, msg);
        }
    });


    @Override
    public void onSuccess(String tag, Object object) {
        x.v(5551, this, tag, object);
    }

    public void pullPayCode() {
        x.v(5552, this);
    }

    public void createQRCodeView() {
        x.v(5528, this);
    }

    @Override
    public void getChildView(View view, int page) {
        x.v(5532, this, view, page);
    }

    public void createTipsView(String msg) {
        x.v(5529, this, msg);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        x.v(5547, this, savedInstanceState);
    }


    @Override
    public void initData() {
        x.v(5541, this);
    }

    @Override
    public void initView() {
        x.v(5543, this);
    }

    private void initStyle() {
        x.v(5516, this);
    }

    private void closeZoomView() {
        x.v(5511, this);
    }

    @Override
    public void initListener() {
        x.v(5542, this);
    }

    @Override
    public void onClick(View v) {
        x.v(5546, this, v);
    }

    private void doOpenPopupAction() {
        x.v(5513, this);
    }

    private void dismissPopup() {
        x.v(5512, this);
    }

    /**
     * These three private callbacks and queryPaymentToolCallBack each take a typed response plus
     * an error code string and forward them as a pair under separate ids.
     */
    private void stateQueryCallBack(PayCodeAuthResp resp, String errorCode) {
        x.v(5524, this, resp, errorCode);
    }

    private void getCodeCallBack(BatchPayCodeInfo batchPayCodeInfo, String errorCode) {
        x.v(5515, this, batchPayCodeInfo, errorCode);
    }

    private void upDatePayCodeStatusCallBack(PayCodeStatusResp payCodeStatusRespe, String errorCode) {
        x.v(5525, this, payCodeStatusRespe, errorCode);
    }

    private boolean isShowPayDialog() {
        return x.z(5518, this);
    }

    private void queryPaymentToolCallBack(HomeCztInfoResp queryCardResp, String errorCode) {
        x.v(5521, this, queryCardResp, errorCode);
    }

    private void selectPaymentBack(PayCard card) {
        x.v(5523, this, card);
    }

    private void resetAction() {
        x.v(5522, this);
    }

    private void openFailDialog(String errorMsg) {
        x.v(5520, this, errorMsg);
    }

    public boolean isAppOnForeground() {
        return x.z(5544, this);
    }

    private void doSuspendPayCode() {
        x.v(5514, this);
    }

    /**
     * Results from x.l are cast to the declared type, and a wrong type fails here with
     * ClassCastException; the ArrayList cast checks only the list, not its PayCard elements.
     */
    public ArrayList<PayCard> getCardList() {
        return (ArrayList<PayCard>) x.l(5531, this);
    }

    public ImageView getImgMore() {
        return (ImageView) x.l(5534, this);
    }

    public PayCard getCardInfo() {
        return (PayCard) x.l(5530, this);
    }

    public String getCoordinate() {
        return (String) x.l(5533, this);
    }

}
