// Part of the stand-in for the app's own HTTP API: coupon coins (凡券币), their prize and the e-signing
// form before a prize; chat red packets (代金券) and the pay password they need; over in-memory data.
package stubserver;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.Random;
import java.util.List;
import java.util.Map;

import static stubserver.StubServer.fail;
import static stubserver.StubServer.map;
import static stubserver.StubServer.page;

/**
 * Each coupon is a map in WelleRaBiEntity.ItemsBean's JSON fields plus user_id. Claiming a prize needs
 * the user's e-signing first (status 0 sends the app to the form); a claimed coupon gets status 2 and
 * loses its button.
 * A chat red packet is sent with the sender's pay password (v1/users/pay-password sets it, with the
 * SMS code of v1/sms/paypwdsend); a one-to-one packet goes whole to the first other user who opens it,
 * a group packet is split at random into its count of shares as members grab them. Each share received
 * becomes a coupon of the receiver (what VoucherListActivity lists). The real-name check before the
 * wallet (v1/users/idcard-verify) opens the user's wallet account.
 * A paid order of shareable goods (ShopRoutes) carries a red packet its buyer shares: each friend who
 * opens the share helps once and gets a random amount (the buyer can't take their own); ten helpers
 * fill it.
 */
public class RedPacketRoutes {
    /** {id, user_id, nominal_value, dateline, status, source, prize_status, is_flag, is_click} */
    public final List<Map<String, Object>> coupons = new ArrayList<>();
    /** user id → {name, idcard, bank_card, mobile} sent with the e-signing form */
    public final Map<Integer, Map<String, Object>> signings = new LinkedHashMap<>();
    /** user id → pay password */
    public final Map<Integer, String> payPasswords = new LinkedHashMap<>();
    /** sent red packets: {id, user_id, type, group_id, total_amount, total_packet, note, genre, images,
     *  video_url, created (ms), shares (List of BigDecimal still to hand out), record (List of
     *  {user_id, amount, time})} */
    public final List<Map<String, Object>> redPackets = new ArrayList<>();
    /** order number → helps {user_id, help_id, amount}, in the order they came */
    public final Map<String, List<Map<String, Object>>> helps = new LinkedHashMap<>();
    private final Random random = new Random();
    private static final int HELPERS = 10;

