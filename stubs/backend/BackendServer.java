/* Stand-in for the app's backend server (not available here): a small in-memory server on the
 * JDK's HttpServer that answers every request of com.selnora.battery.api.ApiService with the
 * envelope the app reads ({"code", "msg", "data"}; "000000" success, "100001" invalid access
 * token). Users, tokens, verify codes, orders and feedback live in memory; combos come from
 * combos.json, the switches and texts from settings.properties. Nothing is ever paid. */
package backend;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;
import java.security.SecureRandom;
import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Properties;
import java.util.concurrent.ConcurrentHashMap;
import java.util.function.Function;

public class BackendServer {
    static final String SUCCESS = "000000";
    static final String FAILURE = "100000";
    static final String TOKEN_INVALID = "100001";

    private final Gson gson = new Gson();
    private final SecureRandom random = new SecureRandom();
    private final Properties settings = new Properties();
    private final List<Map<String, Object>> combos;
    /** Registered users by phone: their password. */
    private final Map<String, String> passwords = new ConcurrentHashMap<>();
    /** Access tokens and the phone each belongs to. */
    private final Map<String, String> tokens = new ConcurrentHashMap<>();
    /** The verify code last sent to each phone. */
    private final Map<String, String> codes = new ConcurrentHashMap<>();
    /** Orders, feedback, device reports and NFC records, as they were received. */
    private final List<Map<String, String>> orders = Collections.synchronizedList(new ArrayList<>());
    private final List<Map<String, String>> feedback = Collections.synchronizedList(new ArrayList<>());
    private final List<Map<String, String>> devices = Collections.synchronizedList(new ArrayList<>());
    private final List<Map<String, String>> nfcRecords = Collections.synchronizedList(new ArrayList<>());
    private final Map<String, Function<Request, Map<String, Object>>> routes = new HashMap<>();
    private final HttpServer http;

    /** One request: its form fields and the address it was sent to. */
    static class Request {
        final Map<String, String> fields;
        final String host;

        Request(Map<String, String> fields, String host) {
            this.fields = fields;
            this.host = host;
        }

        String get(String key) {
            String value = fields.get(key);
            return value == null ? "" : value.trim();
        }
    }

    /** Starts the server on the port (0 picks a free one). */
    public BackendServer(int port) throws IOException {
        try (InputStream in = BackendServer.class.getResourceAsStream("settings.properties")) {
            settings.load(new InputStreamReader(in, StandardCharsets.UTF_8));
        }
        try (InputStream in = BackendServer.class.getResourceAsStream("combos.json")) {
            combos = gson.fromJson(new InputStreamReader(in, StandardCharsets.UTF_8),
                    new TypeToken<List<Map<String, Object>>>() { }.getType());
        }
        for (String key : settings.stringPropertyNames()) {
            settings.setProperty(key, System.getProperty("backend." + key, settings.getProperty(key)));
        }
        routes.put("/user/register", this::register);
        routes.put("/user/login", this::login);
        routes.put("/user/verifyCode", this::verifyCode);
        routes.put("/user/changePassword", this::changePassword);
        routes.put("/user/info", this::userInfo);
        routes.put("/user/logout", this::logout);
        routes.put("/user/logoff", this::logoff);
        routes.put("/app/payStatus", r -> ok("获取成功", data("showPurchase", intSetting("showPurchase"), "showAdverts", intSetting("showAdverts"))));
        routes.put("/app/update", this::update);
        routes.put("/app/applicationInfo", r -> record(devices, r, "上报成功"));
        routes.put("/app/contactAndNotice", r -> ok("获取成功", notice()));
        routes.put("/app/commonInfo", r -> ok("获取成功", notice()));
        routes.put("/app/splashAdvert", r -> ok("暂无广告", null));
        routes.put("/vip/combos", r -> ok("获取成功", combos));
        routes.put("/pay/wx", this::payForWx);
        routes.put("/feedback", this::feedback);
        routes.put("/nfc/cards", r -> ok("获取成功", null));
        routes.put("/nfc/idCard", r -> record(nfcRecords, r, "保存成功"));
        routes.put("/nfc/count", r -> record(nfcRecords, r, "保存成功"));
        for (String list : new String[]{"home", "more", "details", "images", "photoText"}) {
            routes.put("/office/" + list, r -> ok("获取成功", new ArrayList<>()));
        }
        http = HttpServer.create(new InetSocketAddress("localhost", port), 0);
        http.createContext("/", this::handle);
        http.start();
    }

