// Part of the stand-in for the wallet's server: the wallet core's host login, wallet facts, switches and analytics.
package stubserver;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import static stubserver.StubServer.map;
import static stubserver.StubServer.raw;

/**
 * The wallet's server (a payment service) for the wallet core: the host-login token exchange and
 * its logout, the user's wallet facts, the wallet switches, and the analytics uploads. It answers
 * in the wallet's own envelope {resultCode, resultMessage, resultObject} ("0000" = success).
 * An account holds no money and nothing is paid unless test code says so.
 */
public class WalletRoutes {
    /** A user's wallet account, opened for the app user (the uhid the app keeps). */
    public static class Account {
        public final User user;
        public final String uhid;
        public String balance = "0.00";
        public String trueName;
        public String certNo;
        public boolean payPasswordSet;
        public boolean frozen;
        /** The bank cards bound to the account (SPPayCard's fields; WalletAccountRoutes binds them). */
        public final List<Map<String, Object>> cards = new ArrayList<>();
        public String payPassword;

        Account(User user, String uhid) {
            this.user = user;
            this.uhid = uhid;
        }
    }

    public final Map<String, Account> accounts = new LinkedHashMap<>();
    /** Wallet tokens (thirdToken) handed out by the exchange, and whose they are. */
    public final Map<String, Account> walletTokens = new LinkedHashMap<>();
    /** The wallet's switches (its config, version "1"), all of which /app/qry/setup.htm answers with. */
    public final Map<String, String> switches = new LinkedHashMap<>();
    /** Bodies of the analytics uploads received (track events, dot events). */
    public final List<String> trackUploads = new ArrayList<>();
    public final List<String> dotUploads = new ArrayList<>();

    public WalletRoutes(StubServer s) {
        s.post("v3/thirdLogin.htm", req -> {
            User user = req.server().userByToken(req.header("outToken"));
            Account account = accounts.get(req.header("uhId"));
            if (user == null || account == null || account.user != user) {
                return answer("10006", "登录已失效，请重新登录", null);
            }
            String thirdToken = StubServer.randomHex(32);
            walletTokens.put(thirdToken, account);
            return answer("0000", "成功", map("loginName", user.phone, "memberId", "m" + user.id, "thirdToken", thirdToken));
        });
        s.post("thirdLogin/deleteToken.htm", req -> {
            walletTokens.remove(req.header("app_access_token"));
            return answer("0000", "成功", null);
        });
        s.post("query/v3/queryInfos.htm", req -> {
            Account account = walletTokens.get(req.header("app_access_token"));
            if (account == null) {
                return answer("10006", "登录已失效，请重新登录", null);
            }
            Map<String, Object> info = map("loginName", account.user.phone, "trueName", account.trueName,
                    "certNo", account.certNo, "availableBalance", account.balance,
                    "isSetDigitPwd", account.payPasswordSet ? "Y" : "N", "isFreeze", account.frozen);
            if ("Y".equals(req.param("isNeedPaymentTool"))) {
                List<Map<String, Object>> tools = new ArrayList<>();
                tools.add(map("paymentType", "BALANCE", "desc", "余额", "isDefault", "Y", "enabled", "Y", "seqNum", 0));
                tools.addAll(account.cards);
                info.put("paymentTool", map("items", tools));
            }
            return answer("0000", "成功", info);
        });
        s.post("app/qry/setup.htm", req -> {
            Map<String, Object> values = map("v", "1");
            values.putAll(switches);
            return answer("0000", "成功", values);
        });
        s.post("track/collect", req -> {
            trackUploads.add(req.body());
            return raw(map("code", "000000"));
        });
        s.post("rdt-gateway/rest/message", req -> {
            dotUploads.add(req.body());
            return raw(map("code", "000000"));
        });
    }

    /** Opens the user's wallet account (what activating the wallet in the app does). */
    public Account openAccount(User user) {
        Account account = new Account(user, "uh" + user.id);
        accounts.put(account.uhid, account);
        return account;
    }

    private static StubServer.Raw answer(String code, String message, Object resultObject) {
        return raw(map("resultCode", code, "resultMessage", message, "resultObject", resultObject));
    }
}
