// Part of the stand-in for the wallet's server: the wallet home's pages.
package stubserver;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Date;
import java.util.IdentityHashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;

import static stubserver.StubServer.map;
import static stubserver.StubServer.raw;

/**
 * The wallet server's home pages: the home grid and the configured wallet elements, the red
 * points, the adverts, the bill (the account's deposits, withdrawals and transfers, newest first),
 * the pay code (opening it with the pay password, batches of codes, suspending it), the ID check
 * before a first pay password is set and setting it, the feedback, the transfer arrival time, and
 * the bank card routing (and the token and page of binding a card on the web page) and unbinding. Same
 * envelope as WalletRoutes; the caller is the account of the wallet token (app_access_token).
 * Nothing is configured unless test code adds it: no grid entries, elements, red points or adverts.
 */
public class WalletHomeRoutes {
    /** Home grid entries (SPSubApp's fields) of the one home category. */
    public final List<Map<String, Object>> gridApps = new ArrayList<>();
    /** Configured wallet elements (SPApplicationBean's fields: elementName, pageType, nativeUrl ...). */
    public final List<Map<String, Object>> elements = new ArrayList<>();
    /** Red points to show (location names). */
    public final List<String> redPoints = new ArrayList<>();
    /** Advert slots switched on, and their adverts (SPAdvertDetail's fields), by slot code. */
    public final Map<String, Map<String, Object>> advertSwitches = new LinkedHashMap<>();
    public final Map<String, Map<String, Object>> adverts = new LinkedHashMap<>();
    /** Pay code state by uhid: ENABLED or SUSPEND (absent: never opened). */
    public final Map<String, String> payCodeStatus = new LinkedHashMap<>();
    /** Codes handed out by uhid (each batch's codes appended). */
    public final Map<String, List<String>> payCodes = new LinkedHashMap<>();
    /** Payments merchants started with a shown code (SPPayCodeAuthResp's fields), by code; test code adds them. */
    public final Map<String, Map<String, Object>> codePayments = new LinkedHashMap<>();
    /** Feedback received: loginName / uhid and the text. */
    public final List<Map<String, Object>> feedback = new ArrayList<>();
    /** Transfer arrival time by uhid (REAL_TIME, DELAY_2_HOURS, DELAY_24_HOURS; absent: REAL_TIME). */
    public final Map<String, String> transferTimes = new LinkedHashMap<>();
    /** ID checks passed before a first pay password is set: request number -> account. */
    final Map<String, WalletRoutes.Account> setPwdRequests = new LinkedHashMap<>();
    /** Card bindings started on the web page: request token -> account. */
    public final Map<String, WalletRoutes.Account> bindCardRequests = new LinkedHashMap<>();
    /** Minutes a batch of pay codes stays valid. */
    public int payCodeMinutes = 5;

    private final StubServer server;
    /** When each trade of WalletAccountRoutes was first listed (trades carry no time). */
    private final Map<Map<String, Object>, Date> tradeTimes = new IdentityHashMap<>();
    private int codeSerial;

