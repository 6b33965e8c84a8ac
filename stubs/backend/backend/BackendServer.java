// Stand-in for the app's backend (ApiClient's base URL, which does not exist here). It is not
// part of the app: it builds beside the tests and serves on 127.0.0.1 at a free port. It keeps
// users, categories (seeded from stubs/backend/categories.json), posts and reports in memory and
// answers every ApiService call in the shapes the app reads, taking each value from the request.
package backend;

import com.google.gson.Gson;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import okhttp3.MultipartReader;
import okio.Okio;

import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Paths;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.TimeZone;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

/**
 * Requests are served one at a time: handle takes this object's lock around route, the same lock
 * that addPost and post use, so two requests don't change the lists or the id counter at once.
 */
public class BackendServer {

    /** Posts in one page of showallpost. */
    public static final int PAGE_SIZE = 5;

    /**
     * A stored post. image holds the uploaded JPEG bytes, or null for a link post, which toJson
     * then reports as an empty image URL.
     */
    public static class Post {
        public int id, categoryId, userId;
        public String title, link, createdAt;
        public byte[] image;
    }

    /**
     * Kept in order of creation, so newestFirst walks it from the end to put the last added post
     * first.
     */
    public final List<Post> posts = new ArrayList<>();
    /**
     * Each report is the query parameters of one reportpost call, kept as sent.
     */
    public final List<Map<String, String>> reports = new ArrayList<>();
    /**
     * Each user's id is the map's size plus one at creation, so the first user is 1, and two
     * create calls with the same fields make two users. Each user holds that call's query
     * parameters, and toJson reads its name from them.
     */
    public final Map<Integer, Map<String, String>> users = new LinkedHashMap<>();
    /**
     * Read by the updateapp route, which answers 1 when this is set and 0 otherwise; volatile so
     * that a write from a test thread is seen by the server thread.
     */
    public volatile boolean announceUpdate;

    /**
     * Sent back unchanged on every showallcategory call.
     */
    public final JsonArray categories;
    private final HttpServer server;
    /**
     * Only ever incremented, so an id is not reused even after its post is deleted.
     */
    private int nextPostId = 1;
    /**
     * Base time for createdAt; addPost moves it forward one second per post.
     */
    private long clock = System.currentTimeMillis();

    public BackendServer() throws IOException {
        // The path is relative, so the server must run from the directory that holds stubs/; if
        // the file is missing, the constructor throws an IOException.
        categories = new Gson().fromJson(
                new String(Files.readAllBytes(Paths.get("stubs/backend/categories.json")), StandardCharsets.UTF_8),
                JsonArray.class);
        // Port 0 lets the system pick a free port, which baseUrl reads back; a backlog of 0 takes
        // the system default.
        server = HttpServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
        // One context at the root sends every path to handle, which does its own routing.
        server.createContext("/", this::handle);
        server.start();
    }

    /**
     * Ends with a slash; toJson builds image URLs on it, such as images/3.jpg for post 3.
     */
    public String baseUrl() {
        return "http://127.0.0.1:" + server.getAddress().getPort() + "/";
    }

    /**
     * A delay of 0 stops at once, without waiting for exchanges still in progress.
     */
    public void stop() {
        server.stop(0);
    }

    /** Adds a post as the create call would, and returns it. */
    public synchronized Post addPost(int categoryId, int userId, String title, String link, byte[] image) {
        Post post = new Post();
        // The id is taken before the post is stored, so the first post gets 1 and the next gets 2.
        post.id = nextPostId++;
        post.categoryId = categoryId;
        post.userId = userId;
        post.title = title;
        post.link = link;
        post.image = image;
        // Each post is a second newer than the one before, so "newest first" is well defined.
        clock += 1000;
        // UTC with milliseconds and a trailing Z; since posts are one second apart, these strings
        // sort in the same order as the posts.
        SimpleDateFormat format = new SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss.SSS'Z'", Locale.US);
        format.setTimeZone(TimeZone.getTimeZone("UTC"));
        post.createdAt = format.format(new Date(clock));
        posts.add(post);
        return post;
    }

    /**
     * Linear search by id. The routes turn null into a 404 or an empty list.
     */
    public synchronized Post post(int id) {
        for (Post post : posts) {
            if (post.id == id) {
                return post;
            }
        }
        return null;
    }

    /**
     * Each request is closed in the finally block. A RuntimeException from route becomes a 400
     * carrying the exception's text: for example, a missing query parameter makes
     * Integer.parseInt(null) throw NumberFormatException. An IOException passes on to the server.
     */
    private void handle(HttpExchange exchange) throws IOException {
        try {
            String path = exchange.getRequestURI().getPath();
            // parseQuery decodes the raw query, so %-escapes and '+' come out as plain text.
            Map<String, String> query = parseQuery(exchange.getRequestURI().getRawQuery());
            synchronized (this) {
                route(exchange, exchange.getRequestMethod(), path, query);
            }
        } catch (RuntimeException e) {
            send(exchange, 400, error(e.toString()));
        } finally {
            exchange.close();
        }
    }

