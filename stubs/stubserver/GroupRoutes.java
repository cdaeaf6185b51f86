// Part of the stand-in for the app's own HTTP API: groups ("社群") — CategoryApi, LiveApi, the
// Administrator API — over in-memory data.
package stubserver;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import static stubserver.StubServer.fail;
import static stubserver.StubServer.map;
import static stubserver.StubServer.page;

/**
 * Groups with their members (role "10" owner, "2" administrator, "1" member, "0" a visitor in the
 * group chat), collections, join and visitor requests, blacklist, mutes, comments and live state.
 * Flags a screen reads about the signed-in user (isOwner, isManager, isMember, isCollect,
 * touristStatus …) are worked out per request.
 */
public class GroupRoutes {

    public static final String OWNER = "10";
    public static final String MANAGER = "2";
    public static final String MEMBER = "1";
    public static final String VISITOR = "0";
    /** special_type of the "collected groups" list. */
    static final int COLLECTED = 96;

    /** A group; {@link #data} holds its stored fields (groupname, desc, notice, cover, citycode …). */
    public static class Group {
        public final String id;
        public final String imId;
        public final User owner;
        public final Map<String, Object> data = new LinkedHashMap<>();
        /** user id → role */
        public final Map<Integer, String> roles = new LinkedHashMap<>();
        public final List<Integer> collectors = new ArrayList<>();
        public final List<Integer> muted = new ArrayList<>();
        public final List<Integer> blacklist = new ArrayList<>();
        /** Goods of the group's shop window (GroupGoodsModel / ShopInfo goods fields). */
        public final List<Map<String, Object>> goods = new ArrayList<>();
        public int liveStatus;

        Group(String id, User owner) {
            this.id = id;
            this.imId = "@TGS#" + id;
            this.owner = owner;
            roles.put(owner.id, OWNER);
        }

        public String role(User u) {
            return u == null ? null : roles.get(u.id);
        }

        boolean isAdmin(User u) {
            String r = role(u);
            return OWNER.equals(r) || MANAGER.equals(r);
        }
    }

    /** A join request (kind "join") or a visitor request (kind "tourist"). */
    public static class Apply {
        public final int id;
        public final String kind;
        public final Group group;
        public final User user;
        public final String wording;
        public String status = "0";

        Apply(int id, String kind, Group group, User user, String wording) {
            this.id = id;
            this.kind = kind;
            this.group = group;
            this.user = user;
            this.wording = wording;
        }
    }

    private final StubServer server;
    public final List<Map<String, Object>> categories = new ArrayList<>();
    public final Map<String, Group> groups = new LinkedHashMap<>();
    public final List<Apply> applies = new ArrayList<>();
    /** Comments: id, group_id, user (User), content. */
    public final List<Map<String, Object>> comments = new ArrayList<>();
    private int nextGroup = 1;
    private int nextApply = 1;
    private int nextComment = 1;

