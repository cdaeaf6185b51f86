/*
 * Fully qualified activity class names, used as @ClassName values in IRouterIntentService. They
 * are compile-time constant strings, which Java requires for annotation values, so any replacement
 * must stay a literal or constant expression.
 */
package com.velvilor.wallet.framework.router;

/***
 * 名称管理类
 */
public class PayActivityNameManager {
    /**
     * Each value has to match the activity's real package and class name exactly. The compiler
     * cannot check a string, so a typo still builds.
     */
    public static final String NEW_PAYENTRY = "com.velvilor.wallet.pay.newpay.ui.NewPayEntryActivity";
    public static final String ACT_AUTH_ACTIVITY = "com.velvilor.wallet.pay.activity.AuthenticationActivity";
    public static final String MODIFY_PWD = "com.velvilor.wallet.user.activity.ModifyOldPPActivity";
    public static final String RETRIEVE_PWD = "com.velvilor.wallet.user.activity.RetrievePPActivity";
    public static final String RESET_PWD = "com.velvilor.wallet.user.activity.ResetPPActivity";  
    /**
     * Target of intent2ThawAccount, which also carries request code 23.
     */
    public static final String THAWACCOUNT = "com.velvilor.wallet.pay.activity.ThawAccountActivity";
    /**
     * Target of toAccountWebActivity, paired with request code 23.
     */
    public static final String ACT_ACCOUNT_WEB_ACTIVITY = "com.velvilor.wallet.user.activity.AccountWebActivity";
    /**
     * 充值
     */
    public static final String ACT_DEPOSIT = "com.velvilor.wallet.charge_transfer_withdraw.activity.DepositActivity";
    public static final String ACT_HOEM_WEBVIEW = "com.velvilor.wallet.user.activity.HomeWebActivity";
    public static final String ACT_PAY_ENTRY = "com.velvilor.wallet.pay.activity.PayEntryActivity";
    /**
     * Shared by both toPayResultActivity overloads, which send different keys.
     */
    public static final String ACT_PAY_RESULT = "com.velvilor.wallet.pay.activity.PayResultActivity";
    /**
     * Shared by all three toPassWordActivity overloads.
     */
    public static final String ACT_PASSWORD = "com.velvilor.wallet.pay.activity.PassWordActivity";
    /**
     * Shared by toBindCardActivity, toBindCard and toBindCardActivityForResult.
     */
    public static final String ACT_PAY_BINDCARD = "com.velvilor.wallet.bankmanager.activity.BindCardActivity";
    public static final String ACT_UNBINDCARD = "com.velvilor.wallet.bankmanager.activity.UnBindCardActivity";
    public static final String ACT_QUOTA = "com.velvilor.wallet.bankmanager.activity.BankQuotaActivity";
    /**
     * Shared by toPassSettingActivity and toPassSettingActivityAgreementNo.
     */
    public static final String ACT_PAY_PASSWORD_SETTING = "com.velvilor.wallet.user.activity.PasswordSettingActivity";
    public static final String ACT_MONEY_SUCCESS = "com.velvilor.wallet.charge_transfer_withdraw.activity.MoneySuccessActivity";
    public static final String VALIDATOR_IDCARD = "com.velvilor.wallet.home.setting.ValidatorIDCardActivity";

    public static final String OLD_PAYENTRY = "com.velvilor.wallet.pay.oldpay.ui.OldPayEntryActivity";

}
