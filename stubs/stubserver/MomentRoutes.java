// Part of the stand-in for the app's own HTTP API: moments (朋友圈), articles and group albums —
// MomentsApi and GalleryApi — over in-memory data.
package stubserver;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import java.nio.charset.StandardCharsets;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Base64;
import java.util.Comparator;
import java.util.Date;
import java.util.LinkedHashMap;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

import static stubserver.StubServer.fail;
import static stubserver.StubServer.map;

/**
 * Moments (published or drafts; text with up to nine pictures or one video; forwards of a moment,
 * an article, a red packet or a group), their comments and replies, likes and collections, the
 * notices a moment's author gets (likes, comments, replies, mentions); articles with likes,
 * collections, comments and a per-reader advert shield; group albums (pictures and videos of a
 * group, reviewed by its owner or administrators) with likes, pinning and comments.
 * A moment set "private" (moment_private 1) is shown to its author and the author's friends only.
 * Uploaded files are named by their upload key; the key serves as the file's url.
 */
public class MomentRoutes {

    public static class Moment {
        public final int id;
        public final User user;
        public final long time;
        public String state;
        public String content = "";
        public String releaseType = "0";
        public String isForward = "1";
        public String forwardId = "";
        public String isPrivate = "0";
        public final List<String> images = new ArrayList<>();
        public String video = "";
        public JsonElement labels;
        public JsonElement appointUsers;
        public Map<String, Object> otherGroup;
        public JsonElement group;
        public final Map<String, Object> address = new LinkedHashMap<>();
        public String placename = "";
        public String isAd = "0";
        public Moment forward;
        public Blog blog;
        public String orderNo;
        public final Set<Integer> likes = new LinkedHashSet<>();
        public final Set<Integer> collectors = new LinkedHashSet<>();
        public int transfers;

        Moment(int id, User user, long time) {
            this.id = id;
            this.user = user;
            this.time = time;
            for (String key : new String[]{"moment_location", "moment_longitude", "moment_latitude", "moment_citycode"}) {
                address.put(key, "");
            }
        }
    }

    /** A comment of a moment or of an album item (pId 0), or a reply to one (pId = the comment). */
    public static class Comment {
        public final int id;
        public final int targetId;
        public final User user;
        public final int pId;
        public final User replyTo;
        public final String content;
        public final long time;
        public final Set<Integer> likes = new LinkedHashSet<>();

        Comment(int id, int targetId, User user, int pId, User replyTo, String content, long time) {
            this.id = id;
            this.targetId = targetId;
            this.user = user;
            this.pId = pId;
            this.replyTo = replyTo;
            this.content = content;
            this.time = time;
        }
    }

    /** A notice to a moment's author (or to the one replied to or mentioned). */
    public static class Notice {
        public final int id;
        public final User to;
        public final User from;
        public final Moment moment;
        public final String type;
        public final String title;
        public final String subtitle;
        public final long time;
        public boolean read;

        Notice(int id, User to, User from, Moment moment, String type, String title, String subtitle, long time) {
            this.id = id;
            this.to = to;
            this.from = from;
            this.moment = moment;
            this.type = type;
            this.title = title;
            this.subtitle = subtitle;
            this.time = time;
        }
    }

    public static class Blog {
        public final int id;
        public final User author;
        public final String title;
        public final String html;
        public final long time;
        public String imageUrl = "";
        public boolean isAd;
        public final List<String> adverts = new ArrayList<>();
        public int reads;
        public final Set<Integer> likes = new LinkedHashSet<>();
        public final Set<Integer> collectors = new LinkedHashSet<>();
        /** readers who shielded its advert */
        public final Set<Integer> shielded = new LinkedHashSet<>();

        Blog(int id, User author, String title, String html, long time) {
            this.id = id;
            this.author = author;
            this.title = title;
            this.html = html;
            this.time = time;
        }
    }

    /** An item of a group's album: cover_type 1 picture, 2 video; status 1 waiting, 2 passed, 3 refused. */
    public static class Cover {
        public final int id;
        public final User user;
        public final GroupRoutes.Group group;
        public final int type;
        public final Map<String, Object> img = new LinkedHashMap<>();
        public String video = "";
        public int status;
        public int top;
        public final long time;
        public final Set<Integer> likes = new LinkedHashSet<>();
        public final Set<Integer> collectors = new LinkedHashSet<>();

        Cover(int id, User user, GroupRoutes.Group group, int type, long time) {
            this.id = id;
            this.user = user;
            this.group = group;
            this.type = type;
            this.time = time;
        }
    }

