// Part of the stand-in for the app's own HTTP API: friends, follows and fans, remarks, blocking and user
// search (UserApi), over in-memory data.
package stubserver;

import com.tencent.imsdk.LocalIMStore;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

import static stubserver.StubServer.fail;
import static stubserver.StubServer.map;
import static stubserver.StubServer.page;

/**
 * Friendships are the IM server's (LocalIMStore): a friend request made and accepted in the IM
 * SDK is a friend here, and deleting a friend here ends it there. Follows, remarks (per owner
 * and friend: remark name, remark phone, note) and the two "block" switches (type 1 "don't see his",
 * type 2 "don't let him see mine") are kept here. A user in the viewer's blacklist (MeRoutes) has
 * friend status 31.
 */
public class FriendRoutes {

    /** follower's user id → ids of the users followed, in the order followed */
    public final Map<Integer, Set<Integer>> follows = new LinkedHashMap<>();
    /** "owner id:friend id" → {remarkname, remarkphone, remark} */
    public final Map<String, Map<String, String>> remarks = new LinkedHashMap<>();
    /** "owner id:user id" → block types set (1, 2) */
    public final Map<String, Set<Integer>> blocks = new LinkedHashMap<>();

    private final StubServer server;

    public FriendRoutes(StubServer s) {
        server = s;
        s.get("v1/users/details", req -> details(req.user(), other(req.required("im_identifier"))));
        s.get("v1/users/friend-info", req -> friendInfo(req.user(), other(req.required("im_identifier"))));
        s.get("v1/users/search", req -> {
            User me = req.user();
            String keyword = req.required("nickname");
            // the merchant page (MerchantFragment) looks its own user up by phone; ImUserModel reads "id"
            for (User u : me.phone.equals(keyword) ? java.util.Collections.singletonList(me) : found(me, keyword)) {
                Map<String, Object> info = friendInfo(me, u);
                info.put("id", u.id);
                return info;
            }
            throw fail("用户不存在");
        });
        s.get("v1/users/search-list", req -> {
            User me = req.user();
            List<Map<String, Object>> out = new ArrayList<>();
            for (User u : found(me, req.required("nickname"))) {
                out.add(details(me, u));
            }
            return page(out, req);
        });
        s.get("v1/users/friends", req -> {
            User me = req.user();
            List<Map<String, Object>> out = new ArrayList<>();
            for (User f : friends(me)) {
                Map<String, String> r = remark(me, f);
                out.add(map("id", String.valueOf(f.id), "im_identifier", f.imIdentifier,
                        "nickname", f.info.get("nickname"), "avatar", f.info.get("avatar"), "phone", f.phone,
                        "remarkname", r.get("remarkname"), "remark", r.get("remark"), "status", 20, "target_status", 1));
            }
            return page(out, req);
        });
        s.post("v1/users/delete-friend", req -> {
            User me = req.user();
            User f = byId(req.required("friend_id"));
            if (!friends(me).contains(f)) {
                throw fail("对方不是您的好友");
            }
            LocalIMStore.unfriend(me.imIdentifier, f.imIdentifier);
            return map("id", String.valueOf(f.id), "im_identifier", f.imIdentifier, "nickname", f.info.get("nickname"),
                    "status", 30);
        });
        s.post("v1/users/friend-remark", req -> {
            User me = req.user();
            User f = byId(req.required("friend_id"));
            if (f == me) {
                throw fail("不能备注自己");
            }
            Map<String, String> r = remarks.computeIfAbsent(me.id + ":" + f.id, k -> new LinkedHashMap<>());
            put(r, "remarkname", req.param("nick_name"));
            put(r, "remarkphone", req.param("phone"));
            put(r, "remark", req.param("remark"));
            Map<String, String> shown = remark(me, f);
            return map("id", f.id, "nickname", shown.get("remarkname"), "phone", shown.get("remarkphone"),
                    "remark", shown.get("remark"));
        });
        s.get("v1/users/fans", req -> {
            User me = req.user();
            List<Map<String, Object>> out = new ArrayList<>();
            for (User f : fansOf(me)) {
                out.add(row(f, following(me, f) ? "3" : "2"));
            }
            return page(out, req);
        });
        s.get("v1/users/followeds", req -> {
            User me = req.user();
            List<Map<String, Object>> out = new ArrayList<>();
            for (int id : followed(me)) {
                User f = server.user(id);
                out.add(row(f, following(f, me) ? "3" : "1"));
            }
            return page(out, req);
        });
        s.get("v1/users/fans-imid", req -> {
            List<String> out = new ArrayList<>();
            for (User f : fansOf(req.user())) {
                out.add(f.imIdentifier);
            }
            return out;
        });
        s.get("v1/users/followeds-imid", req -> {
            List<String> out = new ArrayList<>();
            for (int id : followed(req.user())) {
                out.add(server.user(id).imIdentifier);
            }
            return out;
        });
        // Both toggle following that user; the fans list's answer also tells a follow-back apart.
        s.post("v1/users/followeds", req -> {
            User me = req.user();
            boolean now = toggleFollow(me, other(req.required("im_identifier")));
            return map("follow", now ? "confirm" : "cancel", "message", now ? "关注成功" : "已取消关注");
        });
        s.post("v1/users/fans", req -> {
            User me = req.user();
            User f = other(req.required("im_identifier"));
            boolean now = toggleFollow(me, f);
            String state = !now ? "cancel" : following(f, me) ? "EachOther" : "confirm";
            return map("follow", state, "message", now ? "关注成功" : "已取消关注");
        });
        s.post("v1/users/block", req -> {
            User me = req.user();
            User u = byId(req.required("user_id"));
            int type = req.intParam("type", 0);
            if (type != 1 && type != 2) {
                throw fail("参数错误");
            }
            Set<Integer> set = blocks.computeIfAbsent(me.id + ":" + u.id, k -> new LinkedHashSet<>());
            boolean on = set.add(type) || !set.remove(type);
            return map("message", on ? "设置成功" : "已取消");
        });
        s.get("v1/users/joined-groups", req -> {
            User me = req.user();
            User u = other(req.required("im_identifier"));
            List<Map<String, Object>> out = new ArrayList<>();
            GroupRoutes groups = server.routes(GroupRoutes.class);
            if (groups != null) {
                for (GroupRoutes.Group g : groups.groups.values()) {
                    String role = g.role(u);
                    if (role != null && !GroupRoutes.VISITOR.equals(role)) {
                        out.add(groups.view(g, me));
                    }
                }
            }
            return page(out, req);
        });
    }

