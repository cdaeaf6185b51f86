// Stand-in for the app's own HTTP API (ApiConfig.BASE_URL, the Retrofit interfaces in
// com.wellera.lvzhou.api), which can't be had: a small local server over in-memory data.
package stubserver;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.IOException;
import java.io.OutputStream;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;
import java.security.SecureRandom;
import java.util.ArrayList;
import java.util.Collection;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

/**
 * One server per test: {@code StubServer.start()} listens on a free loopback port, {@link #baseUrl()}
 * is what ApiConfig.BASE_URL takes, {@link #stop()} ends it. Its data live in this instance only.
 * Each part's endpoints are a class stubserver.&lt;Name&gt;Routes with a constructor (StubServer) that
 * calls get/post/put/delete; the ones present are created at start, see ROUTE_SETS.
 */
public class StubServer {

    /** Route sets created at start, in this order, when their class exists. */
    private static final String[] ROUTE_SETS = {"Account", "Shop", "Moment", "Group", "Friend", "Message",
            "Me", "RedPacket", "Wallet", "WalletHome", "WalletPay", "WalletAccount"};

    public interface Handler {
        /** Returns the envelope's data (a Map, List, bean or null); throw {@link #fail} to refuse. */
        Object handle(Request req) throws Exception;
    }

    /** A refusal: answered (HTTP 200) as {success:false, code, message}, which DataObserver shows. */
    public static class Failure extends RuntimeException {
        final int code;

        Failure(int code, String message) {
            super(message);
            this.code = code;
        }
    }

    public static final Gson GSON = new GsonBuilder().serializeNulls().disableHtmlEscaping().create();
    static final SecureRandom RANDOM = new SecureRandom();

    private final HttpServer http;
    private final ExecutorService pool;
    private final List<Object[]> routes = new ArrayList<>();
    private final Map<Class<?>, Object> routeSets = new LinkedHashMap<>();
    private final Map<Integer, User> users = new LinkedHashMap<>();
    private final Map<String, User> tokens = new LinkedHashMap<>();
    private final Map<String, String[]> smsCodes = new LinkedHashMap<>();
    private int nextUserId = 10001;

