// Part of the stand-in for the app's own HTTP API: the shop (goods, categories, cart, orders,
// addresses, reviews, merchant applications, merchant console, customers) over in-memory data.
package stubserver;

import static stubserver.StubServer.fail;
import static stubserver.StubServer.map;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Comparator;
import java.util.Date;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;

/**
 * Goods have a type (1 shop, 2 subsidy "补贴", 3 voucher "一元购"), a category of the tree and a
 * merchant (a user); status "0" on sale, "-1" off the shelf, "1" deleted. What one request creates
 * (cart lines, orders, addresses, replies, applications) the next one lists. Tests seed through the
 * public fields and helpers.
 */
public class ShopRoutes {

    public static class Category {
        public final int id;
        public final String name;
        public final int parentId;
        public String img = "";
        public int isActivity;
        /** Opened from the search page (v1/goods/updatenumclassify). */
        public int visits;

        Category(int id, String name, int parentId) {
            this.id = id;
            this.name = name;
            this.parentId = parentId;
        }
    }

    public static class Sku {
        public final String id;
        /** Attribute value ids joined by ":" (goods_sku key). */
        public final String key;
        public final String name;
        public double price;
        public int quantity;
        public String image = "";

        Sku(String id, String key, String name, double price, int quantity) {
            this.id = id;
            this.key = key;
            this.name = name;
            this.price = price;
            this.quantity = quantity;
        }
    }

    public static class Goods {
        public final String id;
        public final User merchant;
        public String name;
        public int type;
        public int categoryId;
        public double price;
        public int stock = 100;
        public int sales;
        public int likes;
        public String cover = "";
        public String video = "";
        /** The video's length in seconds, as the media host's avinfo tells it. */
        public double videoLength;
        /** The description page's body (HTML). */
        public String description = "";
        public String coupon = "";
        public String shipAddress = "";
        public String freight = "0";
        public String freightCost = "0";
        /** "0" on sale, "-1" off the shelf, "1" deleted. */
        public String status = "0";
        /** 1: share red packet ("圈粉") on. */
        public int share;
        /** Attribute titles, each with its values: {id, name}. */
        public final List<Map<String, Object>> attrs = new ArrayList<>();
        public final List<Sku> skus = new ArrayList<>();
        /** Parameters {name, val[]}, guarantees {name, desc}, album pictures. */
        public final List<Map<String, Object>> spu = new ArrayList<>();
        public final List<Map<String, Object>> guarantees = new ArrayList<>();
        public final List<String> album = new ArrayList<>();

        Goods(String id, User merchant) {
            this.id = id;
            this.merchant = merchant;
        }

        boolean onSale() {
            return "0".equals(status);
        }
    }

    public static class CartLine {
        public final String id;
        public final User user;
        public final Goods goods;
        public final Sku sku;
        public final String groupId;
        public final String source;
        public int num;

        CartLine(String id, User user, Goods goods, Sku sku, String groupId, String source, int num) {
            this.id = id;
            this.user = user;
            this.goods = goods;
            this.sku = sku;
            this.groupId = groupId;
            this.source = source;
            this.num = num;
        }
    }

    public static class OrderLine {
        public final Goods goods;
        public final Sku sku;
        public final int number;
        public final double price;

        OrderLine(Goods goods, Sku sku, int number) {
            this.goods = goods;
            this.sku = sku;
            this.number = number;
            this.price = sku != null ? sku.price : goods.price;
        }
    }

    public static class Order {
        public final String id;
        public final String orderNo;
        public final User buyer;
        public final User merchant;
        public final List<OrderLine> lines = new ArrayList<>();
        /** "1" unpaid, "2" to ship, "3" shipped, "4" done, "5" cancelled, "-1" return / exchange. */
        public String status = "1";
        public String placed = now();
        public String userName = "";
        public String userPhone = "";
        public String userAddress = "";
        public String shippingComp = "";
        public String shippingSn = "";
        public double freight;
        /** Self pickup: the code the buyer shows, the pickup point, whether it was picked up. */
        public String raisingNo;
        public Map<String, Object> raisingPoint;
        public int raisingStatus;
        public String raisingDesc = "";
        public String returnReason = "";
        public String returnExplain = "";

        /** Paid and not cancelled: what a red packet of its goods can be shared from. */
        boolean sharesRedPacket() {
            return !"1".equals(status) && !"5".equals(status) && lines.get(0).goods.share == 1;
        }

        Order(String id, String orderNo, User buyer, User merchant) {
            this.id = id;
            this.orderNo = orderNo;
            this.buyer = buyer;
            this.merchant = merchant;
        }

        double total() {
            double t = 0;
            for (OrderLine l : lines) {
                t += l.price * l.number;
            }
            return t;
        }
    }

    public static class Address {
        public final String id;
        public final User user;
        public String username;
        public String phone;
        public String[] codes;
        public String details;
        public String state = "0";

        Address(String id, User user) {
            this.id = id;
            this.user = user;
        }
    }

    public static class Comment {
        public final String id;
        public final Goods goods;
        public final User user;
        public final String content;
        public final long time = System.currentTimeMillis();
        public final List<String> images = new ArrayList<>();
        /** A reply: the comment it belongs to and the user it answers (may be null). */
        public Comment parent;
        public User pUser;

