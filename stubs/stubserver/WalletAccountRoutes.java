// Part of the stand-in for the wallet's server: its money and account pages.
package stubserver;

import java.math.BigDecimal;
import java.math.RoundingMode;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import static stubserver.StubServer.map;
import static stubserver.StubServer.raw;

/**
 * The wallet server's money and account pages: deposit from a bound card, withdraw to one
 * (pre-order with its fee, then confirm), transfer to another wallet user from the balance or a
 * bound card, the recent payees, the bound cards, and retrieving the pay password by SMS. Same
 * envelope as WalletRoutes; the caller is the account of the wallet token (app_access_token header).
 * Money moves between the accounts' balances; each move is kept in {@link #trades}.
 */
public class WalletAccountRoutes {
    /** Withdraw fee: 0.1% of the amount, at least 0.10 yuan. */
    static final BigDecimal FEE_RATE = new BigDecimal("0.001");
    static final BigDecimal MIN_FEE = new BigDecimal("0.10");

    /** Every finished deposit, withdrawal and transfer: type, uhid, amount, card / payee. */
    public final List<Map<String, Object>> trades = new ArrayList<>();
    /** Withdraw pre-orders not confirmed yet, by id. */
    final Map<String, Map<String, Object>> preWithdraws = new LinkedHashMap<>();
    /** Recent payees per payer uhid, newest first. */
    public final Map<String, List<Map<String, Object>>> contacts = new LinkedHashMap<>();
    /** Personal data the user saved (ID expiry, job, region) per uhid. */
    public final Map<String, Map<String, Object>> personal = new LinkedHashMap<>();
    /** Pay-password resets whose SMS code was checked: request number -> account. */
    final Map<String, WalletRoutes.Account> resetRequests = new LinkedHashMap<>();

    private final StubServer server;