    private void route(HttpExchange exchange, String method, String path, Map<String, String> query)
            throws IOException {
        Matcher matcher;
        // The new user's fields come from the query, not the body, and the reply holds only the
        // new id.
        if (method.equals("POST") && path.equals("/api/users/create")) {
            int id = users.size() + 1;
            Map<String, String> user = new HashMap<>(query);
            users.put(id, user);
            JsonObject body = new JsonObject();
            body.addProperty("id", id);
            send(exchange, 200, body);
        } else if (method.equals("GET") && path.equals("/api/category/showallcategory")) {
            send(exchange, 200, categories);
        } else if (method.equals("GET") && path.equals("/api/posts/updateapp")) {
            JsonObject body = new JsonObject();
            body.addProperty("update", announceUpdate ? 1 : 0);
            send(exchange, 200, body);
        } else if (method.equals("GET") && path.equals("/api/posts/showallpost")) {
            // Pages count from 1. With 12 posts in the category, page 1 gives the five newest,
            // page 3 gives indexes 10 to 11 (from = 10, end = min(15, 12)), and page 4, page 0 or
            // a negative page gives an empty list.
            int page = Integer.parseInt(query.get("page"));
            List<Post> inCategory = newestFirst(Integer.parseInt(query.get("category_id")), null, null);
            int from = (page - 1) * PAGE_SIZE;
            List<Post> pagePosts = page < 1 || from >= inCategory.size()
                    ? new ArrayList<>() : inCategory.subList(from, Math.min(from + PAGE_SIZE, inCategory.size()));
            send(exchange, 200, data(pagePosts));
        } else if (method.equals("GET") && (matcher = Pattern.compile("/api/posts/showonepost/(\\d+)").matcher(path)).matches()) {
            List<Post> found = new ArrayList<>();
            Post post = post(Integer.parseInt(matcher.group(1)));
            if (post != null) {
                found.add(post);
            }
            send(exchange, 200, data(found));
        } else if (method.equals("GET") && path.equals("/api/posts/showuserpostonfrofile")) {
            // All of one user's posts, newest first, with no paging.
            send(exchange, 200, data(newestFirst(null, Integer.parseInt(query.get("user_id")), null)));
        } else if (method.equals("GET") && path.equals("/api/posts/search")) {
            // A missing search parameter passes null as the text, so every post of the category
            // matches.
            send(exchange, 200, data(newestFirst(Integer.parseInt(query.get("category_id")), null, query.get("search"))));
        } else if (method.equals("POST") && path.equals("/api/posts/create")) {
            // The title is the multipart part named file, read as UTF-8, and the picture is the
            // part named image. A body without a file part makes new String throw, which gives a
            // 400; without an image part, the post has no picture.
            Map<String, byte[]> parts = readParts(exchange);
            Post post = addPost(Integer.parseInt(query.get("category_id")), Integer.parseInt(query.get("user_id")),
                    new String(parts.get("file"), StandardCharsets.UTF_8), null, parts.get("image"));
            send(exchange, 200, one(post));
        } else if (method.equals("POST") && (matcher = Pattern.compile("/api/posts/update/(\\d+)").matcher(path)).matches()) {
            Post post = post(Integer.parseInt(matcher.group(1)));
            if (post == null) {
                send(exchange, 404, error("No such post"));
                return;
            }
            // Only the title changes, read from the file part as in create; the image, link and
            // date stay.
            post.title = new String(readParts(exchange).get("file"), StandardCharsets.UTF_8);
            send(exchange, 200, one(post));
        } else if (method.equals("POST") && path.equals("/api/posts/link")) {
            String link = query.get("link");
            // A link post uses the link as both its title and its link and has no image.
            Post post = addPost(Integer.parseInt(query.get("category_id")), Integer.parseInt(query.get("user_id")),
                    link, link, null);
            send(exchange, 200, one(post));
        } else if (method.equals("DELETE") && (matcher = Pattern.compile("/api/posts/delete/(\\d+)").matcher(path)).matches()) {
            Post post = post(Integer.parseInt(matcher.group(1)));
            if (post == null) {
                send(exchange, 404, error("No such post"));
            } else if (post.userId != Integer.parseInt(query.get("user_id"))) {
                send(exchange, 403, error("Not the owner of this post"));
            } else {
                posts.remove(post);
                send(exchange, 200, one(post));
            }
        } else if (method.equals("POST") && path.equals("/api/posts/reportpost")) {
            reports.add(new HashMap<>(query));
            JsonObject body = new JsonObject();
            body.addProperty("success", true);
            send(exchange, 200, body);
        } else if (method.equals("GET") && (matcher = Pattern.compile("/images/(\\d+)\\.jpg").matcher(path)).matches()) {
            Post post = post(Integer.parseInt(matcher.group(1)));
            if (post == null || post.image == null) {
                send(exchange, 404, error("No such image"));
                return;
            }
            exchange.getResponseHeaders().set("Content-Type", "image/jpeg");
            exchange.sendResponseHeaders(200, post.image.length);
            try (OutputStream out = exchange.getResponseBody()) {
                out.write(post.image);
            }
        } else {
            // Any other method and path pair, such as GET on a create path, gets a 404 naming
            // both.
            send(exchange, 404, error("No route for " + method + " " + path));
        }
    }