        Comment(String id, Goods goods, User user, String content) {
            this.id = id;
            this.goods = goods;
            this.user = user;
            this.content = content;
        }
    }

    /** Regions: id → {id, name, level "1".."4", parent_id}; a fixed table. */
    public final Map<String, Map<String, Object>> regions = new LinkedHashMap<>();
    public final Map<Integer, Category> categories = new LinkedHashMap<>();
    public final Map<String, Goods> goods = new LinkedHashMap<>();
    /** Icons of the shop home (id, name, img, status). */
    public final List<Map<String, Object>> controls = new ArrayList<>();
    public final List<CartLine> cart = new ArrayList<>();
    public final List<Order> orders = new ArrayList<>();
    public final List<Address> addresses = new ArrayList<>();
    public final List<Comment> comments = new ArrayList<>();
    /** user id → collected goods ids. */
    public final Map<Integer, List<String>> collections = new LinkedHashMap<>();
    /** user id → merchant application (the fields sent, plus status and agent). */
    public final Map<Integer, Map<String, Object>> applications = new LinkedHashMap<>();
    /** Order numbers sent to the wallet's pay pre-check (orderPreCheck). */
    public final List<String> payChecks = new ArrayList<>();

    private int nextId = 1;

    public ShopRoutes(StubServer s) {
        region("440000", "广东省", "1", "0");
        region("440300", "深圳市", "2", "440000");
        region("440305", "南山区", "3", "440300");
        region("440305001", "粤海街道", "4", "440305");
        region("440305002", "南头街道", "4", "440305");
        region("440304", "福田区", "3", "440300");
        region("440304001", "华富街道", "4", "440304");
        region("110000", "北京市", "1", "0");
        region("110100", "北京市", "2", "110000");
        region("110105", "朝阳区", "3", "110100");
        region("110105001", "望京街道", "4", "110105");

        // ---- home, categories, lists, search
        s.get("v1/goods/home", req -> map("is_follower", 1, "is_oneyuan", 1, "controls", controls,
                "followerList", briefs(2), "oneyuanList", briefs(3)));
        s.get("v1/goods/classify", req -> {
            int type = req.intParam("type", 1);
            int parent = req.intParam("level", 0) == 0 ? 0 : Integer.parseInt(req.required("parent_id"));
            List<Object> out = new ArrayList<>();
            for (Category c : children(parent)) {
                if (!inType(c.id, type).isEmpty()) {
                    out.add(category(c, false));
                }
            }
            return out;
        });
        s.get("v1/goods/classifylist", req -> {
            List<Object> out = new ArrayList<>();
            for (Category c : children(req.intParam("parent_id", 0))) {
                out.add(category(c, true));
            }
            return out;
        });
        s.get("v1/goods/goodslist", req -> {
            String two = req.param("classify_two_id");
            int cat = Integer.parseInt(two == null || two.isEmpty() ? req.required("classify_id") : two);
            List<Object> out = new ArrayList<>();
            for (Goods g : inType(cat, req.intParam("type", 1))) {
                out.add(brief(g));
            }
            return StubServer.page(out, req);
        });
        s.get("v1/goods/index", req -> StubServer.page(search(req), req));
        s.get("v1/goods/updatenumclassify", req -> {
            category(req.required("classifyid")).visits++;
            return "ok";
        });
        s.get("v1/goods/goodsdetails", req -> detail(goods(req.required("goods_id")), s.baseUrl()));
        s.get("goods/{id}/details.html", req -> StubServer.raw("<html><body>" + goods(req.param("id")).description
                + "</body></html>"));
        // the media host (ApiConfig.BASE_VIDEO_URL): "<key>?avinfo" tells the format of the goods video at that key
        s.get("{key}", req -> {
            for (Goods g : goods.values()) {
                if (req.param("avinfo") != null && ("/" + g.video).endsWith("/" + req.param("key"))) {
                    return StubServer.raw(map("format", map("duration", String.valueOf(g.videoLength))));
                }
            }
            throw fail("视频不存在");
        });
        s.get("v1/goods/collectlist", req -> {
            List<Object> out = new ArrayList<>();
            for (String id : collected(req.user())) {
                Goods g = goods.get(id);
                if (g != null && !"1".equals(g.status)) {
                    out.add(brief(g));
                }
            }
            return map("items", out);
        });

        // ---- cart
        s.post("v1/goodsshopcars/addshopcar", req -> {
            User u = req.user();
            Goods g = goods(req.required("goods_id"));
            Sku sku = sku(g, req.param("goods_sku_id"));
            int num = req.intParam("num", 0);
            if (num <= 0) {
                throw fail("商品数量有误");
            }
            String group = req.param("group_id") == null ? "" : req.param("group_id");
            for (CartLine l : cart) {
                if (l.user == u && l.goods == g && l.sku == sku && l.groupId.equals(group)) {
                    stock(g, sku, l.num + num);
                    l.num += num;
                    return map("id", l.id);
                }
            }
            stock(g, sku, num);
            CartLine l = new CartLine(String.valueOf(nextId++), u, g, sku, group,
                    req.param("source") == null ? "2" : req.param("source"), num);
            cart.add(l);
            return map("id", l.id);
        });
        s.get("v1/goodsshopcars/shopcarlist", req -> {
            User u = req.user();
            Map<User, List<Object>> byMerchant = new LinkedHashMap<>();
            for (CartLine l : cart) {
                if (l.user == u) {
                    byMerchant.computeIfAbsent(l.goods.merchant, k -> new ArrayList<>()).add(line(l));
                }
            }
            return new ArrayList<>(byMerchant.values());
        });
        s.post("v1/goodsshopcars/delshopcar", req -> {
            User u = req.user();
            List<String> ids = jsonList(req.required("id"));
            boolean any = cart.removeIf(l -> l.user == u && ids.contains(l.id));
            if (!any) {
                throw fail("购物车中没有这些商品");
            }
            return map("message", "删除成功");
        });
        s.post("v1/goodsshopcars/price", req -> {
            req.user();
            double total = 0;
            for (JsonElement e : JsonParser.parseString(req.required("goods")).getAsJsonArray()) {
                OrderLine l = orderLine(e.getAsJsonObject());
                total += l.price * l.number;
            }
            return money(total);
        });

        // ---- buy: confirm, order, pay pre-check, share query
        s.post("v1/orders/confirm", req -> {
            User u = req.user();
            List<Object> out = new ArrayList<>();
            for (JsonElement e : JsonParser.parseString(req.required("goods")).getAsJsonArray()) {
                OrderLine l = orderLine(e.getAsJsonObject());
                out.add(map("name", l.goods.name, "cover_picture", l.goods.cover,
                        "proterties_name", l.sku == null ? "" : l.sku.name, "price", money(l.price),
                        "number", String.valueOf(l.number)));
            }
            Address def = null;
            for (Address a : addresses) {
                if (a.user == u && "1".equals(a.state)) {
                    def = a;
                }
            }
            return map("goods", out, "address", def == null ? null : address(def));
        });
        s.post("v1/orders/addorder", req -> {
            User u = req.user();
            Address a = address(u, req.required("address_id"));
            List<OrderLine> lines = new ArrayList<>();
            for (JsonElement e : JsonParser.parseString(req.required("goods")).getAsJsonArray()) {
                lines.add(orderLine(e.getAsJsonObject()));
            }
            if (lines.isEmpty()) {
                throw fail("请选择商品");
            }
            Order o = newOrder(u, lines.get(0).goods.merchant);
            for (OrderLine l : lines) {
                stock(l.goods, l.sku, l.number);
                o.lines.add(l);
                cart.removeIf(c -> c.user == u && c.goods == l.goods && c.sku == l.sku);
            }
            o.userName = a.username;
            o.userPhone = a.phone;
            o.userAddress = fullAddress(a);
            return map("order_no", o.orderNo);
        });
        s.post("v1/sheng-pay-wallet/goods-pay-unifiedorder", req -> {
            Order o = order(req.required("order_no"));
            if (o.buyer != req.user()) {
                throw fail("订单不存在");
            }
            if (!"1".equals(o.status)) {
                throw fail("订单状态已变更，无需支付");
            }
            payChecks.add(o.orderNo);
            // a prepay order for the wallet's cashier (walletsdk_common.bean.PreOrderRespone)
            return map("appId", "stub", "mchId", String.valueOf(o.merchant.id), "nonceStr", StubServer.randomHex(16),
                    "prepayId", "pp" + o.orderNo, "sign", StubServer.randomHex(32), "signType", "MD5",
                    "timestamp", String.valueOf(System.currentTimeMillis() / 1000), "tradeType", req.param("tradeType"),
                    "isRedpacket", String.valueOf(o.lines.get(0).goods.share));
        });
        s.post("v1/orders/share-query", req -> {
            Order o = order(req.required("order_no"));
            if (o.buyer != req.user()) {
                throw fail("订单不存在");
            }
            OrderLine first = o.lines.get(0);
            return map("id", o.id, "order_no", o.orderNo, "isShare", o.sharesRedPacket() ? "1" : "0",
                    "img", first.goods.cover, "goods_id", first.goods.id);
        });

        // ---- orders
        s.get("v1/orders/list", req -> orderPage(req.user(), false, req.param("status")));
        s.get("v1/orders/merchant-list", req -> orderPage(req.user(), true, req.param("status")));
        s.get("v1/orders/merchant-detail", req -> {
            User u = req.user();
            Order o = order(req.required("order_no"));
            if (o.merchant != u && o.buyer != u) {
                throw fail("无权查看该订单");
            }
            return order(o);
        });
        s.post("v1/orders/delete", req -> {
            User u = req.user();
            Order o = null;
            for (Order x : orders) {
                if (x.id.equals(req.required("id"))) {
                    o = x;
                }
            }
            if (o == null || (o.merchant != u && o.buyer != u)) {
                throw fail("订单不存在");
            }
            if (!"4".equals(o.status)) {
                throw fail("只能删除已完成的订单");
            }
            orders.remove(o);
            return map("message", "删除成功");
        });
        s.post("v1/orders/return", req -> {
            Order o = order(req.required("order_no"));
            if (o.buyer != req.user()) {
                throw fail("订单不存在");
            }
            if ("1".equals(o.status) || "5".equals(o.status) || "-1".equals(o.status)) {
                throw fail("该订单不能申请退换货");
            }
            o.status = "-1";
            o.returnReason = req.param("return_reason");
            o.returnExplain = req.param("return_explain");
            return map("id", o.id);
        });
        s.get("v1/orders/self-raising", req -> {
            Order o = order(req.required("order_no"));
            if (o.buyer != req.user() || o.raisingNo == null) {
                throw fail("该订单不是自提订单");
            }
            return map("id", Integer.parseInt(o.id), "order_no", o.orderNo, "self_raising", 1,
                    "self_raising_no", o.raisingNo, "raising_status", o.raisingStatus,
                    "status", Integer.parseInt(o.status), "place_order", o.placed,
                    "total_price", money(o.total()), "selfRaisingAddress", o.raisingPoint);
        });
        s.post("v1/orders/confirm-raising", req -> {
            Order o = order(req.required("order_no"));
            if (o.merchant != req.user()) {
                throw fail("不是本店的订单");
            }
            if (o.raisingNo == null || !o.raisingNo.equals(req.param("self_raising_no"))) {
                throw fail("提货码不正确");
            }
            if (o.raisingStatus == 1) {
                throw fail("该订单已提货");
            }
            o.raisingStatus = 1;
            o.raisingDesc = req.param("raising_desc");
            o.status = "4";
            return map("message", "提货成功");
        });

        // ---- addresses
        s.get("v1/address/list", req -> {
            User u = req.user();
            List<Object> out = new ArrayList<>();
            for (Address a : addresses) {
                if (a.user == u) {
                    out.add(address(a));
                }
            }
            return out;
        });
        s.post("v1/address/add", req -> {
            Address a = new Address(String.valueOf(nextId++), req.user());
            fill(a, req);
            addresses.add(a);
            return address(a);
        });
        s.post("v1/address/edit", req -> {
            Address a = address(req.user(), req.required("id"));
            fill(a, req);
            return address(a);
        });
        s.post("v1/address/delete", req -> {
            addresses.remove(address(req.user(), req.required("id")));
            return map();
        });
        s.post("v1/address/default", req -> {
            setState(address(req.user(), req.required("id")), req.required("state"));
            return map("message", "设置成功");
        });
        s.get("v1/address/region", req -> new ArrayList<>(regions.values()));

        // ---- reviews
        s.get("v1/comments/commentlist", req -> {
            Goods g = goods(req.required("goods_id"));
            List<Object> out = new ArrayList<>();
            for (Comment c : comments) {
                if (c.goods == g && c.parent == null) {
                    List<Object> child = new ArrayList<>();
                    for (Comment r : replies(c)) {
                        child.add(map("content", r.content, "user", person(r.user),
                                "p_user_id", r.pUser == null ? "" : String.valueOf(r.pUser.id)));
                    }
                    Map<String, Object> m = comment(c);
                    m.put("comment_id", c.id);
                    m.put("child", child);
                    out.add(m);
                }
            }
            return map("items", out);
        });
        s.get("v1/comments/commentdetails", req -> {
            Comment c = comment(req.required("comment_id"));
            List<Object> subset = new ArrayList<>();
            for (Comment r : replies(c)) {
                subset.add(map("content", r.content, "user", person(r.user),
                        "p_user", r.pUser == null ? null : person(r.pUser),
                        "p_user_id", r.pUser == null ? "" : String.valueOf(r.pUser.id)));
            }
            return map("parent", comment(c), "subset", subset);
        });
        s.post("v1/comments/addcomment", req -> {
            User u = req.user();
            String content = req.param("content");
            if (content == null || content.trim().isEmpty()) {
                throw fail("评论内容不能为空");
            }
            Goods g = goods(req.required("goods_id"));
            Comment c = new Comment(String.valueOf(nextId++), g, u, content);
            String pId = req.param("p_id");
            if (pId != null && !pId.isEmpty()) {
                Comment parent = comment(pId);
                c.parent = parent.parent != null ? parent.parent : parent;
                String pUser = req.param("p_user_id");
                c.pUser = pUser == null || pUser.isEmpty() ? null : req.server().user(Integer.parseInt(pUser));
            }
            comments.add(c);
            return map("message", "评论成功");
        });

        // ---- become a merchant
        s.post("v1/merchant", req -> {
            User u = req.user();
            if (!"-1".equals(u.info.get("isMerchant"))) {
                throw fail("您已提交过商户资料");
            }
            return apply(u, req);
        });
        s.put("v1/merchant", req -> {
            User u = req.user();
            if (!"2".equals(u.info.get("isMerchant"))) {
                throw fail("没有需要修改的商户资料");
            }
            return apply(u, req);
        });

        // ---- merchant console: warehouse, shelves, group shop windows
        s.get("v1/goods/warehouse", req -> {
            User u = req.user();
            int type = req.intParam("type", 0);
            List<Object> out = new ArrayList<>();
            for (Goods g : goods.values()) {
                if (g.merchant == u && !"1".equals(g.status)
                        && (type == 0 || (type == 1) == g.onSale())) {
                    out.add(shelf(g));
                }
            }
            return StubServer.page(out, req);
        });
        s.post("v1/goods/updatestatus", req -> {
            Goods g = own(req);
            int type = req.intParam("type", 0);
            if (type == 1) {
                g.status = "-1";
            } else if (type == 2) {
                g.status = "0";
            } else if (type == 3) {
                g.status = "1";
            } else {
                throw fail("操作类型有误");
            }
            return "ok";
        });
        s.post("v1/goods/sharered", req -> {
            Goods g = own(req);
            g.share = g.share == 1 ? 0 : 1;
            return shelf(g);
        });
        s.get("v1/groupgoods/groupshops", req -> map("goods",
                req.server().routes(GroupRoutes.class).group(req.required("group_id")).goods, "user", null));
        s.post("v1/groupgoods/manage", req -> {
            User u = req.user();
            GroupRoutes.Group g = req.server().routes(GroupRoutes.class).group(req.required("group_id"));
            if (!g.isAdmin(u)) {
                throw fail("只有群主或管理员可以管理商铺");
            }
            List<String> ids = new ArrayList<>();
            for (String id : req.required("goods_id").replaceAll("[\\[\\]\"\\s]", "").split(",")) {
                if (!id.isEmpty()) {
                    ids.add(id);
                }
            }
            if (req.intParam("type", 0) == 1) {
                for (String id : ids) {
                    Goods x = goods(id);
                    if (x.merchant != u) {
                        throw fail("只能添加自己的商品");
                    }
                    g.goods.removeIf(m -> id.equals(m.get("id")));
                    g.goods.add(window(x));
                }
            } else {
                g.goods.removeIf(m -> ids.contains(String.valueOf(m.get("id"))));
            }
            return map("message", "OK");
        });

        // ---- customers and the merchants one brought in
        s.get("v1/users/customers", req -> {
            User u = req.user();
            Map<User, Double> spent = new LinkedHashMap<>();
            for (Order o : orders) {
                if (o.merchant == u && paid(o)) {
                    spent.merge(o.buyer, o.total(), Double::sum);
                }
            }
            List<Object> out = new ArrayList<>();
            for (Map.Entry<User, Double> e : spent.entrySet()) {
                Map<String, Object> m = person(e.getKey());
                m.put("amount", money(e.getValue()));
                out.add(m);
            }
            return StubServer.page(out, req);
        });
        s.get("v1/users/merchants", req -> {
            User u = req.user();
            List<Object> out = new ArrayList<>();
            for (Map.Entry<Integer, Map<String, Object>> e : applications.entrySet()) {
                if (String.valueOf(u.id).equals(e.getValue().get("agent"))) {
                    User m = req.server().user(e.getKey());
                    double sold = 0;
                    for (Order o : orders) {
                        if (o.merchant == m && paid(o)) {
                            sold += o.total();
                        }
                    }
                    Map<String, Object> p = person(m);
                    p.put("amount", money(sold));
                    p.put("contact", e.getValue().get("contact"));
                    out.add(p);
                }
            }
            return StubServer.page(out, req);
        });
    }