    public int getPort() {
        return http.getAddress().getPort();
    }

    public void stop() {
        http.stop(0);
    }

    /** Changes a setting of the running server. */
    public void setSetting(String key, String value) {
        settings.setProperty(key, value);
    }

    /** The verify code the server sent (printed) to the phone, or null. */
    public String codeSentTo(String phone) {
        return codes.get(phone);
    }

    private void handle(HttpExchange exchange) throws IOException {
        String path = exchange.getRequestURI().getPath();
        byte[] body;
        String type = "application/json; charset=utf-8";
        int status = 200;
        if (path.equals("/download/appupdate.apk")) {
            body = ("battery " + settings.getProperty("versionName") + " (" + settings.getProperty("versionNum") + ")").getBytes(StandardCharsets.UTF_8);
            type = "application/vnd.android.package-archive";
        } else if (routes.containsKey(path)) {
            String form = new String(exchange.getRequestBody().readAllBytes(), StandardCharsets.UTF_8);
            body = gson.toJson(routes.get(path).apply(new Request(parseForm(form), exchange.getRequestHeaders().getFirst("Host")))).getBytes(StandardCharsets.UTF_8);
        } else {
            status = 404;
            body = new byte[0];
        }
        exchange.getResponseHeaders().set("Content-Type", type);
        exchange.sendResponseHeaders(status, body.length == 0 ? -1 : body.length);
        try (OutputStream out = exchange.getResponseBody()) {
            out.write(body);
        }
    }

    private static Map<String, String> parseForm(String form) {
        Map<String, String> fields = new HashMap<>();
        for (String pair : form.split("&")) {
            int equals = pair.indexOf('=');
            if (equals > 0) {
                fields.put(URLDecoder.decode(pair.substring(0, equals), StandardCharsets.UTF_8),
                        URLDecoder.decode(pair.substring(equals + 1), StandardCharsets.UTF_8));
            }
        }
        return fields;
    }

    private Map<String, Object> register(Request r) {
        String phone = r.get("phoneNumber");
        if (phone.isEmpty()) {
            return fail("手机号不能为空");
        }
        if (r.get("password").isEmpty()) {
            return fail("密码不能为空");
        }
        if (!r.get("password").equals(r.get("rePassword"))) {
            return fail("两次输入的密码不一致");
        }
        if (passwords.putIfAbsent(phone, r.get("password")) != null) {
            return fail("该手机号已注册");
        }
        return ok("注册成功", null);
    }

    private Map<String, Object> login(Request r) {
        String password = passwords.get(r.get("phoneNumber"));
        if (password == null || !password.equals(r.get("password"))) {
            return fail("手机号或密码错误");
        }
        String token = randomHex(16);
        tokens.put(token, r.get("phoneNumber"));
        return ok("登录成功", data("accessToken", token));
    }

    private Map<String, Object> verifyCode(Request r) {
        String phone = r.get("phoneNumber");
        if (phone.isEmpty()) {
            return fail("请输入手机号");
        }
        if (!passwords.containsKey(phone)) {
            return fail("该手机号未注册");
        }
        String code = String.format("%06d", random.nextInt(1000000));
        codes.put(phone, code);
        System.out.println("verify code for " + phone + ": " + code);
        return ok("验证码已发送", null);
    }

    private Map<String, Object> changePassword(Request r) {
        String phone = r.get("phoneNumber");
        if (!passwords.containsKey(phone)) {
            return fail("该手机号未注册");
        }
        if (r.get("code").isEmpty() || !r.get("code").equals(codes.get(phone))) {
            return fail("验证码错误");
        }
        if (r.get("password").isEmpty() || !r.get("password").equals(r.get("rePassword"))) {
            return fail("两次输入的密码不一致");
        }
        codes.remove(phone);
        passwords.put(phone, r.get("password"));
        tokens.values().removeIf(phone::equals);
        return ok("修改密码成功", null);
    }

    private Map<String, Object> userInfo(Request r) {
        String phone = tokens.get(r.get("accessToken"));
        if (phone == null) {
            return expired();
        }
        return ok("获取成功", data("memberName", phone, "vipFlag", 0, "vipExpirationTimeStr", "", "residueDegree", 0));
    }

    private Map<String, Object> logout(Request r) {
        if (tokens.remove(r.get("accessToken")) == null) {
            return expired();
        }
        return ok("退出成功", null);
    }

    private Map<String, Object> logoff(Request r) {
        String phone = tokens.get(r.get("accessToken"));
        if (phone == null) {
            return expired();
        }
        passwords.remove(phone);
        tokens.values().removeIf(phone::equals);
        return ok("注销成功", null);
    }

