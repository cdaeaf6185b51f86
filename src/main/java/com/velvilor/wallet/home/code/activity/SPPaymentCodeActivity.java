/*
 * Shows the payment-code screen and drives the whole scan-to-pay cycle. On creation it raises a
 * dim screen's brightness, blocks screenshots, asks for the user's status when online and records
 * the device coordinate. Every server answer comes back through onSuccess/onError keyed by a
 * string tag, and the handler for that tag fills the container with either the tips view or the QR
 * view. Once startTimer runs, a 3-second Timer polls the payment status on a thread pool, and each
 * result opens a progress dialog with a 60-second timeout, a result or password screen, or a
 * failure dialog. Lifecycle hooks and the static isActive flag stop all timers when the app goes
 * to the background and redraw the code when it returns.
 */
package com.velvilor.wallet.home.code.activity;

import android.app.ActivityManager;
import android.app.ActivityManager.RunningAppProcessInfo;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.velvilor.analytics.api.auto.SPAutoTrackApi;
import com.velvilor.core.appertizers.SPError;
import com.velvilor.core.appertizers.SPLog;
import com.velvilor.core.other.SPThreadPoolManager;
import com.velvilor.core.util.SPDeviceUtil;
import com.velvilor.core.util.SPResourcesUtil;
import com.velvilor.wallet.R;
import com.velvilor.wallet.bizbase.bean.SPCashierType;
import com.velvilor.wallet.bizbase.bean.SPPayCard;
import com.velvilor.wallet.bizbase.hybrid.util.SPWebUtil;
import com.velvilor.wallet.bizbase.other.SPHostAppServiceProxy;
import com.velvilor.wallet.bizbase.response.SPHomeCztInfoResp;
import com.velvilor.wallet.bizbase.ui.SPBaseActivity;
import com.velvilor.wallet.framework.analysis_tool.SPAnalyUtils;
import com.velvilor.wallet.framework.widget.SPAlertDialog;
import com.velvilor.wallet.home.code.bean.SPNewResponseCode;
import com.velvilor.wallet.home.code.iface.SPRequestCallBack;
import com.velvilor.wallet.home.code.manager.SPPayCodeHelper;
import com.velvilor.wallet.home.code.manager.SPPayCodeRequestHelper;
import com.velvilor.wallet.home.code.response.SPBatchPayCodeResp;
import com.velvilor.wallet.home.code.response.SPPayCodeAuthResp;
import com.velvilor.wallet.home.code.response.SPPayCodeStatusResp;
import com.velvilor.wallet.home.code.util.SPStorageUtil;
import com.velvilor.wallet.home.code.view.SPQRCodeTipsView;
import com.velvilor.wallet.home.code.view.SPQRCodeView;
import com.velvilor.wallet.home.widget.pop.SPCommonPopupWindow;
import com.velvilor.wallet.home.widget.pop.SPCommonUtil;
import com.velvilor.wallet.pay.activity.SPPassWordActivity;
import com.velvilor.wallet.pay.activity.SPPayResultActivity;
import com.velvilor.wallet.pay.pay.util.SPInitView;

import java.util.ArrayList;
import java.util.List;
import java.util.Timer;
import java.util.TimerTask;

/**
 * Class description：主扫支付码页面
 */
public class SPPaymentCodeActivity extends SPBaseActivity implements SPInitView, SPRequestCallBack, View.OnClickListener, SPCommonPopupWindow.ViewInterface {