    // ---- for tests and other route sets ----

    /** Whether a follows b. */
    public boolean following(User a, User b) {
        return followed(a).contains(b.id);
    }

    /** The server users that u is IM friends with. */
    public List<User> friends(User u) {
        List<User> out = new ArrayList<>();
        for (String im : LocalIMStore.friendIds(u.imIdentifier)) {
            User f = server.userByImId(im);
            if (f != null) {
                out.add(f);
            }
        }
        return out;
    }

    // ---- answers ----

    /** UserApi.getUserDetails (association.UserModel) of u as me sees it. */
    private Map<String, Object> details(User me, User u) {
        Map<String, Object> d = new LinkedHashMap<>(u.info);
        d.put("id", String.valueOf(u.id));
        d.put("follow", String.valueOf(followed(u).size()));
        d.put("fanscount", String.valueOf(fansOf(u).size()));
        d.put("isFollowed", following(me, u) ? "1" : "0");
        d.put("isFriend", friends(me).contains(u) ? "1" : "0");
        d.put("status", status(me, u));
        return d;
    }

    /** UserApi.getUserFriendsInfo (ImUserModel): the friendship and what me noted about u. */
    private Map<String, Object> friendInfo(User me, User u) {
        Map<String, String> r = remark(me, u);
        Set<Integer> b = blocks.get(me.id + ":" + u.id);
        return map("friend_id", u.id, "im_identifier", u.imIdentifier, "fq_uid", u.info.get("fq_uid"),
                "nickname", u.info.get("nickname"), "avatar", u.info.get("avatar"), "phone", u.phone,
                "personalized", u.info.get("personalized"), "remarkname", r.get("remarkname"),
                "remarkphone", r.get("remarkphone"), "remark", r.get("remark"), "status", status(me, u),
                "block_me", b != null && b.contains(1) ? 1 : 0, "block_ta", b != null && b.contains(2) ? 1 : 0,
                "isFollowed", following(me, u) ? "1" : "0");
    }