    private final StubServer server;
    public final List<Moment> moments = new ArrayList<>();
    public final List<Comment> comments = new ArrayList<>();
    public final List<Notice> notices = new ArrayList<>();
    public final List<Blog> blogs = new ArrayList<>();
    /** Article comments: blog id, user, content. */
    public final List<Map<String, Object>> blogComments = new ArrayList<>();
    public final List<Cover> covers = new ArrayList<>();
    public final List<Comment> coverComments = new ArrayList<>();
    private int nextId = 1;
    /** A clock that only moves forward, so "newest first" holds within one test. */
    private long lastTime;

    public MomentRoutes(StubServer s) {
        server = s;
        // ---- moments ----
        s.get("v1/moments/momentlist", req -> {
            User me = req.user();
            String type = req.param("type");
            List<Moment> out = new ArrayList<>();
            for (Moment m : published()) {
                if (visible(m, me) && inFeed(m, me, type, req.param("user_id"))) {
                    out.add(m);
                }
            }
            if ("hot".equals(type)) {
                out.sort(Comparator.comparingInt(this::heat).reversed());
            }
            return momentPage(out, me, req.intParam("page", 1), req.intParam("per-page", 10));
        });
        s.get("v1/moments/momentmost", req -> {
            User me = req.user();
            List<Moment> out = new ArrayList<>();
            for (Moment m : published()) {
                if (visible(m, me) && (!"video".equals(req.param("type")) || "1".equals(m.releaseType))) {
                    out.add(m);
                }
            }
            out.sort(Comparator.comparingInt(this::heat).reversed());
            return momentPage(out, me, req.intParam("pageIndex", 1), req.intParam("pageSize", 10));
        });
        s.get("v1/moments/minemoment", req -> {
            User me = req.user();
            String type = req.required("type");
            List<Moment> out = new ArrayList<>();
            for (Moment m : newestFirst(moments)) {
                if (mine(m, me, type)) {
                    out.add(m);
                }
            }
            return momentPage(out, me, req.intParam("perIndex", 1), req.intParam("pageSize", 20));
        });
        s.get("v1/moments/details", req -> view(moment(req.required("momentid")), req.user(), true));
        s.post("v1/moments/addmoment", req -> addMoment(req.user(), req, false));
        s.post("v1/moments/moment-share", req -> addMoment(req.user(), req, true));
        s.post("v1/moments/delmoment", req -> {
            Moment m = own(req, req.required("id"));
            moments.remove(m);
            comments.removeIf(c -> c.targetId == m.id);
            notices.removeIf(n -> n.moment == m);
            return done("删除成功");
        });
        s.post("v1/moments/putdraft", req -> {
            Moment m = own(req, req.required("id"));
            if (!"0".equals(m.state)) {
                throw fail("该动态已发布");
            }
            m.state = "1";
            mention(m);
            return done("发布成功");
        });
        s.post("v1/moments/fabulous", req -> {
            User me = req.user();
            Moment m = moment(req.required("moment_id"));
            if (m.likes.remove(me.id)) {
                return done("取消点赞成功");
            }
            m.likes.add(me.id);
            notice(m.user, me, m, "1", "赞了你的动态", m.content);
            return done("点赞成功");
        });
        s.post("v1/moments/collection", req -> {
            User me = req.user();
            Moment m = moment(req.required("moment_id"));
            if (m.collectors.remove(me.id)) {
                return done("取消收藏成功");
            }
            m.collectors.add(me.id);
            return done("收藏成功");
        });
        s.get("v1/moments/comment-list", req -> {
            User me = req.user();
            Moment m = moment(req.required("moment_id"));
            return commentPage(comments, m.id, me, req.intParam("pageIndex", 1), req.intParam("pageSize", 20));
        });
        s.post("v1/moments/momentcomment", req -> {
            User me = req.user();
            Moment m = moment(req.required("moment_id"));
            Comment c = comment(comments, m.id, me, req);
            if (c.replyTo != null) {
                notice(c.replyTo, me, m, "3", "回复了你的评论", c.content);
            }
            if (c.replyTo != m.user) {
                notice(m.user, me, m, "2", "评论了你的动态", c.content);
            }
            return commentView(comments, c, me);
        });
        s.post("v1/moments/comment-fabulous", req -> likeComment(comments, req));
        s.post("v1/moments/delcomment", req -> deleteComment(comments, req, "id"));
        // ---- moment notices ----
        s.get("v1/moments/messagelist", req -> {
            User me = req.user();
            List<Object> out = new ArrayList<>();
            for (Notice n : newestNotices(me)) {
                out.add(noticeView(n));
            }
            return pageOf(out, req.intParam("pageIndex", 1), req.intParam("pageSize", 20));
        });
        s.get("v1/moments/newunread", req -> {
            User me = req.user();
            int unread = 0;
            Notice latest = null;
            for (Notice n : newestNotices(me)) {
                if (!n.read) {
                    unread++;
                    latest = latest == null ? n : latest;
                }
            }
            return map("userInfo", latest == null ? null : userOf(latest.from, "user_id"),
                    "message_title", unread == 0 ? "" : unread + "条新消息");
        });
        s.post("v1/moments/setread", req -> {
            User me = req.user();
            int marked = 0;
            for (Notice n : notices) {
                if (n.to == me && !n.read) {
                    n.read = true;
                    marked++;
                }
            }
            return marked;
        });
        // ---- articles ----
        s.get("v1/moments/blog-list", req -> {
            String userId = req.param("user_id");
            List<Object> out = new ArrayList<>();
            for (int i = blogs.size() - 1; i >= 0; i--) {
                Blog b = blogs.get(i);
                if (userId == null || userId.isEmpty() || userId.equals(String.valueOf(b.author.id))
                        || userId.equals(b.author.imIdentifier)) {
                    out.add(blogItem(b));
                }
            }
            return pageOf(out, req.intParam("pageIndex", 1), req.intParam("pageSize", 20));
        });
        s.post("v1/moments/blog-details", req -> {
            User me = req.user();
            Blog b = blog(req.required("id"));
            b.reads++;
            boolean ad = b.isAd && !b.shielded.contains(me.id);
            List<Object> adverts = new ArrayList<>();
            for (String title : b.adverts) {
                adverts.add(map("title", title));
            }
            return map("id", b.id, "title", b.title,
                    "content", Base64.getEncoder().encodeToString(b.html.getBytes(StandardCharsets.UTF_8)),
                    "read_total", b.reads, "like_total", b.likes.size(), "fabulous", b.likes.contains(me.id) ? 1 : 0,
                    "collection", b.collectors.contains(me.id) ? 1 : 0, "is_ad", ad ? "1" : "0",
                    "advertising", adverts, "user", userOf(b.author, "id"));
        });
        s.post("v1/moments/blog-fabulous", req -> {
            User me = req.user();
            Blog b = blog(req.required("blog_id"));
            if (b.likes.remove(me.id)) {
                return done("取消点赞成功");
            }
            b.likes.add(me.id);
            return done("点赞成功");
        });
        s.post("v1/moments/blog-collection", req -> {
            User me = req.user();
            Blog b = blog(req.required("blog_id"));
            if (b.collectors.remove(me.id)) {
                return done("取消收藏成功");
            }
            b.collectors.add(me.id);
            return done("收藏成功");
        });
        s.post("v1/moments/blog-shield", req -> {
            User me = req.user();
            Blog b = blog(req.required("blog_id"));
            if (b.shielded.remove(me.id)) {
                return done("已取消屏蔽");
            }
            b.shielded.add(me.id);
            return done("屏蔽成功");
        });
        s.post("v1/moments/blog-comment", req -> {
            User me = req.user();
            Blog b = blog(req.required("blog_id"));
            String content = req.param("content");
            if (content == null || content.trim().isEmpty()) {
                throw fail("评论内容不能为空");
            }
            Map<String, Object> c = map("blog_id", b.id, "user", me, "content", content);
            blogComments.add(c);
            return blogCommentView(c);
        });
        // The app asks for the page in "pageSize" and the page length in "perIndex", and names the
        // article in "blog_id"; without it the comments of every article are listed.
        s.get("v1/moments/blog-commentlist", req -> {
            String blogId = req.param("blog_id");
            List<Object> out = new ArrayList<>();
            for (int i = blogComments.size() - 1; i >= 0; i--) {
                Map<String, Object> c = blogComments.get(i);
                if (blogId == null || blogId.equals(String.valueOf(c.get("blog_id")))) {
                    out.add(blogCommentView(c));
                }
            }
            return pageOf(out, req.intParam("pageSize", 1), req.intParam("perIndex", 10));
        });
        // ---- group albums ----
        s.post("v1/group-covers", req -> {
            User me = req.user();
            GroupRoutes.Group g = groups().group(req.required("group_id"));
            String role = g.role(me);
            if (role == null || GroupRoutes.VISITOR.equals(role)) {
                throw fail("只有社群成员可以上传");
            }
            int type = req.intParam("cover_type", 1);
            Cover c = new Cover(nextId++, me, g, type, now());
            JsonObject upload = upload(req.required(type == 2 ? "video_url" : "img_url"));
            String key = upload.get("key").getAsString();
            c.img.put("url", key);
            c.img.put("key", key);
            c.img.put("w", upload.has("w") ? upload.get("w").getAsInt() : 0);
            c.img.put("h", upload.has("h") ? upload.get("h").getAsInt() : 0);
            if (type == 2) {
                c.video = key;
            }
            // What the owner or an administrator adds is shown at once; a member's waits for review.
            c.status = g.isAdmin(me) ? 2 : 1;
            covers.add(c);
            return coverView(c, me);
        });
        s.delete("v1/group-covers/{id}", req -> {
            User me = req.user();
            Cover c = cover(req.param("id"));
            if (c.user != me && !c.group.isAdmin(me)) {
                throw fail("无权删除");
            }
            covers.remove(c);
            coverComments.removeIf(x -> x.targetId == c.id);
            return done("删除成功");
        });
        s.get("v1/group-covers/list", req -> {
            User me = req.user();
            String imId = req.required("user_imid");
            List<Object> out = new ArrayList<>();
            for (Cover c : albumOrder(covers)) {
                if (c.user.imIdentifier.equals(imId) && (c.status == 2 || c.user == me)) {
                    out.add(coverView(c, me));
                }
            }
            return pageOf(out, req.intParam("pageIndex", 1), req.intParam("pageSize", 20));
        });
        s.get("v1/group-covers", req -> {
            User me = req.user();
            GroupRoutes.Group g = groups().group(req.required("group_id"));
            List<Object> out = new ArrayList<>();
            for (Cover c : albumOrder(covers)) {
                if (c.group == g && (c.status == 2 || c.user == me || g.isAdmin(me))) {
                    out.add(coverView(c, me));
                }
            }
            return pageOf(out, req.intParam("pageIndex", 1), req.intParam("pageSize", 20));
        });
        s.post("v1/group-covers/fabulous", req -> {
            User me = req.user();
            Cover c = cover(req.required("group_cover_id"));
            if (c.likes.remove(me.id)) {
                return done("取消点赞成功");
            }
            c.likes.add(me.id);
            return done("点赞成功");
        });
        s.post("v1/group-covers/collect", req -> {
            User me = req.user();
            Cover c = cover(req.required("id"));
            if (c.collectors.remove(me.id)) {
                return done("取消收藏成功");
            }
            c.collectors.add(me.id);
            return done("收藏成功");
        });
        s.put("v1/group-covers/audit", req -> {
            Cover c = managed(req);
            int status = req.intParam("status", 0);
            if (status != 2 && status != 3) {
                throw fail("status 无效");
            }
            c.status = status;
            return done("审核成功");
        });
        s.put("v1/group-covers/settop", req -> {
            Cover c = managed(req);
            c.top = c.top == 1 ? 0 : 1;
            return done(c.top == 1 ? "置顶成功" : "取消置顶成功");
        });
        s.get("v1/group-covers/comment-list", req -> {
            User me = req.user();
            Cover c = cover(req.required("group_cover_id"));
            return commentPage(coverComments, c.id, me, req.intParam("pageIndex", 1), req.intParam("pageSize", 20));
        });
        s.post("v1/group-covers/comment", req -> {
            User me = req.user();
            Cover c = cover(req.required("group_cover_id"));
            return commentView(coverComments, comment(coverComments, c.id, me, req), me);
        });
        s.post("v1/group-covers/comment-fabulous", req -> likeComment(coverComments, req));
        s.post("v1/group-covers/comment-delete", req -> deleteComment(coverComments, req, "commentId"));
    }