    public GroupRoutes(StubServer s) {
        server = s;
        String[] names = {"美食", "旅行", "运动", "亲子"};
        for (int i = 0; i < names.length; i++) {
            categories.add(map("id", i + 1, "category_name", names[i], "category_img", "", "special_type", 0));
        }

        s.get("v1/groups/categorys", req -> categories);
        s.get("v1/home/group-category", req -> categories);

        s.post("v1/groups", req -> create(req.user(), req));
        s.put("v1/groups/{id}", req -> {
            User u = req.user();
            Group g = group(req.param("id"));
            if (!OWNER.equals(g.role(u))) {
                throw fail("只有群主可以修改社群");
            }
            for (String key : new String[]{"groupname", "desc", "notice", "membersonly", "links"}) {
                if (req.param(key) != null) {
                    g.data.put(key, req.param(key));
                }
            }
            if (req.param("cover") != null) {
                g.data.put("cover", cover(req.param("cover")));
            }
            return view(g, u);
        });
        s.delete("v1/groups/{id}", req -> {
            Group g = group(req.param("id"));
            if (!OWNER.equals(g.role(req.user()))) {
                throw fail("只有群主可以删除社群");
            }
            groups.remove(g.id);
            return null;
        });

        // lists
        s.get("v1/groups/community", req -> page(list(req.userOrNull(), req), req));
        s.get("v1/groups/list", req -> page(list(req.userOrNull(), req), req));
        s.get("v1/groups", req -> {
            User viewer = req.user();
            String imId = req.param("im_id");
            User of = imId == null || imId.isEmpty() ? viewer : s.userByImId(imId);
            if (of == null) {
                throw fail("用户不存在");
            }
            boolean joined = "2".equals(req.param("group_type"));
            List<Object> out = new ArrayList<>();
            for (Group g : groups.values()) {
                String r = g.role(of);
                if (joined ? r != null && !VISITOR.equals(r) : OWNER.equals(r)) {
                    out.add(view(g, viewer));
                }
            }
            return page(out, req);
        });

        s.put("v1/group-collects/{id}", req -> {
            User u = req.user();
            Group g = group(req.param("id"));
            boolean collected = g.collectors.remove((Integer) u.id);
            if (!collected) {
                g.collectors.add(u.id);
            }
            String count = String.valueOf(g.collectors.size());
            return map("collect", count, "currentCollect", count, "message", collected ? "取消收藏成功" : "收藏成功");
        });

        // details
        s.get("v1/group-details", req -> view(group(req.required("id")), req.userOrNull()));

        // entering, leaving, membership
        s.post("v1/groups/join", req -> {
            User u = req.user();
            Group g = group(req.required("group_id"));
            if (g.blacklist.contains(u.id)) {
                throw fail("您已被该社群拉黑");
            }
            g.roles.putIfAbsent(u.id, VISITOR);
            return map("group_imid", g.imId);
        });
        s.post("v1/groups/leave", req -> {
            User u = req.user();
            Group g = group(req.required("group_id"));
            g.roles.remove(u.id, VISITOR);
            return map("group_imid", g.imId);
        });
        s.post("v1/groups/add-member", req -> {
            User u = req.user();
            Group g = group(req.required("group_id"));
            if (g.blacklist.contains(u.id)) {
                throw fail("您已被该社群拉黑");
            }
            addMember(g, u);
            return map("group_imid", g.imId);
        });
        s.post("v1/group-details/quit", req -> {
            User u = req.user();
            Group g = group(req.required("groupId"));
            if (OWNER.equals(g.role(u))) {
                throw fail("群主不能退出社群");
            }
            if (g.roles.remove(u.id) == null) {
                throw fail("您不是该社群成员");
            }
            return null;
        });

        // member lists
        s.get("/v1/group-details/joined-and-owner/{id}", req -> {
            Group g = group(req.param("id"));
            return map("items", members(g, OWNER, MANAGER, MEMBER));
        });
        s.get("v1/group-details/joined-list/{id}", req -> {
            Group g = group(req.param("id"));
            String admin = req.param("admin");
            String[] roles = admin == null || admin.isEmpty() ? new String[]{OWNER, MANAGER, MEMBER} : admin.split(",");
            return map("items", members(g, roles));
        });
        s.get("v1/group-details/members", req -> {
            Group g = group(req.required("groupId"));
            String role = req.param("role");
            return members(g, role == null ? new String[]{OWNER, MANAGER, MEMBER} : role.split(","));
        });
        s.get("v1/group-details/no-shutted/{id}", req -> {
            Group g = group(req.param("id"));
            List<Map<String, Object>> out = new ArrayList<>();
            for (Map<String, Object> m : members(g, MANAGER, MEMBER)) {
                if (!g.muted.contains(m.get("id"))) {
                    out.add(m);
                }
            }
            return map("items", out);
        });
        s.post("v1/group-details/get-shutted", req -> {
            Group g = group(req.required("groupId"));
            return map("items", users(g, g.muted));
        });
        s.post("v1/group-details/no-black", req -> map("items", members(group(req.required("groupId")), MANAGER, MEMBER)));
        s.post("v1/group-details/get-black", req -> {
            Group g = group(req.required("groupId"));
            return map("items", users(g, g.blacklist));
        });

        // administration
        s.put("v1/group-details/banned", req -> {
            Group g = admin(req, req.required("id"));
            g.data.put("banned", "1".equals(req.param("type")) ? "1" : "0");
            return null;
        });
        s.post("v1/group-details/delete-joined", req -> {
            Group g = admin(req, req.required("groupId"));
            for (User m : targets(req.params("userids"))) {
                if (OWNER.equals(g.role(m))) {
                    throw fail("不能移除群主");
                }
                g.roles.remove(m.id);
                g.muted.remove((Integer) m.id);
            }
            return map("success", true, "code", 200, "message", "移除成功");
        });
        s.post("v1/group-details/forbid-send-msg", req -> {
            Group g = admin(req, req.required("groupId"));
            boolean lift = !req.params("ShutUpTime").isEmpty() && "0".equals(req.params("ShutUpTime").get(0));
            for (User m : targets(req.params("userids"))) {
                if (g.role(m) == null || VISITOR.equals(g.role(m))) {
                    throw fail(m.info.get("nickname") + "不是社群成员");
                }
                g.muted.remove((Integer) m.id);
                if (!lift) {
                    g.muted.add(m.id);
                }
            }
            return null;
        });
        s.post("v1/group-details/black", req -> {
            Group g = admin(req, req.required("groupId"));
            for (User m : targets(jsonList(req.required("userids")))) {
                if (OWNER.equals(g.role(m))) {
                    throw fail("不能拉黑群主");
                }
                g.roles.remove(m.id);
                if (!g.blacklist.contains(m.id)) {
                    g.blacklist.add(m.id);
                }
            }
            return null;
        });
        s.post("v1/group-details/remove-black", req -> {
            Group g = admin(req, req.required("groupId"));
            for (User m : targets(jsonList(req.required("userids")))) {
                g.blacklist.remove((Integer) m.id);
            }
            return null;
        });
        s.post("v1/group-admin/add", req -> setManager(req, MANAGER));
        s.post("v1/group-admin/remove", req -> setManager(req, MEMBER));

        // join and visitor requests
        s.post("v1/group-join-apply", req -> apply(req, "join"));
        s.post("v1/group-tourist-apply", req -> apply(req, "tourist"));
        s.get("v1/group-join-apply", req -> applies(req, "join"));
        s.get("v1/group-tourist-apply", req -> applies(req, "tourist"));
        s.put("v1/group-join-apply/{id}", req -> dispose(req, "join"));
        s.put("v1/group-tourist-apply/{id}", req -> dispose(req, "tourist"));

        // comments
        s.post("v1/group-comments", req -> {
            User u = req.user();
            Group g = group(req.required("group_id"));
            String content = req.required("content");
            Map<String, Object> c = map("id", nextComment++, "group_id", g.id, "user", u, "content", content);
            comments.add(c);
            return comment(c);
        });
        s.get("v1/group-comments", req -> {
            Group g = group(req.required("group_id"));
            List<Object> out = new ArrayList<>();
            for (int i = comments.size() - 1; i >= 0; i--) {
                if (g.id.equals(comments.get(i).get("group_id"))) {
                    out.add(comment(comments.get(i)));
                }
            }
            return page(out, req);
        });
        s.delete("v1/group-comments/{id}", req -> {
            User u = req.user();
            for (Map<String, Object> c : comments) {
                if (String.valueOf(c.get("id")).equals(req.param("id"))) {
                    Group g = groups.get(c.get("group_id"));
                    if (c.get("user") != u && (g == null || !OWNER.equals(g.role(u)))) {
                        return map("code", 403, "message", "只能删除自己的评论");
                    }
                    comments.remove(c);
                    return map("code", 200, "message", "删除成功");
                }
            }
            return map("code", 404, "message", "评论不存在");
        });

        // live and shop window
        s.post("v1/group-details/begin-live/{id}", req -> {
            Group g = group(req.param("id"));
            if (!OWNER.equals(g.role(req.user()))) {
                throw fail("只有群主可以开启直播");
            }
            g.liveStatus = 1;
            return live(g);
        });
        s.get("v1/groupgoods/list", req -> group(req.required("group_id")).goods);
        s.get("v1/groups/shop", req -> {
            Group g = group(req.required("imGroupId"));
            return map("id", g.id, "name", g.data.get("groupname"), "goods", g.goods);
        });
        // last: "v1/group-details/members" and the like are matched first
        s.get("v1/group-details/{id}", req -> view(group(req.param("id")), req.userOrNull()));
    }