    private StubServer() throws IOException {
        http = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), 0), 0);
        pool = Executors.newCachedThreadPool(r -> {
            Thread t = new Thread(r, "stubserver");
            t.setDaemon(true);
            return t;
        });
        http.setExecutor(pool);
        http.createContext("/", this::serve);
    }

    public static StubServer start() {
        try {
            StubServer s = new StubServer();
            for (String name : ROUTE_SETS) {
                Class<?> c;
                try {
                    c = Class.forName("stubserver." + name + "Routes");
                } catch (ClassNotFoundException absent) {
                    continue;
                }
                s.routeSets.put(c, c.getConstructor(StubServer.class).newInstance(s));
            }
            s.http.start();
            return s;
        } catch (Exception e) {
            throw new IllegalStateException("stub server did not start", e);
        }
    }

    /** e.g. http://127.0.0.1:41234/ (with the trailing slash Retrofit wants). */
    public String baseUrl() {
        return "http://" + http.getAddress().getAddress().getHostAddress() + ":" + http.getAddress().getPort() + "/";
    }

    public void stop() {
        http.stop(0);
        pool.shutdownNow();
    }

    /** The route set of that class created for this server (tests seed its data through it). */
    public <T> T routes(Class<T> set) {
        return set.cast(routeSets.get(set));
    }

    // ---- routes ----

    public void get(String path, Handler h) {
        route("GET", path, h);
    }

    public void post(String path, Handler h) {
        route("POST", path, h);
    }

    public void put(String path, Handler h) {
        route("PUT", path, h);
    }

    public void delete(String path, Handler h) {
        route("DELETE", path, h);
    }

    /**
     * path as in the Api interface, with or without leading slash; {name} segments match anything, and a
     * lone {name} also takes a whole path of several segments that no other route takes.
     */
    public void route(String method, String path, Handler h) {
        routes.add(new Object[]{method, strip(path).split("/"), h});
    }

    // ---- users, tokens, SMS codes (shared by every route set) ----

    /** Creates a user (register uses it; tests may seed with it). The phone must be new. */
    public synchronized User createUser(String phone, String password) {
        if (userByPhone(phone) != null) {
            throw fail("该手机号已注册");
        }
        User u = new User(nextUserId++, phone, password);
        users.put(u.id, u);
        return u;
    }

    public synchronized Collection<User> users() {
        return new ArrayList<>(users.values());
    }

    public synchronized User user(int id) {
        return users.get(id);
    }

    public synchronized User userByPhone(String phone) {
        for (User u : users.values()) {
            if (u.phone.equals(phone)) {
                return u;
            }
        }
        return null;
    }

    public synchronized User userByImId(String imIdentifier) {
        for (User u : users.values()) {
            if (u.imIdentifier.equals(imIdentifier)) {
                return u;
            }
        }
        return null;
    }

    /** A new access token for u; every token issued stays valid. */
    public synchronized String issueToken(User u) {
        String token = randomHex(32);
        tokens.put(token, u);
        return token;
    }

    public synchronized User userByToken(String token) {
        return token == null ? null : tokens.get(token);
    }

    /** "Sends" a six-digit code for purpose (register, retrieve …) to phone and returns it. */
    public synchronized String sendSmsCode(String phone, String purpose) {
        String code = String.valueOf(100000 + RANDOM.nextInt(900000));
        smsCodes.put(phone, new String[]{purpose, code});
        return code;
    }

    /** The last code sent to phone, what the person would read on the phone; null if none. */
    public synchronized String lastSmsCode(String phone) {
        String[] c = smsCodes.get(phone);
        return c == null ? null : c[1];
    }

    /** Refuses unless code is the last one sent to phone for purpose; a code works once. */
    public synchronized void useSmsCode(String phone, String purpose, String code) {
        String[] c = smsCodes.get(phone);
        if (c == null || !c[0].equals(purpose) || !c[1].equals(code)) {
            throw fail("验证码错误");
        }
        smsCodes.remove(phone);
    }

    // ---- answers ----

    public static Failure fail(String message) {
        return new Failure(400, message);
    }

    /** e.g. fail(401, "请先登录") for a missing or unknown token. */
    public static Failure fail(int code, String message) {
        return new Failure(code, message);
    }

    /** map("a", 1, "b", "x") → an ordered map for an answer. */
    public static Map<String, Object> map(Object... keyValues) {
        Map<String, Object> m = new LinkedHashMap<>();
        for (int i = 0; i < keyValues.length; i += 2) {
            m.put((String) keyValues[i], keyValues[i + 1]);
        }
        return m;
    }

    /** One page of items as list answers carry it: {items, _links, _meta}; reads page and per-page/pageSize. */
    public static Map<String, Object> page(List<?> all, Request req) {
        int page = Math.max(1, req.intParam("page", 1));
        String pp = req.param("per-page") != null ? "per-page" : "pageSize";
        int perPage = Math.max(1, req.intParam(pp, 20));
        int from = Math.min(all.size(), (page - 1) * perPage);
        int to = Math.min(all.size(), from + perPage);
        return map("items", new ArrayList<>(all.subList(from, to)),
                "_links", map(),
                "_meta", map("totalCount", all.size(), "pageCount", (all.size() + perPage - 1) / perPage,
                        "currentPage", page, "perPage", perPage));
    }

    /**
     * An answer written as it is, without the app's envelope (the wallet's server speaks its own); a
     * String body is written as an HTML page.
     */
    public static final class Raw {
        final Object body;

        Raw(Object body) {
            this.body = body;
        }
    }

    public static Raw raw(Object body) {
        return new Raw(body);
    }

    static Map<String, Object> envelope(boolean success, int code, String message, Object data) {
        return map("success", success, "code", code, "message", message, "data", data);
    }

    static String randomHex(int chars) {
        StringBuilder sb = new StringBuilder();
        while (sb.length() < chars) {
            sb.append(Integer.toHexString(RANDOM.nextInt(16)));
        }
        return sb.toString();
    }

    static String strip(String path) {
        String p = path.startsWith("/") ? path.substring(1) : path;
        return p.endsWith("/") ? p.substring(0, p.length() - 1) : p;
    }

    private void serve(HttpExchange ex) throws IOException {
        int status;
        Object body;
        try {
            Request req = new Request(this, ex);
            Object[] route = match(req, req.path().split("/"));
            if (route == null) {
                System.err.println("stubserver: no route for " + req.method() + " /" + req.path());
                status = 404;
                body = envelope(false, 404, "no route: " + req.method() + " /" + req.path(), null);
            } else {
                Object data;
                synchronized (this) {
                    data = ((Handler) route[2]).handle(req);
                }
                status = 200;
                body = data instanceof Raw ? ((Raw) data).body : envelope(true, 200, "success", data);
            }
        } catch (Failure f) {
            status = 200;
            body = envelope(false, f.code, f.getMessage(), null);
        } catch (Exception e) {
            e.printStackTrace();
            status = 500;
            body = envelope(false, 500, String.valueOf(e), null);
        }
        // raw bytes are a picture (the QR codes' PNGs), a raw text a page; everything else is JSON
        byte[] bytes = body instanceof byte[] ? (byte[]) body
                : (body instanceof String ? (String) body : GSON.toJson(body)).getBytes(StandardCharsets.UTF_8);
        ex.getResponseHeaders().set("Content-Type", body instanceof byte[] ? "image/png"
                : body instanceof String ? "text/html; charset=utf-8" : "application/json; charset=utf-8");
        ex.sendResponseHeaders(status, bytes.length);
        try (OutputStream out = ex.getResponseBody()) {
            out.write(bytes);
        }
    }

    private Object[] match(Request req, String[] segs) {
        for (Object[] r : routes) {
            String[] pat = (String[]) r[1];
            if (!r[0].equals(req.method()) || pat.length != segs.length) {
                continue;
            }
            Map<String, String> vars = new LinkedHashMap<>();
            boolean ok = true;
            for (int i = 0; i < pat.length && ok; i++) {
                if (pat[i].startsWith("{") && pat[i].endsWith("}")) {
                    vars.put(pat[i].substring(1, pat[i].length() - 1), segs[i]);
                } else {
                    ok = pat[i].equals(segs[i]);
                }
            }
            if (ok) {
                req.pathParams.putAll(vars);
                return r;
            }
        }
        return segs.length > 1 ? match(req, new String[]{req.path()}) : null;
    }
}
