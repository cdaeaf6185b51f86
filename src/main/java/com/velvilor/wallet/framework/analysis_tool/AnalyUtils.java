/*
 * Static methods that hold no logic of their own. Each makes exactly one call to x.v, passing a
 * fixed integer followed by its own arguments in their declared order, and returns nothing;
 * isHomePage is the exception and returns the boolean from x.z. The integers rise by one from each
 * method to the next in declaration order, from 1486 to 1577, so no two methods share one. No
 * method checks its arguments or keeps state, so any value, including null, is passed on
 * unchanged.
 */
package com.velvilor.wallet.framework.analysis_tool;

import android.content.Context;

import com.velvilor.wallet.bankmanager.bean.BindCardCancelSignResp;
import com.velvilor.wallet.charge_transfer_withdraw.bean.DepositOrderCreateResp;
import com.velvilor.wallet.charge_transfer_withdraw.bean.NewWithdrawConfirmResp;
import com.velvilor.wallet.charge_transfer_withdraw.bean.TransConfirm3Resp;
import com.velvilor.wallet.common.bean.BaseResp;
import com.velvilor.wallet.common.bean.PayReq;
import com.velvilor.wallet.common.bean.PayResp;
import com.velvilor.wallet.common.bean.StartPayParams;
import com.velvilor.wallet.pay.bean.SPayResp;
import com.velvilor.wallet.pay.bean.WifiPayReq;
import com.velvilor.wallet.pay.newpay.bean.CashierRespone;
import com.velvilor.wallet.user.bean.ThirdLoginResp;
import com.security.inner.c8a7b1c.x;

import java.util.Map;

public class AnalyUtils
{
    /**
     * A compile-time constant, unlike the fields of EventConstants. Its value is
     * EventConstants.ADVERTSKIP's value with an old_ prefix, so the two strings never compare
     * equal.
     */
    public static final String OLD_ADVERTTYPE = "old_advertSkip";
    
    /**
     * Unlike most methods here, this takes a WifiPayReq rather than strings, so the reference to
     * the caller's own request object is handed on, not values read from it.
     */
    public static void activityMerchant(final Context context, final WifiPayReq wifiPayReq) {
        x.v(1486, context, wifiPayReq);
    }
    
    /**
     * Four positional strings. The advert methods differ mostly in how many strings they carry,
     * from none in addAdvertLoadImgFail to five in addEnterAdvert.
     */
    public static void addAdvert(final Context context, final String s, final String s2, final String s3, final String s4) {
        x.v(1487, context, s, s2, s3, s4);
    }
    
    /**
     * Two overloads share this name. The four-argument form passes the string and two longs, and
     * the six-argument form adds two strings after them. Each uses its own integer (1488 and
     * 1489), and the shorter form does not call the longer one or fill in defaults for it.
     */
    public static void addAdvertDetailReq(final Context context, final String s, final long n, final long n2) {
        x.v(1488, context, s, n, n2);
    }
    
    public static void addAdvertDetailReq(final Context context, final String s, final long n, final long n2, final String s2, final String s3) {
        x.v(1489, context, s, n, n2, s2, s3);
    }
    
    public static void addAdvertDialogFail(final Context context, final String s) {
        x.v(1490, context, s);
    }
    
    public static void addAdvertLoadFail(final Context context, final String s) {
        x.v(1491, context, s);
    }
    
    /**
     * Takes only the context, so no detail of the failure is passed on.
     */
    public static void addAdvertLoadImgFail(final Context context) {
        x.v(1492, context);
    }
    
    public static void addAdvertPicDownload(final Context context, final String s, final long n, final long n2, final String s2, final String s3) {
        x.v(1493, context, s, n, n2, s2, s3);
    }
    
    public static void addAdvertReq(final Context context, final String s) {
        x.v(1494, context, s);
    }
    
    public static void addAdvertResp(final Context context, final String s, final String s2, final String s3) {
        x.v(1495, context, s, s2, s3);
    }
    
    public static void addAdvertShowFail(final Context context, final String s, final String s2) {
        x.v(1496, context, s, s2);
    }
    
    public static void addAdvertSkip(final Context context, final String s, final String s2, final String s3) {
        x.v(1497, context, s, s2, s3);
    }
    
    /**
     * The two longs are passed without any check of their order or sign, so zero or negative
     * values go on as given.
     */
    public static void addAdvertSwitchReq(final Context context, final long n, final long n2) {
        x.v(1498, context, n, n2);
    }
    
    public static void addBankCardInputEvent(final Context context, final String s, final String s2) {
        x.v(1499, context, s, s2);
    }
    