    // ---- seeding (tests)

    public Category category(String name, int parentId) {
        Category c = new Category(nextId++, name, parentId);
        categories.put(c.id, c);
        return c;
    }

    public Goods goods(User merchant, String name, int type, int categoryId, double price) {
        Goods g = new Goods(String.valueOf(nextId++), merchant);
        g.name = name;
        g.type = type;
        g.categoryId = categoryId;
        g.price = price;
        goods.put(g.id, g);
        return g;
    }

    /** An attribute of g (e.g. 颜色) with its values (红, 蓝). */
    public void attr(Goods g, String title, String... values) {
        List<Object> data = new ArrayList<>();
        for (String v : values) {
            data.add(map("id", nextId++, "name", v));
        }
        g.attrs.add(map("title", title, "data", data));
    }

    /** A sku of g with one value of each attribute, in attribute order. */
    public Sku sku(Goods g, double price, int quantity, String... values) {
        List<String> ids = new ArrayList<>();
        for (int i = 0; i < values.length; i++) {
            for (Object o : (List<?>) g.attrs.get(i).get("data")) {
                Map<?, ?> v = (Map<?, ?>) o;
                if (v.get("name").equals(values[i])) {
                    ids.add(String.valueOf(v.get("id")));
                }
            }
        }
        Sku sku = new Sku(String.valueOf(nextId++), String.join(":", ids), String.join(" ", values), price, quantity);
        g.skus.add(sku);
        return sku;
    }

