// Part of the stand-in for the app's own HTTP API: coupon coins (凡券币), their prize and the e-signing
// form before a prize, over in-memory data.
package stubserver;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import static stubserver.StubServer.fail;
import static stubserver.StubServer.map;
import static stubserver.StubServer.page;

/**
 * Each coupon is a map in WelleRaBiEntity.ItemsBean's JSON fields plus user_id. Claiming a prize needs
 * the user's e-signing first (status 0 sends the app to the form); a claimed coupon gets status 2 and
 * loses its button.
 */
public class RedPacketRoutes {
    /** {id, user_id, nominal_value, dateline, status, source, prize_status, is_flag, is_click} */
    public final List<Map<String, Object>> coupons = new ArrayList<>();
    /** user id → {name, idcard, bank_card, mobile} sent with the e-signing form */
    public final Map<Integer, Map<String, Object>> signings = new LinkedHashMap<>();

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
