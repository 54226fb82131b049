import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.IOException;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.security.SecureRandom;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collection;
import java.util.Collections;
import java.util.Date;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import static java.nio.charset.StandardCharsets.UTF_8;

/**
 * Stands in for the app's backend API for development and tests. It keeps users, verification
 * codes, uploaded files, goods sources and orders in memory, and prints verification codes on its
 * console in place of an SMS gateway.
 *
 * Run from the repo root: java stubs/server/ApiServer.java [port] [sources.tsv]
 * (or -Dport=... / -Dhost=...; defaults 127.0.0.1:9121 and stubs/server/sources.tsv).
 */
public class ApiServer {

    static final int OK = 200, SERVER_ERROR = 500, NOT_FOUND = 404, ILLEGAL = 1002;
    static final int FILE_UPLOAD_FAIL = 3001, ACCOUNT_ERROR = 2001, MOBILE_ERROR = 2002;
    static final int CODE_FREQUENT = 2003, CODE_ERROR = 2004, REGISTERED = 2005, UNREGISTERED = 2006;
    static final int TOKEN_INVALID = 5000;
    static final long CODE_INTERVAL_MS = 60_000;
    static final Pattern FILE_PART = Pattern.compile("(?i)content-disposition:[^\r\n]*;\\s*name=\"file\"");
    static final Pattern EXTENSION = Pattern.compile("filename=\"[^\"]*?(\\.[A-Za-z0-9]{1,5})\"");
    static final String[] STATUS_NAMES = {"未知", "待装货", "运输中", "已卸货", "已取消"};

    static class User {
        String mobile, password, nickname, headIcon = "";
    }

    /** A reply: business code, message and data, written as the JSON envelope the app reads. */
    record Reply(int code, String message, Object data) {
        static Reply ok(Object data) { return new Reply(OK, "成功", data); }
        static Reply fail(int code, String message) { return new Reply(code, message, null); }
    }

    final SecureRandom random = new SecureRandom();
    final Map<String, User> users = new HashMap<>();
    final Map<String, String> codes = new HashMap<>();
    final Map<String, Long> codeSentAt = new HashMap<>();
    final Map<String, byte[]> files = new HashMap<>();
    final Map<Integer, Map<String, Object>> sources = new LinkedHashMap<>();
    final Map<Integer, Map<String, Object>> orders = new LinkedHashMap<>();
    User signedIn;
    int nextOrderId = 1001, nextFileId = 1;

    public static void main(String[] args) throws IOException {
        int port = Integer.parseInt(args.length > 0 ? args[0] : System.getProperty("port", "9121"));
        String host = System.getProperty("host", "127.0.0.1");
        Path tsv = locateSources(args.length > 1 ? args[1] : null);
        ApiServer api = new ApiServer();
        api.loadSources(tsv);
        HttpServer server = HttpServer.create(new InetSocketAddress(host, port), 0);
        server.createContext("/", api::handle);
        server.start();
        System.out.println("ApiServer listening on http://" + host + ":" + port + " with "
                + api.sources.size() + " sources from " + tsv);
    }

    /** Explicit path, else sources.tsv next to this source file, else relative to the working dir. */
    static Path locateSources(String explicit) {
        if (explicit != null) return Path.of(explicit);
        List<Path> candidates = new ArrayList<>();
        for (String arg : ProcessHandle.current().info().arguments().orElse(new String[0])) {
            if (arg.endsWith("ApiServer.java")) {
                Path dir = Path.of(arg).toAbsolutePath().getParent();
                if (dir != null) candidates.add(dir.resolve("sources.tsv"));
            }
        }
        candidates.add(Path.of("stubs", "server", "sources.tsv"));
        candidates.add(Path.of("sources.tsv"));
        return candidates.stream().filter(Files::isRegularFile).findFirst().orElse(candidates.get(0));
    }

    /** Header row holds SourceBean field names; id/status/notice become numbers, the rest strings. */
    void loadSources(Path tsv) throws IOException {
        List<String> lines = Files.readAllLines(tsv, UTF_8);
        String[] header = lines.get(0).split("\t", -1);
        for (String line : lines.subList(1, lines.size())) {
            if (line.isBlank() || line.startsWith("#")) continue;
            String[] cells = line.split("\t", -1);
            Map<String, Object> source = new LinkedHashMap<>();
            for (int i = 0; i < header.length; i++) {
                String name = header[i].trim(), value = i < cells.length ? cells[i].trim() : "";
                boolean numeric = name.equals("id") || name.equals("status") || name.equals("notice");
                source.put(name, numeric ? (Object) Integer.parseInt(value) : value);
            }
            sources.put((Integer) source.get("id"), source);
        }
    }