    public WalletHomeRoutes(StubServer s) {
        server = s;
        post(s, "frame/home/category/query", req -> ok(map("timestamp", String.valueOf(gridApps.size()),
                "categoryList", Collections.singletonList(map("categoryName", "INDEX", "subAppList", gridApps)))));
        post(s, "frame/home/element/query", req -> ok(map("flag", true, "timestamp", elements.size(),
                "elementList", elements)));
        post(s, "frame/redpoint/query", req -> {
            List<Map<String, Object>> points = new ArrayList<>();
            for (String location : redPoints) {
                points.add(map("location", location));
            }
            return ok(map("redPoints", points));
        });
        post(s, "ad/app/v3/getAll", req -> flat(map("adCodeList", new ArrayList<>(advertSwitches.values()))));
        post(s, "ad/app/v3/getContentsByAdCodes", req -> {
            List<Map<String, Object>> contents = new ArrayList<>();
            for (String code : String.valueOf(req.param("adCodes")).split(",")) {
                if (adverts.containsKey(code)) {
                    contents.add(map("adCode", code, "ads", Collections.singletonList(adverts.get(code))));
                }
            }
            return flat(map("contents", contents));
        });
        post(s, "api/v1/delayTransfer/qry", req -> {
            WalletRoutes.Account a = account(req);
            return raw(map("resultCode", "SUCCESS", "resultMessage", "成功",
                    "delayTransferType", transferTimes.getOrDefault(a.uhid, "REAL_TIME")));
        });
        post(s, "api/v1/delayTransfer/set", req -> {
            WalletRoutes.Account a = account(req);
            String type = req.param("delayTransferType");
            if (!"REAL_TIME".equals(type) && !"DELAY_2_HOURS".equals(type) && !"DELAY_24_HOURS".equals(type)) {
                throw refuse("PARAM_ERROR", "参数错误");
            }
            transferTimes.put(a.uhid, type);
            return raw(map("resultCode", "SUCCESS", "resultMessage", "成功"));
        });
        post(s, "bill/v3/queryBills.htm", req -> {
            WalletRoutes.Account a = account(req);
            List<Map<String, Object>> lines = bill(a);
            int pageNo = Math.max(1, req.intParam("pageNo", 1));
            int pageSize = Math.max(1, req.intParam("pageSize", 20));
            int from = Math.min(lines.size(), (pageNo - 1) * pageSize);
            return ok(map("totalCount", lines.size(),
                    "list", new ArrayList<>(lines.subList(from, Math.min(lines.size(), from + pageSize)))));
        });
        post(s, "paycode/know", req -> flat(map("status", payCodeStatus.get(account(req).uhid))));
        post(s, "paycode/func/set", req -> {
            WalletRoutes.Account a = account(req);
            String status = req.param("status");
            if ("ENABLED".equals(status)) {
                if (a.payPassword == null) {
                    throw refuse("PAY_PWD_NOT_SET", "请先设置支付密码");
                }
                if (!a.payPassword.equals(req.param("password"))) {
                    throw refuse("PAY_PWD_ERROR", "支付密码错误，请重新输入");
                }
            } else if (!"SUSPEND".equals(status)) {
                throw refuse("PARAM_ERROR", "参数错误");
            }
            payCodeStatus.put(a.uhid, status);
            return flat(map("status", status));
        });
        post(s, "paycode/batch/get", req -> {
            WalletRoutes.Account a = account(req);
            if (!"ENABLED".equals(payCodeStatus.get(a.uhid))) {
                throw refuse("PAYCODE_NOT_OPEN", "付款码未开通");
            }
            List<Map<String, Object>> codes = new ArrayList<>();
            List<String> issued = payCodes.computeIfAbsent(a.uhid, k -> new ArrayList<>());
            for (int i = 1; i <= 5; i++) {
                String code = String.format(Locale.ROOT, "28%016d", ++codeSerial);
                issued.add(code);
                codes.add(map("payCode", code, "position", String.valueOf(i), "expireCount", String.valueOf(payCodeMinutes)));
            }
            List<Map<String, Object>> modes = new ArrayList<>();
            modes.add(map("agreementNo", "BALANCE", "mappingCode", "00"));
            for (int i = 0; i < a.cards.size(); i++) {
                modes.add(map("agreementNo", a.cards.get(i).get("agreementNo"), "mappingCode", String.format(Locale.ROOT, "%02d", i + 1)));
            }
            return flat(map("batchNo", "B" + codeSerial, "memberId", "m" + a.user.id,
                    "expireCount", String.valueOf(payCodeMinutes), "payCodes", codes, "payModes", modes));
        });
        post(s, "paycode/show", req -> {
            WalletRoutes.Account a = account(req);
            // valid while the pay code is open and the code is one handed to this account
            boolean valid = "ENABLED".equals(payCodeStatus.get(a.uhid))
                    && payCodes.getOrDefault(a.uhid, new ArrayList<>()).contains(req.param("payCode"));
            return flat(map("batchNo", req.param("batchNo"), "payCodeStatus", valid ? "VALID" : "INVALID"));
        });
        post(s, "paycode/status/query", req -> {
            WalletRoutes.Account a = account(req);
            String code = req.param("authCode");
            if (!payCodes.getOrDefault(a.uhid, new ArrayList<>()).contains(code)) {
                throw refuse("PAYCODE_NOT_EXIST", "付款码不存在");
            }
            // no merchant has started a payment with the code yet: PAY_INIT
            return ok(codePayments.getOrDefault(code, map("paymentStatus", "PAY_INIT")));
        });
        post(s, "feedback/v3/submit.htm", req -> {
            WalletRoutes.Account a = account(req);
            feedback.add(map("uhid", a.uhid, "content", req.param("content")));
            return ok(null);
        });
        post(s, "payPwd/v3/checkIdCard.htm", req -> {
            WalletRoutes.Account a = account(req);
            String idCard = req.param("idCard");
            if (a.certNo == null || !a.certNo.equalsIgnoreCase(idCard)) {
                throw refuse("IDCARD_ERROR", "身份证号与实名信息不一致");
            }
            String requestNo = "R" + a.uhid + System.nanoTime();
            setPwdRequests.put(requestNo, a);
            return ok(map("requestNo", requestNo));
        });
        post(s, "hps/setPayPwd.htm", req -> {
            WalletRoutes.Account a = account(req);
            if (setPwdRequests.get(req.param("requestNo")) != a) {
                throw refuse("REQUEST_NOT_EXIST", "请求已失效，请重新验证身份");
            }
            String pwd = req.param("payPwd");
            if (pwd == null || !pwd.matches("\\d{6}")) {
                throw refuse("PAY_PWD_ERROR", "请输入6位数字支付密码");
            }
            setPwdRequests.remove(req.param("requestNo"));
            WalletAccountRoutes.setPayPassword(a, pwd);
            return ok(null);
        });
        post(s, "bindcard/v3/routeSignWay.htm", req -> {
            // an account without a real name binds its card on the page, which takes the identity too
            return ok(map("signWay", account(req).certNo == null ? "H5" : "NATIVE"));
        });
        post(s, "bindcard/v3/getH5RequestNo.htm", req -> {
            String token = "T" + StubServer.randomHex(16);
            bindCardRequests.put(token, account(req));
            return ok(map("requestTokenNo", token));
        });
        // the wallet's H5 host (SPServerUrlManager "BindCard"): a plain page, for a token handed out above
        s.get("h5/bindcard/index.html", req -> raw("<html><body>"
                + (bindCardRequests.containsKey(req.param("requestTokenNo")) ? "绑定银行卡" : "请求已失效") + "</body></html>"));
        post(s, "bindcard/v3/unBindCard.htm", req -> {
            WalletRoutes.Account a = account(req);
            String agreementNo = req.param("agreementNo");
            for (Map<String, Object> card : a.cards) {
                if (card.get("agreementNo").equals(agreementNo)) {
                    a.cards.remove(card);
                    return ok(null);
                }
            }
            throw refuse("CARD_NOT_EXIST", "银行卡不存在");
        });
        post(s, "realname/v3/checkIdentity.htm", req -> {
            WalletRoutes.Account a = account(req);
            if (a.trueName == null || !a.trueName.equals(req.param("trueName"))
                    || a.certNo == null || !a.certNo.equalsIgnoreCase(req.param("certNo"))) {
                throw refuse("IDENTITY_ERROR", "姓名与身份证号不一致");
            }
            return ok(null);
        });
    }