    public static void addBarClick(final Context context) {
        x.v(1500, context);
    }
    
    /**
     * The argument order mixes longs and strings (long, string, string, long), and x.v receives
     * them in exactly this order. A call site that swaps the two strings compiles and is not
     * caught.
     */
    public static void addBatchPaycode(final Context context, final long n, final String s, final String s2, final long n2) {
        x.v(1501, context, n, s, s2, n2);
    }
    
    /**
     * Six positional strings with no checks. A call that swaps two of them compiles and is
     * forwarded as written.
     */
    public static void addBindCard(final Context context, final String s, final String s2, final String s3, final String s4, final String s5, final String s6) {
        x.v(1502, context, s, s2, s3, s4, s5, s6);
    }
    
    public static void addBindCardIn(final Context context, final String s) {
        x.v(1503, context, s);
    }
    
    public static void addButtonEvent(final Context context, final String s, final String s2, final String s3) {
        x.v(1504, context, s, s2, s3);
    }
    
    /**
     * Seven positional strings, the most of any method here, forwarded as written.
     */
    public static void addCancelpay(final Context context, final String s, final String s2, final String s3, final String s4, final String s5, final String s6, final String s7) {
        x.v(1505, context, s, s2, s3, s4, s5, s6, s7);
    }
    
    public static void addCheckCardBinEvent(final Context context, final String s, final String s2) {
        x.v(1506, context, s, s2);
    }
    
    public static void addCheckCardBinResultEvent(final Context context, final String s, final String s2, final String s3, final String s4) {
        x.v(1507, context, s, s2, s3, s4);
    }
    
    public static void addCloseFreeSecret(final Context context, final String s, final String s2, final String s3) {
        x.v(1508, context, s, s2, s3);
    }
    
    /**
     * Mixes two objects with a string. The references to the caller's StartPayParams and
     * CashierRespone instances are passed, so x.v sees those same objects.
     */
    public static void addConfirmpay(final Context context, final StartPayParams startPayParams, final CashierRespone cashierRespone, final String s) {
        x.v(1509, context, startPayParams, cashierRespone, s);
    }
    
    /**
     * Takes a raw Map, so any key and value types compile. addEvent, by contrast, requires
     * Map<String, String>.
     */
    public static void addDopay(final Context context, final Map map) {
        x.v(1510, context, map);
    }
    
    public static void addEnterAdvert(final Context context, final String s, final String s2, final String s3, final String s4, final String s5) {
        x.v(1511, context, s, s2, s3, s4, s5);
    }
    
    public static void addEnterBindEvent(final Context context, final String s, final String s2, final String s3) {
        x.v(1512, context, s, s2, s3);
    }
    
    /**
     * Passes the whole BaseResp, so any reading of its fields happens inside x rather than here.
     */
    public static void addErrorDetail(final Context context, final BaseResp baseResp) {
        x.v(1513, context, baseResp);
    }
    
    /**
     * Takes a free string, a typed Map<String, String> and an int. The int is passed unchecked, so
     * any value, including zero or a negative, reaches x.v.
     */
    public static void addEvent(final Context context, final String s, final Map<String, String> map, final int n) {
        x.v(1514, context, s, map, n);
    }
    
    public static void addExitHomeEvent(final Context context, final String s) {
        x.v(1515, context, s);
    }
    
    public static void addFreeSecret(final Context context, final String s, final String s2, final String s3) {
        x.v(1516, context, s, s2, s3);
    }
    
    /**
     * The only method with a double parameter. It is passed on unrounded, so NaN or infinity would
     * go through as well.
     */
    public static void addH5ResponseTime(final Context context, final String s, final double n) {
        x.v(1517, context, s, n);
    }
    
    public static void addIknowStatus(final Context context, final long n, final String s, final long n2, final String s2) {
        x.v(1518, context, n, s, n2, s2);
    }
    
    public static void addIsFirstCreate(final Context context, final String s) {
        x.v(1519, context, s);
    }
    
    public static void addLoadH5Time(final Context context, final Map map) {
        x.v(1520, context, map);
    }
    
    public static void addLoadingNative(final Context context, final String s, final String s2, final String s3) {
        x.v(1521, context, s, s2, s3);
    }
    
    public static void addLongNotify(final Context context, final long n, final String s, final String s2, final String s3, final String s4) {
        x.v(1522, context, n, s, s2, s3, s4);
    }
    