    public Order order(User buyer, Goods g, int number, String status) {
        Order o = newOrder(buyer, g.merchant);
        o.lines.add(new OrderLine(g, g.skus.isEmpty() ? null : g.skus.get(0), number));
        o.status = status;
        return o;
    }

    /** Makes o a self-pickup order with a pickup code; the pickup point is the merchant's. */
    public void selfPickup(Order o, String name, String phone, String address) {
        o.raisingNo = String.valueOf(100000 + StubServer.RANDOM.nextInt(900000));
        o.raisingPoint = map("id", 1, "merchant_id", o.merchant.id, "name", name, "phone", phone,
                "address", address, "is_default", 1, "lat", 22.54, "lng", 113.93);
    }

    public CartLine cartLine(User u, Goods g, Sku sku, int num) {
        CartLine l = new CartLine(String.valueOf(nextId++), u, g, sku, "", "2", num);
        cart.add(l);
        return l;
    }

    /** An address in 广东省 深圳市 南山区 粤海街道. */
    public Address address(User u, String username, String phone, String details) {
        Address a = new Address(String.valueOf(nextId++), u);
        a.username = username;
        a.phone = phone;
        a.details = details;
        a.codes = new String[]{"440000", "440300", "440305", "440305001"};
        addresses.add(a);
        return a;
    }