  /*定义查询状态流转常量(查询开通状态：open status)*/
  public static final String OPEN_STATUS_SUSPEND = "SUSPEND";
  /**
   * Holds the same string as KNOW_STATUS_ENABLED, so either constant compares equal to
   * currentStatus.
   */
  public static final String OPEN_STATUS_ENABLED = "ENABLED";
  /*定义查询开通支付码状态流转常量(获取用户信息接口，查询用户状态：know status)*/
  public static final String KNOW_STATUS_ENABLED = "ENABLED";
  /*定义查询已开通支付码中，支付码的有效期状态(用户静默刷新，查询上次支付码状态)*/
  public static final String PAY_CODE_VALID = "VALID";
  /**
   * The next three values are style keys that createTipsView hands to
   * SPQRCodeTipsView.setShowStyle.
   */
  public static final String NETWORK_NONE_STYLE = "CODE_STYLE_NETWORK_NONE";
  public static final String OPEN_STYLE = "OPEN_STYLE";
  public static final String NO_OPEN_STYLE = "NO_OPEN_STYLE";
  /*页面当前的开通支付码状态*/
  public static final String SHOW_PAY_CODE = "SHOW_PAY_CODE";
  /**
   * Static, so every instance shares it. onStop clears it only when the whole app leaves the
   * foreground, and onResume then treats the next resume as a return from the background.
   */
  public static boolean isActive = false;
  /**
   * Replaced by the server's list in queryPaymentToolCallBack. getCardList reloads it from storage
   * when it is null or empty.
   */
  private ArrayList<SPPayCard> mCardList = new ArrayList<SPPayCard>();
  private LinearLayout container;
  private ImageView imgMore;
  /**
   * Set to SUSPEND only by the suspend confirmation in this class. The status callbacks compare
   * against it to decide what the update request was for.
   */
  private String currentStatus = "";
  private String coordinate = "";//支付码参数
  private TextView tvUseInstructions; //使用说明
  private TextView tvSuspendUse;//暂停使用
  private TextView tvCancel;//取消
  private SPCommonPopupWindow popupWindow;
  private SPQRCodeTipsView qrCodeTipsView;//没有开通支付码UI
  private SPQRCodeView qrCodeView;//已开通支付码的UI
  /**
   * True while the paying progress dialog and its 60-second timeout are pending, so a repeated
   * PAY_ING poll does not start a second one.
   */
  private boolean isShowPayDialog = false;
  /**
   * Trade number of the payment under the progress dialog, read when the timeout message fires.
   */
  private String orderNo;
  /**
   * Makes sure page-in analytics are sent once, by whichever of the two views is shown first.
   */
  private boolean isAddCat = false;
  private SPPayCard cardInfo;
  private SPHomeCztInfoResp homeCztInfoResp;
  private String pageName;
  /**
   * timer and task are always created by initTimer and cleared by cancelTimer as a pair. A
   * cancelled TimerTask cannot be scheduled again, so each start builds a new pair.
   */
  private Timer timer;
  private Task task;
  /**
   * queryPaymentToolCallBack assigns only 2, 3 or 4. If certNo is empty the field keeps its
   * previous value, 0 at first.
   */
  private int walletState;//钱包状态:0-钱包未开通-未设置身份标识,1-钱包已开通-未设置身份标识,2-钱包已开通-已设置身份标识,未设置支付密码,3-已设置支付密码,4-已设置身份标识,支付密码更新中
  /*刷新支付码埋点*/
  private long batchPayCodeStarTime;
  /**
   * Set in initView and passed with the page name to the one-time page-in analytics event.
   */
  private long pageStartTime;
  /*开通暂停支付码埋点*/
  private long payCodeOpenStarTime, payStatusQueryStarTime;
  /**
   * Timeout message for a payment stuck in PAY_ING, posted 60 s after it is first seen.
   */
  private static final int MESSAGE_PAYING = 0x01;
  /**
   * Failure-dialog message. Its obj carries the text to show.
   */
  private static final int MESSAGE_DIALOG = 0x02;
  /**
   * Handler(Callback) binds to the Looper of the thread that builds the activity, the main thread,
   * so both messages touch the UI on that thread.
   */
  private final Handler handler = new Handler(new Handler.Callback() {
    @Override
    public boolean handleMessage(Message message) {
      // Reached only if resetAction did not remove the message first. It records the outcome for
      // orderNo, clears the dialog flag and queues the timeout text, which openFailDialog shows
      // 500 ms later.
      if (message.what == MESSAGE_PAYING) {//支付超时关闭
        SPPayCodeHelper.needPayResult(SPPaymentCodeActivity.this, orderNo);
        isShowPayDialog = false;
        dismissProgress();
        openFailDialog(getResources().getString(R.string.wifipay_payment_code_out_time));
      } else if (message.what == MESSAGE_DIALOG) {
        // Confirming the dialog redraws the code from the stored pay-code info.
        alert(null, message.obj.toString(), getResources().getString(R.string.wifipay_btn_confirm), new SPAlertDialog.onPositiveListener() {
          @Override
          public void onPositive() {
            qrCodeView.creatCodeAction(SPStorageUtil.getPayCodeInfo(SPPaymentCodeActivity.this));
          }
        }, null, null, false);
      }
      // Returning true marks the message as handled.
      return true;
    }
  });