    public RedPacketRoutes(StubServer s) {
        s.get("v1/coupon/list", req -> {
            User u = req.user();
            List<Map<String, Object>> mine = new ArrayList<>();
            double sum = 0;
            for (Map<String, Object> c : coupons) {
                if (c.get("user_id").equals(u.id)) {
                    mine.add(c);
                    sum += Double.parseDouble(String.valueOf(c.get("nominal_value")));
                }
            }
            Map<String, Object> answer = page(mine, req);
            answer.put("myCouponSum", String.format("%.2f", sum));
            return answer;
        });
        s.post("v1/coupon/get-prize", req -> {
            User u = req.user();
            Map<String, Object> c = find(req.required("id"), u);
            if (((Number) c.get("prize_status")).intValue() != 1) {
                return map("status", 2, "message", "该凡券币不能领取奖金");
            }
            if (!signings.containsKey(u.id)) {
                return map("status", 0, "message", "请先完成电签");
            }
            c.put("status", 2);
            c.put("prize_status", 0);
            return map("status", 1, "message", "领取奖金成功");
        });
        s.post("v1/coupon/dianqian", req -> {
            User u = req.user();
            Map<String, Object> form = map("name", req.required("name"), "idcard", req.required("idcard"),
                    "bank_card", req.required("bank_card"), "mobile", req.required("mobile"));
            signings.put(u.id, form);
            return map("status", 1, "evisaUrl", req.server().baseUrl() + "evisa/" + u.id);
        });

        s.get("v1/red-packet/user-share", req -> {
            req.user();
            ShopRoutes.Order o = sharedOrder(s, req.required("order_no"));
            List<Map<String, Object>> helpers = new ArrayList<>();
            for (Map<String, Object> h : helpsOf(o)) {
                helpers.add(help(s.user((Integer) h.get("user_id")), h));
            }
            ShopRoutes.Goods g = o.lines.get(0).goods;
            return map("user", map("nickname", o.buyer.info.get("nickname"), "postscript", "帮我助力领红包",
                            "avatar", o.buyer.info.get("avatar"), "im_identifier", o.buyer.imIdentifier),
                    "order", map("order_id", o.id, "order_no", o.orderNo, "goods_id", g.id, "goods_name", g.name,
                            "goods_img", g.cover, "number", String.format("%.2f", o.lines.get(0).price)),
                    "redPacketInfo", String.format("已有%d位好友助力，还差%d位", helpers.size(), Math.max(0, HELPERS - helpers.size())),
                    "user_help", helpers);
        });
        s.post("v1/red-packet/receive", req -> {
            User u = req.user();
            ShopRoutes.Order o = sharedOrder(s, req.required("order_no"));
            if (o.buyer == u) {
                throw fail("不能抢自己的红包");
            }
            List<Map<String, Object>> list = helpsOf(o);
            for (Map<String, Object> h : list) {
                if (h.get("user_id").equals(u.id)) {
                    return help(u, h);
                }
            }
            if (list.size() >= HELPERS) {
                throw fail("红包已被领完");
            }
            Map<String, Object> h = map("user_id", u.id, "help_id", o.orderNo + "-" + (list.size() + 1),
                    "amount", BigDecimal.valueOf(1 + random.nextInt(100), 2).toPlainString());
            list.add(h);
            return help(u, h);
        });
        s.get("v1/red-packet/wxuser-share", req -> {
            req.user();
            ShopRoutes.Order o = sharedOrder(s, req.required("order_no"));
            ShopRoutes.Goods g = o.lines.get(0).goods;
            return map("msg", map("title", o.buyer.info.get("nickname") + "邀你助力领红包", "message", g.name, "img", g.cover),
                    "order", map("order_no", o.orderNo));
        });
        s.post("v1/users/idcard-verify", req -> {
            User u = req.user();
            String name = req.required("name");
            String idcard = req.required("idcard");
            if (!idcard.matches("\\d{17}[\\dXx]")) {
                throw fail("身份证号码格式不正确");
            }
            // the real name opens the user's wallet account
            WalletRoutes wallet = s.routes(WalletRoutes.class);
            WalletRoutes.Account account = wallet.openAccount(u);
            account.trueName = name;
            account.certNo = idcard;
            u.info.put("idcard_name", name);
            return map("param_value", account.uhid);
        });
        s.post("v1/users/pay-password", req -> {
            User u = req.user();
            String password = req.required("password");
            if (!password.matches("\\d{6}")) {
                throw fail("请输入六位数字密码");
            }
            if (!password.equals(req.param("repassword"))) {
                throw fail("两次密码不一样");
            }
            String old = req.param("old_password");
            if (old != null && !old.isEmpty() && !old.equals(payPasswords.get(u.id))) {
                throw fail("原支付密码错误");
            }
            s.useSmsCode(u.phone, "paypwd", req.required("code"));
            payPasswords.put(u.id, password);
            u.info.put("pay_password", StubServer.randomHex(16));
            return map("message", "设置成功");
        });
        s.post("v1/redpackets/send", req -> {
            User u = req.user();
            String pwd = payPasswords.get(u.id);
            if (pwd == null) {
                throw fail("请先设置支付密码");
            }
            if (!pwd.equals(req.param("pay_password"))) {
                throw fail("支付密码错误");
            }
            BigDecimal total;
            int count;
            try {
                total = new BigDecimal(req.required("total_amount")).setScale(2, BigDecimal.ROUND_DOWN);
                count = Integer.parseInt(req.required("total_packet"));
            } catch (NumberFormatException e) {
                throw fail("红包金额或个数有误");
            }
            if (total.signum() <= 0 || total.compareTo(new BigDecimal("1000000")) > 0) {
                throw fail("红包金额需在0.01到1000000元之间");
            }
            if (count < 1 || total.compareTo(new BigDecimal("0.01").multiply(BigDecimal.valueOf(count))) < 0) {
                throw fail("单个红包金额不能低于0.01元");
            }
            int type = req.intParam("type", 1);
            if (type == 1 && count != 1) {
                throw fail("一对一红包只能发一个");
            }
            Map<String, Object> p = map("id", String.valueOf(redPackets.size() + 1), "user_id", u.id, "type", type,
                    "group_id", type == 2 ? req.required("group_id") : "", "total_amount", total,
                    "total_packet", count, "note", req.param("note"), "genre", req.intParam("genre", 1),
                    "images", req.param("images"), "video_url", req.param("video_url"),
                    "created", System.currentTimeMillis(), "shares", split(total, count), "record", new ArrayList<>());
            redPackets.add(p);
            return map("id", p.get("id"), "total_amount", total.toPlainString(), "total_packet", String.valueOf(count),
                    "note", p.get("note"));
        });
        s.post("v1/redpackets/receive", req -> {
            User u = req.user();
            Map<String, Object> p = redPacket(req.required("id"));
            if (!p.get("user_id").equals(u.id) && received(p, u) == null) {
                take(p, u);
            }
            return view(p, u, req.server());
        });
        s.get("v1/redpackets/detail", req -> view(redPacket(req.required("id")), req.user(), req.server()));
        s.post("v1/redpackets/grab", req -> {
            User u = req.user();
            Map<String, Object> p = redPacket(req.required("id"));
            if (received(p, u) != null) {
                throw fail("你已领取过该红包");
            }
            if (((List<?>) p.get("shares")).isEmpty()) {
                throw fail("手慢了，红包已抢光");
            }
            take(p, u);
            return view(p, u, req.server());
        });
    }

