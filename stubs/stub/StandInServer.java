/*
 * Stand-in server: a small working replacement for liulian's own API and its ring catalogue,
 * which can't be had here. It listens on 127.0.0.1 at the port of AppContext.SERVER_URL, reads its
 * users, categories and rings from stubs/data.json and computes every answer from the request and
 * that data. The SMS gateway is not rebuilt: the code for a phone is printed on this console.
 * Every user it keeps has level 0; it raises none.
 */
package stub;

import com.draveno.liulian.AppContext;
import com.draveno.liulian.utils.MD5Util;
import com.google.gson.Gson;
import com.google.gson.JsonObject;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.File;
import java.io.IOException;
import java.io.InputStreamReader;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.net.URI;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.Random;
import java.util.TreeMap;
import java.util.concurrent.ConcurrentHashMap;

public class StandInServer {

    /** A user record, as user info and login answer it. */
    public static class User {
        public String user_id;
        public String user_name;
        public String user_nick_name;
        public String user_icon_url;
        public String user_crbt_name;
        public int user_level;
    }

    static class Category {
        String id;
        String name;
        List<String[]> rings;
    }

    static class Data {
        String appKey;
        String secret;
        Map<String, User> users;
        List<Category> categories;
    }

    private static final Gson GSON = new Gson();
    private final Data data;
    private final String base;
    private final HttpServer server;
    private final Random random = new Random();

    /** Records by phone. */
    public final Map<String, User> users = new ConcurrentHashMap<>();
    public final Map<String, String> smsCodes = new ConcurrentHashMap<>();
    public final Map<String, List<String>> orders = new ConcurrentHashMap<>();
    public final Map<String, List<String>> crbtSettings = new ConcurrentHashMap<>();
    public final Map<String, List<String>> feedback = new ConcurrentHashMap<>();

    public StandInServer() throws IOException {
        URI uri = URI.create(AppContext.SERVER_URL);
        base = AppContext.SERVER_URL;
        try (InputStreamReader reader = new InputStreamReader(
                Files.newInputStream(new File("stubs/data.json").toPath()), StandardCharsets.UTF_8)) {
            data = GSON.fromJson(reader, Data.class);
        }
        for (Map.Entry<String, User> entry : data.users.entrySet()) {
            User user = entry.getValue();
            user.user_icon_url = base + user.user_icon_url;
            users.put(entry.getKey(), user);
        }
        server = HttpServer.create(new InetSocketAddress(uri.getHost(), uri.getPort()), 0);
        server.createContext("/", this::handle);
        server.start();
        System.out.println("[stand-in] listening at " + base);
    }

    public void stop() {
        server.stop(0);
    }

    private void handle(HttpExchange exchange) throws IOException {
        String path = exchange.getRequestURI().getPath();
        String body = new String(exchange.getRequestBody().readAllBytes(), StandardCharsets.UTF_8);
        if (path.equals("/avatar.png")) {
            send(exchange, "image/png", Files.readAllBytes(new File("stubs/avatar.png").toPath()));
        } else if (path.startsWith("/catalog/")) {
            send(exchange, "application/json", GSON.toJson(catalog(path, GSON.fromJson(body, JsonObject.class))));
        } else if (path.startsWith("/api/")) {
            send(exchange, "application/json", GSON.toJson(api(path, form(body))));
        } else {
            exchange.sendResponseHeaders(404, -1);
            exchange.close();
        }
    }

    /** The catalogue: rings whose name holds the keyword, or of a content id, one page of them. */
    private Map<String, Object> catalog(String path, JsonObject request) {
        boolean byKeyword = path.equals("/catalog/keyword");
        String field = byKeyword ? "keyword" : "id";
        String wanted = request.has(field) ? request.get(field).getAsString() : "";
        List<Map<String, String>> found = new ArrayList<>();
        for (Category category : data.categories) {
            for (String[] ring : category.rings) {
                if (byKeyword ? ring[0].toLowerCase().contains(wanted.toLowerCase()) : category.id.equals(wanted)) {
                    Map<String, String> item = new TreeMap<>();
                    item.put("name", ring[0]);
                    item.put("mobile_code", ring[1]);
                    item.put("unicom_code", ring[2]);
                    item.put("telecom_code", ring[3]);
                    item.put("content_id", category.id);
                    found.add(item);
                }
            }
        }
        int page = Math.max(1, request.get("page_index").getAsInt());
        int size = Math.max(1, request.get("page_size").getAsInt());
        int from = Math.min(found.size(), (page - 1) * size);
        Map<String, Object> answer = new TreeMap<>();
        answer.put("page", page);
        answer.put("total", found.size());
        answer.put("list", found.subList(from, Math.min(found.size(), from + size)));
        return answer;
    }

