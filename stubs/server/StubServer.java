// Stand-in for the app's server, which cannot be had: HTTP on loopback, in the same JVM as the app.
// It keeps everything in memory and computes each answer from what was stored; fixed reference data
// comes from data.json beside this file. Answers are {"code":0,"msg":"","object":...} (BaseModel).
package server;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.text.Collator;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.Random;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.Executors;
import java.util.function.Predicate;

public class StubServer {
    /** What a path does with one request; throws Fail to answer with a failure message. */
    public interface Handler {
        Object handle(Req req);
    }

    public static class Fail extends RuntimeException {
        public Fail(String msg) {
            super(msg);
        }
    }

    /** One request: its fields (query, form or multipart), JSON body, uploaded files and user. */
    public static class Req {
        public final Map<String, String> p = new HashMap<>();
        public final Map<String, byte[]> files = new LinkedHashMap<>();
        public String body = "";
        public JSONObject me;

        public String get(String key) {
            String value = p.get(key);
            return value == null ? "" : value;
        }

        public String need(String key, String msg) {
            String value = get(key);
            if (value.trim().isEmpty()) {
                throw new Fail(msg);
            }
            return value;
        }

        /** The logged-in user; fails when the token is missing or unknown. */
        public JSONObject user() {
            if (me == null) {
                throw new Fail("请先登录");
            }
            return me;
        }

        public String uid() {
            return user().getString("userId");
        }

        /** Whether the request leaves key unset or has the row's value. */
        public boolean same(JSONObject row, String key) {
            return get(key).isEmpty() || get(key).equals(row.getString(key));
        }
    }

    private static StubServer instance;
    /** Codes sent by SMS, by phone number: the outbox a gateway would deliver. */
    public static final Map<String, String> SMS_OUTBOX = new ConcurrentHashMap<>();

    public final JSONObject data;
    private final Map<String, Handler> routes = new HashMap<>();
    private final Map<String, Map<String, JSONObject>> tables = new HashMap<>();
    private final Map<String, String> tokens = new HashMap<>();
    private final Map<String, byte[]> uploads = new ConcurrentHashMap<>();
    private final Random random = new Random();
    private final String baseUrl;
    private long nextId = 1000;