    /** A paid order whose goods share a red packet. */
    private static ShopRoutes.Order sharedOrder(StubServer s, String orderNo) {
        for (ShopRoutes.Order o : s.routes(ShopRoutes.class).orders) {
            if (o.orderNo.equals(orderNo) && o.sharesRedPacket()) {
                return o;
            }
        }
        throw fail("该订单没有分享红包");
    }

    private List<Map<String, Object>> helpsOf(ShopRoutes.Order o) {
        return helps.computeIfAbsent(o.orderNo, k -> new ArrayList<>());
    }

    private static Map<String, Object> help(User u, Map<String, Object> h) {
        return map("help_id", h.get("help_id"), "im_identifier", u.imIdentifier, "nickname", u.info.get("nickname"),
                "avatar", u.info.get("avatar"), "amount", h.get("amount"));
    }

    /** count random shares of total (cents), each at least 0.01 and at most twice what is left per head */
    private List<BigDecimal> split(BigDecimal total, int count) {
        List<BigDecimal> shares = new ArrayList<>();
        long left = total.movePointRight(2).longValue();
        for (int n = count; n > 1; n--) {
            long max = Math.max(1, Math.min(left - (n - 1), 2 * left / n));
            long cents = 1 + (long) (random.nextDouble() * max);
            cents = Math.min(cents, left - (n - 1));
            shares.add(BigDecimal.valueOf(cents, 2));
            left -= cents;
        }
        shares.add(BigDecimal.valueOf(left, 2));
        return shares;
    }

    private Map<String, Object> redPacket(String id) {
        for (Map<String, Object> p : redPackets) {
            if (p.get("id").equals(id)) {
                return p;
            }
        }
        throw fail("红包不存在");
    }

    @SuppressWarnings("unchecked")
    private Map<String, Object> received(Map<String, Object> p, User u) {
        for (Map<String, Object> r : (List<Map<String, Object>>) p.get("record")) {
            if (r.get("user_id").equals(u.id)) {
                return r;
            }
        }
        return null;
    }

    /** Hands u the next share of p; the share becomes u's coupon. */
    @SuppressWarnings("unchecked")
    private void take(Map<String, Object> p, User u) {
        List<BigDecimal> shares = (List<BigDecimal>) p.get("shares");
        if (shares.isEmpty()) {
            return;
        }
        BigDecimal amount = shares.remove(0);
        ((List<Map<String, Object>>) p.get("record")).add(map("user_id", u.id, "amount", amount,
                "time", System.currentTimeMillis()));
        coupons.add(map("id", String.valueOf(coupons.size() + 1), "user_id", u.id, "nominal_value", amount.toPlainString(),
                "dateline", System.currentTimeMillis() / 1000, "status", 0, "source", 1, "prize_status", 0,
                "is_flag", false, "is_click", false));
    }

    private static Map<String, Object> person(User u) {
        return map("id", String.valueOf(u.id), "nickname", u.info.get("nickname"), "avatar", u.info.get("avatar"),
                "im_identifier", u.imIdentifier);
    }

    /** ReceiveRedPkgResult of p as u sees it. */
    @SuppressWarnings("unchecked")
    private Map<String, Object> view(Map<String, Object> p, User u, StubServer s) {
        User sender = s.user((Integer) p.get("user_id"));
        List<Map<String, Object>> covers = new ArrayList<>();
        if (Integer.valueOf(1).equals(p.get("genre"))) {
            String images = (String) p.get("images");
            if (images != null && !images.isEmpty()) {
                for (String key : StubServer.GSON.fromJson(images, String[].class)) {
                    covers.add(map("img_url", key, "video_url", ""));
                }
            }
        } else if (p.get("video_url") != null && !((String) p.get("video_url")).isEmpty()) {
            covers.add(map("img_url", "", "video_url", p.get("video_url")));
        }
        List<Map<String, Object>> record = new ArrayList<>();
        long last = (Long) p.get("created");
        for (Map<String, Object> r : (List<Map<String, Object>>) p.get("record")) {
            record.add(map("user", person(s.user((Integer) r.get("user_id"))), "amount", r.get("amount")));
            last = (Long) r.get("time");
        }
        Map<String, Object> mine = received(p, u);
        boolean empty = ((List<?>) p.get("shares")).isEmpty();
        FriendRoutes friends = s.routes(FriendRoutes.class);
        return map("user", person(sender), "note", p.get("note"), "total_amount", p.get("total_amount"),
                "total_packet", p.get("total_packet"), "genre", p.get("genre"), "covers", covers,
                "is_mock", empty ? 2 : 1, "receive", mine == null ? "" : ((BigDecimal) mine.get("amount")).toPlainString(),
                "record", record, "recordcount", record.size(),
                "deduction", empty ? (last - (Long) p.get("created")) / 1000 : 0,
                "is_attention", friends != null && friends.following(u, sender) ? 1 : 0);
    }

    private Map<String, Object> find(String id, User u) {
        for (Map<String, Object> c : coupons) {
            if (String.valueOf(c.get("id")).equals(id) && c.get("user_id").equals(u.id)) {
                return c;
            }
        }
        throw fail("凡券币不存在");
    }
}