    synchronized void handle(HttpExchange ex) throws IOException {
        String path = ex.getRequestURI().getPath();
        try {
            if (path.startsWith("/files/")) {
                serveFile(ex, path.substring("/files/".length()));
                return;
            }
            Reply reply = path.equals("/fire/file/uploadFile.do") ? upload(ex) : route(path, readForm(ex));
            byte[] body = json(map("code", reply.code, "message", reply.message, "data", reply.data))
                    .getBytes(UTF_8);
            ex.getResponseHeaders().set("Content-Type", "application/json; charset=utf-8");
            ex.sendResponseHeaders(reply.code == NOT_FOUND ? 404 : 200, body.length);
            try (OutputStream out = ex.getResponseBody()) { out.write(body); }
            System.out.println(ex.getRequestMethod() + " " + path + " -> " + reply.code);
        } catch (RuntimeException e) {
            System.out.println(ex.getRequestMethod() + " " + path + " -> crashed: " + e);
            ex.sendResponseHeaders(500, -1);
        } finally {
            ex.close();
        }
    }

    Reply route(String path, Map<String, String> f) {
        switch (path) {
            case "/fire/user/sendVCode.do": return sendVCode(f.get("mobile"));
            case "/fire/user/register.do": return register(f.get("mobile"), f.get("vCode"), f.get("password"));
            case "/fire/user/forget.do": return forget(f.get("mobile"), f.get("vCode"), f.get("password"));
            case "/index/login/doLogin": return login(f.get("username"), f.get("password"));
            case "/fire/user/userInfo.do":
                if (signedIn == null) return Reply.fail(TOKEN_INVALID, "账号已在其它设备登录");
                User u = signedIn;
                return Reply.ok(map("mobile", u.mobile, "nickname", u.nickname, "headIcon", u.headIcon));
            case "/fire/user/modifyNickname.do":
                if (signedIn == null) return Reply.fail(TOKEN_INVALID, "账号已在其它设备登录");
                if (blank(f.get("nickname"))) return Reply.fail(ILLEGAL, "昵称不能为空");
                signedIn.nickname = f.get("nickname");
                return Reply.ok(null);
            case "/index/index/alllist": return Reply.ok(new ArrayList<>(sources.values()));
            case "/index/index/addOrder": return addOrder(f.get("id"));
            case "/index/index/getOrderList": {
                List<Object> list = new ArrayList<>(orders.values());
                Collections.reverse(list);
                return Reply.ok(list);
            }
            case "/index/index/getOrderDesc": {
                Map<String, Object> order = orders.get(parseId(f.get("id")));
                return order == null ? Reply.fail(SERVER_ERROR, "订单不存在") : Reply.ok(order);
            }
            case "/index/index/loding": return move(f.get("id"), 1, 2, "loadDate", "装货");
            case "/index/index/unloding": return move(f.get("id"), 2, 3, "unloadDate", "卸货");
            case "/index/index/notice": return move(f.get("id"), 3, 3, null, "通知");
            case "/index/index/cancel": return move(f.get("id"), 1, 4, null, "取消");
            default: return Reply.fail(NOT_FOUND, "接口不存在: " + path);
        }
    }

    Reply sendVCode(String mobile) {
        if (blank(mobile)) return Reply.fail(MOBILE_ERROR, "手机号不能为空");
        long now = System.currentTimeMillis();
        Long last = codeSentAt.get(mobile);
        if (last != null && now - last < CODE_INTERVAL_MS) {
            long wait = (CODE_INTERVAL_MS - (now - last)) / 1000 + 1;
            return Reply.fail(CODE_FREQUENT, "验证码发送太频繁，请" + wait + "秒后再试");
        }
        String code = String.format("%06d", random.nextInt(1_000_000));
        codes.put(mobile, code);
        codeSentAt.put(mobile, now);
        System.out.println("verification code for " + mobile + ": " + code);
        return Reply.ok(null);
    }

    /** True when the code matches; a matching code is used up. */
    boolean consumeCode(String mobile, String vCode) {
        if (blank(vCode) || !vCode.equals(codes.get(mobile))) return false;
        codes.remove(mobile);
        return true;
    }