    public Comment comment(User u, Goods g, String content) {
        Comment c = new Comment(String.valueOf(nextId++), g, u, content);
        comments.add(c);
        return c;
    }

    public void collect(User u, Goods g) {
        collected(u).add(g.id);
    }

    /** The review of a merchant application: "1" approved, "2" refused. */
    public void review(User u, String status) {
        applications.get(u.id).put("status", status);
        u.info.put("isMerchant", status);
    }

    // ---- lookups

    private Goods goods(String id) {
        Goods g = goods.get(id);
        if (g == null || !g.onSale()) {
            throw fail("商品不存在或已下架");
        }
        return g;
    }

    private Goods own(Request req) {
        Goods g = goods.get(req.required("goods_id"));
        if (g == null || "1".equals(g.status) || g.merchant != req.user()) {
            throw fail("商品不存在");
        }
        return g;
    }

    private static Sku sku(Goods g, String id) {
        if (g.skus.isEmpty()) {
            return null;
        }
        for (Sku s : g.skus) {
            if (s.id.equals(id)) {
                return s;
            }
        }
        throw fail("请选择商品规格");
    }

    private static void stock(Goods g, Sku sku, int wanted) {
        if (wanted > (sku != null ? sku.quantity : g.stock)) {
            throw fail("库存不足");
        }
    }