    // ---- seeding (tests) ----

    /** An article by author (a merchant) with its html; isAd shows an advert block titled advert. */
    public Blog addBlog(User author, String title, String html, String advert) {
        Blog b = new Blog(nextId++, author, title, html, now());
        if (advert != null) {
            b.isAd = true;
            b.adverts.add(advert);
        }
        blogs.add(b);
        return b;
    }

    /** An album item (picture, or video when video is true) by user in group g, already reviewed. */
    public Cover addCover(User user, GroupRoutes.Group g, String key, boolean video) {
        Cover c = new Cover(nextId++, user, g, video ? 2 : 1, now());
        c.img.put("url", key);
        c.img.put("key", key);
        c.img.put("w", 0);
        c.img.put("h", 0);
        c.video = video ? key : "";
        c.status = 2;
        covers.add(c);
        return c;
    }

    /** A published moment of user with content and picture keys (a video moment when video is given). */
    public Moment addMoment(User user, String content, String video, String... images) {
        Moment m = new Moment(nextId++, user, now());
        m.state = "1";
        m.content = content;
        for (String key : images) {
            m.images.add(key);
        }
        if (video != null) {
            m.releaseType = "1";
            m.video = video;
        }
        moments.add(m);
        return m;
    }

    public Moment moment(int id) {
        for (Moment m : moments) {
            if (m.id == id) {
                return m;
            }
        }
        return null;
    }