    /** The account's bill lines, newest first, from its deposits, withdrawals and transfers (sent and received). */
    private synchronized List<Map<String, Object>> bill(WalletRoutes.Account a) {
        WalletAccountRoutes money = server.routes(WalletAccountRoutes.class);
        SimpleDateFormat format = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.ROOT);
        List<Map<String, Object>> lines = new ArrayList<>();
        if (money == null) {
            return lines;
        }
        int n = 0;
        for (Map<String, Object> trade : money.trades) {
            n++;
            String type = String.valueOf(trade.get("type"));
            boolean mine = a.uhid.equals(trade.get("uhid"));
            boolean received = "TRANSFER".equals(type) && a.uhid.equals(trade.get("payee"));
            if (!mine && !received) {
                continue;
            }
            Date time = tradeTimes.computeIfAbsent(trade, t -> new Date());
            String bizCode = type.toLowerCase(Locale.ROOT);
            String desc = "DEPOSIT".equals(type) ? "充值" : "WITHDRAW".equals(type) ? "提现" : "转账";
            lines.add(0, map("orderNo", type.charAt(0) + String.valueOf(n), "bizCode", bizCode, "bizDesc", desc,
                    "direction", "DEPOSIT".equals(type) || received ? "2" : "1", "amount", trade.get("amount"),
                    "status", "1", "statusDesc", "交易成功", "tradeTime", format.format(time)));
        }
        return lines;
    }

    private WalletRoutes.Account account(Request req) {
        WalletRoutes.Account a = server.routes(WalletRoutes.class).walletTokens.get(req.header("app_access_token"));
        if (a == null) {
            throw refuse("10006", "登录已失效，请重新登录");
        }
        return a;
    }

    /** Registers a route whose refusals answer in the wallet envelope. */
    private static void post(StubServer s, String path, StubServer.Handler handler) {
        s.post(path, req -> {
            try {
                return handler.handle(req);
            } catch (WalletAccountRoutes.Refusal refusal) {
                return refusal.answer;
            }
        });
    }

    private static RuntimeException refuse(String code, String message) {
        return WalletAccountRoutes.refuse(code, message);
    }

    private static StubServer.Raw ok(Object resultObject) {
        return raw(map("resultCode", "0000", "resultMessage", "成功", "resultObject", resultObject));
    }

    /** A success whose fields sit beside the result code (the pay code and advert answers). */
    private static StubServer.Raw flat(Map<String, Object> fields) {
        Map<String, Object> body = map("resultCode", "0000", "resultMessage", "成功");
        body.putAll(fields);
        return raw(body);
    }
}