    public WalletAccountRoutes(StubServer s) {
        server = s;
        post(s, "deposit/receiveOrder.htm", req -> {
            WalletRoutes.Account a = account(req);
            BigDecimal amount = amount(req.param("amount"));
            Map<String, Object> card = card(a, req.param("agreementNo"));
            checkPassword(a, req.param("payPwd"));
            a.balance = money(new BigDecimal(a.balance).add(amount));
            trades.add(map("type", "DEPOSIT", "uhid", a.uhid, "amount", money(amount), "agreementNo", card.get("agreementNo")));
            return ok(map("acquireOrderNo", "D" + trades.size(), "bankName", card.get("bankName"), "cardNo", card.get("cardNo")));
        });
        post(s, "withdraw/receiveOrder.htm", req -> {
            WalletRoutes.Account a = account(req);
            BigDecimal amount = amount(req.param("amount"));
            Map<String, Object> card = card(a, req.param("agreementNo"));
            if (amount.compareTo(new BigDecimal(a.balance)) > 0) {
                throw refuse("BALANCE_NOT_ENOUGH", "可提现余额不足");
            }
            BigDecimal fee = amount.multiply(FEE_RATE).setScale(2, RoundingMode.UP).max(MIN_FEE);
            if (fee.compareTo(amount) >= 0) {
                throw refuse("AMOUNT_TOO_SMALL", "提现金额不足以支付手续费");
            }
            String id = "P" + (preWithdraws.size() + 1);
            preWithdraws.put(id, map("uhid", a.uhid, "amount", amount, "card", card));
            return ok(map("preWithdrawId", id, "paymentFee", money(fee), "minPaymentFee", money(MIN_FEE),
                    "realityWithdrawAmount", money(amount.subtract(fee))));
        });
        post(s, "withdraw/withdrawV2.htm", req -> {
            WalletRoutes.Account a = account(req);
            Map<String, Object> pre = preWithdraws.get(req.param("preWithdrawId"));
            if (pre == null || !a.uhid.equals(pre.get("uhid"))) {
                throw refuse("ORDER_NOT_EXIST", "提现订单不存在");
            }
            checkPassword(a, req.param("payPwd"));
            BigDecimal amount = (BigDecimal) pre.get("amount");
            if (amount.compareTo(new BigDecimal(a.balance)) > 0) {
                throw refuse("BALANCE_NOT_ENOUGH", "可提现余额不足");
            }
            preWithdraws.remove(req.param("preWithdrawId"));
            a.balance = money(new BigDecimal(a.balance).subtract(amount));
            @SuppressWarnings("unchecked") Map<String, Object> card = (Map<String, Object>) pre.get("card");
            trades.add(map("type", "WITHDRAW", "uhid", a.uhid, "amount", money(amount), "agreementNo", card.get("agreementNo")));
            return ok(map("withdrawId", "W" + trades.size(), "bankName", card.get("bankName"), "cardNo", card.get("cardNo")));
        });
        post(s, "trans/queryPayee.htm", req -> {
            account(req);
            WalletRoutes.Account payee = byLoginName(req.param("payeeLoginName"));
            if (payee == null) {
                throw refuse("PAYEE_NOT_EXIST", "收款人不存在");
            }
            return ok(map("trueName", payee.trueName, "payeeMemberId", "m" + payee.user.id));
        });
        post(s, "trans/queryContacts.htm", req -> {
            WalletRoutes.Account a = account(req);
            List<Map<String, Object>> list = contacts.get(a.uhid);
            return ok(map("contactList", list == null ? new ArrayList<>() : list));
        });
        post(s, "trans/doTrans3.htm", req -> {
            WalletRoutes.Account a = account(req);
            WalletRoutes.Account payee = byLoginName(req.param("payeeLoginName"));
            if (payee == null) {
                throw refuse("PAYEE_NOT_EXIST", "收款人不存在");
            }
            if (payee == a) {
                throw refuse("PAYEE_IS_SELF", "不能给自己转账");
            }
            BigDecimal amount = amount(req.param("amount"));
            checkPassword(a, req.param("payPwd"));
            String agreementNo = req.param("agreementNo");
            // paid from the bound card sent, else from the balance
            if (agreementNo != null && !agreementNo.isEmpty()) {
                card(a, agreementNo);
            } else if (amount.compareTo(new BigDecimal(a.balance)) > 0) {
                throw refuse("BALANCE_NOT_ENOUGH", "余额不足");
            } else {
                a.balance = money(new BigDecimal(a.balance).subtract(amount));
            }
            payee.balance = money(new BigDecimal(payee.balance).add(amount));
            trades.add(map("type", "TRANSFER", "uhid", a.uhid, "amount", money(amount), "payee", payee.uhid,
                    "memo", req.param("memo")));
            List<Map<String, Object>> list = contacts.computeIfAbsent(a.uhid, k -> new ArrayList<>());
            list.removeIf(c -> payee.user.phone.equals(c.get("payeeLoginName")));
            list.add(0, map("payeeName", payee.trueName, "payeeLoginName", payee.user.phone));
            return ok(map("orderId", "T" + trades.size()));
        });
        post(s, "deposit/queryHpsCard.htm", req -> ok(account(req).cards));
        post(s, "realname/v3/queryInfo.htm", req -> {
            WalletRoutes.Account a = account(req);
            if (a.certNo == null) {
                throw refuse("NOT_REAL_NAME", "未实名认证");
            }
            return ok(map("trueName", a.trueName, "certNo", mask(a.certNo)));
        });
        post(s, "member/querySafeInfo.htm", req -> {
            WalletRoutes.Account a = account(req);
            Map<String, Object> info = personal.computeIfAbsent(a.uhid, k -> new LinkedHashMap<>());
            Map<String, Object> answer = map("trueName", a.trueName, "certNoMask", a.certNo == null ? null : mask(a.certNo),
                    "certType", "身份证");
            answer.putAll(info);
            return ok(answer);
        });
        post(s, "member/saveSafeInfo.htm", req -> {
            WalletRoutes.Account a = account(req);
            Map<String, Object> info = personal.computeIfAbsent(a.uhid, k -> new LinkedHashMap<>());
            for (String field : new String[]{"certCardExpiredDate", "job", "region"}) {
                if (req.param(field) != null && !req.param(field).isEmpty()) {
                    info.put(field, req.param(field));
                }
            }
            return ok(null, "保存成功");
        });
        post(s, "payPwd/isSetDigitPwd.htm", req -> {
            if (account(req).payPassword == null) {
                throw refuse("NO_DIGIT_PWD", "您还未设置支付密码");
            }
            return ok(null);
        });
        post(s, "payPwd/checkPwd.htm", req -> {
            WalletRoutes.Account a = account(req);
            checkPassword(a, req.param("payPwd"));
            if (!"MODIFY_PAY_PWD".equals(req.param("bizCode"))) {
                return ok(null);
            }
            // changing the password: the new one is set under this request (confirmResetPwd2)
            String requestNo = "R" + StubServer.randomHex(8);
            resetRequests.put(requestNo, a);
            return ok(map("requestNo", requestNo));
        });
        post(s, "payPwd/resetPwdPreCheck.htm", req -> {
            WalletRoutes.Account a = account(req);
            String cardNo = req.param("cardNo");
            boolean owned = false;
            for (Map<String, Object> card : a.cards) {
                owned |= cardNo != null && cardNo.length() >= 12 && cardNo.endsWith((String) card.get("cardNo"));
            }
            if (!owned || a.certNo == null || !a.certNo.equalsIgnoreCase(req.param("certNo"))) {
                throw refuse("IDENTITY_NOT_MATCH", "银行卡号或身份证号不正确");
            }
            return ok(null);
        });
        post(s, "payPwd/resetPayPwdSendSms.htm", req -> {
            WalletRoutes.Account a = account(req);
            server.sendSmsCode(a.user.phone, "resetPayPwd");
            return ok(map("mobile", a.user.phone));
        });
        post(s, "payPwd/resetPayPwdVerifySms.htm", req -> {
            WalletRoutes.Account a = account(req);
            try {
                server.useSmsCode(a.user.phone, "resetPayPwd", req.param("validCode"));
            } catch (StubServer.Failure wrong) {
                throw refuse("HPS_VALIDCODE_ERROR", "验证码错误");
            }
            String requestNo = "R" + StubServer.randomHex(8);
            resetRequests.put(requestNo, a);
            return ok(map("requestNo", requestNo));
        });
        post(s, "payPwd/confirmResetPwd2.htm", req -> {
            WalletRoutes.Account a = account(req);
            if (resetRequests.get(req.param("requestNo")) != a) {
                throw refuse("REQUEST_NOT_EXIST", "请求已失效，请重新找回");
            }
            String pwd = req.param("payPwd");
            if (pwd == null || !pwd.matches("\\d{6}") || !pwd.equals(req.param("payRePwd"))) {
                throw refuse("PAY_PWD_NOT_SAME", "两次输入的支付密码不一致");
            }
            resetRequests.remove(req.param("requestNo"));
            setPayPassword(a, pwd);
            return ok(null, "支付密码设置成功");
        });
    }