    // ---- data ----

    /** Creates a group owned by u from createCategory's fields (tests may call it to seed). */
    public Map<String, Object> create(User u, Request req) {
        String name = req.required("groupname");
        String category = req.required("group_category_id");
        String cover = req.required("cover");
        String city = req.required("citycode");
        Group g = new Group(String.valueOf(nextGroup++), u);
        g.data.put("groupname", name);
        g.data.put("group_category_id", category);
        g.data.put("cover", cover(cover));
        g.data.put("citycode", city);
        g.data.put("desc", req.param("desc") == null ? "" : req.param("desc"));
        g.data.put("notice", req.param("notice") == null ? "" : req.param("notice"));
        g.data.put("membersonly", "1".equals(req.param("membersonly")) ? "1" : "0");
        g.data.put("links", req.param("links") == null ? "" : req.param("links"));
        g.data.put("banned", "0");
        g.data.put("video_url", "");
        groups.put(g.id, g);
        return view(g, u);
    }

    /** Creates a group directly (for seeding tests): name, category id, city code, members only. */
    public Group create(User owner, String name, int category, String cityCode, boolean membersOnly) {
        Group g = new Group(String.valueOf(nextGroup++), owner);
        g.data.put("groupname", name);
        g.data.put("group_category_id", String.valueOf(category));
        g.data.put("cover", cover("{\"key\":\"cover/" + g.id + ".jpg\",\"w\":\"300\",\"h\":\"200\"}"));
        g.data.put("citycode", cityCode);
        g.data.put("desc", name + "的简介");
        g.data.put("notice", "");
        g.data.put("membersonly", membersOnly ? "1" : "0");
        g.data.put("links", "");
        g.data.put("banned", "0");
        g.data.put("video_url", "");
        groups.put(g.id, g);
        return g;
    }