    Reply register(String mobile, String vCode, String password) {
        if (blank(mobile) || blank(password)) return Reply.fail(ILLEGAL, "手机号和密码不能为空");
        if (users.containsKey(mobile)) return Reply.fail(REGISTERED, "该手机号已注册");
        if (!consumeCode(mobile, vCode)) return Reply.fail(CODE_ERROR, "验证码错误");
        User user = new User();
        user.mobile = mobile;
        user.password = password;
        user.nickname = "用户" + mobile.substring(Math.max(0, mobile.length() - 4));
        users.put(mobile, user);
        return Reply.ok(null);
    }

    Reply forget(String mobile, String vCode, String password) {
        User user = blank(mobile) ? null : users.get(mobile);
        if (user == null) return Reply.fail(UNREGISTERED, "该手机号未注册");
        if (blank(password)) return Reply.fail(ILLEGAL, "密码不能为空");
        if (!consumeCode(mobile, vCode)) return Reply.fail(CODE_ERROR, "验证码错误");
        user.password = password;
        return Reply.ok(null);
    }

    Reply login(String username, String password) {
        User user = blank(username) ? null : users.get(username);
        if (user == null || !user.password.equals(password)) return Reply.fail(ACCOUNT_ERROR, "账号或密码错误");
        signedIn = user;
        return Reply.ok(user.mobile);
    }

    Reply addOrder(String id) {
        Map<String, Object> source = sources.get(parseId(id));
        if (source == null) return Reply.fail(SERVER_ERROR, "货源不存在");
        int total = parseId(String.valueOf(source.get("total")));
        if (total <= 0) return Reply.fail(SERVER_ERROR, "该货源已抢完");
        int orderId = nextOrderId++;
        Map<String, Object> order = new LinkedHashMap<>(source);
        source.put("total", String.valueOf(total - 1));
        order.put("id", orderId);
        order.put("status", 1);
        order.put("notice", 0);
        order.put("orderNo", "DD" + orderId);
        order.put("orderDate", now());
        orders.put(orderId, order);
        return Reply.ok(String.valueOf(orderId));
    }

    /** Moves an order from status {@code from} to {@code to}; notice (3 -> 3) sets the notice flag. */
    Reply move(String id, int from, int to, String dateField, String action) {
        Map<String, Object> order = orders.get(parseId(id));
        if (order == null) return Reply.fail(SERVER_ERROR, "订单不存在");
        int status = (Integer) order.get("status");
        if (status != from) {
            return Reply.fail(SERVER_ERROR, "订单当前状态为" + STATUS_NAMES[status] + "，不能" + action);
        }
        order.put("status", to);
        if (dateField != null) order.put(dateField, now());
        if (from == to) order.put("notice", 1);
        return Reply.ok(String.valueOf(order.get("id")));
    }

    Reply upload(HttpExchange ex) throws IOException {
        String type = ex.getRequestHeaders().getFirst("Content-Type");
        byte[] body = ex.getRequestBody().readAllBytes();
        int at = type == null ? -1 : type.indexOf("boundary=");
        if (at < 0) return Reply.fail(FILE_UPLOAD_FAIL, "上传失败：不是multipart请求");
        String boundary = type.substring(at + 9).split(";")[0].trim().replace("\"", "");
        byte[] delimiter = ("--" + boundary).getBytes(StandardCharsets.ISO_8859_1);
        byte[] crlf2 = "\r\n\r\n".getBytes(StandardCharsets.ISO_8859_1);
        byte[] nextDelimiter = ("\r\n--" + boundary).getBytes(StandardCharsets.ISO_8859_1);
        int pos = indexOf(body, delimiter, 0);
        while (pos >= 0 && pos + delimiter.length + 2 <= body.length) {
            int headersStart = pos + delimiter.length;
            if (body[headersStart] == '-' && body[headersStart + 1] == '-') break; // closing delimiter
            int headersEnd = indexOf(body, crlf2, headersStart);
            if (headersEnd < 0) break;
            int contentEnd = indexOf(body, nextDelimiter, headersEnd + 4);
            if (contentEnd < 0) break;
            String headers = new String(body, headersStart, headersEnd - headersStart, UTF_8);
            if (FILE_PART.matcher(headers).find() && contentEnd > headersEnd + 4) {
                byte[] content = Arrays.copyOfRange(body, headersEnd + 4, contentEnd);
                Matcher m = EXTENSION.matcher(headers);
                String name = "f" + (nextFileId++) + (m.find() ? m.group(1).toLowerCase() : ".jpg");
                files.put(name, content);
                String host = ex.getRequestHeaders().getFirst("Host");
                if (host == null) host = ex.getLocalAddress().getHostString() + ":" + ex.getLocalAddress().getPort();
                String url = "http://" + host + "/files/" + name;
                if (signedIn != null) signedIn.headIcon = url;
                return Reply.ok(map("url", url));
            }
            pos = contentEnd + 2;
        }
        return Reply.fail(FILE_UPLOAD_FAIL, "上传失败：没有收到文件");
    }