    /** Posts newest first, of one category and one user when given, whose title holds the text. */
    private List<Post> newestFirst(Integer categoryId, Integer userId, String text) {
        List<Post> found = new ArrayList<>();
        // Walks from the newest post to the oldest; a null filter lets every post through on that
        // count.
        for (int i = posts.size() - 1; i >= 0; i--) {
            Post post = posts.get(i);
            if ((categoryId == null || post.categoryId == categoryId)
                    && (userId == null || post.userId == userId)
                    && (text == null || post.title.toLowerCase(Locale.ROOT).contains(text.toLowerCase(Locale.ROOT)))) {
                found.add(post);
            }
        }
        return found;
    }

    private JsonObject toJson(Post post) {
        JsonObject json = new JsonObject();
        json.addProperty("id", post.id);
        json.addProperty("title", post.title);
        json.addProperty("image", post.image == null ? "" : baseUrl() + "images/" + post.id + ".jpg");
        json.addProperty("category_id", post.categoryId);
        json.addProperty("link", post.link);
        // The same link is sent under both link and website.
        json.addProperty("website", post.link);
        json.addProperty("created_at", post.createdAt);
        JsonObject user = new JsonObject();
        user.addProperty("id", post.userId);
        Map<String, String> poster = users.get(post.userId);
        // A poster missing from users, such as an id given to addPost that was never created, gets
        // an empty name. A user created without a name parameter gets a JSON null.
        user.addProperty("name", poster == null ? "" : poster.get("name"));
        json.add("user", user);
        return json;
    }

    /**
     * Wraps the list as {"data": [...]}, while one wraps a single post as {"data": {...}}.
     */
    private JsonObject data(List<Post> list) {
        JsonArray array = new JsonArray();
        for (Post post : list) {
            array.add(toJson(post));
        }
        JsonObject body = new JsonObject();
        body.add("data", array);
        return body;
    }

    private JsonObject one(Post post) {
        JsonObject body = new JsonObject();
        body.add("data", toJson(post));
        return body;
    }

    private static JsonObject error(String message) {
        JsonObject body = new JsonObject();
        body.addProperty("error", message);
        return body;
    }

    /**
     * A null query gives an empty map. A pair without '=' maps to the empty string, and a repeated
     * key keeps its last value: a=1&a=2&b gives a=2 and b="".
     */
    private static Map<String, String> parseQuery(String raw) {
        Map<String, String> query = new HashMap<>();
        if (raw != null) {
            for (String pair : raw.split("&")) {
                int eq = pair.indexOf('=');
                String key = URLDecoder.decode(eq < 0 ? pair : pair.substring(0, eq), StandardCharsets.UTF_8);
                query.put(key, eq < 0 ? "" : URLDecoder.decode(pair.substring(eq + 1), StandardCharsets.UTF_8));
            }
        }
        return query;
    }

    /** The multipart body's parts by their form-data name. */
    private static Map<String, byte[]> readParts(HttpExchange exchange) throws IOException {
        // The boundary runs up to any ';' in Content-Type. A header without boundary= throws
        // IllegalArgumentException, and a missing header makes matcher throw on null; both end as
        // a 400.
        Matcher boundary = Pattern.compile("boundary=([^;]+)")
                .matcher(exchange.getRequestHeaders().getFirst("Content-Type"));
        if (!boundary.find()) {
            throw new IllegalArgumentException("Not a multipart body");
        }
        Map<String, byte[]> parts = new HashMap<>();
        try (InputStream in = exchange.getRequestBody();
             MultipartReader reader = new MultipartReader(Okio.buffer(Okio.source(in)), boundary.group(1))) {
            MultipartReader.Part part;
            while ((part = reader.nextPart()) != null) {
                // Parts are keyed by the name in Content-Disposition. A part without a name is
                // skipped, and a repeated name keeps the last part.
                Matcher name = Pattern.compile("name=\"([^\"]*)\"").matcher(part.headers().get("Content-Disposition"));
                if (name.find()) {
                    parts.put(name.group(1), part.body().readByteArray());
                }
            }
        }
        return parts;
    }

    private static void send(HttpExchange exchange, int status, JsonElement body) throws IOException {
        // The length sent is the UTF-8 byte count, not the character count, so titles with
        // non-ASCII text are sent whole.
        byte[] bytes = body.toString().getBytes(StandardCharsets.UTF_8);
        exchange.getResponseHeaders().set("Content-Type", "application/json");
        exchange.sendResponseHeaders(status, bytes.length);
        try (OutputStream out = exchange.getResponseBody()) {
            out.write(bytes);
        }
    }
}