    // ---- moments ----

    private Object addMoment(User me, Request req, boolean share) {
        String content = req.param("moment_content");
        if (content == null || content.trim().isEmpty()) {
            throw fail("请输入内容");
        }
        Moment m = new Moment(nextId++, me, now());
        m.content = content;
        m.state = "0".equals(req.param("moment_state")) ? "0" : "1";
        m.releaseType = req.param("moment_release_type") == null ? "0" : req.param("moment_release_type");
        m.isForward = "2".equals(req.param("moment_is_forward")) ? "2" : "1";
        m.isPrivate = "1".equals(req.param("moment_private")) ? "1" : "0";
        if ("2".equals(m.isForward)) {
            m.forwardId = req.required("moment_forward_id");
            forwardOf(m, share);
        } else if ("1".equals(m.releaseType)) {
            m.video = req.required("moment_video_url");
        } else {
            String images = req.param("moment_images");
            if (images != null && !images.isEmpty()) {
                for (JsonElement e : json(images).getAsJsonArray()) {
                    m.images.add(e.getAsString());
                }
            }
            if (m.images.size() > 9) {
                throw fail("最多只能发布9张图片");
            }
        }
        m.labels = jsonOrNull(req.param("moment_label"));
        m.appointUsers = jsonOrNull(req.param("moment_appoint_user"));
        m.group = jsonOrNull(req.param("moment_group"));
        JsonElement other = jsonOrNull(req.param("moment_other_group"));
        if (other != null && other.isJsonObject()) {
            JsonObject o = other.getAsJsonObject();
            m.otherGroup = map("gruop_id", string(o, "gruop_id"), "group_name", string(o, "gruop_name"));
        }
        m.address.put("moment_location", text(req.param("moment_location")));
        m.address.put("moment_longitude", text(req.param("moment_longitude")));
        m.address.put("moment_latitude", text(req.param("moment_latitude")));
        m.address.put("moment_citycode", text(req.param("moment_citycode")));
        m.placename = text(req.param("moment_placename"));
        m.isAd = "1".equals(req.param("is_ad")) ? "1" : "0";
        moments.add(m);
        if ("1".equals(m.state)) {
            mention(m);
        }
        return done("0".equals(m.state) ? "保存成功" : share || "2".equals(m.isForward) ? "转发成功" : "发布成功");
    }

