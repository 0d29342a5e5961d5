// Stand-in for Google's Calendar v3 (calendar list, calendars, ACL, public holiday events) and Tasks v1 (task lists,
// tasks) REST services: the requests the app makes through the served client libraries, answered
// from in-memory data kept per signed-in account (the bearer token "token-" + account name that
// the GoogleAuthUtil stand-in issues). Plugged into LocalServer under /calendar/v3/ and /tasks/v1/.
package localserver;

import com.fasterxml.jackson.databind.ObjectMapper;
import com.sun.net.httpserver.HttpExchange;

import java.io.IOException;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.atomic.AtomicLong;
import java.util.zip.GZIPInputStream;

public final class GoogleServer {

    /** Task lists by account, then by list id; each list holds "tasks" by task id. */
    public final Map<String, Map<String, Map<String, Object>>> taskLists = new LinkedHashMap<>();
    /** Calendar list entries by account, then by calendar id. */
    public final Map<String, Map<String, Map<String, Object>>> calendarLists = new LinkedHashMap<>();
    /** ACL rules by calendar id, then by rule id. */
    public final Map<String, Map<String, Map<String, Object>>> acls = new LinkedHashMap<>();

    /** Public holiday calendars' all-day events by calendar id, read with the app's API key. */
    public final Map<String, List<Map<String, Object>>> publicHolidays = new LinkedHashMap<>();

    private final ObjectMapper mMapper = new ObjectMapper();
    private final AtomicLong mIds = new AtomicLong(1);

    public void register(LocalServer server) {
        server.addHandler("/tasks/v1/", ex -> handle(ex, true));
        server.addHandler("/calendar/v3/", ex -> handle(ex, false));
    }

    private synchronized void handle(HttpExchange ex, boolean tasks) throws IOException {
        String[] path = ex.getRequestURI().getPath().split("/");
        // Public holiday events are answered without checking any key, and query parameters such
        // as timeMin, timeMax and pageToken are ignored, so every stored event comes back at once;
        // the real Calendar API filters events by time range and pages them.
        if (!tasks && path.length == 6 && path[5].equals("events") && publicHolidays.containsKey(path[4])) {
            LocalServer.sendJson(ex, mMapper.writeValueAsString(page("calendar#events", publicHolidays.get(path[4]))));
            return;
        }
        String auth = ex.getRequestHeaders().getFirst("Authorization");
        // Any token with this prefix is accepted, and the rest of it is taken as the account name,
        // whereas Google validates the token.
        if (auth == null || !auth.startsWith("Bearer token-")) {
            LocalServer.send(ex, 401, "application/json", "{\"error\":{\"code\":401}}".getBytes());
            return;
        }
        String account = auth.substring("Bearer token-".length());
        String method = ex.getRequestMethod();
        String override = ex.getRequestHeaders().getFirst("X-HTTP-Method-Override");
        if (override != null) {
            method = override;
        }
        String[] p = ex.getRequestURI().getPath().substring(tasks ? 10 : 13).split("/");
        byte[] in = ("gzip".equals(ex.getRequestHeaders().getFirst("Content-Encoding"))
                ? new GZIPInputStream(ex.getRequestBody()) : ex.getRequestBody()).readAllBytes();
        @SuppressWarnings("unchecked")
        Map<String, Object> body = in.length == 0 ? new LinkedHashMap<>() : mMapper.readValue(in, Map.class);
        Object out = tasks ? tasks(account, method, p, body) : calendar(account, method, p, body);
        if (out == null) {
            LocalServer.notFound(ex);
        } else if (out == Boolean.TRUE) {
            LocalServer.send(ex, 204, "application/json", new byte[0]);
        } else {
            LocalServer.sendJson(ex, mMapper.writeValueAsString(out));
        }
    }

