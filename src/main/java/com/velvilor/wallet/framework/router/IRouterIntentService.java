/*
 * Declares activity navigation as interface methods instead of hand-built intents. Each method's
 * @ClassName names the target activity, each parameter's @Key names the extra carrying its value,
 * and an optional @RequestCode adds a request code. LiteRouter.create takes an interface Class,
 * and IntentWrapper.Builder takes a Method and its arguments, so these annotations, not the method
 * names, decide what is launched.
 */
package com.velvilor.wallet.framework.router;

import com.velvilor.wallet.bankmanager.bean.BindCardParams;
import com.velvilor.wallet.common.bean.PayResultParms;
import com.velvilor.wallet.common.bean.QuotaIntentParms;
import com.velvilor.wallet.common.bean.StartPayParams;
import com.velvilor.wallet.common.walletsdk_common.bean.PreOrderRespone;
import com.velvilor.wallet.home.code.bean.AuthCodeResult;
import com.velvilor.wallet.pay.newpay.bean.CashierRespone;
import com.velvilor.wallet.pay.oldpay.entity.OldPayReq;
import com.velvilor.wallet.user.bean.RetrievePwdParams;

/***
 * 功能说明:activity 意图相关
 */
public interface IRouterIntentService {
    @ClassName(PayActivityNameManager.NEW_PAYENTRY)
    void toNewPayEntryActivity(@Key("param") PreOrderRespone param);
    @ClassName(PayActivityNameManager.MODIFY_PWD)
    void intent2ModifyOldPP();
    @ClassName(PayActivityNameManager.RETRIEVE_PWD)
    void intent2RetrievePP(@Key("retrive_param") RetrievePwdParams resultInfo);
    @ClassName(PayActivityNameManager.RESET_PWD)
    void intent2ResetPP(@Key("cashier_type") String isfrompay, @Key("result")String payParam);
    /**
     * 23 equals PayRequestCode.REQUEST_CONDE_SECOND but is written as a literal, here and on
     * toAccountWebActivity.
     */
    @RequestCode(23)
    @ClassName(PayActivityNameManager.THAWACCOUNT)
    void intent2ThawAccount();
    @ClassName(PayActivityNameManager.ACT_PAY_PASSWORD_SETTING)
    void toPassSettingActivity(@Key("result")String payParam, @Key("cashier_type")String isfrompay, @Key("bindcard_and_pay")String isBindcardandpay);

    /**
     * which_fragment carries an int and extra_status a String, so the receiving screen has to read
     * each key with the matching Bundle type.
     */
    @ClassName(PayActivityNameManager.ACT_AUTH_ACTIVITY)
    void toAuthenticationActivity(@Key("which_fragment")int currentPage,
                                  @Key("extra_status")String payParam);

    @ClassName(PayActivityNameManager.ACT_DEPOSIT)
    void toDeposit();

    /***
     * 钱包首页web
     */
    @ClassName(PayActivityNameManager.ACT_HOEM_WEBVIEW)
    void toHomeWebView(@Key("webViewType") String webParams, @Key("webViewName") String webViewName);

    @ClassName(PayActivityNameManager.OLD_PAYENTRY)
    void toOldPayEntryActivity(@Key("OLD_PAY_REQ") OldPayReq mPayReq);

    /**
     * Same target as toPassSettingActivity, plus an agreementNo key. Both methods use the
     * bindcard_and_pay key.
     */
    @ClassName(PayActivityNameManager.ACT_PAY_PASSWORD_SETTING)
    void toPassSettingActivityAgreementNo(@Key("result") String payParam, @Key("cashier_type") String isfrompay, @Key("agreementNo") String agreementNo, @Key("bindcard_and_pay") String bindcard_and_pay);



    @RequestCode(23)
    @ClassName(PayActivityNameManager.ACT_ACCOUNT_WEB_ACTIVITY)
    void toAccountWebActivity(@Key("H5_CLICK_TIME") long currentTime, @Key("title") String title, @Key("webViewName") String wvurl);

    /**
     * This method and the next two open the same activity with the same key. Only
     * toBindCardActivityForResult adds a request code.
     */
    @ClassName(PayActivityNameManager.ACT_PAY_BINDCARD)
    void toBindCardActivity(@Key("bindcardParams") BindCardParams bindcardParams);

    @ClassName(PayActivityNameManager.ACT_PAY_BINDCARD)
    void toBindCard(@Key("bindcardParams") BindCardParams bindcardParams);

    /**
     * -1 matches IntentWrapper's initial mRequestCode. Android returns no result for a negative
     * request code.
     */
    @ClassName(PayActivityNameManager.ACT_PAY_BINDCARD)
    @RequestCode(-1)
    void toBindCardActivityForResult(@Key("bindcardParams") BindCardParams bindcardParams);

    @ClassName(PayActivityNameManager.VALIDATOR_IDCARD)
    void toValidatorIDCardActivity(@Key("bindcard_and_pay") String bindcard_and_pay, @Key("payParms") StartPayParams payParams);

    @RequestCode(4097)
    @ClassName(PayActivityNameManager.ACT_UNBINDCARD)
    void toUnBindCard(@Key("agreement_id") String agreement_id, @Key("card_no") String card_no);

    @ClassName(PayActivityNameManager.ACT_QUOTA)
    void toBankQuotaActivity(@Key("quota_parms") QuotaIntentParms quotaIntentParms);

    @ClassName(PayActivityNameManager.ACT_MONEY_SUCCESS)
    void toMoneySuccess(@Key("payParams") PayResultParms payInfo);

    @ClassName(PayActivityNameManager.ACT_PAY_RESULT)
    void toPayResultActivity(@Key("payResult") PayResultParms payInfo);

    @ClassName(PayActivityNameManager.ACT_PASSWORD)
    void toPassWordActivity(@Key("payParms") StartPayParams paymentInfo, @Key("preOrderInfo") PreOrderRespone payorderInfo, @Key("prePayInfo") CashierRespone prepayInfo);

    @ClassName(PayActivityNameManager.ACT_PASSWORD)
    void toPassWordActivity(@Key("payParms") StartPayParams paymentInfo);

    /**
     * Same activity as the earlier toPayResultActivity, but with four String extras instead of one
     * payResult object, so the keys the receiver sees depend on which overload was called.
     */
    @ClassName(PayActivityNameManager.ACT_PAY_RESULT)
    void toPayResultActivity(@Key("PAYMENTCODE") String paymentcode, @Key("MERCHANT_NAME") String merchant_name, @Key("PAY_AMOUNT") String pay_amount, @Key("MERCHANT") String merchant);

    @ClassName(PayActivityNameManager.ACT_PASSWORD)
    void toPassWordActivity(@Key("PAYMENTCODE") String paymentCodeString, @Key("AUTH_PAY_CODE") AuthCodeResult authCodeResult);
}