    /**
     * What a forward points at: release type 3 a red packet (the order number), 4 an article (by the
     * forwarded moment's article, else by the article id), 6 a group (moment_group), otherwise a moment.
     */
    private void forwardOf(Moment m, boolean share) {
        switch (m.releaseType) {
            case "3":
                Moment packet = momentOrNull(m.forwardId);
                m.orderNo = packet != null && packet.orderNo != null ? packet.orderNo : m.forwardId;
                return;
            case "4":
                Moment fm = momentOrNull(m.forwardId);
                if (fm != null && fm.blog != null) {
                    m.blog = fm.blog;
                } else {
                    m.blog = blogOrNull(m.forwardId);
                }
                if (fm != null) {
                    fm.transfers++;
                }
                return;
            case "6":
                return;
            default:
                Moment target = moment(m.forwardId);
                m.forward = target.forward != null ? target.forward : target;
                m.forward.transfers++;
        }
    }

    private boolean inFeed(Moment m, User me, String type, String userId) {
        if (type == null) {
            return true;
        }
        switch (type) {
            case "minefriend":
                return m.user == me || friends().friends(me).contains(m.user);
            case "follow":
                return friends().following(me, m.user);
            case "near":
                return !"".equals(m.address.get("moment_latitude"));
            case "my":
                return mentions(m, me);
            case "other":
            case "self":
            case "guest":
                User u = userById(userId == null ? String.valueOf(me.id) : userId);
                return u != null && m.user == u;
            default:
                return true;
        }
    }

    private boolean mine(Moment m, User me, String type) {
        switch (type) {
            case "draft":
                return m.user == me && "0".equals(m.state);
            case "mylist":
            case "release":
                return m.user == me && "1".equals(m.state);
            case "forward":
                return m.user == me && "1".equals(m.state) && "2".equals(m.isForward);
            case "collect":
                return "1".equals(m.state) && m.collectors.contains(me.id);
            case "praise":
                return "1".equals(m.state) && m.likes.contains(me.id);
            case "commment":
                if ("1".equals(m.state)) {
                    for (Comment c : comments) {
                        if (c.targetId == m.id && c.user == me) {
                            return true;
                        }
                    }
                }
                return false;
            default:
                throw fail("type 无效");
        }
    }

    /** A private moment is seen by its author and the author's friends. */
    private boolean visible(Moment m, User me) {
        return !"1".equals(m.isPrivate) || m.user == me || friends().friends(m.user).contains(me);
    }

    private boolean mentions(Moment m, User u) {
        if (m.appointUsers != null && m.appointUsers.isJsonArray()) {
            for (JsonElement e : m.appointUsers.getAsJsonArray()) {
                if (e.isJsonObject() && (String.valueOf(u.id).equals(string(e.getAsJsonObject(), "user_id"))
                        || u.imIdentifier.equals(string(e.getAsJsonObject(), "im_identifier")))) {
                    return true;
                }
            }
        }
        return false;
    }