    private StubServer() throws IOException {
        try (InputStream in = StubServer.class.getResourceAsStream("data.json")) {
            data = JSON.parseObject(new String(readAll(in), StandardCharsets.UTF_8));
        }
        HttpServer http = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), 0), 0);
        http.createContext("/", this::serve);
        http.setExecutor(Executors.newCachedThreadPool(r -> {
            Thread thread = new Thread(r, "stub-server");
            thread.setDaemon(true);
            return thread;
        }));
        http.start();
        baseUrl = "http://" + http.getAddress().getHostString() + ":" + http.getAddress().getPort() + "/";
        AccountApi.register(this);
        PostApi.register(this);
        CircleApi.register(this);
        CourseApi.register(this);
        BottleApi.register(this);
        MineApi.register(this);
        PeopleApi.register(this);
        MessageApi.register(this);
    }

    /** Starts the server once and points the app at it (the znz.base_url setting). */
    public static synchronized StubServer start() {
        if (instance == null) {
            try {
                instance = new StubServer();
            } catch (IOException e) {
                throw new IllegalStateException(e);
            }
            System.setProperty("znz.base_url", instance.baseUrl);
        }
        return instance;
    }

    /** Forgets all that was stored, as a freshly started server. */
    public synchronized void reset() {
        tables.clear();
        tokens.clear();
        uploads.clear();
        SMS_OUTBOX.clear();
    }

    /** Serves path with handler; each path has one owner. */
    public void on(String path, Handler handler) {
        if (routes.put(path, handler) != null) {
            throw new IllegalStateException("served twice: " + path);
        }
    }

    // ---- storage -------------------------------------------------------------------------

    /** Synchronized, so that a test reading a table waits for a handler in progress. */
    public synchronized Map<String, JSONObject> table(String name) {
        Map<String, JSONObject> table = tables.get(name);
        if (table == null) {
            table = new LinkedHashMap<>();
            tables.put(name, table);
        }
        return table;
    }

    /** Stores row under a new id (kept in the row as "id") with its createTime. */
    public JSONObject insert(String name, JSONObject row) {
        String id = String.valueOf(nextId++);
        row.put("id", id);
        if (!row.containsKey("createTime")) {
            row.put("createTime", now());
        }
        table(name).put(id, row);
        return row;
    }

    public JSONObject find(String name, String id) {
        return id == null ? null : table(name).get(id);
    }

    public JSONObject need(String name, String id, String msg) {
        JSONObject row = find(name, id);
        if (row == null) {
            throw new Fail(msg);
        }
        return row;
    }

    /** The rows of a table that match, newest first. */
    public synchronized List<JSONObject> select(String name, Predicate<JSONObject> filter) {
        List<JSONObject> rows = new ArrayList<>();
        for (JSONObject row : table(name).values()) {
            if (filter.test(row)) {
                rows.add(0, row);
            }
        }
        return rows;
    }

    /** Whether table holds a row from one user to another ({fromUserId, toUserId}: follow, bala, blacklist). */
    public boolean linked(String name, String from, String to) {
        for (JSONObject row : table(name).values()) {
            if (pair(row, from, to)) {
                return true;
            }
        }
        return false;
    }

    public static boolean pair(JSONObject row, String from, String to) {
        return from.equals(row.getString("fromUserId")) && to.equals(row.getString("toUserId"));
    }

    /** "0" when a does not follow b, "1" when a does, "2" when they follow each other. */
    public String isGz(String a, String b) {
        return !linked("follow", a, b) ? "0" : linked("follow", b, a) ? "2" : "1";
    }

    /** The first letter of a name's pinyin (a Latin letter as it is; "#" for anything else), as lists group names. */
    public static String initial(String name) {
        String first = name == null || name.isEmpty() ? "#" : name.substring(0, 1).toUpperCase();
        if (first.matches("[A-Z]")) {
            return first;
        }
        Collator pinyin = Collator.getInstance(Locale.CHINA);
        String letter = "#";
        for (int i = 0; i < 23 && pinyin.compare(first, "阿芭擦搭蛾发噶哈击喀垃妈拿哦啪期然撒塌挖昔压匝".substring(i, i + 1)) >= 0; i++) {
            letter = "ABCDEFGHJKLMNOPQRSTWXYZ".substring(i, i + 1);
        }
        return letter;
    }

    /** The page of rows the request asks for (page from 1, limit 10 by default). */
    public static JSONArray page(Req req, List<?> rows) {
        int page = Math.max(1, toInt(req.get("page"), 1));
        int limit = Math.max(1, toInt(req.get("limit"), 10));
        JSONArray out = new JSONArray();
        for (int i = (page - 1) * limit; i < rows.size() && i < page * limit; i++) {
            out.add(rows.get(i));
        }
        return out;
    }

    public String login(JSONObject user) {
        String token = Long.toHexString(random.nextLong()) + Long.toHexString(random.nextLong());
        tokens.put(token, user.getString("userId"));
        return token;
    }

    public JSONObject userByMobile(String mobile) {
        for (JSONObject user : table("user").values()) {
            if (mobile.equals(user.getString("mobile"))) {
                return user;
            }
        }
        return null;
    }

    /** Sends a random six-digit code to the phone. */
    public String sendCode(String mobile) {
        String code = String.format("%06d", random.nextInt(1000000));
        SMS_OUTBOX.put(mobile, code);
        return code;
    }

    public void checkCode(String mobile, String code) {
        if (code.isEmpty() || !code.equals(SMS_OUTBOX.get(mobile))) {
            throw new Fail("验证码错误");
        }
    }

    /** Keeps an uploaded file and gives the address it is served back at. */
    public String keepUpload(String name, byte[] bytes) {
        String key = (nextId++) + "-" + name.replaceAll("[^A-Za-z0-9._-]", "_");
        uploads.put(key, bytes);
        return baseUrl + "files/" + key;
    }

    /** The address of a path of this server. */
    public String url(String path) {
        return baseUrl + path;
    }

    /** The reference list of data.json under key. */
    public JSONArray ref(String key) {
        return data.getJSONArray(key);
    }

    public static String now() {
        return new SimpleDateFormat("yyyy-MM-dd HH:mm:ss").format(new Date());
    }

    public static int toInt(String value, int otherwise) {
        try {
            return Integer.parseInt(value.trim());
        } catch (RuntimeException e) {
            return otherwise;
        }
    }

    // ---- HTTP ----------------------------------------------------------------------------

    private void serve(HttpExchange exchange) throws IOException {
        String path = exchange.getRequestURI().getPath().replaceFirst("^/+", "");
        byte[] out;
        int status = 200;
        String type = "application/json;charset=UTF-8";
        try {
            byte[] in = readAll(exchange.getRequestBody());
            InputStream resource = path.startsWith("static/") ? StubServer.class.getResourceAsStream(path) : null;
            if (path.startsWith("files/") && uploads.containsKey(path.substring(6))) {
                out = uploads.get(path.substring(6));
                type = "application/octet-stream";
            } else if (resource != null) {
                out = readAll(resource);
                type = "image/png";
            } else {
                out = answer(path, exchange, in).getBytes(StandardCharsets.UTF_8);
            }
        } catch (RuntimeException e) {
            status = 500;
            out = String.valueOf(e).getBytes(StandardCharsets.UTF_8);
        }
        exchange.getResponseHeaders().set("Content-Type", type);
        exchange.sendResponseHeaders(status, out.length);
        try (OutputStream os = exchange.getResponseBody()) {
            os.write(out);
        }
    }

    private String answer(String path, HttpExchange exchange, byte[] in) {
        JSONObject answer = new JSONObject();
        Handler handler = routes.get(path);
        if (handler == null) {
            answer.put("code", 404);
            answer.put("msg", "no such path: " + path);
            return answer.toJSONString();
        }
        Req req = new Req();
        parseForm(exchange.getRequestURI().getRawQuery(), req.p);
        String contentType = String.valueOf(exchange.getRequestHeaders().getFirst("Content-Type"));
        if (contentType.startsWith("multipart/")) {
            parseMultipart(in, contentType.substring(contentType.indexOf("boundary=") + 9), req);
        } else if (contentType.startsWith("application/x-www-form-urlencoded")) {
            parseForm(new String(in, StandardCharsets.UTF_8), req.p);
        } else {
            req.body = new String(in, StandardCharsets.UTF_8);
        }
        synchronized (this) {
            String userId = tokens.get(req.get("access_token"));
            req.me = userId == null ? null : find("user", userId);
            try {
                answer.put("object", handler.handle(req));
                answer.put("code", 0);
                answer.put("msg", "");
            } catch (Fail fail) {
                answer.put("code", 1);
                answer.put("msg", fail.getMessage());
            }
        }
        return JSON.toJSONString(answer);
    }

    private static void parseForm(String text, Map<String, String> into) {
        if (text == null || text.isEmpty()) {
            return;
        }
        for (String pair : text.split("&")) {
            int eq = pair.indexOf('=');
            try {
                String key = URLDecoder.decode(eq < 0 ? pair : pair.substring(0, eq), "UTF-8");
                into.put(key, eq < 0 ? "" : URLDecoder.decode(pair.substring(eq + 1), "UTF-8"));
            } catch (IOException e) {
                throw new IllegalStateException(e);
            }
        }
    }

    /** Splits a multipart body into its fields and files (a file part carries a filename). */
    private static void parseMultipart(byte[] body, String boundary, Req req) {
        String text = new String(body, StandardCharsets.ISO_8859_1);
        for (String part : text.split("--" + boundary.replace("\"", ""))) {
            int split = part.indexOf("\r\n\r\n");
            if (split < 0) {
                continue;
            }
            String head = part.substring(0, split);
            String content = part.substring(split + 4, Math.max(split + 4, part.length() - 2));
            String name = attribute(head, "name");
            String fileName = attribute(head, "filename");
            if (fileName != null) {
                req.files.put(fileName, content.getBytes(StandardCharsets.ISO_8859_1));
            } else if (name != null) {
                req.p.put(name, new String(content.getBytes(StandardCharsets.ISO_8859_1), StandardCharsets.UTF_8));
            }
        }
    }

    private static String attribute(String head, String name) {
        int at = head.indexOf(" " + name + "=\"");
        if (at < 0) {
            at = head.indexOf(";" + name + "=\"");
        }
        if (at < 0) {
            return null;
        }
        int start = at + name.length() + 3;
        return head.substring(start, head.indexOf('"', start));
    }

    private static byte[] readAll(InputStream in) throws IOException {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        byte[] buffer = new byte[8192];
        for (int n; (n = in.read(buffer)) > 0; ) {
            out.write(buffer, 0, n);
        }
        return out.toByteArray();
    }
}
