// Part of the stand-in for the app's own HTTP API: one request as the route handlers read it.
package stubserver;

import com.google.gson.JsonElement;
import com.google.gson.JsonParser;
import com.sun.net.httpserver.HttpExchange;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.UnsupportedEncodingException;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

/**
 * Path params ({id}), query and form fields (@Query/@QueryMap, @Field/@FieldMap; "ids[]" style
 * repeats through {@link #params}), the raw or JSON body, and the signed-in user of the
 * "Authorization: Bearer &lt;token&gt;" header.
 */
public class Request {

    final Map<String, String> pathParams = new LinkedHashMap<>();
    private final StubServer server;
    private final String method;
    private final String path;
    private final Map<String, List<String>> query = new LinkedHashMap<>();
    private final Map<String, List<String>> form = new LinkedHashMap<>();
    private final String body;
    private final String authorization;
    private final com.sun.net.httpserver.Headers headers;

    Request(StubServer server, HttpExchange ex) throws IOException {
        this.server = server;
        method = ex.getRequestMethod().toUpperCase();
        path = StubServer.strip(ex.getRequestURI().getPath());
        parse(ex.getRequestURI().getRawQuery(), query);
        body = read(ex.getRequestBody());
        String type = ex.getRequestHeaders().getFirst("Content-Type");
        if (type != null && type.startsWith("application/x-www-form-urlencoded")) {
            parse(body, form);
        }
        authorization = ex.getRequestHeaders().getFirst("Authorization");
        headers = ex.getRequestHeaders();
    }

    /** A request header (the wallet's server reads its tokens from headers). */
    public String header(String name) {
        return headers.getFirst(name);
    }

    public StubServer server() {
        return server;
    }

    public String method() {
        return method;
    }

    /** Without the leading slash, e.g. v1/users/login. */
    public String path() {
        return path;
    }

    /** A form field, else a query parameter, else a path parameter; null when absent. */
    public String param(String name) {
        List<String> all = params(name);
        if (!all.isEmpty()) {
            return all.get(0);
        }
        return pathParams.get(name);
    }

    /** Every value of a form field or query parameter, also when sent as name[]. */
    public List<String> params(String name) {
        List<String> all = new ArrayList<>();
        for (Map<String, List<String>> m : new Map[]{form, query}) {
            for (String key : new String[]{name, name + "[]"}) {
                if (m.containsKey(key)) {
                    all.addAll(m.get(key));
                }
            }
        }
        return all;
    }

    /** A required field: refuses with "name 不能为空" when missing or blank. */
    public String required(String name) {
        String v = param(name);
        if (v == null || v.trim().isEmpty()) {
            throw StubServer.fail(name + " 不能为空");
        }
        return v;
    }

    public int intParam(String name, int fallback) {
        String v = param(name);
        try {
            return v == null || v.isEmpty() ? fallback : Integer.parseInt(v.trim());
        } catch (NumberFormatException e) {
            return fallback;
        }
    }

    public String body() {
        return body;
    }

    public JsonElement json() {
        return JsonParser.parseString(body);
    }

    /** The user of the Bearer token (or of a "token" parameter, as web pages pass it), else null. */
    public User userOrNull() {
        String token = param("token");
        if (authorization != null && authorization.startsWith("Bearer ")) {
            token = authorization.substring("Bearer ".length()).trim();
        }
        return server.userByToken(token);
    }

    /** The signed-in user; a missing or unknown token is refused with code 401 "请先登录". */
    public User user() {
        User u = userOrNull();
        if (u == null) {
            throw StubServer.fail(401, "请先登录");
        }
        return u;
    }

    private static String read(InputStream in) throws IOException {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        byte[] buf = new byte[8192];
        for (int n; (n = in.read(buf)) > 0; ) {
            out.write(buf, 0, n);
        }
        return new String(out.toByteArray(), StandardCharsets.UTF_8);
    }

    private static void parse(String s, Map<String, List<String>> into) throws UnsupportedEncodingException {
        if (s == null || s.isEmpty()) {
            return;
        }
        for (String pair : s.split("&")) {
            int eq = pair.indexOf('=');
            String k = URLDecoder.decode(eq < 0 ? pair : pair.substring(0, eq), "UTF-8");
            String v = eq < 0 ? "" : URLDecoder.decode(pair.substring(eq + 1), "UTF-8");
            into.computeIfAbsent(k, x -> new ArrayList<>()).add(v);
        }
    }
}