  @Override
  protected void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    // The view must exist before data callbacks fill the container, and imgMore must be found
    // before initListener attaches its listener.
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
    pageStartTime = System.currentTimeMillis();
    int mSystemBrightness = SPPayCodeHelper.getSystemBrightness(this);
    // Treats the system value as on a 0–255 scale. For example, 100 gives 100/255*100 ≈ 39.2,
    // which is below 45, so the window is set to 0.451 (115/255). A value of 115 gives 45.1 and
    // leaves the window unchanged.
    if (mSystemBrightness / 255.0f * 100 < 45) {
      Window localWindow = getWindow();
      WindowManager.LayoutParams localLayoutParams = localWindow.getAttributes();
      localLayoutParams.screenBrightness = 0.450980392f;
      getWindow().setAttributes(localLayoutParams);
    }
    // FLAG_SECURE stops screenshots and screen recording of the code, and the task shows blank in
    // the recents list.
    getWindow().addFlags(WindowManager.LayoutParams.FLAG_SECURE);
    setContentView(R.layout.wifipay_activity_payment_code);
    setTitleContent(SPResourcesUtil.getString(R.string.wifipay_payment_code_title));
    container = (LinearLayout) findViewById(R.id.wifipay_payment_container);
    imgMore = (ImageView) findViewById(R.id.wifipay_payment_more);
  }

  @Override
  public void initData() {
    // When offline, no status request is sent, so nothing here fills the container.
    if (SPDeviceUtil.isNetworkAvailable()) {
      SPPayCodeRequestHelper.getUserStatus(true, this);
    }
    // The coordinate is cleared only when both parts are empty. Longitude "120.1" and latitude
    // "30.2" give "120.1,30.2", while one empty part still gives a string like ",30.2".
    if (TextUtils.isEmpty(SPHostAppServiceProxy.getInstance().getLongitude()) && TextUtils.isEmpty(SPHostAppServiceProxy.getInstance().getLatitude())) {
      coordinate = "";
    } else {
      coordinate = SPHostAppServiceProxy.getInstance().getLongitude() + "," + SPHostAppServiceProxy.getInstance().getLatitude();
    }
  }

  @Override
  public void initListener() {
    imgMore.setOnClickListener(this);
  }

  private void initTimer() {
    timer = new Timer();
    task = new Task();
  }

  /**
   * Does nothing when offline. If no valid code is stored it requests a new batch, otherwise it
   * redraws from storage only when the QR view exists but shows no code.
   */
  public void pullPayCode() {
    if (SPDeviceUtil.isNetworkAvailable()) {
      if (!SPPayCodeHelper.isExistValidCode(SPPaymentCodeActivity.this)) {
        batchPayCodeStarTime = System.currentTimeMillis();
        SPPayCodeRequestHelper.getBatchPayCode(this, coordinate, this);
      } else {
        if (qrCodeView != null && TextUtils.isEmpty(qrCodeView.getCodeStr())) {
          qrCodeView.creatCodeAction(SPStorageUtil.getPayCodeInfo(this));
        }
      }
    }
  }

  /**
   * Routes each response by its request tag, and silently ignores any unknown tag. QUERY_INFO also
   * stores the response, which createQRCodeView later reads for the balance.
   */
  @Override
  public void onSuccess(Object response, Object tag) {
    // 返回BatchPayCode参数
    if ("BATCH_CODE".equals(tag)) {
      getCodeCallBack((SPBatchPayCodeResp) response);
      return;
    }
    // 更新用户开通支付码状态流转
    if ("CODE_STATUS".equals(tag)) {
      updateStatusCallBack((SPPayCodeStatusResp) response);
      return;
    }

    //主扫查询用户支付码状态
    if ("QUERY_CODE_STATUS".equals(tag)) {
      stateQueryCallBack((SPPayCodeAuthResp) response);
      return;
    }

    //获取用户信息
    if ("QUERY_INFO".equals(tag)) {
      queryPaymentToolCallBack(homeCztInfoResp = (SPHomeCztInfoResp) response);
      return;
    }
  }

  /**
   * Returns true for the three tags it handles and false for any other, QUERY_CODE_STATUS
   * included.
   */
  @Override
  public boolean onError(SPError error, Object tag) {
    if ("BATCH_CODE".equals(tag)) {//返回BatchPayCode参数
      getCodeErrorCallBack(error);
      return true;
    }
    if ("CODE_STATUS".equals(tag)) {//更新用户开通支付码状态
      updateStatusErrorCallBack(error);
      return true;
    }
    if ("QUERY_INFO".equals(tag)) {
      SPAnalyUtils.addPayTool(SPPaymentCodeActivity.this, "fail", "");
      return true;
    }
    return false;
  }

  /*BatchPayCode请求成功*/
  private void getCodeCallBack(SPBatchPayCodeResp batchResp) {
    // On failure result stays "", and that is what the batch analytics record.
    String result = "";
    if (batchResp.isSuccessful()) {
      result = batchResp.resultMessage;
      /*创建二维码*/
      if (batchResp.getPayCodes() != null && batchResp.getPayCodes().size() > 0) {
        SPPayCodeHelper.saveQRCode(this, batchResp);
        if (qrCodeView != null) {
          if (TextUtils.isEmpty(qrCodeView.getCodeStr())) {
            qrCodeView.creatCodeAction(batchResp);
          }
        } else {
          // createQRCodeView reads homeCztInfoResp.resultObject, so a QUERY_INFO success must have
          // arrived first.
          createQRCodeView();
        }
      }
    }
    SPAnalyUtils.addBatchPaycode(this, batchPayCodeStarTime, result, System.currentTimeMillis());
  }

  /*BatchPayCode请求失败*/
  private void getCodeErrorCallBack(SPError error) {
    long batchPayCodeEndTime = System.currentTimeMillis();
    String result;
    // Both branches stop polling and the QR timers and show the no-network tips. Only an expired
    // login also raises an alert.
    if (SPNewResponseCode.LOGIN_EXPIRED.getCode().equals(error.getCode())) {
      result = error.getMessage();
      cancelTimer();
      if (qrCodeView != null) {
        qrCodeView.cancelTimer();
      }
      createTipsView(NETWORK_NONE_STYLE);
      alert(null, error.getMessage(), "去登录", new SPAlertDialog.onPositiveListener() {
        @Override
        public void onPositive() {
        }
      }, null, null, false);

    } else {
      result = error.getMessage();
      cancelTimer();
      if (qrCodeView != null) {
        qrCodeView.cancelTimer();
      }
      createTipsView(NETWORK_NONE_STYLE);
    }
    SPAnalyUtils.addBatchPaycode(this, batchPayCodeStarTime, result, batchPayCodeEndTime);
  }

  //更新服务器设置支付码状态请求成功后
  private void updateStatusCallBack(SPPayCodeStatusResp statusResp) {
    // On success it persists currentStatus. The enabled case also pulls a code and shows the open
    // tips, and only that case reports "on", so a suspend success is reported as "".
    long payCodeOpenEndTime = System.currentTimeMillis();
    String openSatus = "";
    String reson = "";
    if (statusResp.isSuccessful()) {
      reson = statusResp.resultMessage;
      openSatus = "";
      if (currentStatus.equals(KNOW_STATUS_ENABLED)) {
        openSatus = "on";
        /*开通--再次开通支付码(请求BatchPayCode)*/
        pullPayCode();
        // Runs after pullPayCode, so the container ends on the open tips unless a later batch
        // callback replaces it with the QR view.
        createTipsView(OPEN_STYLE);
      }
      /*更新支付码状态*/
      SPStorageUtil.setPayCodeStatus(this, currentStatus);
    }
    SPAnalyUtils.addOpenPayCode(this, payCodeOpenStarTime, openSatus, payCodeOpenEndTime, reson);
  }

  /**
   * 更新服务器设置支付码状态请求失败后
   */
  private void updateStatusErrorCallBack(SPError error) {
    long payCodeOpenEndTime = System.currentTimeMillis();
    String errCode = error.getCode();
    String errReson = error.getMessage();
    String openSatus = "";
    // A failed suspend still shows the not-opened tips and reports "off". Any other failure shows
    // the error dialog, whose confirm closes the page.
    if (currentStatus.equals(OPEN_STATUS_SUSPEND)) {
      openSatus = "off";
      createTipsView(NO_OPEN_STYLE);
    } else {
      SPLog.d("PAY_CODE_TAG", "服务器有响应，返回非成功errCode==" + errCode);
      openErrorDialog();
    }
    SPAnalyUtils.addOpenPayCode(this, payCodeOpenStarTime, openSatus, payCodeOpenEndTime, errReson);
  }

  //查询用户支付码状态(主扫)
  private void stateQueryCallBack(SPPayCodeAuthResp queryCodeResp) {
    // Branches on the payment status and records the status, trade number and failure reason in
    // the query analytics. A failed query records three empty strings.
    long payStatusQueryEndTime = System.currentTimeMillis();

    String queryStatus = "";
    String reson = "";
    String tradeNo = "";

    if (queryCodeResp.isSuccessful()) {
      /*查询成功之后，跳转到密码页面*/
      if (SPNewResponseCode.PAY_ING.getCode().equals(queryCodeResp.getResultObject().getPaymentStatus())) {
        queryStatus = SPNewResponseCode.PAY_ING.getCode();
        tradeNo = queryCodeResp.getResultObject().getOutTradeNo();
        // Only the QR view's timer is cancelled here. The polling timer keeps running, so a later
        // PAY_SUCCESS or PAY_FAIL still arrives and its resetAction removes the timeout.
        if (SPPayCodeHelper.payingResult(this, queryCodeResp.getResultObject().getOutTradeNo())) {
          closeZoomView();
          if (qrCodeView != null) {
            qrCodeView.cancelTimer();
          }
          if (!isShowPayDialog()) {
            orderNo = queryCodeResp.getResultObject().getOutTradeNo();
            isShowPayDialog = true;
            showPayProgress();
            // 60000 ms is 60 s. If no final status clears it by then, the MESSAGE_PAYING branch
            // ends the wait.
            handler.sendEmptyMessageDelayed(MESSAGE_PAYING, 60000);
          }
        }
      } else if (SPNewResponseCode.PAY_SUCCESS.getCode().equals(queryCodeResp.getResultObject().getPaymentStatus())) {
        queryStatus = SPNewResponseCode.PAY_SUCCESS.getCode();
        tradeNo = queryCodeResp.getResultObject().getOutTradeNo();
        // needPayResult gates each final status per trade number. resetAction then stops the
        // progress dialog, the timeout and all timers before leaving the screen.
        if (SPPayCodeHelper.needPayResult(SPPaymentCodeActivity.this, queryCodeResp.getResultObject().getOutTradeNo())) {
          closeZoomView();
          resetAction();
          Intent intent = new Intent(SPPaymentCodeActivity.this, SPPayResultActivity.class);
          intent.putExtra("PAYMENTCODE", SPCashierType.PAYMENTCODE.getType());
          intent.putExtra("MERCHANT_NAME", queryCodeResp.getResultObject().getMerchantName());//商家名称
          intent.putExtra("PAY_AMOUNT", queryCodeResp.getResultObject().getTotalFee());//支付金额
          intent.putExtra("MERCHANT", queryCodeResp.getResultObject().getOutTradeNo());
          startActivity(intent);
        }
      } else if (SPNewResponseCode.USER_PAYING.getCode().equals(queryCodeResp.getResultObject().getPaymentStatus())) {
        queryStatus = SPNewResponseCode.USER_PAYING.getCode();
        tradeNo = queryCodeResp.getResultObject().getOutTradeNo();
        if (SPPayCodeHelper.needPayResult(SPPaymentCodeActivity.this, queryCodeResp.getResultObject().getOutTradeNo())) {
          closeZoomView();
          resetAction();
          // The password screen gets the whole query result object so it can continue the payment.
          Intent payPasswordIntent = new Intent(SPPaymentCodeActivity.this, SPPassWordActivity.class);
          payPasswordIntent.putExtra("PAYMENTCODE", SPCashierType.PAYMENTCODE.getType());
          payPasswordIntent.putExtra("AUTH_PAY_CODE", queryCodeResp.getResultObject());
          startActivity(payPasswordIntent);
        }
      } else if (SPNewResponseCode.PAY_FAIL.getCode().equals(queryCodeResp.getResultObject().getPaymentStatus())) {
        queryStatus = SPNewResponseCode.PAY_FAIL.getCode();
        reson = queryCodeResp.getResultObject().getPaymentStatusDesc();
        tradeNo = queryCodeResp.getResultObject().getOutTradeNo();
        if (SPPayCodeHelper.needPayResult(SPPaymentCodeActivity.this, queryCodeResp.getResultObject().getOutTradeNo())) {
          /*启动支付失败弹框页面*/
          closeZoomView();
          resetAction();
          SPAnalyUtils.addPayResult(this, System.currentTimeMillis(), queryCodeResp.getResultObject().getPaymentStatusDesc(), queryCodeResp.getResultObject().getOutTradeNo(), "fail");
          openFailDialog(queryCodeResp.getResultObject().getPaymentStatusDesc());
        }
      } else if (SPNewResponseCode.CLOSED.getCode().equals(queryCodeResp.getResultObject().getPaymentStatus())) {
        /*启动支付失败弹框页面*/
        if (SPPayCodeHelper.needPayResult(SPPaymentCodeActivity.this, queryCodeResp.getResultObject().getOutTradeNo())) {
          closeZoomView();
          resetAction();
          openFailDialog(queryCodeResp.getResultObject().getPaymentStatusDesc());
        }
      } else if (SPNewResponseCode.PAY_INIT.getCode().equals(queryCodeResp.getResultObject().getPaymentStatus())) {
        queryStatus = SPNewResponseCode.PAY_INIT.getCode();
        tradeNo = queryCodeResp.getResultObject().getOutTradeNo();
      }
    }
    SPAnalyUtils.addPayQuery(this, payStatusQueryStarTime, queryStatus, payStatusQueryEndTime, tradeNo, reson);
  }

  /**
   * 请求获取支付工具 回调
   */
  private void queryPaymentToolCallBack(SPHomeCztInfoResp cztInfoResp) {
    // For example, a non-empty certNo with isSetDigitPwd "Y" gives 3, "N" gives 2 and any other
    // value gives 4. msg becomes the card count, "2" for two cards.
    String msg = "";
    if (cztInfoResp.isSuccessful()) {
      if (!TextUtils.isEmpty(cztInfoResp.resultObject.certNo)) {
        if ("Y".equals(cztInfoResp.resultObject.isSetDigitPwd)) {
          walletState = 3;
        } else if ("N".equals(cztInfoResp.resultObject.isSetDigitPwd)) {
          walletState = 2;
        } else {
          walletState = 4;
        }
      }

      if (cztInfoResp.resultObject.paymentTool != null) {
        // The cast requires the runtime list to be an ArrayList.
        mCardList = (ArrayList<SPPayCard>) cztInfoResp.resultObject.paymentTool.getItems();
        msg += mCardList.size();
        // The chosen default card and the list are both saved, so getCardInfo and getCardList can
        // restore them from storage.
        cardInfo = SPPayCodeHelper.sortPayment(mCardList, cztInfoResp);//重新设置一次默认卡
        SPStorageUtil.savePayCard(this, cardInfo);
        SPStorageUtil.savePayCardList(this, mCardList);
      }

      String openStatus = SPStorageUtil.getPayCodeStatus(this);
      SPLog.d("PAY_CODE_TAG", "openStatus==" + openStatus);
      // SPPayCodeHelper decides what to show from the stored open status, the response and
      // walletState.
      SPPayCodeHelper.dispatchAction(this, openStatus, cztInfoResp, walletState);
      SPAnalyUtils.addPayTool(SPPaymentCodeActivity.this, "success", msg);
    }
  }

  @Override
  public void onClick(View v) {
    // Tracks the click before routing. tvUseInstructions, tvSuspendUse and tvCancel stay null
    // until getChildView runs, so before the menu exists only imgMore can match.
    SPAutoTrackApi.trackViewOnClick(v);
    if (v == imgMore) {
      doOpenPopupAction();
    } else if (v == tvUseInstructions) {
      SPAnalyUtils.addPayCodeInstruction(this);
      // Opens the usage instructions page in a browser and then closes the menu.
      SPWebUtil.startBrowser(SPPaymentCodeActivity.this, "https://wallet.example/protocol/user.html");
      dismissPopup();
    } else if (v == tvSuspendUse) {
      doSuspendPayCode();
    } else if (v == tvCancel) {
      dismissPopup();
    }
  }

  /*暂停使用支付码*/
  private void doSuspendPayCode() {
    // The network state is sent to analytics before the confirmation, whichever answer the user
    // gives.
    String netwrokState;
    if (SPDeviceUtil.isNetworkAvailable()) {
      netwrokState = "goodNet";
    } else {
      netwrokState = "noNet";
    }
    SPAnalyUtils.addSuspendPayCode(SPPaymentCodeActivity.this, System.currentTimeMillis(), netwrokState);
    dismissPopup();
    alert(null, SPResourcesUtil.getString(R.string.wifipay_payment_qrcode_suspend_title),
        SPResourcesUtil.getString(R.string.wifipay_payment_qrcode_suspend), new SPAlertDialog.onPositiveListener() {
          @Override
          public void onPositive() {
            // Stops polling and QR refresh and clears the stored code before sending the suspend
            // request.
            cancelTimer();
            if (qrCodeView != null) {
              qrCodeView.cancelTimer();
            }
            // Must be set before the request, because both status callbacks branch on it.
            currentStatus = OPEN_STATUS_SUSPEND;
            SPStorageUtil.savePayCodeInfo(SPPaymentCodeActivity.this, null);
            payCodeOpenStarTime = System.currentTimeMillis();
            SPPayCodeRequestHelper.updateCodeStatus("", OPEN_STATUS_SUSPEND, SPPaymentCodeActivity.this);
            // The suspended status is stored and the tips are shown without waiting for the
            // server's answer.
            SPStorageUtil.setPayCodeStatus(SPPaymentCodeActivity.this, OPEN_STATUS_SUSPEND);
            createTipsView(NO_OPEN_STYLE);
          }
        }, SPResourcesUtil.getString(R.string.wifipay_common_cancel), new SPAlertDialog.onNegativeListener() {
      @Override
      public void onNegative() {
        SPAnalyUtils.addSuspendCancelPayCode(SPPaymentCodeActivity.this);
      }
    });
  }


  /*弹出式菜单-flag*/
  private void doOpenPopupAction() {
    // Prevents a second menu opening over one that is already showing.
    if (popupWindow != null && popupWindow.isShowing()) {
      return;
    }
    SPAnalyUtils.addPayCodeMore(this);
    View popView = LayoutInflater.from(this).inflate(R.layout.wifipay_payment_code_popup, null);
    // The builder inflates its own copy of the same layout, so this measured copy only supplies
    // the height.
    SPCommonUtil.measureWidthAndHeight(popView);
    popupWindow = new SPCommonPopupWindow.Builder(this).setView(R.layout.wifipay_payment_code_popup)
        // 设置宽度和高度
        .setWidthAndHeight(ViewGroup.LayoutParams.MATCH_PARENT, popView.getMeasuredHeight()).setBackGroundLevel(0.5f)// 设置背景透明度
        .setAnimationStyle(R.style.wifipay_popup_animup).setViewOnclickListener(this)// 设置view的点击事件
        .create();
    // Anchors the menu to the bottom of the content root.
    popupWindow.showAtLocation(findViewById(android.R.id.content), Gravity.BOTTOM, 0, 0);
  }

  @Override
  public void getChildView(View view, int layoutResId) {
    tvUseInstructions = view.findViewById(R.id.wifipay_payment_code_instructions);
    tvSuspendUse = view.findViewById(R.id.wifipay_payment_code_suspend);
    tvCancel = view.findViewById(R.id.wifipay_payment_code_cancel);
    tvUseInstructions.setOnClickListener(this);
    tvSuspendUse.setOnClickListener(this);
    tvCancel.setOnClickListener(this);
  }

  /**
   * 启动界面跳转回来的结果
   */
  @Override
  protected void onActivityResult(int requestCode, int resultCode, Intent data) {
    super.onActivityResult(requestCode, resultCode, data);
    // Only result code 2 is handled, reading the selected card from the "card_current" extra.
    switch (resultCode) {
      case 2:
        if (data.getExtras() != null) {
          SPPayCard targetCard = (SPPayCard) data.getExtras().getSerializable("card_current");
          selectPaymentBack(targetCard);
        }
        return;
    }
  }

  /**
   * 选中此卡之后，返回结果设置视图
   */
  private void selectPaymentBack(SPPayCard cardInfo) {
    if (cardInfo != null) {
      SPLog.d("PAY_CODE_TAG", "选择支付方式" + cardInfo.desc);
      SPLog.d("PAY_CODE_TAG", "选择支付方式paymentType" + cardInfo.paymentType);
      SPLog.d("PAY_CODE_TAG", "选择支付方式agreementNo" + cardInfo.agreementNo);
      // The true argument is passed along with the selected card to redraw the pay-method row.
      qrCodeView.upDatePayMethodView(cardInfo, true);
    }
  }

  /*展示提示或关闭 提示（关闭支付码、支付码更新互斥开通服务）*/
  public void createTipsView(String qrcodeState) {
    // The tips view is created once and reused. Stopping the QR view's timer halts refreshing
    // while it is hidden.
    if (qrCodeTipsView == null) {
      qrCodeTipsView = new SPQRCodeTipsView(this);
    }
    if (qrCodeView != null) {
      qrCodeView.cancelTimer();
    }
    qrCodeTipsView.setShowStyle(qrcodeState);
    pageName = qrCodeTipsView.getPageName();
    container.removeAllViews();
    container.addView(qrCodeTipsView);
    // Only the first view shown sends the page-in event, with the time taken in initView.
    if (!isAddCat) {
      SPAnalyUtils.addPaycodePageIn(this, pageStartTime, pageName);
      isAddCat = true;
    }
  }

  /*展示已开通支付码界面UI*/
  public void createQRCodeView() {
    // Built once, with the balance from the stored QUERY_INFO response. Its timer is reset before
    // the code is redrawn from storage.
    if (qrCodeView == null) {
      qrCodeView = new SPQRCodeView(this, homeCztInfoResp.resultObject.availableBalance);
    }
    qrCodeView.cancelTimer();
    qrCodeView.creatCodeAction(SPStorageUtil.getPayCodeInfo(this));
    pageName = qrCodeView.getPageName();
    container.removeAllViews();
    container.addView(qrCodeView);
    if (!isAddCat) {
      SPAnalyUtils.addPaycodePageIn(this, pageStartTime, pageName);
      isAddCat = true;
    }
  }

  // 当前没有需要关闭的缩放界面
  private void closeZoomView() {
  }

  /*重置操作*/
  private void resetAction() {
    // The timeout is removed only while the paying dialog is shown. Everything else is reset every
    // time.
    if (isShowPayDialog()) {
      handler.removeMessages(MESSAGE_PAYING);
    }
    isShowPayDialog = false;
    dismissProgress();
    cancelTimer();
    if (qrCodeView != null) {
      qrCodeView.cancelTimer();
    }
  }

  /**
   * Stops polling and the QR view's own refresh timer together.
   */
  public void cancelAllTimer() {
    cancelTimer();
    if (qrCodeView != null) {
      qrCodeView.cancelTimer();
    }
  }

  /*启动定时器*/
  public void startTimer() {
    // Both branches end with a fresh pair scheduled with a 3 s delay and a 3 s period. The old
    // timer is cancelled first, so two polling timers never run together.
    if (null != timer) {
      timer.cancel();
      timer = null;
      task.cancel();
      task = null;
      initTimer();
      timer.schedule(task, 3_000, 3_000);
    } else {
      initTimer();
      timer.schedule(task, 3_000, 3_000);
    }
  }

  // 取消公共定时器
  public void cancelTimer() {
    if (null != timer) {
      timer.cancel();
      timer = null;
    }
    if (null != task) {
      task.cancel();
      task = null;
    }
  }

  /**
   * Runs on the Timer's thread and passes the network query to the shared thread pool.
   */
  private class Task extends TimerTask {
    @Override
    public void run() {
      SPThreadPoolManager.getInstance().execute(new Runnable() {
        @Override
        public void run() {
          // Skips the poll when no code is shown or the device is offline. qrCodeView must already
          // exist when the timer is started.
          if (TextUtils.isEmpty(qrCodeView.getCodeStr()) || !SPDeviceUtil.isNetworkAvailable()) {
            return;
          }
          // Set on the pool thread and read by stateQueryCallBack as the query start time.
          payStatusQueryStarTime = System.currentTimeMillis();
          SPPayCodeRequestHelper.payCodeStateQuery(qrCodeView.getCodeStr(), SPPaymentCodeActivity.this);
        }
      });
    }
  }

  private void dismissPopup() {
    if (popupWindow != null) {
      popupWindow.dismiss();
    }
  }

  private void openErrorDialog() {
    // Confirming the error dialog closes the page.
    alert(getResources().getString(R.string.wifipay_pwd_crypto_error), getResources().getString(R.string.wifipay_btn_confirm), new SPAlertDialog.onPositiveListener() {
      @Override
      public void onPositive() {
        finish();
      }
    });
  }

  private void openFailDialog(String msg) {
    // The 500 ms delay goes through the handler, and onDestroy removes any pending MESSAGE_DIALOG
    // so no dialog appears after the page is destroyed.
    Message tempMsg = handler.obtainMessage();
    tempMsg.what = MESSAGE_DIALOG;
    tempMsg.obj = msg;
    handler.sendMessageDelayed(tempMsg, 500);
  }

  public ImageView getImgMore() {
    return imgMore;
  }

  public String getCoordinate() {
    return coordinate;
  }

  /**
   * Loads the card from storage lazily the first time, when no server result has set it.
   */
  public SPPayCard getCardInfo() {
    if (cardInfo == null) {
      cardInfo = SPStorageUtil.getPayCard(this);
    }
    return cardInfo;
  }

  public ArrayList<SPPayCard> getCardList() {
    // Falls back to the stored list when the field is null or empty.
    if (mCardList == null || mCardList.size() <= 0) {
      mCardList = (ArrayList<SPPayCard>) SPStorageUtil.getPayCardList(this);
    }
    return mCardList;
  }

  private boolean isShowPayDialog() {
    return isShowPayDialog;
  }

  @Override
  protected void onDestroy() {
    // Sends page-out analytics with the last page name. The paying timeout is removed only when a
    // QR view exists.
    super.onDestroy();
    SPAnalyUtils.addPaycodePageOut(this, System.currentTimeMillis(), pageName);
    SPLog.d("PAY_CODE_TAG", "onDestroy");
    handler.removeMessages(MESSAGE_DIALOG);
    cancelTimer();
    if (qrCodeView != null) {
      // Frees the QR bitmap before stopping the view's timer.
      qrCodeView.recycleBitmap();
      handler.removeMessages(MESSAGE_PAYING);
      qrCodeView.cancelTimer();
    }
  }

  /*recharge 判断APP何时转向前台了 begin*/
  @Override
  protected void onResume() {
    // isActive starts false, so the first resume only sets it, while qrCodeView is still null.
    // After a background stop it redraws the code from storage.
    if (!isActive) {
      isActive = true;
      if (qrCodeView != null) {
        qrCodeView.creatCodeAction(SPStorageUtil.getPayCodeInfo(this));
      }
      SPLog.d("PAY_CODE_TAG", "程序从后台唤醒");
    }
    super.onResume();
  }

  @Override
  protected void onStop() {
    // When another screen of this app, such as the result screen, covers this one, the process is
    // still in the foreground, so the timers keep running.
    if (!isAppOnForeground()) {// 应用进入后台
      isActive = false;
      cancelAllTimer();
      SPLog.d("PAY_CODE_TAG", "程序进入后台");
    }
    super.onStop();
  }

  public boolean isAppOnForeground() {
    // Scans the running processes for one named after this package with foreground importance. A
    // null list counts as not in the foreground.
    ActivityManager activityManager = (ActivityManager) this.getApplicationContext().getSystemService(Context.ACTIVITY_SERVICE);
    String packageName = this.getApplicationContext().getPackageName();
    List<RunningAppProcessInfo> appProcesses = activityManager.getRunningAppProcesses();
    if (appProcesses == null)
      return false;
    for (RunningAppProcessInfo appProcess : appProcesses) {
      // The name of the process that this object is associated with.
      if (appProcess.processName.equals(packageName) && appProcess.importance == RunningAppProcessInfo.IMPORTANCE_FOREGROUND) {
        return true;
      }
    }
    return false;
  }
  /*recharge APP何时转向前台了 end*/
}