    /** By id or by IM group id; refuses an unknown one. */
    public Group group(String idOrImId) {
        if (idOrImId != null) {
            for (Group g : groups.values()) {
                if (g.id.equals(idOrImId) || g.imId.equals(idOrImId)) {
                    return g;
                }
            }
        }
        throw fail("社群不存在");
    }

    public void addMember(Group g, User u) {
        String r = g.role(u);
        if (r == null || VISITOR.equals(r)) {
            g.roles.put(u.id, MEMBER);
        }
    }

    /** A group as the signed-in user (may be null) sees it. */
    public Map<String, Object> view(Group g, User viewer) {
        Map<String, Object> v = new LinkedHashMap<>();
        v.put("id", g.id);
        v.putAll(g.data);
        // the cover carries its owner, the group's owner (sharing a card to "the group" sends it to them)
        Map<String, Object> cover = new LinkedHashMap<>((Map<String, Object>) g.data.get("cover"));
        cover.put("owner", g.owner.info);
        v.put("cover", cover);
        v.put("AVChatRoom", g.imId);
        v.put("avatar", ((Map<?, ?>) g.data.get("cover")).get("key"));
        v.put("qr_code", "group:" + g.id);
        String role = g.role(viewer);
        v.put("isOwner", OWNER.equals(role) ? "1" : "0");
        v.put("isManager", MANAGER.equals(role) ? "1" : "0");
        v.put("isMember", MEMBER.equals(role) ? "1" : "0");
        v.put("isTourist", VISITOR.equals(role) ? "1" : "0");
        boolean member = role != null && !VISITOR.equals(role);
        v.put("isFollow", member ? 1 : 0);
        v.put("touristStatus", viewer == null ? 0 : touristStatus(g, viewer));
        v.put("isCollect", viewer != null && g.collectors.contains(viewer.id) ? 1 : 0);
        v.put("collect", String.valueOf(g.collectors.size()));
        v.put("liveStatus", g.liveStatus);
        v.put("live", live(g));
        Map<String, Object> owner = new LinkedHashMap<>(g.owner.info);
        // live_grant "1": the owner bought the live function (only tests grant it; nothing sells it here).
        owner.putIfAbsent("live_grant", "0");
        v.put("user", owner);
        v.put("goodsNum", g.goods.size());
        v.put("coverList", Arrays.asList(map("id", Integer.parseInt(g.id), "group_id", Integer.parseInt(g.id),
                "cover_type", 1, "img_url", map("url", cover.get("key"), "key", cover.get("key"),
                        "w", Integer.parseInt(String.valueOf(cover.get("w"))), "h", Integer.parseInt(String.valueOf(cover.get("h")))),
                "video_url", g.data.get("video_url"), "group_AVChatRoom", g.imId, "group_name", g.data.get("groupname"),
                "owner", map("user_id", g.owner.id, "im_identifier", g.owner.imIdentifier,
                        "nickname", g.owner.info.get("nickname"), "avatar", g.owner.info.get("avatar")))));
        List<Object> memberList = new ArrayList<>();
        for (Map<String, Object> m : members(g, OWNER, MANAGER, MEMBER)) {
            memberList.add(map("avatar", m.get("avatar"), "im_identifier", m.get("im_identifier")));
        }
        v.put("memberList", memberList);
        return v;
    }

