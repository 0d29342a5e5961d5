// Stand-in for Google's Drive v2 REST service as the app's backup and restore use it: files
// insert (metadata only, or with content through the client's resumable upload), list with the
// app's "title='x'", "'id' in parents" and "title contains 'x'" queries, get, and the download URL.
// Files are kept in memory per signed-in account. Plugged into LocalServer under /drive/v2/ and
// /upload/drive/v2/.
package localserver;

import com.fasterxml.jackson.databind.ObjectMapper;
import com.sun.net.httpserver.HttpExchange;

import java.io.IOException;
import java.io.InputStream;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.atomic.AtomicLong;
import java.util.regex.Matcher;
import java.util.regex.Pattern;
import java.util.zip.GZIPInputStream;

/**
 * Any bearer token of the form token-name is accepted and names the account, with no sign-in
 * check. PUT, PATCH and DELETE on a file id are served as a get, so files cannot be updated or
 * removed.
 */
public final class DriveServer {

    /** Files by account, then by file id; content bytes under "content" (not sent in metadata). */
    public final Map<String, Map<String, Map<String, Object>>> files = new LinkedHashMap<>();

    private static final Pattern TERM = Pattern.compile("title='([^']*)'|'([^']*)' in parents|title contains '([^']*)'");
    private final ObjectMapper mMapper = new ObjectMapper();
    private final AtomicLong mIds = new AtomicLong(1);

    public void register(LocalServer server) {
        server.addHandler("/drive/v2/", ex -> handle(ex, false));
        server.addHandler("/upload/drive/v2/", ex -> handle(ex, true));
    }

    private synchronized void handle(HttpExchange ex, boolean upload) throws IOException {
        String auth = ex.getRequestHeaders().getFirst("Authorization");
        if (auth == null || !auth.startsWith("Bearer token-")) {
            LocalServer.send(ex, 401, "application/json", "{\"error\":{\"code\":401}}".getBytes());
            return;
        }
        Map<String, Map<String, Object>> mine = files.computeIfAbsent(auth.substring(13), a -> new LinkedHashMap<>());
        InputStream raw = ex.getRequestBody();
        byte[] in = ("gzip".equals(ex.getRequestHeaders().getFirst("Content-Encoding")) ? new GZIPInputStream(raw) : raw).readAllBytes();
        String[] p = ex.getRequestURI().getPath().split("/");
        String query = ex.getRequestURI().getRawQuery() == null ? "" : ex.getRequestURI().getRawQuery();
        String id = p.length > (upload ? 5 : 4) ? p[upload ? 5 : 4] : null;
        String method = ex.getRequestMethod();
        // The file already exists, with no content, once the first step has run. Its upload URL is
        // the file's own path rather than the upload_id session that Drive returns.
        if (upload && id != null) {
            // Second step of a resumable upload: the content for the file made in the first step.
            Map<String, Object> file = mine.get(id);
            file.put("content", in);
            file.put("fileSize", Long.toString(in.length));
            LocalServer.sendJson(ex, json(file));
        } else if (upload) {
            Map<String, Object> file = insert(mine, in);
            ex.getResponseHeaders().set("Location", "http://www.googleapis.com/upload/drive/v2/files/" + file.get("id"));
            LocalServer.send(ex, 200, "application/json", new byte[0]);
        } else if (method.equals("POST")) {
            LocalServer.sendJson(ex, json(insert(mine, in)));
        } else if (id == null) {
            List<Object> items = new ArrayList<>();
            for (Map<String, Object> f : mine.values()) {
                // A missing q gives an empty list here, while Drive lists all files; any term
                // outside the three recognised forms is skipped.
                if (matches(f, URLDecoder.decode(param(query, "q"), StandardCharsets.UTF_8))) {
                    items.add(meta(f));
                }
            }
            LocalServer.sendJson(ex, mMapper.writeValueAsString(Map.of("kind", "drive#fileList", "items", items)));
        } else if (!mine.containsKey(id)) {
            LocalServer.notFound(ex);
        } else if ("media".equals(param(query, "alt"))) {
            byte[] content = (byte[]) mine.get(id).getOrDefault("content", new byte[0]);
            LocalServer.send(ex, 200, "application/octet-stream", content);
        } else {
            LocalServer.sendJson(ex, json(mine.get(id)));
        }
    }

    @SuppressWarnings("unchecked")
    private Map<String, Object> insert(Map<String, Map<String, Object>> mine, byte[] in) throws IOException {
        Map<String, Object> file = in.length == 0 ? new LinkedHashMap<>() : mMapper.readValue(in, Map.class);
        String id = "file" + mIds.getAndIncrement();
        file.put("id", id);
        file.put("downloadUrl", "https://www.googleapis.com/drive/v2/files/" + id + "?alt=media");
        file.putIfAbsent("parents", new ArrayList<>());
        mine.put(id, file);
        return file;
    }

    /** The app's queries: terms joined by "and"/"or"; "or" binds inside parentheses only. */
    @SuppressWarnings("unchecked")
    private static boolean matches(Map<String, Object> f, String q) {
        boolean result = true;
        for (String and : q.split("\\)?\\s+and\\s+\\(?")) {
            boolean any = false;
            for (String term : and.split("\\s+or\\s+")) {
                Matcher m = TERM.matcher(term);
                if (!m.find()) {
                    continue;
                }
                String title = String.valueOf(f.get("title"));
                if (m.group(1) != null) {
                    any |= title.equals(m.group(1));
                } else if (m.group(2) != null) {
                    for (Map<String, Object> parent : (List<Map<String, Object>>) f.get("parents")) {
                        any |= m.group(2).equals(parent.get("id"));
                    }
                } else {
                    any |= title.contains(m.group(3));
                }
            }
            result &= any;
        }
        return result;
    }

    private static Map<String, Object> meta(Map<String, Object> f) {
        Map<String, Object> copy = new LinkedHashMap<>(f);
        copy.remove("content");
        return copy;
    }

    private String json(Map<String, Object> f) throws IOException {
        return mMapper.writeValueAsString(meta(f));
    }

    private static String param(String query, String name) {
        for (String kv : query.split("&")) {
            if (kv.startsWith(name + "=")) {
                return kv.substring(name.length() + 1);
            }
        }
        return "";
    }
}
