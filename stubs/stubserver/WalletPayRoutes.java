// Part of the stand-in for the wallet's pay platform: the cashier's orders and payments.
package stubserver;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;

import static stubserver.StubServer.map;
import static stubserver.StubServer.raw;

/**
 * The wallet's pay platform (a payment service) for the cashier: the cashier's view of a prepaid
 * order (payment/v3/unifiedpay.htm), paying it (payment/v3/unifiedpay/authorize.htm) and closing
 * it (payment/close.htm). It answers in the wallet's envelope with the pay platform's success
 * code "0". Orders are the shop's orders sent to the pre-check (prepayId "pp" + order number) or
 * ones test code adds. The pay password, balance, coupons and order state are checked for real,
 * but as a billing service it takes no money: every payment is refused as unpaid unless test
 * code sets {@link #paymentsSucceed}.
 */
public class WalletPayRoutes {
    /** Only test code may set this; then a valid payment is taken (balance lowered, order paid). */
    public boolean paymentsSucceed;

    /** A prepaid order of a merchant. Amounts in fen. */
    public static class PayOrder {
        public final String prepayId;
        public final String mchId;
        public final String outTradeNo;
        public final String body;
        public final long amount;
        /** "UNPAID", "PAID", "CLOSED". */
        public String status = "UNPAID";
        public String paymentType;
        public String voucherId;

        public PayOrder(String prepayId, String mchId, String outTradeNo, String body, long amount) {
            this.prepayId = prepayId;
            this.mchId = mchId;
            this.outTradeNo = outTradeNo;
            this.body = body;
            this.amount = amount;
        }
    }

    /** A coupon of a wallet account: takes reduce (fen) off an order of at least minAmount. */
    public static class Voucher {
        public final String voucherId;
        public final String title;
        public final long reduce;
        public final long minAmount;

        public Voucher(String voucherId, String title, long reduce, long minAmount) {
            this.voucherId = voucherId;
            this.title = title;
            this.reduce = reduce;
            this.minAmount = minAmount;
        }
    }

    public final Map<String, PayOrder> orders = new LinkedHashMap<>();
    /** Coupons by wallet account (uhid). */
    public final Map<String, List<Voucher>> vouchers = new LinkedHashMap<>();
    /** Wrong pay passwords in a row, by account; at MAX_PWD_ERRORS the password is locked. */
    public final Map<String, Integer> pwdErrors = new LinkedHashMap<>();
    public static final int MAX_PWD_ERRORS = 3;