    /** Registers a route whose refusals answer in the wallet envelope. */
    private static void post(StubServer s, String path, StubServer.Handler handler) {
        s.post(path, req -> {
            try {
                return handler.handle(req);
            } catch (Refusal refusal) {
                return refusal.answer;
            }
        });
    }

    /** Sets an account's pay password (what setting it in the wallet does). */
    public static void setPayPassword(WalletRoutes.Account a, String pwd) {
        a.payPassword = pwd;
        a.payPasswordSet = true;
    }

    /** Binds a debit card to the account (what binding a card does); returns its agreement number. */
    public static String bindCard(WalletRoutes.Account a, String bankCode, String bankName, String cardNo) {
        String agreementNo = "AG" + a.uhid + "-" + (a.cards.size() + 1);
        String tail = cardNo.substring(cardNo.length() - 4);
        a.cards.add(map("paymentType", "CONVENIENT", "cardType", "DR", "bankCode", bankCode, "bankName", bankName,
                "cardNo", tail, "agreementNo", agreementNo, "desc", bankName + "储蓄卡(" + tail + ")",
                "isDefault", a.cards.isEmpty() ? "Y" : "N", "enabled", "Y", "seqNum", a.cards.size() + 1));
        return agreementNo;
    }

    private WalletRoutes.Account account(Request req) {
        WalletRoutes.Account a = server.routes(WalletRoutes.class).walletTokens.get(req.header("app_access_token"));
        if (a == null) {
            throw refuse("10006", "登录已失效，请重新登录");
        }
        return a;
    }

    private WalletRoutes.Account byLoginName(String loginName) {
        for (WalletRoutes.Account a : server.routes(WalletRoutes.class).accounts.values()) {
            if (a.user.phone.equals(loginName)) {
                return a;
            }
        }
        return null;
    }

    private static Map<String, Object> card(WalletRoutes.Account a, String agreementNo) {
        for (Map<String, Object> card : a.cards) {
            if (card.get("agreementNo").equals(agreementNo)) {
                return card;
            }
        }
        throw refuse("CARD_NOT_EXIST", "银行卡不存在");
    }

    private static void checkPassword(WalletRoutes.Account a, String pwd) {
        if (a.payPassword == null) {
            throw refuse("PAY_PWD_NOT_SET", "请先设置支付密码");
        }
        if (!a.payPassword.equals(pwd)) {
            throw refuse("PAY_PWD_ERROR", "支付密码错误，请重新输入");
        }
    }

    private static BigDecimal amount(String text) {
        try {
            BigDecimal amount = new BigDecimal(text);
            if (amount.scale() <= 2 && amount.compareTo(new BigDecimal("0.01")) >= 0) {
                return amount;
            }
        } catch (RuntimeException e) {
            // refused below
        }
        throw refuse("AMOUNT_ERROR", "金额不正确");
    }

    private static String mask(String certNo) {
        return certNo.length() < 8 ? certNo : certNo.substring(0, 4) + "**********" + certNo.substring(certNo.length() - 4);
    }

    private static String money(BigDecimal value) {
        return value.setScale(2, RoundingMode.HALF_UP).toPlainString();
    }

    private static StubServer.Raw ok(Object resultObject) {
        return ok(resultObject, "成功");
    }

    private static StubServer.Raw ok(Object resultObject, String message) {
        return raw(map("resultCode", "0000", "resultMessage", message, "resultObject", resultObject));
    }

    /** A wallet refusal: HTTP 200 with the wallet envelope's code and message. */
    static RuntimeException refuse(String code, String message) {
        return new Refusal(raw(map("resultCode", code, "resultMessage", message, "resultObject", null)));
    }

    static final class Refusal extends RuntimeException {
        final StubServer.Raw answer;

        Refusal(StubServer.Raw answer) {
            super(null, null, false, false);
            this.answer = answer;
        }
    }
}