    private Category category(String id) {
        Category c = id == null ? null : categories.get(Integer.valueOf(id));
        if (c == null) {
            throw fail("分类不存在");
        }
        return c;
    }

    private List<Category> children(int parent) {
        List<Category> out = new ArrayList<>();
        for (Category c : categories.values()) {
            if (c.parentId == parent) {
                out.add(c);
            }
        }
        return out;
    }

    private boolean under(int cat, int root) {
        for (Category c = categories.get(cat); c != null; c = categories.get(c.parentId)) {
            if (c.id == root) {
                return true;
            }
        }
        return false;
    }

    /** Goods on sale of a type (0: any) in a category's subtree (0: all). */
    private List<Goods> inType(int cat, int type) {
        List<Goods> out = new ArrayList<>();
        for (Goods g : goods.values()) {
            if (g.onSale() && (type == 0 || g.type == type) && (cat == 0 || under(g.categoryId, cat))) {
                out.add(g);
            }
        }
        return out;
    }

    private List<Object> search(Request req) {
        String name = req.param("name") == null ? "" : req.param("name").trim();
        List<Goods> found = new ArrayList<>();
        for (Goods g : inType(req.intParam("classify_id", 0), req.intParam("type", 0))) {
            if (g.name.contains(name)) {
                found.add(g);
            }
        }
        // sales_volumes "0": best sellers first; cost_price "0": dearest first, "1": cheapest first
        if ("0".equals(req.param("sales_volumes"))) {
            found.sort(Comparator.comparingInt((Goods g) -> g.sales).reversed());
        } else if (req.param("cost_price") != null) {
            Comparator<Goods> byPrice = Comparator.comparingDouble(g -> g.price);
            found.sort("0".equals(req.param("cost_price")) ? byPrice.reversed() : byPrice);
        }
        List<Object> out = new ArrayList<>();
        for (Goods g : found) {
            out.add(brief(g));
        }
        return out;
    }

    private Order order(String orderNo) {
        for (Order o : orders) {
            if (o.orderNo.equals(orderNo)) {
                return o;
            }
        }
        throw fail("订单不存在");
    }

    private Order newOrder(User buyer, User merchant) {
        int n = nextId++;
        Order o = new Order(String.valueOf(n), new SimpleDateFormat("yyyyMMdd", Locale.CHINA).format(new Date())
                + String.format(Locale.ROOT, "%06d", n), buyer, merchant);
        orders.add(o);
        return o;
    }

    private static boolean paid(Order o) {
        return Arrays.asList("2", "3", "4").contains(o.status);
    }

    /** One {group_id, goods_id, goods_sku_id, number} entry of a goods list the app sends. */
    private OrderLine orderLine(JsonObject o) {
        Goods g = goods(str(o, "goods_id"));
        int number = Integer.parseInt(str(o, "number").isEmpty() ? "0" : str(o, "number"));
        if (number <= 0) {
            throw fail("商品数量有误");
        }
        return new OrderLine(g, sku(g, str(o, "goods_sku_id")), number);
    }

    private Address address(User u, String id) {
        for (Address a : addresses) {
            if (a.user == u && a.id.equals(id)) {
                return a;
            }
        }
        throw fail("收货地址不存在");
    }