    private void mention(Moment m) {
        for (User u : server.users()) {
            if (u != m.user && mentions(m, u)) {
                notice(u, m.user, m, "4", "提到了你", m.content);
            }
        }
    }

    private int heat(Moment m) {
        int n = m.likes.size();
        for (Comment c : comments) {
            if (c.targetId == m.id) {
                n++;
            }
        }
        return n;
    }

    private List<Moment> published() {
        List<Moment> out = new ArrayList<>();
        for (Moment m : newestFirst(moments)) {
            if ("1".equals(m.state)) {
                out.add(m);
            }
        }
        return out;
    }

    private static List<Moment> newestFirst(List<Moment> list) {
        List<Moment> out = new ArrayList<>(list);
        out.sort(Comparator.comparingLong((Moment m) -> m.time).reversed());
        return out;
    }

    private Map<String, Object> momentPage(List<Moment> list, User me, int page, int perPage) {
        List<Object> views = new ArrayList<>();
        for (Moment m : list) {
            views.add(view(m, me, true));
        }
        return pageOf(views, page, perPage);
    }

    /** A moment as MomentItemModel reads it. */
    private Map<String, Object> view(Moment m, User me, boolean withForward) {
        Map<String, Object> v = new LinkedHashMap<>();
        v.put("id", String.valueOf(m.id));
        v.put("moment_time", date(m.time));
        v.put("moment_freindtime", friendly(m.time));
        v.put("moment_state", m.state);
        v.put("moment_private", m.isPrivate);
        v.put("moment_status", "1");
        v.put("userInfo", userOf(m.user, "id"));
        List<Object> media = new ArrayList<>();
        for (String key : m.images) {
            media.add(map("moment_id", String.valueOf(m.id), "type", "0", "moment_images", key, "moment_images_thumbes", key,
                    "moment_images_w", "0", "moment_images_h", "0"));
        }
        if (!m.video.isEmpty()) {
            media.add(map("moment_id", String.valueOf(m.id), "type", "1", "moment_video_url", m.video,
                    "moment_video_thumb", m.video, "moment_video_thumb_w", "0", "moment_video_thumb_h", "0"));
        }
        v.put("moment_meida_list", media);
        v.put("moment_label", m.labels);
        v.put("moment_release_type", m.releaseType);
        v.put("moment_is_forward", m.isForward);
        v.put("moment_content", m.content);
        v.put("moment_appoint_user", m.appointUsers);
        v.put("moment_forward_id", m.forwardId);
        v.put("Address", m.address);
        v.put("moment_other_group", m.otherGroup);
        v.put("moment_group", m.group);
        v.put("moment_like_total", String.valueOf(m.likes.size()));
        v.put("moment_share_total", "0");
        v.put("moment_transfer_total", String.valueOf(m.transfers));
        int commentTotal = 0;
        for (Comment c : comments) {
            if (c.targetId == m.id) {
                commentTotal++;
            }
        }
        v.put("moment_comment_total", String.valueOf(commentTotal));
        v.put("moment_placename", m.placename);
        v.put("is_ad", m.isAd);
        v.put("forwardInfo", withForward && m.forward != null ? view(m.forward, me, false) : null);
        v.put("blogInfo", m.blog == null ? null : map("id", m.blog.id, "create_time", m.blog.time / 1000,
                "title", m.blog.title, "author", m.blog.author.info.get("nickname"), "image_url", m.blog.imageUrl,
                "blog_link", ""));
        v.put("helpInfo", m.orderNo == null ? null : map("order_no", m.orderNo));
        v.put("fabulous", m.likes.contains(me.id) ? 1 : 0);
        v.put("collection", m.collectors.contains(me.id) ? 1 : 0);
        return v;
    }

    private Moment moment(String id) {
        Moment m = momentOrNull(id);
        if (m == null) {
            throw fail("动态不存在");
        }
        return m;
    }

    private Moment momentOrNull(String id) {
        try {
            return moment(Integer.parseInt(id.trim()));
        } catch (NumberFormatException e) {
            return null;
        }
    }

    private Moment own(Request req, String id) {
        Moment m = moment(id);
        if (m.user != req.user()) {
            throw fail("只能操作自己的动态");
        }
        return m;
    }

    // ---- comments (of moments and of album items) ----

    private Comment comment(List<Comment> list, int targetId, User me, Request req) {
        String content = req.param("content");
        if (content == null || content.trim().isEmpty()) {
            throw fail("请输入内容");
        }
        int pId = req.intParam("p_id", 0);
        User replyTo = null;
        if (pId != 0) {
            Comment parent = commentOf(list, pId);
            if (parent.targetId != targetId) {
                throw fail("评论不存在");
            }
            // a reply to a reply hangs under the same top comment
            pId = parent.pId != 0 ? parent.pId : parent.id;
            replyTo = userById(req.param("reply_user_id"));
            if (replyTo == null) {
                replyTo = parent.user;
            }
        }
        Comment c = new Comment(nextId++, targetId, me, pId, replyTo, content, now());
        list.add(c);
        return c;
    }

