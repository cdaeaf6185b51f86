/*
 * Static helpers shared by the deposit, withdraw and transfer screens. They route a user-info
 * response to a view callback, decide whether some payment channel can cover an amount, turn a
 * failed request into a dialog, toast or finish, and pick the card to preselect. The class keeps
 * no state, and each method works only on its arguments. openDialog first copies a bioassayTicket
 * from the failed response into the error's extras and only then branches on the error code, so
 * the ticket is already stored when the compliance helper and the dialogs receive the error.
 */
package com.velvilor.wallet.charge_transfer_withdraw.manager;

import android.text.TextUtils;

import com.velvilor.core.appertizers.SPError;
import com.velvilor.core.util.SPAmountUtil;
import com.velvilor.core.util.SPResourcesUtil;
import com.velvilor.wallet.R;
import com.velvilor.wallet.bizbase.bean.SPCashierType;
import com.velvilor.wallet.bizbase.bean.SPPayCard;
import com.velvilor.wallet.bizbase.bean.SPResponseCode;
import com.velvilor.wallet.bizbase.config.SPConstants;
import com.velvilor.wallet.bizbase.helper.SPComplianceUtil;
import com.velvilor.wallet.bizbase.hybrid.util.SPWebUtil;
import com.velvilor.wallet.bizbase.net.SPBaseNetResponse;
import com.velvilor.wallet.bizbase.response.SPHomeCztInfoResp;
import com.velvilor.wallet.bizbase.ui.SPBaseActivity;
import com.velvilor.wallet.charge_transfer_withdraw.bean.SPDepositTransferWithdrawParams;
import com.velvilor.wallet.charge_transfer_withdraw.response.SPDepositOrderCreateResp;
import com.velvilor.wallet.charge_transfer_withdraw.response.SPPreWithdrawResp;
import com.velvilor.wallet.charge_transfer_withdraw.response.SPTransConfirm3Resp;
import com.velvilor.wallet.charge_transfer_withdraw.response.SPWithdrawConfirmResp;
import com.velvilor.wallet.charge_transfer_withdraw.view.SPQueryInfoView;
import com.velvilor.wallet.framework.widget.SPAlertDialog;
import com.velvilor.wallet.pay.business.SPpayConstants;
import com.velvilor.wallet.user.business.SPPreRetrievePP;

import java.util.List;

/**
 * func: SPDispenseHelper类 处理存取转的方法
 */
public class SPDispenseHelper {

    /**
     * 判断用户是否实名
     * @param homeCztInfoResp
     * @param iView
     */
    public static void verifyUserState(SPHomeCztInfoResp homeCztInfoResp, SPQueryInfoView iView) {
        // A missing response, missing result object or null certNo counts as no real name; the
        // password flag is read only when all three are present.
        if (homeCztInfoResp == null || homeCztInfoResp.resultObject == null ||
                homeCztInfoResp.resultObject.certNo == null) {
            iView.onNoRealName();
        } else {
            // When isSetDigitPwd is null or empty, none of the three view callbacks is called.
            if (!TextUtils.isEmpty(homeCztInfoResp.resultObject.isSetDigitPwd)) {
                // Only the exact value "Y" reports onRealName; any other non-empty value reports
                // onNoPassword.
                if ("Y".equals(homeCztInfoResp.resultObject.isSetDigitPwd)) {
                    iView.onRealName();
                } else {
                    iView.onNoPassword();
                }
            }
        }
    }

    /**
     * 显示支付渠道
     * @param amount
     * @param balance
     * @param mCardList
     */
    public static boolean paymentTools(String amount, String balance, List<SPPayCard> mCardList) {
        // Both values are converted from yuan to fen before the comparison. For example, amount
        // "10.50" against balance "8.00" compares 1050 with 800, so the card list is searched.
        if (Double.parseDouble(SPAmountUtil.yuanToFen(amount)) > Double.parseDouble(
                SPAmountUtil.yuanToFen(balance))) {
            // When the balance is short, one card that is not BALANCE, is enabled and whose
            // cardType is not "CR" is enough to return true.
            for (SPPayCard cardInfo : mCardList) {
                if (!cardInfo.paymentType.equals("BALANCE") && cardInfo.isEnable() && !TextUtils.equals("CR", cardInfo.cardType)) {
                    return true;
                }
            }
            // No card in the list qualifies, so no channel can take this amount.
            return false;
        } else {
            // The balance covers the amount, and an equal amount counts as covered, so the cards
            // are not checked.
            return true;
        }
    }