    void serveFile(HttpExchange ex, String name) throws IOException {
        byte[] bytes = files.get(name);
        int status = bytes == null ? 404 : 200;
        if (bytes == null) bytes = "not found".getBytes(UTF_8);
        String ext = name.substring(name.lastIndexOf('.') + 1);
        String type = status == 404 ? "text/plain; charset=utf-8" : switch (ext) {
            case "png" -> "image/png";
            case "gif" -> "image/gif";
            case "webp" -> "image/webp";
            case "txt" -> "text/plain; charset=utf-8";
            default -> "image/jpeg";
        };
        ex.getResponseHeaders().set("Content-Type", type);
        ex.sendResponseHeaders(status, bytes.length);
        try (OutputStream out = ex.getResponseBody()) { out.write(bytes); }
        System.out.println(ex.getRequestMethod() + " /files/" + name + " -> " + status);
    }

    // ---- small helpers ----

    static Map<String, String> readForm(HttpExchange ex) throws IOException {
        String body = new String(ex.getRequestBody().readAllBytes(), UTF_8);
        String query = ex.getRequestURI().getRawQuery();
        Map<String, String> form = new HashMap<>();
        for (String pair : ((query == null ? "" : query) + "&" + body).split("&")) {
            if (pair.isEmpty()) continue;
            int eq = pair.indexOf('=');
            String key = eq < 0 ? pair : pair.substring(0, eq), value = eq < 0 ? "" : pair.substring(eq + 1);
            form.put(URLDecoder.decode(key, UTF_8), URLDecoder.decode(value, UTF_8));
        }
        return form;
    }

    static int indexOf(byte[] hay, byte[] needle, int from) {
        outer:
        for (int i = Math.max(0, from); i <= hay.length - needle.length; i++) {
            for (int j = 0; j < needle.length; j++) if (hay[i + j] != needle[j]) continue outer;
            return i;
        }
        return -1;
    }

    static int parseId(String s) {
        try { return Integer.parseInt(s.trim()); } catch (RuntimeException e) { return -1; }
    }

    static boolean blank(String s) { return s == null || s.isBlank(); }

    static String now() { return new SimpleDateFormat("yyyy-MM-dd HH:mm:ss").format(new Date()); }

    static Map<String, Object> map(Object... kv) {
        Map<String, Object> m = new LinkedHashMap<>();
        for (int i = 0; i < kv.length; i += 2) m.put((String) kv[i], kv[i + 1]);
        return m;
    }

    static String json(Object v) {
        if (v == null) return "null";
        if (v instanceof Number || v instanceof Boolean) return v.toString();
        if (v instanceof Map<?, ?> m) {
            StringBuilder sb = new StringBuilder("{");
            for (Map.Entry<?, ?> e : m.entrySet()) {
                sb.append(sb.length() > 1 ? "," : "").append(json(String.valueOf(e.getKey())));
                sb.append(':').append(json(e.getValue()));
            }
            return sb.append('}').toString();
        }
        if (v instanceof Collection<?> c) {
            StringBuilder sb = new StringBuilder("[");
            for (Object o : c) sb.append(sb.length() > 1 ? "," : "").append(json(o));
            return sb.append(']').toString();
        }
        StringBuilder sb = new StringBuilder("\"");
        for (char ch : v.toString().toCharArray()) {
            switch (ch) {
                case '"' -> sb.append("\\\"");
                case '\\' -> sb.append("\\\\");
                case '\n' -> sb.append("\\n");
                case '\r' -> sb.append("\\r");
                case '\t' -> sb.append("\\t");
                default -> sb.append(ch < 0x20 ? String.format("\\u%04x", (int) ch) : String.valueOf(ch));
            }
        }
        return sb.append('"').toString();
    }
}