    public WalletPayRoutes(StubServer s) {
        s.post("payment/v3/unifiedpay.htm", req -> {
            WalletRoutes.Account account = account(req);
            if (account == null) {
                return answer("10006", "登录已失效，请重新登录", null);
            }
            PayOrder order = order(req, req.param("prepayId"));
            if (order == null || !order.mchId.equals(req.param("mchId"))) {
                return answer("ORDER_NOT_EXIST", "订单不存在", null);
            }
            if (!"UNPAID".equals(order.status)) {
                return answer("ORDER_STATUS_ERROR", "PAID".equals(order.status) ? "订单已支付" : "订单已关闭", null);
            }
            List<Map<String, Object>> offered = new ArrayList<>();
            Voucher best = null;
            for (Voucher v : usable(account, order)) {
                if (best == null || v.reduce > best.reduce) {
                    best = v;
                }
            }
            for (Voucher v : usable(account, order)) {
                offered.add(map("voucherId", v.voucherId, "title", v.title, "reduceAmount", String.valueOf(v.reduce),
                        "actPayAmount", String.valueOf(Math.max(0, order.amount - v.reduce)),
                        "condition", "满" + v.minAmount / 100 + "元可用", "discount", "¥" + v.reduce / 100,
                        "expireTime", "", "defaultChecked", v == best));
            }
            return answer("0", "成功", map("mchId", order.mchId, "outTradeNo", order.outTradeNo, "body", order.body,
                    "appName", "商户" + order.mchId, "origOrderAmount", String.valueOf(order.amount),
                    "actPaymentAmount", String.valueOf(order.amount), "discountAmount", "0",
                    "authenticationType", "PWD_VERIFY", "needAuthenticate", true, "showWithoutPayPwdContract", false,
                    "hasMarketing", !offered.isEmpty(), "vouchers", offered,
                    "couponDetails", new ArrayList<>(), "discountDetails", new ArrayList<>()));
        });
        s.post("payment/v3/unifiedpay/authorize.htm", req -> {
            WalletRoutes.Account account = account(req);
            if (account == null) {
                return answer("10006", "登录已失效，请重新登录", null);
            }
            PayOrder order = order(req, req.param("prepayId"));
            if (order == null || !order.mchId.equals(req.param("mchId"))) {
                return answer("ORDER_NOT_EXIST", "订单不存在", null);
            }
            if (!"UNPAID".equals(order.status)) {
                return answer("ORDER_STATUS_ERROR", "PAID".equals(order.status) ? "订单已支付" : "订单已关闭", null);
            }
            int errors = pwdErrors.getOrDefault(account.uhid, 0);
            if (errors >= MAX_PWD_ERRORS) {
                return answer("PAY_PWD_LOCKED", "支付密码已锁定，请找回密码", null);
            }
            if (account.payPassword == null || !account.payPassword.equals(req.param("payPwd"))) {
                pwdErrors.put(account.uhid, ++errors);
                if (errors >= MAX_PWD_ERRORS) {
                    return answer("PAY_PWD_LOCKED", "支付密码已锁定，请找回密码", null);
                }
                return answer("PAY_PWD_ERROR", "支付密码错误，还可以输入" + (MAX_PWD_ERRORS - errors) + "次", null);
            }
            pwdErrors.remove(account.uhid);
            long toPay = order.amount;
            Voucher voucher = null;
            String voucherId = req.param("voucherId");
            if (voucherId != null && !voucherId.isEmpty()) {
                for (Voucher v : usable(account, order)) {
                    if (v.voucherId.equals(voucherId)) {
                        voucher = v;
                    }
                }
                if (voucher == null) {
                    return answer("VOUCHER_INVALID", "优惠券不可用", null);
                }
                toPay = Math.max(0, order.amount - voucher.reduce);
            }
            String type = req.param("paymentType");
            long balance = Math.round(Double.parseDouble(account.balance) * 100);
            if ("BALANCE".equals(type)) {
                if (balance < toPay) {
                    return answer("BALANCE_NOT_ENOUGH", "余额不足", null);
                }
            } else if (!"CONVENIENCE".equals(type) || !hasCard(account, req.param("agreementNo"))) {
                return answer("PAYMENT_TYPE_ERROR", "不支持的支付方式", null);
            }
            if (!paymentsSucceed) {
                return answer("PAY_FAIL", "支付未完成，未扣款", null);
            }
            if ("BALANCE".equals(type)) {
                account.balance = String.format(Locale.US, "%.2f", (balance - toPay) / 100.0);
            }
            if (voucher != null) {
                vouchers.get(account.uhid).remove(voucher);
            }
            order.status = "PAID";
            order.paymentType = type;
            order.voucherId = voucherId;
            ShopRoutes shop = req.server().routes(ShopRoutes.class);
            if (shop != null && order.prepayId.startsWith("pp")) {
                for (ShopRoutes.Order o : shop.orders) {
                    if (o.orderNo.equals(order.prepayId.substring(2))) {
                        o.status = "2";
                    }
                }
            }
            return answer("0", "成功", map("outTradeNo", order.outTradeNo, "acquireOrderNo", "A" + order.prepayId,
                    "appName", "商户" + order.mchId, "paymentStatus", "PAY_SUCCESS", "paymentStatusDesc", "支付成功",
                    "paymentTime", new SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.CHINA).format(new Date()),
                    "voucher", voucher == null ? null : map("voucherId", voucher.voucherId, "title", voucher.title,
                            "reduceAmount", String.valueOf(voucher.reduce), "actPayAmount", String.valueOf(toPay))));
        });
        s.post("payment/close.htm", req -> {
            for (PayOrder order : orders.values()) {
                if (order.mchId.equals(req.param("merchantNo")) && order.outTradeNo.equals(req.param("merchantOrderNo"))
                        && "UNPAID".equals(order.status)) {
                    order.status = "CLOSED";
                }
            }
            return answer("0000", "成功", null);
        });
    }

    /** Adds a merchant's prepaid order (what a merchant's server does before the cashier opens). */
    public PayOrder addOrder(String prepayId, String mchId, String body, long amount) {
        PayOrder order = new PayOrder(prepayId, mchId, "T" + prepayId, body, amount);
        orders.put(prepayId, order);
        return order;
    }

    private PayOrder order(Request req, String prepayId) {
        if (prepayId == null) {
            return null;
        }
        PayOrder order = orders.get(prepayId);
        ShopRoutes shop = req.server().routes(ShopRoutes.class);
        if (order == null && shop != null && prepayId.startsWith("pp") && shop.payChecks.contains(prepayId.substring(2))) {
            for (ShopRoutes.Order o : shop.orders) {
                if (o.orderNo.equals(prepayId.substring(2))) {
                    long amount = 0;
                    for (ShopRoutes.OrderLine line : o.lines) {
                        amount += Math.round(line.price * 100) * line.number;
                    }
                    order = new PayOrder(prepayId, String.valueOf(o.merchant.id), o.orderNo, o.lines.get(0).goods.name, amount);
                    orders.put(prepayId, order);
                }
            }
        }
        return order;
    }

    private static boolean hasCard(WalletRoutes.Account account, String agreementNo) {
        for (Map<String, Object> card : account.cards) {
            if (agreementNo != null && agreementNo.equals(card.get("agreementNo"))) {
                return true;
            }
        }
        return false;
    }

    private List<Voucher> usable(WalletRoutes.Account account, PayOrder order) {
        List<Voucher> found = new ArrayList<>();
        for (Voucher v : vouchers.getOrDefault(account.uhid, new ArrayList<>())) {
            if (order.amount >= v.minAmount) {
                found.add(v);
            }
        }
        return found;
    }

    private static WalletRoutes.Account account(Request req) {
        return req.server().routes(WalletRoutes.class).walletTokens.get(req.header("app_access_token"));
    }

    private static StubServer.Raw answer(String code, String message, Object resultObject) {
        return raw(map("resultCode", code, "resultMessage", message, "resultObject", resultObject));
    }
}