    private Map<String, Object> commentPage(List<Comment> list, int targetId, User me, int page, int perPage) {
        List<Object> out = new ArrayList<>();
        for (int i = list.size() - 1; i >= 0; i--) {
            Comment c = list.get(i);
            if (c.targetId == targetId && c.pId == 0) {
                out.add(commentView(list, c, me));
            }
        }
        return pageOf(out, page, perPage);
    }

    /** A comment as CommentBean reads it, with its replies (oldest first) when it is a top comment. */
    private Map<String, Object> commentView(List<Comment> list, Comment c, User me) {
        Map<String, Object> v = new LinkedHashMap<>();
        v.put("id", c.id);
        v.put("p_id", c.pId);
        v.put("user_id", c.user.id);
        v.put("moment_id", c.targetId);
        v.put("type", c.pId == 0 ? 0 : 1);
        v.put("content", c.content);
        v.put("reply_user_id", c.replyTo == null ? "" : String.valueOf(c.replyTo.id));
        v.put("moment_comment_freindtime", friendly(c.time));
        v.put("comment_time", date(c.time));
        v.put("UserInfo", userOf(c.user, "user_id"));
        v.put("ReplyUserInfo", c.replyTo == null ? null : userOf(c.replyTo, "user_id"));
        v.put("fabulous", c.likes.size());
        v.put("is_like", c.likes.contains(me.id) ? 1 : 0);
        List<Object> replies = new ArrayList<>();
        if (c.pId == 0) {
            for (Comment r : list) {
                if (r.pId == c.id) {
                    replies.add(commentView(list, r, me));
                }
            }
        }
        v.put("reply", replies);
        v.put("total_number", replies.size());
        return v;
    }

    private Object likeComment(List<Comment> list, Request req) {
        User me = req.user();
        Comment c = commentOf(list, req.intParam("comment_id", 0));
        if (c.likes.remove(me.id)) {
            return done("取消点赞成功");
        }
        c.likes.add(me.id);
        return done("点赞成功");
    }

    private Object deleteComment(List<Comment> list, Request req, String idField) {
        User me = req.user();
        Comment c = commentOf(list, req.intParam(idField, 0));
        if (c.user != me) {
            throw fail("只能删除自己的评论");
        }
        list.removeIf(x -> x == c || x.pId == c.id);
        return done("删除成功");
    }

    private static Comment commentOf(List<Comment> list, int id) {
        for (Comment c : list) {
            if (c.id == id) {
                return c;
            }
        }
        throw fail("评论不存在");
    }

    // ---- notices ----

    private void notice(User to, User from, Moment m, String type, String title, String subtitle) {
        if (to != null && to != from) {
            notices.add(new Notice(nextId++, to, from, m, type, from.info.get("nickname") + title, subtitle, now()));
        }
    }

    private List<Notice> newestNotices(User me) {
        List<Notice> out = new ArrayList<>();
        for (int i = notices.size() - 1; i >= 0; i--) {
            if (notices.get(i).to == me) {
                out.add(notices.get(i));
            }
        }
        return out;
    }

    private Map<String, Object> noticeView(Notice n) {
        String image = n.moment.images.isEmpty() ? n.moment.video : n.moment.images.get(0);
        return map("id", String.valueOf(n.id), "user", userOf(n.from, "id"),
                "moment_image", map("url", image, "key", image, "w", "0", "h", "0"),
                "message_title", n.title, "message_time", date(n.time), "message_frime", friendly(n.time),
                "messsage_type", n.type, "message_subtitle", n.subtitle, "momentId", String.valueOf(n.moment.id),
                "moment_release_type", n.moment.releaseType);
    }

    // ---- articles ----

    private Blog blog(String id) {
        Blog b = blogOrNull(id);
        if (b == null) {
            throw fail("文章不存在");
        }
        return b;
    }

    private Blog blogOrNull(String id) {
        for (Blog b : blogs) {
            if (String.valueOf(b.id).equals(id == null ? null : id.trim())) {
                return b;
            }
        }
        return null;
    }

    private static Map<String, Object> blogItem(Blog b) {
        return map("id", b.id, "user_id", b.author.id, "merchant_id", b.author.id, "is_original", 1, "keyword", "",
                "title", b.title, "author", b.author.info.get("nickname"), "image_url", b.imageUrl, "blog_link", "",
                "content", "", "reject", "", "state", 1, "create_time", b.time / 1000);
    }

    private static Map<String, Object> blogCommentView(Map<String, Object> c) {
        User u = (User) c.get("user");
        return map("content", c.get("content"), "userInfo", userOf(u, "id"));
    }