    /** A row of the fans / follows lists (FansModel, FollowedModel). */
    private static Map<String, Object> row(User u, String type) {
        return map("im_identifier", u.imIdentifier, "nickname", u.info.get("nickname"), "avatar", u.info.get("avatar"),
                "personalized", u.info.get("personalized"), "phone", u.phone, "type", type);
    }

    /** 31 in me's blacklist, 20 friends, 0 neither. */
    private int status(User me, User u) {
        MeRoutes meRoutes = server.routes(MeRoutes.class);
        List<Integer> black = meRoutes == null ? null : meRoutes.blacklists.get(me.id);
        if (black != null && black.contains(u.id)) {
            return 31;
        }
        return friends(me).contains(u) ? 20 : 0;
    }

    /** The shown remark name (the nickname when none is set), remark phone and note. */
    private Map<String, String> remark(User me, User u) {
        Map<String, String> r = remarks.get(me.id + ":" + u.id);
        Map<String, String> out = new LinkedHashMap<>();
        String name = r == null ? null : r.get("remarkname");
        out.put("remarkname", name != null ? name : String.valueOf(u.info.get("nickname")));
        out.put("remarkphone", r == null || r.get("remarkphone") == null ? "" : r.get("remarkphone"));
        out.put("remark", r == null || r.get("remark") == null ? "" : r.get("remark"));
        return out;
    }

    // ---- data ----

    /** Users other than me found by a keyword: nickname containing it, or the phone / 泛圈号 they allow. */
    private List<User> found(User me, String keyword) {
        List<User> out = new ArrayList<>();
        for (User u : server.users()) {
            boolean byName = String.valueOf(u.info.get("nickname")).contains(keyword);
            boolean byPhone = u.phone.equals(keyword) && Integer.valueOf(1).equals(u.info.get("allowPhoneSearch"));
            boolean byUid = keyword.equals(u.info.get("fq_uid")) && Integer.valueOf(1).equals(u.info.get("allowUidSearch"));
            if (u != me && (byName || byPhone || byUid)) {
                out.add(u);
            }
        }
        return out;
    }

    private Set<Integer> followed(User u) {
        return follows.computeIfAbsent(u.id, k -> new LinkedHashSet<>());
    }

    private List<User> fansOf(User u) {
        List<User> out = new ArrayList<>();
        for (Map.Entry<Integer, Set<Integer>> e : follows.entrySet()) {
            if (e.getValue().contains(u.id)) {
                out.add(server.user(e.getKey()));
            }
        }
        return out;
    }

    /** Follows b, or stops following; true when me follows b afterwards. Counts in User.info follow. */
    private boolean toggleFollow(User me, User b) {
        if (me == b) {
            throw fail("不能关注自己");
        }
        boolean now = followed(me).add(b.id) || !followed(me).remove(b.id);
        me.info.put("follow", String.valueOf(followed(me).size()));
        b.info.put("fans", String.valueOf(fansOf(b).size()));
        b.info.put("fanscount", String.valueOf(fansOf(b).size()));
        return now;
    }

    /** The user of an IM identifier; refuses an unknown one. */
    private User other(String imIdentifier) {
        User u = server.userByImId(imIdentifier);
        if (u == null) {
            throw fail("用户不存在");
        }
        return u;
    }

    /** The user of a user id; refuses an unknown one. */
    private User byId(String id) {
        User u = id.matches("\\d+") ? server.user(Integer.parseInt(id)) : null;
        if (u == null) {
            throw fail("用户不存在");
        }
        return u;
    }

    private static void put(Map<String, String> r, String key, String value) {
        if (value != null) {
            r.put(key, value);
        }
    }
}