    /**
     * Carries a PayResp, a PayReq and an SPayResp plus a string, in that fixed order. None is
     * checked for null, so a missing object is forwarded as null.
     */
    public static void addNotifyWiFiResult(final Context context, final PayResp payResp, final PayReq payReq, final SPayResp sPayResp, final String s) {
        x.v(1523, context, payResp, payReq, sPayResp, s);
    }
    
    public static void addOpenPayCode(final Context context, final long n, final String s, final long n2, final String s2, final String s3) {
        x.v(1524, context, n, s, n2, s2, s3);
    }
    
    /**
     * The typed map is the fourth of six trailing arguments, between the third and fourth strings,
     * and x.v receives it in that position.
     */
    public static void addOperateBind(final Context context, final String s, final String s2, final String s3, final Map<String, String> map, final String s4, final String s5) {
        x.v(1525, context, s, s2, s3, map, s4, s5);
    }
    
    public static void addPasswordSetEnterEvent(final Context context, final String s) {
        x.v(1526, context, s);
    }
    
    public static void addPasswordSetResultEvent(final Context context, final String s, final String s2, final String s3) {
        x.v(1527, context, s, s2, s3);
    }
    
    public static void addPayCodeIkown(final Context context) {
        x.v(1528, context);
    }
    
    public static void addPayCodeInstruction(final Context context) {
        x.v(1529, context);
    }
    
    public static void addPayCodeMore(final Context context) {
        x.v(1530, context);
    }
    
    public static void addPayPwdVerifty(final Context context, final long n, final String s, final long n2, final String s2, final String s3) {
        x.v(1531, context, n, s, n2, s2, s3);
    }
    
    /**
     * Like addPayPwdVerifty and addOpenPayCode, this starts with long, string, long, but it adds a
     * third trailing string. The three methods are therefore not interchangeable despite their
     * similar shapes.
     */
    public static void addPayQuery(final Context context, final long n, final String s, final long n2, final String s2, final String s3, final String s4) {
        x.v(1532, context, n, s, n2, s2, s3, s4);
    }
    
    public static void addPayResult(final Context context, final long n, final String s, final String s2, final String s3) {
        x.v(1533, context, n, s, s2, s3);
    }
    
    public static void addPayTool(final Context context, final String s, final String s2, final String s3) {
        x.v(1534, context, s, s2, s3);
    }
    
    public static void addPayToolChange(final Context context, final String s, final String s2) {
        x.v(1535, context, s, s2);
    }
    
    /**
     * Paired with addPaycodePageOut: both take a long and a string, and they differ only in the
     * integer passed to x.v (1536 versus 1537).
     */
    public static void addPaycodePageIn(final Context context, final long n, final String s) {
        x.v(1536, context, n, s);
    }
    
    public static void addPaycodePageOut(final Context context, final long n, final String s) {
        x.v(1537, context, n, s);
    }
    
    public static void addPaymentResult(final Context context, final String s, final String s2, final String s3, final String s4) {
        x.v(1538, context, s, s2, s3, s4);
    }
    
    public static void addPreSignEvent(final Context context, final String s, final String s2) {
        x.v(1539, context, s, s2);
    }
    
    public static void addPreSignResultEvent(final Context context, final String s, final String s2, final String s3, final String s4) {
        x.v(1540, context, s, s2, s3, s4);
    }
    
    public static void addPwdVerify(final Context context, final long n, final String s, final long n2, final String s2) {
        x.v(1541, context, n, s, n2, s2);
    }
    
    public static void addQrClick(final Context context) {
        x.v(1542, context);
    }
    
    public static void addQuitCountdownTime(final Context context, final String s, final String s2) {
        x.v(1543, context, s, s2);
    }
    
    public static void addRefreshClick(final Context context, final long n, final String s) {
        x.v(1544, context, n, s);
    }
    
    /**
     * Takes nothing beyond the context, as do addBarClick, addQrClick and the pay-code click
     * methods, so only the integer distinguishes these calls.
     */
    public static void addReqAD(final Context context) {
        x.v(1545, context);
    }
    
    public static void addReqADResult(final Context context, final String s, final String s2) {
        x.v(1546, context, s, s2);
    }
    
    public static void addSelectPayment(final Context context, final String s) {
        x.v(1547, context, s);
    }
    
    public static void addShortcutConfirm(final Context context, final String s) {
        x.v(1548, context, s);
    }
    
    public static void addShortcut_execute(final Context context, final String s) {
        x.v(1549, context, s);
    }
    
