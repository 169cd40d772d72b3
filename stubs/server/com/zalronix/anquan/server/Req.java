// Test-scope replacement for the app's server: one call, its req values and the reply helpers.
package com.zalronix.anquan.server;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.TreeMap;

/**
 * A call: its method string, the key/values of its req JSON and its other parts (UImg). Keys are
 * read without regard to case, since the app spells them SubjectID and SubjectId alike.
 */
final class Req {

    /** A call that cannot be served: answered with Result "false" and this ErrMsg. */
    static final class Failure extends RuntimeException {
        Failure(String message) {
            super(message);
        }
    }

    static final String SESSION_EXPIRED = "登录已失效，请重新登录";

    final Store store;
    final String method;
    final String root;
    private final Map<String, JsonElement> values = new TreeMap<>(String.CASE_INSENSITIVE_ORDER);
    private final Map<String, String> parts = new TreeMap<>(String.CASE_INSENSITIVE_ORDER);

    Req(Store store, String root, Map<String, String> fields) {
        this.store = store;
        this.root = root;
        this.parts.putAll(fields);
        this.method = part("method");
        String req = part("req").trim();
        if (!req.isEmpty()) {
            JsonElement json;
            try {
                json = JsonParser.parseString(req);
            } catch (RuntimeException e) {
                throw new Failure("req不是JSON对象");
            }
            if (!json.isJsonObject()) {
                throw new Failure("req不是JSON对象");
            }
            for (Map.Entry<String, JsonElement> e : json.getAsJsonObject().entrySet()) {
                values.put(e.getKey(), e.getValue());
            }
        }
    }

    String part(String name) {
        String v = parts.get(name);
        return v == null ? "" : v;
    }

    boolean has(String key) {
        return !str(key).isEmpty();
    }

    String str(String key) {
        JsonElement e = values.get(key);
        if (e == null || e.isJsonNull()) return "";
        return e.isJsonPrimitive() ? e.getAsString().trim() : e.toString();
    }

    int num(String key) {
        return num(key, 0);
    }

    int num(String key, int fallback) {
        String s = str(key);
        try {
            return s.isEmpty() ? fallback : (int) Double.parseDouble(s);
        } catch (NumberFormatException e) {
            return fallback;
        }
    }

    /** A JSON array value, also when the client sent it as the text of an array. */
    JsonArray array(String key) {
        JsonElement e = values.get(key);
        if (e != null && e.isJsonPrimitive()) {
            try {
                e = JsonParser.parseString(e.getAsString());
            } catch (RuntimeException ignored) {
                e = null;
            }
        }
        return e != null && e.isJsonArray() ? e.getAsJsonArray() : new JsonArray();
    }

    /** The logged-in user: the AuthKey must be one the server issued, and UserGroupId, when sent, the user's. */
    Store.User user() {
        Store.User u = optUser();
        if (u == null) {
            throw new Failure(SESSION_EXPIRED);
        }
        return u;
    }

    Store.User optUser() {
        Store.User u = store.sessions.get(str("UserAuthKey"));
        if (u == null) return null;
        String group = str("UserGroupId");
        return group.isEmpty() || group.equals(String.valueOf(u.id)) ? u : null;
    }

    /** A user named only by UserGroupId (calls that carry no AuthKey); null when unknown. */
    Store.User groupUser() {
        return store.userById(num("UserGroupId", -1));
    }

    /** An absolute URL for a path the server serves itself. */
    String url(String path) {
        if (path == null || path.isEmpty() || path.contains("://")) return path == null ? "" : path;
        return root + path;
    }

    // Replies

    static Map<String, Object> m(Object... keyValues) {
        Map<String, Object> m = new LinkedHashMap<>();
        for (int i = 0; i + 1 < keyValues.length; i += 2) {
            m.put((String) keyValues[i], keyValues[i + 1]);
        }
        return m;
    }

    static Map<String, Object> ok(Object... keyValues) {
        Map<String, Object> m = m("Result", "true", "ErrMsg", "");
        m.putAll(m(keyValues));
        return m;
    }

    static Map<String, Object> fail(String message) {
        return m("Result", "false", "ErrMsg", message);
    }

    static List<Object> list(Object... items) {
        return new ArrayList<>(Arrays.asList(items));
    }

    /** Page of a list: PageIndex from 1, PageSize default 10. */
    <T> List<T> page(List<T> all) {
        int size = Math.max(1, num("PageSize", 10));
        int from = Math.max(0, (num("PageIndex", 1) - 1) * size);
        return from >= all.size() ? new ArrayList<T>() : new ArrayList<>(all.subList(from, Math.min(all.size(), from + size)));
    }

    static JsonObject object(JsonElement e) {
        return e != null && e.isJsonObject() ? e.getAsJsonObject() : new JsonObject();
    }

    /** A member of a JSON object read without regard to case, as text. */
    static String field(JsonObject o, String... names) {
        for (Map.Entry<String, JsonElement> e : o.entrySet()) {
            for (String name : names) {
                if (e.getKey().equalsIgnoreCase(name) && e.getValue().isJsonPrimitive()) {
                    return e.getValue().getAsString().trim();
                }
            }
        }
        return "";
    }
}
