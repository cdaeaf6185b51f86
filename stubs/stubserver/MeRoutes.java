// Part of the stand-in for the app's own HTTP API: the Me tab (profile edits, QR codes, service phone,
// blacklist, report and complaint, leaflets) over in-memory data.
package stubserver;

import com.google.zxing.BarcodeFormat;
import com.google.zxing.EncodeHintType;
import com.google.zxing.common.BitMatrix;
import com.google.zxing.qrcode.QRCodeWriter;

import java.awt.image.BufferedImage;
import java.io.ByteArrayOutputStream;
import java.util.ArrayList;
import java.util.Collections;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import javax.imageio.ImageIO;

import static stubserver.StubServer.fail;
import static stubserver.StubServer.map;
import static stubserver.StubServer.page;
import static stubserver.StubServer.raw;

/**
 * Profile edits change {@link User#info} (what getUserInfo answers). Each user has a blacklist of user
 * ids; the add is the chat/profile screens' (im_identifiers[] may hold user ids or IM identifiers).
 * Reports, complaints, QR contents and leaflets are kept in the public lists for later screens and tests.
 */
public class MeRoutes {
    /** Profile fields the app's update form may send, as they are stored in User.info. */
    private static final String[][] PROFILE_FIELDS = {{"nickname", "nickname"}, {"sex", "sex"},
            {"birthday", "birthday"}, {"avatar", "avatar"}, {"homepage_cover", "homepage_cover"},
            {"personalized", "personalized"}, {"company", "company"}, {"com_title", "com_title"},
            {"com_address", "com_address"}, {"postcode", "postcode"}, {"phone", "phone"}, {"email", "email"},
            {"allow_phone_search", "allowPhoneSearch"}, {"allow_fquid_search", "allowUidSearch"}};

    /** user id → blocked user ids, in the order they were added */
    public final Map<Integer, List<Integer>> blacklists = new LinkedHashMap<>();
    /** {id, user_id, content, linkfree, files} */
    public final List<Map<String, Object>> reports = new ArrayList<>();
    /** {id, user_id, content, phone, images} */
    public final List<Map<String, Object>> complaints = new ArrayList<>();
    /** contents the QR images were made for, in order */
    public final List<String> qrContents = new ArrayList<>();
    /** {id, user_id, group_id, groupname, title, address, sex, age, number, img} */
    public final List<Map<String, Object>> leaflets = new ArrayList<>();
    public String servicePhone = "400-800-1234";

    private final StubServer server;