    /** 0 no approved visitor request (none or pending), 1 approved, 2 rejected: the latest request counts. */
    int touristStatus(Group g, User u) {
        int status = 0;
        for (Apply a : applies) {
            if (a.kind.equals("tourist") && a.group == g && a.user == u) {
                status = Integer.parseInt(a.status);
            }
        }
        return status;
    }

    private List<Object> list(User viewer, Request req) {
        String keywords = req.param("keywords");
        String category = req.param("category_id");
        String city = req.param("citycode");
        int special = req.intParam("special_type", 0);
        List<Object> out = new ArrayList<>();
        for (Group g : groups.values()) {
            if (special == COLLECTED) {
                if (viewer == null || !g.collectors.contains(viewer.id)) {
                    continue;
                }
            } else {
                if (category != null && !category.isEmpty() && !category.equals(g.data.get("group_category_id"))) {
                    continue;
                }
                if (city != null && !city.isEmpty() && !city.equals(g.data.get("citycode"))) {
                    continue;
                }
            }
            if (keywords != null && !keywords.isEmpty() && !String.valueOf(g.data.get("groupname")).contains(keywords)
                    && !String.valueOf(g.data.get("desc")).contains(keywords)) {
                continue;
            }
            out.add(view(g, viewer));
        }
        return out;
    }

    /** Members with one of roles, as UserModel / AdministratorEntity items. */
    List<Map<String, Object>> members(Group g, String... roles) {
        List<String> wanted = Arrays.asList(roles);
        List<Map<String, Object>> out = new ArrayList<>();
        for (Map.Entry<Integer, String> e : g.roles.entrySet()) {
            if (wanted.contains(e.getValue())) {
                out.add(member(g, server.user(e.getKey())));
            }
        }
        return out;
    }

    private List<Map<String, Object>> users(Group g, List<Integer> ids) {
        List<Map<String, Object>> out = new ArrayList<>();
        for (Integer id : ids) {
            out.add(member(g, server.user(id)));
        }
        return out;
    }

    private Map<String, Object> member(Group g, User u) {
        Map<String, Object> m = new LinkedHashMap<>(u.info);
        String role = g.role(u);
        m.put("role", role == null ? "" : role);
        m.put("isManager", MANAGER.equals(role) ? 1 : 0);
        return m;
    }

    private Group admin(Request req, String groupId) {
        Group g = group(groupId);
        if (!g.isAdmin(req.user())) {
            throw fail("只有群主或管理员可以操作");
        }
        return g;
    }

    private Object setManager(Request req, String role) {
        Group g = group(req.required("group_id"));
        if (!OWNER.equals(g.role(req.user()))) {
            throw fail("只有群主可以设置管理员");
        }
        User m = server.userByImId(req.required("im_identifier"));
        if (m == null || g.role(m) == null || VISITOR.equals(g.role(m)) || OWNER.equals(g.role(m))) {
            throw fail("该用户不是社群成员");
        }
        g.roles.put(m.id, role);
        return map("message", MANAGER.equals(role) ? "设置成功" : "移除成功");
    }

