// Part of the stand-in for the app's own HTTP API: the message tab's notices and flyer ranking
// (MessageApi) over in-memory data.
package stubserver;

import java.util.ArrayList;
import java.util.Comparator;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import static stubserver.StubServer.fail;
import static stubserver.StubServer.map;

/**
 * System notices per user (newest first; a user reads only their own) and the flyer ranking: the
 * senders of flyers ordered by how many they sent. Other route sets (and tests) add notices with
 * {@link #notice} and sent flyers with {@link #flyerSent}.
 */
public class MessageRoutes {
    /** id → {id, user_id, title, content, create_time (seconds)} */
    public final Map<String, Map<String, Object>> notices = new LinkedHashMap<>();
    /** user id → number of flyers sent */
    public final Map<Integer, Integer> flyersSent = new LinkedHashMap<>();
    private final StubServer server;
    private int nextNotice = 1;

    public MessageRoutes(StubServer s) {
        server = s;
        s.get("v1/messages/system", req -> {
            User u = req.user();
            List<Map<String, Object>> out = new ArrayList<>();
            for (Map<String, Object> n : notices.values()) {
                if (n.get("user_id").equals(u.id)) {
                    out.add(0, view(n));
                }
            }
            return out;
        });
        s.get("v1/messages/details", req -> {
            User u = req.user();
            Map<String, Object> n = notices.get(req.required("id"));
            if (n == null || !n.get("user_id").equals(u.id)) {
                throw fail("消息不存在");
            }
            return view(n);
        });
        s.get("v1/messages/leaflets", req -> {
            req.user();
            List<Map.Entry<Integer, Integer>> senders = new ArrayList<>(flyersSent.entrySet());
            senders.sort(Comparator.comparing((Map.Entry<Integer, Integer> e) -> e.getValue()).reversed());
            List<Map<String, Object>> items = new ArrayList<>();
            for (Map.Entry<Integer, Integer> e : senders) {
                User sender = server.user(e.getKey());
                items.add(map("user_id", e.getKey(), "nickname", sender == null ? "" : sender.info.get("nickname"),
                        "avatar", sender == null ? "" : sender.info.get("avatar"), "count", e.getValue()));
            }
            return map("items", items);
        });
    }

    /** A new notice for user; returns its id. */
    public String notice(User user, String title, String content) {
        String id = String.valueOf(nextNotice++);
        notices.put(id, map("id", id, "user_id", user.id, "title", title, "content", content,
                "create_time", String.valueOf(System.currentTimeMillis() / 1000)));
        return id;
    }

    /** Counts a flyer sent by user. */
    public void flyerSent(User user) {
        flyersSent.merge(user.id, 1, Integer::sum);
    }

    private static Map<String, Object> view(Map<String, Object> n) {
        return map("id", n.get("id"), "title", n.get("title"), "content", n.get("content"),
                "create_time", n.get("create_time"));
    }
}