    // ---- albums ----

    private Cover cover(String id) {
        for (Cover c : covers) {
            if (String.valueOf(c.id).equals(id)) {
                return c;
            }
        }
        throw fail("图片/视频不存在");
    }

    private Cover managed(Request req) {
        User me = req.user();
        Cover c = cover(req.required("id"));
        if (!c.group.isAdmin(me)) {
            throw fail("只有群主或管理员可以操作");
        }
        return c;
    }

    /** Pinned first, then newest first. */
    private static List<Cover> albumOrder(List<Cover> list) {
        List<Cover> out = new ArrayList<>(list);
        out.sort(Comparator.comparingInt((Cover c) -> c.top).thenComparingLong(c -> c.time).reversed());
        return out;
    }

    /** An album item as GalleryItemModel reads it. */
    private Map<String, Object> coverView(Cover c, User me) {
        int commentNum = 0;
        for (Comment x : coverComments) {
            if (x.targetId == c.id) {
                commentNum++;
            }
        }
        return map("id", c.id, "group_cover_id", c.id, "user_id", c.user.id, "group_id", Integer.parseInt(c.group.id),
                "group_name", c.group.data.get("groupname"), "group_desc", c.group.data.get("desc"),
                "group_AVChatRoom", c.group.imId, "cover_type", c.type, "created_at", date(c.time),
                "like_total", c.likes.size(), "is_fabulous", c.likes.contains(me.id) ? 1 : 0,
                "comment_num", commentNum, "collect_num", c.collectors.size(),
                "is_collected", c.collectors.contains(me.id) ? 1 : 0, "sort", 0, "is_top", c.top, "status", c.status,
                "img_url", c.img, "video_url", c.video, "video_duration", "",
                "address", map("id", 0, "city", c.group.data.get("citycode")),
                "owner", userOf(c.user, "user_id"));
    }

    /** The upload's answer the app passes on ({"key", "hash", "w", "h"}). */
    private static JsonObject upload(String json) {
        try {
            JsonObject o = JsonParser.parseString(json).getAsJsonObject();
            if (o.has("key")) {
                return o;
            }
        } catch (RuntimeException ignored) {
            // refused below
        }
        throw fail("上传文件无效");
    }

    // ---- shared ----

    private GroupRoutes groups() {
        return server.routes(GroupRoutes.class);
    }

    private FriendRoutes friends() {
        return server.routes(FriendRoutes.class);
    }

    private User userById(String id) {
        if (id == null || id.trim().isEmpty()) {
            return null;
        }
        User u = server.userByImId(id.trim());
        if (u != null) {
            return u;
        }
        try {
            return server.user(Integer.parseInt(id.trim()));
        } catch (NumberFormatException e) {
            return null;
        }
    }

    private static Map<String, Object> userOf(User u, String idKey) {
        return map(idKey, String.valueOf(u.id), "nickname", u.info.get("nickname"), "avatar", u.info.get("avatar"),
                "im_identifier", u.imIdentifier);
    }

    private static Map<String, Object> done(String message) {
        return map("code", 200, "message", message);
    }

    private static Map<String, Object> pageOf(List<Object> all, int page, int perPage) {
        page = Math.max(1, page);
        perPage = Math.max(1, perPage);
        int from = (int) Math.min(all.size(), (long) (page - 1) * perPage);
        int to = (int) Math.min(all.size(), (long) from + perPage);
        return map("items", new ArrayList<>(all.subList(from, to)), "_links", map(),
                "_meta", map("totalCount", all.size(), "pageCount", (int) ((all.size() + (long) perPage - 1) / perPage),
                        "currentPage", page, "perPage", perPage));
    }

    private static JsonElement json(String s) {
        try {
            return JsonParser.parseString(s);
        } catch (RuntimeException e) {
            throw fail("参数格式错误");
        }
    }

    /** A JSON field the app sends as text, kept as sent (null when blank). */
    private static JsonElement jsonOrNull(String s) {
        return s == null || s.trim().isEmpty() ? null : json(s);
    }

    private static String string(JsonObject o, String key) {
        return o.has(key) && !o.get(key).isJsonNull() ? o.get(key).getAsString() : null;
    }

    private static String text(String s) {
        return s == null ? "" : s;
    }

    private long now() {
        lastTime = Math.max(System.currentTimeMillis(), lastTime + 1);
        return lastTime;
    }

    private static String date(long t) {
        return new SimpleDateFormat("yyyy-MM-dd HH:mm").format(new Date(t));
    }

    private static String friendly(long t) {
        long s = (System.currentTimeMillis() - t) / 1000;
        if (s < 60) {
            return "刚刚";
        } else if (s < 3600) {
            return s / 60 + "分钟前";
        } else if (s < 86400) {
            return s / 3600 + "小时前";
        }
        return date(t);
    }
}