    private List<User> targets(List<String> imIds) {
        if (imIds.isEmpty()) {
            throw fail("请选择成员");
        }
        List<User> out = new ArrayList<>();
        for (String imId : imIds) {
            User u = server.userByImId(imId);
            if (u == null) {
                throw fail("用户不存在");
            }
            out.add(u);
        }
        return out;
    }

    private static List<String> jsonList(String json) {
        List<String> out = new ArrayList<>();
        for (JsonElement e : JsonParser.parseString(json).getAsJsonArray()) {
            out.add(e.getAsString());
        }
        return out;
    }

    private Object apply(Request req, String kind) {
        User u = req.user();
        Group g = group(req.required("group_id"));
        if (g.blacklist.contains(u.id)) {
            throw fail("您已被该社群拉黑");
        }
        String role = g.role(u);
        if (role != null && !VISITOR.equals(role)) {
            throw fail("您已是社群成员");
        }
        for (Apply a : applies) {
            if (a.kind.equals(kind) && a.group == g && a.user == u && a.status.equals("0")) {
                return map("id", a.id, "status", a.status);
            }
        }
        Apply a = new Apply(nextApply++, kind, g, u, req.param("wording"));
        applies.add(a);
        // A group anyone may enter takes a join request at once.
        if (kind.equals("join") && "0".equals(g.data.get("membersonly"))) {
            a.status = "1";
            addMember(g, u);
        }
        return map("id", a.id, "status", a.status);
    }

    private Object applies(Request req, String kind) {
        Group g = admin(req, req.required("groupId"));
        List<Object> out = new ArrayList<>();
        for (Apply a : applies) {
            if (a.kind.equals(kind) && a.group == g) {
                out.add(map("id", String.valueOf(a.id), "status", a.status, "wording", a.wording, "user", a.user.info));
            }
        }
        return map("items", out);
    }

    private Object dispose(Request req, String kind) {
        User u = req.user();
        String status = req.required("status");
        for (Apply a : applies) {
            // The join-request review serves the visitor tab of the same screen too (ids are shared).
            if ((kind.equals("join") || a.kind.equals(kind)) && String.valueOf(a.id).equals(req.param("id"))) {
                if (!a.group.isAdmin(u)) {
                    throw fail("只有群主或管理员可以审核");
                }
                if (!a.status.equals("0")) {
                    throw fail("该申请已处理");
                }
                if (!status.equals("1") && !status.equals("2")) {
                    throw fail("status 无效");
                }
                a.status = status;
                if (a.kind.equals("join") && status.equals("1")) {
                    addMember(a.group, a.user);
                }
                return map("id", a.id, "status", a.status);
            }
        }
        throw fail("申请不存在");
    }

    private Map<String, Object> comment(Map<String, Object> c) {
        return map("id", c.get("id"), "content", c.get("content"), "user_info", ((User) c.get("user")).info);
    }

    private static Map<String, Object> live(Group g) {
        String stream = "group" + g.id;
        return map("livepush", "rtmp://live.app.example/live/" + stream,
                "liveplay", map("RTMP", "rtmp://live.app.example/live/" + stream,
                        "FLV", "http://live.app.example/live/" + stream + ".flv",
                        "HLS", "http://live.app.example/live/" + stream + ".m3u8"));
    }

    /** The upload answer the app sends as "cover" ({"key", "w", "h" …}). */
    private static Map<String, Object> cover(String json) {
        Map<String, Object> c = new LinkedHashMap<>();
        JsonObject o;
        try {
            o = JsonParser.parseString(json).getAsJsonObject();
        } catch (RuntimeException e) {
            throw fail("封面无效");
        }
        if (!o.has("key")) {
            throw fail("封面无效");
        }
        c.put("key", o.get("key").getAsString());
        c.put("w", o.has("w") ? o.get("w").getAsString() : "1");
        c.put("h", o.has("h") ? o.get("h").getAsString() : "1");
        c.put("url", o.get("key").getAsString());
        return c;
    }
}