    private void fill(Address a, Request req) {
        String[] codes = {req.required("province_code"), req.required("city_code"),
                req.required("areacode_code"), req.required("county_code")};
        for (int i = 0; i < codes.length; i++) {
            Map<String, Object> r = regions.get(codes[i]);
            if (r == null || !r.get("level").equals(String.valueOf(i + 1))
                    || (i > 0 && !r.get("parent_id").equals(codes[i - 1]))) {
                throw fail("所在地区有误");
            }
        }
        a.username = req.required("username");
        a.phone = req.required("phone");
        a.details = req.required("details");
        a.codes = codes;
        setState(a, "1".equals(req.param("state")) ? "1" : "0");
    }

    private void setState(Address a, String state) {
        if ("1".equals(state)) {
            for (Address other : addresses) {
                if (other.user == a.user) {
                    other.state = "0";
                }
            }
        }
        a.state = state;
    }

    private Comment comment(String id) {
        for (Comment c : comments) {
            if (c.id.equals(id)) {
                return c;
            }
        }
        throw fail("评论不存在");
    }

    private List<Comment> replies(Comment c) {
        List<Comment> out = new ArrayList<>();
        for (Comment r : comments) {
            if (r.parent == c) {
                out.add(r);
            }
        }
        return out;
    }

    private List<String> collected(User u) {
        return collections.computeIfAbsent(u.id, k -> new ArrayList<>());
    }

    private Object apply(User u, Request req) {
        Map<String, Object> app = new LinkedHashMap<>();
        for (String f : new String[]{"idcard", "merchant_name", "city", "address", "contact", "nature",
                "idcard_front", "idcard_verso", "enterprise_qualification", "outside", "internal", "logo"}) {
            app.put(f, req.required(f));
        }
        for (String f : new String[]{"business_certificate", "pbp", "agent"}) {
            app.put(f, req.param(f));
        }
        app.put("status", "0");
        applications.put(u.id, app);
        u.info.put("isMerchant", "0");
        u.info.put("nature", Integer.parseInt(req.required("nature")));
        return map("id", u.id, "status", "0");
    }

    private void region(String id, String name, String level, String parent) {
        regions.put(id, map("id", id, "name", name, "level", level, "parent_id", parent));
    }

    // ---- answers

    private Map<String, Object> category(Category c, boolean withMore) {
        List<Object> more = new ArrayList<>();
        if (withMore) {
            for (Category k : children(c.id)) {
                more.add(category(k, false));
            }
        }
        return map("cat_id", c.id, "cat_name", c.name, "img", c.img, "is_activity", c.isActivity,
                "more", withMore ? more : null);
    }

    private List<Object> briefs(int type) {
        List<Object> out = new ArrayList<>();
        for (Goods g : inType(0, type)) {
            out.add(map("id", g.id, "name", g.name, "cover_picture", g.cover, "cost_price", money(g.price), "type", g.type));
        }
        return out;
    }

    private Map<String, Object> brief(Goods g) {
        int praise = 0;
        for (Comment c : comments) {
            if (c.goods == g && c.parent == null) {
                praise++;
            }
        }
        return map("id", g.id, "name", g.name, "cover_picture", g.cover, "like", String.valueOf(g.likes),
                "sales_volume", String.valueOf(g.sales), "sales_volumes", String.valueOf(g.sales),
                "cost_price", money(g.price), "coupon", g.coupon, "cost_oupons", g.coupon,
                "praise_num", String.valueOf(praise), "praise_percentage", praise == 0 ? "0" : "100");
    }

    private Map<String, Object> detail(Goods g, String baseUrl) {
        Map<String, Object> skus = new LinkedHashMap<>();
        double min = g.price;
        double max = g.price;
        for (int i = 0; i < g.skus.size(); i++) {
            Sku s = g.skus.get(i);
            skus.put(s.key, sku(s));
            min = i == 0 ? s.price : Math.min(min, s.price);
            max = i == 0 ? s.price : Math.max(max, s.price);
        }
        Comment last = null;
        int praise = 0;
        for (Comment c : comments) {
            if (c.goods == g && c.parent == null) {
                last = c;
                praise++;
            }
        }
        List<Object> album = new ArrayList<>();
        for (String p : g.album) {
            album.add(map("picture", p));
        }
        Map<String, Object> d = map("id", g.id, "name", g.name, "min", money(min), "max", money(max),
                "praise_num", String.valueOf(praise), "like", String.valueOf(g.likes),
                "sales_volume", String.valueOf(g.sales), "freight", g.freight, "freight_cost", g.freightCost,
                "ship_address", g.shipAddress, "cover_video", g.video, "cover_picture", g.cover,
                "cost_price", money(g.price), "stock_number", String.valueOf(g.stock),
                "details", baseUrl + "goods/" + g.id + "/details.html", "merchant", map("id", String.valueOf(g.merchant.id)),
                "comment", last == null ? null : map("content", last.content),
                "user", last == null ? null : person(last.user),
                "goods_sku", skus, "sku_attr", g.attrs.isEmpty() ? null : g.attrs,
                "goods_spu", g.spu, "guarantee", g.guarantees, "goods_album", album);
        // the older two-list form of the first two attributes (size / colour popup)
        if (g.attrs.size() == 2) {
            d.put("goods_sku_p", skuSide(g.attrs.get(0), "p_id", g.cover));
            d.put("goods_sku_v", skuSide(g.attrs.get(1), "v_id", null));
        }
        return d;
    }