    private Map<String, Object> update(Request r) {
        String url = settings.getProperty("downloadUrl");
        if (url.isEmpty()) {
            url = "http://" + r.host + "/download/appupdate.apk";
        }
        return ok("获取成功", data("versionNum", intSetting("versionNum"), "versionName", settings.getProperty("versionName"),
                "updateNode", settings.getProperty("updateNode"), "downloadUrl", url));
    }

    /** Creates an unpaid WeChat order for the user and combo, signed with the merchant key. */
    private Map<String, Object> payForWx(Request r) {
        String phone = tokens.get(r.get("accessToken"));
        if (phone == null) {
            return expired();
        }
        boolean known = false;
        for (Map<String, Object> combo : combos) {
            known |= String.valueOf(((Number) combo.get("id")).intValue()).equals(r.get("comboId"));
        }
        if (!known) {
            return fail("套餐不存在");
        }
        String appId = settings.getProperty("wxAppId");
        String partnerId = settings.getProperty("wxPartnerId");
        String nonce = randomHex(16);
        String prepayId = "wx" + randomHex(14);
        String timestamp = String.valueOf(System.currentTimeMillis() / 1000);
        String sign = md5("appid=" + appId + "&noncestr=" + nonce + "&package=Sign=WXPay&partnerid=" + partnerId
                + "&prepayid=" + prepayId + "&timestamp=" + timestamp + "&key=" + settings.getProperty("wxKey"));
        Map<String, Object> order = data("appid", appId, "partnerid", partnerId, "prepayid", prepayId, "noncestr", nonce,
                "timestamp", timestamp, "packageValue", "Sign=WXPay", "sign", sign);
        orders.add(Map.of("phoneNumber", phone, "comboId", r.get("comboId"), "prepayid", prepayId, "status", "unpaid"));
        return ok("下单成功", order);
    }

    private Map<String, Object> feedback(Request r) {
        if (tokens.get(r.get("accessToken")) == null) {
            return expired();
        }
        if (r.get("problemDescription").isEmpty() || r.get("email").isEmpty()) {
            return fail("请填写问题描述和联系方式");
        }
        return record(feedback, r, "提交成功，感谢您的反馈");
    }

    private Map<String, Object> record(List<Map<String, String>> records, Request r, String message) {
        records.add(r.fields);
        return ok(message, null);
    }

    private Map<String, Object> notice() {
        return data("announcement", settings.getProperty("announcement"), "contactInformation", settings.getProperty("contactInformation"));
    }

    private int intSetting(String key) {
        return Integer.parseInt(settings.getProperty(key).trim());
    }

    private static Map<String, Object> data(Object... keysAndValues) {
        Map<String, Object> data = new LinkedHashMap<>();
        for (int i = 0; i < keysAndValues.length; i += 2) {
            data.put((String) keysAndValues[i], keysAndValues[i + 1]);
        }
        return data;
    }

    private static Map<String, Object> envelope(String code, String message, Object data) {
        Map<String, Object> envelope = data("code", code, "msg", message);
        envelope.put("data", data);
        return envelope;
    }

    private static Map<String, Object> ok(String message, Object data) {
        return envelope(SUCCESS, message, data);
    }

    private static Map<String, Object> fail(String message) {
        return envelope(FAILURE, message, null);
    }

    private static Map<String, Object> expired() {
        return envelope(TOKEN_INVALID, "登录已失效，请重新登录", null);
    }

    private String randomHex(int bytes) {
        byte[] value = new byte[bytes];
        random.nextBytes(value);
        StringBuilder hex = new StringBuilder();
        for (byte b : value) {
            hex.append(String.format("%02x", b));
        }
        return hex.toString();
    }

    private static String md5(String text) {
        try {
            StringBuilder hex = new StringBuilder();
            for (byte b : MessageDigest.getInstance("MD5").digest(text.getBytes(StandardCharsets.UTF_8))) {
                hex.append(String.format("%02X", b));
            }
            return hex.toString();
        } catch (NoSuchAlgorithmException e) {
            throw new IllegalStateException(e);
        }
    }

    /** Runs the server until it is stopped, on the port in -Dbackend.port (8080 by default). */
    public static void main(String[] args) throws IOException {
        BackendServer server = new BackendServer(Integer.getInteger("backend.port", 8080));
        System.out.println("backend stand-in listening on http://localhost:" + server.getPort() + "/");
    }
}