    /**
     * Has the same shape as addBatchPaycode (long, string, string, long) but a different integer.
     * Calling the wrong one of the two compiles and is not detected.
     */
    public static void addShowCode(final Context context, final long n, final String s, final String s2, final long n2) {
        x.v(1550, context, n, s, s2, n2);
    }
    
    public static void addStarOpen(final Context context, final long n, final String s, final String s2) {
        x.v(1551, context, n, s, s2);
    }
    
    public static void addSuspendCancelPayCode(final Context context) {
        x.v(1552, context);
    }
    
    public static void addSuspendPayCode(final Context context, final long n, final String s) {
        x.v(1553, context, n, s);
    }
    
    /**
     * Passes the ThirdLoginResp directly. LoginRespTask holds the same pair of values as fields,
     * with the response first in its constructor.
     */
    public static void addThirdLoginRespose(final Context context, final ThirdLoginResp thirdLoginResp) {
        x.v(1554, context, thirdLoginResp);
    }
    
    public static void addVerifiCodeEvent(final Context context, final String s) {
        x.v(1555, context, s);
    }
    
    public static void addinterceptAdClick(final Context context, final String s, final String s2, final String s3, final String s4) {
        x.v(1556, context, s, s2, s3, s4);
    }
    
    public static void addmerchantData(final Context context, final String s) {
        x.v(1557, context, s);
    }
    
    /**
     * Another raw Map, like addDopay, addLoadH5Time and catWifiLogin. The map object itself is
     * handed on, with no copy made here.
     */
    public static void addreceiveOrder(final Context context, final Map map) {
        x.v(1558, context, map);
    }
    
    public static void catAddcard(final Context context, final String s) {
        x.v(1559, context, s);
    }
    
    public static void catButtonShow(final Context context, final String s, final String s2, final String s3, final String s4, final String s5) {
        x.v(1560, context, s, s2, s3, s4, s5);
    }
    
    /**
     * This, catTransferResult and catWithdrawResult each take one result bean with no extra
     * string, unlike catUnBindCard, which adds one.
     */
    public static void catDepositResult(final Context context, final DepositOrderCreateResp depositOrderCreateResp) {
        x.v(1561, context, depositOrderCreateResp);
    }
    
    public static void catDialog(final Context context, final String s, final String s2) {
        x.v(1562, context, s, s2);
    }
    
    /**
     * The only method whose first parameter is not the Context: a string comes first, and x.v
     * receives the arguments in that same order. Callers must not assume the usual context-first
     * layout.
     */
    public static void catGotocashier(final String s, final Context context, final String s2, final String s3, final String s4, final String s5) {
        x.v(1563, s, context, s2, s3, s4, s5);
    }
    
    public static void catHomePageUV(final Context context, final String s, final String s2) {
        x.v(1564, context, s, s2);
    }
    
    public static void catLoginUserCount(final Context context) {
        x.v(1565, context);
    }
    
    public static void catNoLoginUserCount(final Context context) {
        x.v(1566, context);
    }
    
    public static void catSettingItemClick(final Context context, final String s) {
        x.v(1567, context, s);
    }
    
    public static void catSplitFlow(final Context context, final String s) {
        x.v(1568, context, s);
    }
    
    public static void catToast(final Context context, final String s) {
        x.v(1569, context, s);
    }
    
    public static void catTransferResult(final Context context, final TransConfirm3Resp transConfirm3Resp) {
        x.v(1570, context, transConfirm3Resp);
    }
    
    public static void catUnBindCard(final Context context, final BindCardCancelSignResp bindCardCancelSignResp, final String s) {
        x.v(1571, context, bindCardCancelSignResp, s);
    }
    
    public static void catUpLoadOperateCash(final Context context, final String s) {
        x.v(1572, context, s);
    }
    
    public static void catWifiLogin(final Context context, final Map map) {
        x.v(1573, context, map);
    }
    
    public static void catWithdrawResult(final Context context, final NewWithdrawConfirmResp withdrawConfirmResp) {
        x.v(1574, context, withdrawConfirmResp);
    }
    
    /**
     * The only method here that returns a value. The boolean comes straight from x.z for the given
     * context with no caching, so each call asks again.
     */
    public static boolean isHomePage(final Context context) {
        return x.z(1575, context);
    }
    
    /**
     * Takes two strings after the context, the same shape as catDialog, catHomePageUV and
     * addPayToolChange, so only the integer tells these methods apart.
     */
    public static void ocrButtonClickDot(final Context context, final String s, final String s2) {
        x.v(1576, context, s, s2);
    }
    
    public static void shortcuEvent(final Context context, final String s, final String s2) {
        x.v(1577, context, s, s2);
    }
}