    private static Map<String, Object> skuSide(Map<String, Object> attr, String idName, String img) {
        List<Object> data = new ArrayList<>();
        for (Object o : (List<?>) attr.get("data")) {
            Map<?, ?> v = (Map<?, ?>) o;
            Map<String, Object> m = map(idName, String.valueOf(v.get("id")), "name", v.get("name"));
            if (img != null) {
                m.put("img", img);
            }
            data.add(m);
        }
        return map("title", attr.get("title"), "data", data);
    }

    private static Map<String, Object> sku(Sku s) {
        return s == null ? null : map("id", s.id, "proterties", s.key, "proterties_name", s.name,
                "market_price", money(s.price), "quantity", String.valueOf(s.quantity), "path_images", s.image);
    }

    private static Map<String, Object> line(CartLine l) {
        return map("id", l.id, "goods_id", l.goods.id, "goods_sku_id", l.sku == null ? "" : l.sku.id,
                "group_id", l.groupId, "merchant_id", String.valueOf(l.goods.merchant.id), "source", l.source,
                "num", String.valueOf(l.num),
                "goods", map("name", l.goods.name, "cover_picture", l.goods.cover, "cost_price",
                        money(l.sku != null ? l.sku.price : l.goods.price)),
                "goods_sku", sku(l.sku));
    }

    /** No status (or the merchant's "-1"): every order; else the orders in that status; the buyer's "-1": returns. */
    private Map<String, Object> orderPage(User u, boolean asMerchant, String status) {
        List<Object> out = new ArrayList<>();
        for (Order o : orders) {
            if ((asMerchant ? o.merchant : o.buyer) == u
                    && (status == null || status.isEmpty() || (asMerchant && "-1".equals(status))
                    || status.equals(o.status))) {
                out.add(order(o));
            }
        }
        return map("items", out);
    }

    private static Map<String, Object> order(Order o) {
        List<Object> items = new ArrayList<>();
        for (OrderLine l : o.lines) {
            items.add(map("goods_img", l.goods.cover, "goods_name", l.goods.name, "number", String.valueOf(l.number),
                    "item_number", l.goods.id, "attribute", l.sku == null ? "" : l.sku.name,
                    "current_price", l.price, "total_price", l.price * l.number, "deduction", 0.0));
        }
        return map("id", o.id, "order_no", o.orderNo, "status", o.status, "place_order", o.placed,
                "order_item", items, "freight_cost", o.freight,
                "shipping_compname", o.shippingComp, "shipping_sn", o.shippingSn,
                "user_address", o.userAddress, "user_name", o.userName, "user_phone", o.userPhone,
                "im_identifier", o.buyer.imIdentifier);
    }

    private String fullAddress(Address a) {
        StringBuilder sb = new StringBuilder();
        for (String c : a.codes) {
            sb.append(regions.get(c).get("name"));
        }
        return sb.append(a.details).toString();
    }

    private Map<String, Object> address(Address a) {
        Map<String, Object> m = map("id", a.id, "username", a.username, "phone", a.phone,
                "address", fullAddress(a), "details", a.details, "state", a.state);
        String[] level = {"province", "city", "areacode", "county"};
        for (int i = 0; i < 4; i++) {
            m.put(level[i] + "_code", a.codes[i]);
            m.put(level[i] + "_name", regions.get(a.codes[i]).get("name"));
        }
        return m;
    }

    private static Map<String, Object> comment(Comment c) {
        return map("content", c.content, "user", person(c.user), "comment_time", c.time,
                "image_path", c.images, "orderItem", map("goods_name", c.goods.name));
    }

    private static Map<String, Object> shelf(Goods g) {
        return map("id", g.id, "name", g.name, "cost_price", money(g.price), "sales_volumes", String.valueOf(g.sales),
                "stock_number", String.valueOf(g.stock), "cover_picture", g.cover, "status", g.status, "type", g.share);
    }

    /** A goods entry of a group's shop window: the shop window and the group shop list read it. */
    private static Map<String, Object> window(Goods g) {
        Map<String, Object> m = shelf(g);
        m.put("price", money(g.price));
        m.put("cover", g.cover);
        m.put("type", g.type);
        return m;
    }

    private static Map<String, Object> person(User u) {
        return map("id", String.valueOf(u.id), "im_identifier", u.imIdentifier, "nickname", u.info.get("nickname"),
                "avatar", u.info.get("avatar"), "personalized", u.info.get("personalized"), "phone", u.phone);
    }

    private static String str(JsonObject o, String name) {
        JsonElement e = o.get(name);
        return e == null || e.isJsonNull() ? "" : e.getAsString();
    }

    private static List<String> jsonList(String json) {
        List<String> out = new ArrayList<>();
        for (JsonElement e : JsonParser.parseString(json).getAsJsonArray()) {
            out.add(e.getAsString());
        }
        return out;
    }

    static String money(double v) {
        return String.format(Locale.ROOT, "%.2f", v);
    }

    private static String now() {
        return new SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.CHINA).format(new Date());
    }
}