    public MeRoutes(StubServer s) {
        server = s;
        s.post("v1/users/update", req -> {
            User u = req.user();
            String nickname = req.param("nickname");
            if (nickname != null && nickname.trim().isEmpty()) {
                throw fail("昵称不能为空");
            }
            for (String[] f : PROFILE_FIELDS) {
                String v = req.param(f[0]);
                if (v != null) {
                    u.info.put(f[1], f[1].startsWith("allow") ? (Object) ("1".equals(v) ? 1 : 0) : v);
                }
            }
            return u.info;
        });
        s.get("v1/users/qrcode", req -> {
            req.user();
            qrContents.add(req.required("content"));
            return map("qrcode_url", server.baseUrl() + "qr/" + qrContents.size() + ".png");
        });
        // the picture of the N-th QR content, drawn by ZXing
        s.get("qr/{file}", req -> raw(png(qrContents.get(Integer.parseInt(req.param("file").replace(".png", "")) - 1))));
        s.get("v1/users/merchant-qrcode", req -> {
            Object code = req.user().info.get("agent_qrcode");
            return map("agent_qrcode", code == null ? "" : code);
        });
        s.get("v1/users/service", req -> {
            req.user();
            return servicePhone;
        });
        s.get("v1/users/blacklist", req -> {
            List<Map<String, Object>> items = new ArrayList<>();
            for (int id : blacklist(req.user())) {
                User b = server.user(id);
                items.add(map("friend_id", String.valueOf(id), "im_identifier", b.imIdentifier,
                        "nickname", b.info.get("nickname"), "avatar", b.info.get("avatar")));
            }
            return page(items, req);
        });
        s.post("v1/users/add-black", req -> {
            List<Integer> list = blacklist(req.user());
            for (User b : users(req)) {
                if (!list.contains(b.id)) {
                    list.add(b.id);
                }
            }
            return map("message", "已加入黑名单");
        });
        s.post("v1/users/remove-black", req -> {
            List<Integer> list = blacklist(req.user());
            for (User b : users(req)) {
                list.remove((Integer) b.id);
            }
            return map("message", "已移出黑名单");
        });
        s.post("v1/users/report", req -> {
            Map<String, Object> r = map("id", reports.size() + 1, "user_id", req.user().id,
                    "content", req.required("content"), "linkfree", str(req.param("linkfree")), "files", str(req.param("files")));
            reports.add(r);
            return r;
        });
        s.post("v1/users/complaint", req -> {
            Map<String, Object> c = map("id", complaints.size() + 1, "user_id", req.user().id,
                    "content", req.required("content"), "phone", req.required("phone"), "images", str(req.param("images")));
            complaints.add(c);
            return c;
        });
        s.get("v1/leaflets/grouplist", req -> {
            List<Map<String, Object>> out = new ArrayList<>();
            for (GroupRoutes.Group g : leafletGroups(req.user())) {
                out.add(map("id", g.id, "groupname", g.data.get("groupname")));
            }
            return out;
        });
        s.post("v1/leaflets/addleaflet", req -> {
            User u = req.user();
            String groupId = req.required("group_id");
            GroupRoutes.Group group = null;
            for (GroupRoutes.Group g : leafletGroups(u)) {
                if (g.id.equals(groupId)) {
                    group = g;
                }
            }
            if (group == null) {
                throw fail("只能在自己管理的社群发布传单");
            }
            Map<String, Object> l = map("id", leaflets.size() + 1, "user_id", u.id, "group_id", group.id,
                    "groupname", group.data.get("groupname"), "title", req.required("title"),
                    "address", req.required("address"), "sex", req.intParam("sex", 0), "age", req.intParam("age", 0),
                    "number", req.intParam("number", 100), "img", str(req.param("img")));
            leaflets.add(l);
            MessageRoutes messages = server.routes(MessageRoutes.class);
            if (messages != null) {
                messages.flyerSent(u);
            }
            return l;
        });
    }

    private List<Integer> blacklist(User u) {
        return blacklists.computeIfAbsent(u.id, k -> new ArrayList<>());
    }

    /** The users named by im_identifiers[] (user ids or IM identifiers); refuses an unknown one. */
    private List<User> users(Request req) {
        List<User> out = new ArrayList<>();
        for (String v : req.params("im_identifiers")) {
            User b = server.userByImId(v);
            if (b == null && v.matches("\\d+")) {
                b = server.user(Integer.parseInt(v));
            }
            if (b == null) {
                throw fail("用户不存在");
            }
            out.add(b);
        }
        if (out.isEmpty()) {
            throw fail("请选择用户");
        }
        return out;
    }

    /** The groups u owns or manages: the ones a leaflet may go to. */
    private List<GroupRoutes.Group> leafletGroups(User u) {
        List<GroupRoutes.Group> out = new ArrayList<>();
        GroupRoutes groups = server.routes(GroupRoutes.class);
        if (groups != null) {
            for (GroupRoutes.Group g : groups.groups.values()) {
                if (g.isAdmin(u)) {
                    out.add(g);
                }
            }
        }
        return out;
    }

    private static String str(String v) {
        return v == null ? "" : v;
    }

    /** A PNG of the QR code of content (UTF-8), black modules on white. */
    private static byte[] png(String content) throws Exception {
        BitMatrix m = new QRCodeWriter().encode(content, BarcodeFormat.QR_CODE, 300, 300,
                Collections.singletonMap(EncodeHintType.CHARACTER_SET, "UTF-8"));
        BufferedImage image = new BufferedImage(m.getWidth(), m.getHeight(), BufferedImage.TYPE_INT_RGB);
        for (int y = 0; y < m.getHeight(); y++) {
            for (int x = 0; x < m.getWidth(); x++) {
                image.setRGB(x, y, m.get(x, y) ? 0x000000 : 0xFFFFFF);
            }
        }
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        ImageIO.write(image, "png", out);
        return out.toByteArray();
    }
}