    /** The app's own API: every call is signed over timestamp and appKey. */
    private Map<String, Object> api(String path, Map<String, String> params) {
        Map<String, Object> signed = new TreeMap<>();
        signed.put("appKey", params.get("appKey"));
        signed.put("timestamp", params.get("timestamp"));
        if (!data.appKey.equals(params.get("appKey")) || !MD5Util.sign(signed, data.secret).equals(params.get("sign"))) {
            return answer("401", "签名错误", null);
        }
        String phone = params.get("phone") == null ? "" : params.get("phone");
        User user = users.get(phone);
        switch (path) {
            case "/api/user/info":
                return user == null ? answer("203", "用户不存在", null) : answer(AppContext.SUCCESS_CODE, "成功", user);
            case "/api/sms/code":
                if (!phone.matches("1\\d{10}")) {
                    return answer("400", "手机号错误", null);
                }
                String code = String.format("%06d", random.nextInt(1000000));
                smsCodes.put(phone, code);
                System.out.println("[stand-in] SMS code for " + phone + ": " + code);
                return answer(AppContext.SUCCESS_CODE, "验证码已发送", null);
            case "/api/user/login":
                String expected = smsCodes.get(phone);
                if (expected == null || !expected.equals(params.get("code"))) {
                    return answer("400", "验证码错误", null);
                }
                smsCodes.remove(phone);
                if (user == null) {
                    user = new User();
                    user.user_id = String.valueOf(users.size() + 1);
                    user.user_name = phone;
                    user.user_nick_name = phone.substring(7);
                    user.user_icon_url = base + "avatar.png";
                    users.put(phone, user);
                }
                return answer(AppContext.SUCCESS_CODE, "登录成功", user);
            case "/api/ring/order":
                if (user == null) {
                    return answer("203", "用户不存在", null);
                }
                record(orders, phone, params.get("code"));
                return answer(AppContext.SUCCESS_CODE, "预约成功", null);
            case "/api/ring/crbt":
                if (user == null || user.user_level <= 0) {
                    return answer("403", "您还不是会员", null);
                }
                user.user_crbt_name = params.get("name");
                record(crbtSettings, phone, params.get("code"));
                return answer(AppContext.SUCCESS_CODE, "设置成功", null);
            case "/api/feedback":
                record(feedback, phone, params.get("content"));
                return answer(AppContext.SUCCESS_CODE, "反馈成功", null);
            default:
                return answer("404", "没有这个接口", null);
        }
    }

    private static void record(Map<String, List<String>> records, String phone, String value) {
        records.computeIfAbsent(phone, k -> new ArrayList<>()).add(value);
    }

    private static Map<String, Object> answer(String code, String msg, Object data) {
        Map<String, Object> answer = new TreeMap<>();
        answer.put("code", code);
        answer.put("msg", msg);
        answer.put("data", data);
        return answer;
    }

    private static Map<String, String> form(String body) throws IOException {
        Map<String, String> params = new TreeMap<>();
        for (String pair : body.split("&")) {
            int eq = pair.indexOf('=');
            if (eq > 0) {
                params.put(URLDecoder.decode(pair.substring(0, eq), "UTF-8"), URLDecoder.decode(pair.substring(eq + 1), "UTF-8"));
            }
        }
        return params;
    }

    private static void send(HttpExchange exchange, String type, String text) throws IOException {
        send(exchange, type + "; charset=utf-8", text.getBytes(StandardCharsets.UTF_8));
    }

    private static void send(HttpExchange exchange, String type, byte[] bytes) throws IOException {
        exchange.getResponseHeaders().set("Content-Type", type);
        exchange.sendResponseHeaders(200, bytes.length);
        try (OutputStream out = exchange.getResponseBody()) {
            out.write(bytes);
        }
    }
}