    /**
     * 弹出错误对话框
     * @param activity
     * @param params
     * @param error
     */
    public static void openDialog(final SPBaseActivity activity, SPDepositTransferWithdrawParams params, SPError error) {

        // For a liveness risk check, the failed response stored under "NET_RESULT_OBJECT" supplies
        // a bioassayTicket, which is saved as the "bioassayTicket" extra. The flow type in params
        // decides which response class the cast expects.
        if (SPResponseCode.RISK_CHECK_LIVE.getCode().equals(error.getCode())) {
            if (SPCashierType.DEPOSIT.getType().equals(params.getType())) {
                SPDepositOrderCreateResp response = (SPDepositOrderCreateResp) error.getExtra("NET_RESULT_OBJECT");
                error.putExtra("bioassayTicket", (response).resultObject.bioassayTicket);
            } else if (SPCashierType.WITHDRAW.getType().equals(params.getType())) {
                // A withdrawal can fail at the pre-order step or at the confirm step, and the two
                // responses expose the ticket differently. The runtime type decides which getter
                // is used, and any other type adds no ticket.
                SPBaseNetResponse netResponse =  (SPBaseNetResponse) error.getExtra("NET_RESULT_OBJECT");
                if (netResponse instanceof SPPreWithdrawResp) {
                    SPPreWithdrawResp response = (SPPreWithdrawResp) error.getExtra("NET_RESULT_OBJECT");
                    error.putExtra("bioassayTicket", (response).getResultObject().bioassayTicket);
                } else if (netResponse instanceof SPWithdrawConfirmResp) {
                    SPWithdrawConfirmResp response = (SPWithdrawConfirmResp) error.getExtra("NET_RESULT_OBJECT");
                    error.putExtra("bioassayTicket", (response).getResultObject().getBioassayTicket());
                }
            } else if (SPCashierType.TRANSFER.getType().equals(params.getType())) {
                SPTransConfirm3Resp response = (SPTransConfirm3Resp) error.getExtra("NET_RESULT_OBJECT");
                error.putExtra("bioassayTicket", response.resultObject.bioassayTicket);
            }
        }
        // These three codes only show the message in an alert; nothing here finishes the activity.
        if (SPResponseCode.HPS_VALIDCODE_ERROR.getCode().equals(error.getCode())
                || SPResponseCode.MAS_CODE_8.getCode().equals(error.getCode())
                || SPResponseCode.MAS_CODE_17.getCode().equals(error.getCode())) {
            activity.alert(error.getMessage());
        } else if (SPResponseCode.ACCOUNT_LOCKED_CONTACT_SERVICE.getCode().equals(error.getCode())) {
            // Locked account: the positive button opens the self-appeal page in a browser and then
            // finishes the activity, while cancel only finishes it.
            activity.alert(null, error.getMessage(), activity.getString(R.string.wifipay_to_solve), new SPAlertDialog.onPositiveListener() {
                @Override
                public void onPositive() {
                    SPWebUtil.startBrowser(activity, SPConstants.SELF_APPEAL);
                    activity.finish();
                }
            }, activity.getString(R.string.wifipay_common_cancel), new SPAlertDialog.onNegativeListener() {
                @Override
                public void onNegative() {
                    activity.finish();
                }
            }, false);
        } else if (!SPComplianceUtil.create(activity, error).errorChoose(new SPComplianceUtil.ClickBtnListener() {
            @Override
            public void onItemClick() {
                activity.finish();
            }

            @Override
            public void onItemDenyClick() {
                activity.finish();
            }
        })) {
            if (SPResponseCode.PAY_PWD_LOCKED.getCode().equals(
                    error.getCode())) {
                // Locked pay password: the positive button starts password retrieval, and the
                // negative button finishes the activity with the close-exit animation.
                activity.alertView(
                        "",
                        error.getMessage(),
                        SPResourcesUtil
                                .getString(R.string.wifipay_forget_pwd),
                        new SPAlertDialog.onPositiveListener() {
                            @Override
                            public void onPositive() {
                                retrievePayPwd(activity);
                            }
                        },
                        SPResourcesUtil
                                .getString(R.string.wifipay_alert_btn_i_know),
                        new SPAlertDialog.onNegativeListener() {
                            @Override
                            public void onNegative() {
                                activity.finish();
                                activity.overridePendingTransition(0, R.anim.wifipay_activity_close_exit);
                            }
                        }, false, null);
            } else if (SPResponseCode.PAY_PWD_ERROR.getCode().equals(
                    error.getCode())) {
               // Wrong pay password: the negative button sets REQUEST_CODE_RETRY_PASSWORD as the
               // activity result before finishing, which tells the caller to ask for the password
               // again.
               activity.alertView(
                        "",
                        error.getMessage(),
                        SPResourcesUtil
                                .getString(R.string.wifipay_forget_pay_pwd),
                        new SPAlertDialog.onPositiveListener() {
                            @Override
                            public void onPositive() {
                                retrievePayPwd(activity);
                            }
                        },
                        SPResourcesUtil
                                .getString(R.string.wifipay_common_repeat),
                        new SPAlertDialog.onNegativeListener() {
                            @Override
                            public void onNegative() {
                                activity.setResult(SPpayConstants.REQUEST_CODE_RETRY_PASSWORD);
                                activity.finish();
                            }
                        }, false, null);
            } else {
                // Any other code shows a toast and closes the activity.
                activity.toast(error.getMessage());
                activity.finish();
            }
        }
    }

    /**
     * 找回支付密码
     * @param activity
     */
    public static void retrievePayPwd(SPBaseActivity activity) {
        // Retrieval is started with the activity before finish is called on it, and the activity
        // is closed whatever check does.
        SPPreRetrievePP retrievePwd = new SPPreRetrievePP(activity, null);
        retrievePwd.check();
        activity.finish();
    }

    /**
     * Picks the card to preselect. It takes the first card flagged as default, or else the first
     * card in the list. If that card is disabled, or the list is null or empty, it returns
     * SPPayCard.newCard(payType) instead.
     */
    public static SPPayCard getPayCard(List<SPPayCard> mCardList, String payType){
        boolean isExist = mCardList != null && !mCardList.isEmpty();
        SPPayCard cardInfo = null;
        if (isExist) {
            cardInfo = mCardList.get(0);
            for (SPPayCard info : mCardList) {
                if (info.isDefault()) {
                    cardInfo = info;
                    break;
                }
            }
            // A disabled pick is dropped, and the method does not try another enabled card. For
            // example, with a disabled default card A and an enabled card B, the result is a new
            // card, not B.
            if (!cardInfo.isEnable()) {
                cardInfo = null;
            }
        }
        if (cardInfo == null) {
            cardInfo = SPPayCard.newCard(payType);
        }
        return cardInfo;
    }
}