    private Object tasks(String account, String method, String[] p, Map<String, Object> body) {
        // A new account starts with no task lists, unlike Google Tasks, where every account has a
        // default list; the @default list alias is not recognized here.
        Map<String, Map<String, Object>> lists = taskLists.computeIfAbsent(account, a -> new LinkedHashMap<>());
        if (p.length >= 3 && p[0].equals("users") && p[2].equals("lists")) {
            if (p.length == 3) {
                if (method.equals("GET")) {
                    List<Object> items = new ArrayList<>();
                    for (Map<String, Object> l : lists.values()) {
                        items.add(withoutTasks(l));
                    }
                    return page("tasks#taskLists", items);
                }
                body.put("id", "list" + mIds.getAndIncrement());
                body.put("tasks", new LinkedHashMap<String, Object>());
                lists.put((String) body.get("id"), body);
                return withoutTasks(body);
            }
            Map<String, Object> list = lists.get(p[3]);
            if (list == null) {
                return null;
            }
            if (method.equals("DELETE")) {
                lists.remove(p[3]);
                return Boolean.TRUE;
            }
            // Every non-GET, non-DELETE method merges the body into the stored resource, here and
            // for tasks and calendars, whereas in the real APIs PUT replaces the whole resource
            // and only PATCH merges.
            if (!method.equals("GET")) {
                list.putAll(body);
                list.put("id", p[3]);
            }
            return withoutTasks(list);
        }
        if (p.length < 3 || !p[0].equals("lists") || !lists.containsKey(p[1])) {
            return null;
        }
        @SuppressWarnings("unchecked")
        Map<String, Map<String, Object>> tasks = (Map<String, Map<String, Object>>) lists.get(p[1]).get("tasks");
        if (p.length == 3) {
            if (method.equals("GET")) {
                return page("tasks#tasks", new ArrayList<>(tasks.values()));
            }
            // A new task gets only an id, whereas Google also sets fields such as status, position
            // and updated, and honours the parent and previous parameters.
            body.put("id", "task" + mIds.getAndIncrement());
            tasks.put((String) body.get("id"), body);
            return body;
        }
        Map<String, Object> task = tasks.get(p[3]);
        if (task == null) {
            return null;
        }
        if (method.equals("DELETE")) {
            tasks.remove(p[3]);
            return Boolean.TRUE;
        }
        if (!method.equals("GET") && p.length == 4) {
            task.putAll(body);
            task.put("id", p[3]);
        }
        return task;
    }

    private Object calendar(String account, String method, String[] p, Map<String, Object> body) {
        Map<String, Map<String, Object>> entries = calendarList(account);
        if (p.length >= 3 && p[0].equals("users") && p[2].equals("calendarList")) {
            if (p.length == 3) {
                return page("calendar#calendarList", new ArrayList<>(entries.values()));
            }
            Map<String, Object> entry = entries.get(p[3]);
            if (entry == null) {
                return null;
            }
            if (method.equals("DELETE")) {
                entries.remove(p[3]);
                return Boolean.TRUE;
            }
            if (!method.equals("GET")) {
                entry.putAll(body);
            }
            return entry;
        }
        if (p.length == 0 || !p[0].equals("calendars")) {
            return null;
        }
        if (p.length == 1) {
            String id = "group" + mIds.getAndIncrement() + "@group.calendar.google.com";
            body.put("id", id);
            Map<String, Object> entry = new LinkedHashMap<>(body);
            entry.put("accessRole", "owner");
            entries.put(id, entry);
            acl(id, account);
            return body;
        }
        Map<String, Map<String, Object>> rules = acl(p[1], p[1]);
        if (p.length == 2) {
            Map<String, Object> entry = entries.computeIfAbsent(p[1], id -> new LinkedHashMap<>(Map.of("id", id)));
            if (!method.equals("GET")) {
                entry.putAll(body);
            }
            return entry;
        }
        if (!p[2].equals("acl")) {
            return null;
        }
        if (p.length == 3) {
            if (method.equals("GET")) {
                return page("calendar#acl", new ArrayList<>(rules.values()));
            }
            @SuppressWarnings("unchecked")
            Map<String, Object> scope = (Map<String, Object>) body.get("scope");
            body.put("id", scope.get("type") + ":" + scope.get("value"));
            rules.put((String) body.get("id"), body);
            return body;
        }
        if (method.equals("DELETE")) {
            return rules.remove(p[3]) == null ? null : Boolean.TRUE;
        }
        return rules.get(p[3]);
    }

    /** An account's calendar list entries by calendar id; it starts with the account's primary calendar. */
    public synchronized Map<String, Map<String, Object>> calendarList(String account) {
        return calendarLists.computeIfAbsent(account, a -> {
            Map<String, Map<String, Object>> entries = new LinkedHashMap<>();
            entries.put(a, new LinkedHashMap<>(Map.of("id", a, "summary", a, "accessRole", "owner")));
            return entries;
        });
    }

    /** A calendar's rules, starting with its owner's. */
    private Map<String, Map<String, Object>> acl(String calendarId, String owner) {
        return acls.computeIfAbsent(calendarId, id -> {
            Map<String, Map<String, Object>> rules = new LinkedHashMap<>();
            Map<String, Object> rule = new LinkedHashMap<>();
            rule.put("id", "user:" + owner);
            rule.put("role", "owner");
            rule.put("scope", Map.of("type", "user", "value", owner));
            rules.put("user:" + owner, rule);
            return rules;
        });
    }

    private static Map<String, Object> withoutTasks(Map<String, Object> list) {
        Map<String, Object> copy = new LinkedHashMap<>(list);
        copy.remove("tasks");
        return copy;
    }

    /**
     * Responses carry no nextPageToken or etag, so the client libraries read each list as complete
     * in one page.
     */
    private static Map<String, Object> page(String kind, List<?> items) {
        Map<String, Object> m = new LinkedHashMap<>();
        m.put("kind", kind);
        m.put("items", items);
        return m;
    }
}
