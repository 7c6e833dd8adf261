// Stand-in for the app's backend (jeecg-boot style API on the *.example hosts): data seeded from seed.json and kept in memory.
import com.google.gson.*;
import com.sun.net.httpserver.*;

import javax.imageio.ImageIO;
import javax.net.ssl.KeyManagerFactory;
import javax.net.ssl.SSLContext;
import java.awt.Color;
import java.awt.image.BufferedImage;
import java.io.*;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.nio.file.*;
import java.security.KeyStore;
import java.security.SecureRandom;
import java.time.*;
import java.time.format.DateTimeFormatter;
import java.util.*;
import java.util.concurrent.Executors;
import java.util.function.Function;
import java.util.stream.*;

public class Server {
    static final Gson GSON = new GsonBuilder().serializeNulls().disableHtmlEscaping().create();
    static final PrintStream LOG = new PrintStream(new FileOutputStream(FileDescriptor.out), true, StandardCharsets.UTF_8);
    static final DateTimeFormatter TF = DateTimeFormatter.ofPattern("yyyy-MM-dd HH:mm:ss");
    static final SecureRandom RND = new SecureRandom();
    /**
     * Every table lives only in these in-memory maps, loaded from the seed file at start, so each
     * change is lost when the process exits, unlike a backend that keeps its tables in a database.
     */
    static final Map<String, List<JsonObject>> db = new HashMap<>();
    static final Map<String, String> tokens = new HashMap<>();        // token -> user id
    static final Map<String, String[]> smsCodes = new HashMap<>();    // phone -> {code, expiry millis}
    static final Map<String, JsonObject> wxProfiles = new HashMap<>(); // unionid -> {name, iconurl} seen at AppAuthenticate
    static final Map<String, Function<Call, Object>> HANDLERS = new HashMap<>();
    static final Set<String> PUBLIC = Set.of("sys/sms", "sys/smsBindForApp", "sys/phoneLogin", "sys/AppAuthenticate",
            "sys/wxLoginBindPhone", "sysDownloadManagement/queryLastOne");
    static JsonObject seed;
    static long seq = 100000;

    /** One call: its action, its parameters (query, form or JSON body, merged) and the token's user. */
    static class Call {
        String key;
        JsonObject q = new JsonObject(), user;
        String msg = "操作成功！";
        String p(String k) { return s(q, k).trim(); }
        int n(String k, int def) { try { return (int) Double.parseDouble(p(k)); } catch (Exception e) { return def; } }
    }

    static class Fail extends RuntimeException {
        final int code;
        Fail(String m) { this(m, 500); }
        Fail(String m, int code) { super(m); this.code = code; }
    }

    public static void main(String[] a) throws Exception {
        seed = JsonParser.parseString(Files.readString(Path.of(a[0]), StandardCharsets.UTF_8)).getAsJsonObject();
        seed.entrySet().forEach(e -> {
            if (e.getValue().isJsonArray()) {
                List<JsonObject> l = new ArrayList<>();
                e.getValue().getAsJsonArray().forEach(x -> l.add(x.getAsJsonObject()));
                db.put(e.getKey(), l);
            }
        });
        prepare();
        routes();
        char[] pw = "changeit".toCharArray();
        KeyStore ks = KeyStore.getInstance("PKCS12");
        try (InputStream in = new FileInputStream(a[1])) { ks.load(in, pw); }
        KeyManagerFactory kmf = KeyManagerFactory.getInstance(KeyManagerFactory.getDefaultAlgorithm());
        kmf.init(ks, pw);
        SSLContext ssl = SSLContext.getInstance("TLS");
        ssl.init(kmf.getKeyManagers(), null, null);
        HttpsServer https = HttpsServer.create(new InetSocketAddress(System.getProperty("server.ip", "127.0.0.1"), 443), 64);
        https.setHttpsConfigurator(new HttpsConfigurator(ssl));
        HttpServer http = HttpServer.create(new InetSocketAddress(System.getProperty("server.ip", "127.0.0.1"), 80), 64);
        for (HttpServer s : List.of(https, http)) {
            s.createContext("/", Server::handle);
            s.setExecutor(Executors.newFixedThreadPool(8));
            s.start();
        }
        LOG.println("READY " + System.getProperty("server.ip", "127.0.0.1") + ":443 and :80");
    }

    // ---------- plumbing ----------

    static void handle(HttpExchange ex) {
        String path = ex.getRequestURI().getPath(), host = String.valueOf(ex.getRequestHeaders().getFirst("Host"));
        int status = 200;
        String type = "application/json;charset=UTF-8";
        byte[] body;
        try {
            // Any .png, .jpg, .jpeg or .gif path gets a generated 64-by-64 PNG of one colour
            // chosen from the path's hash rather than a stored picture, and it is always sent as
            // image/png.
            if (path.toLowerCase().matches(".*\\.(png|jpe?g|gif)$")) {
                type = "image/png";
                body = image(path);
            } else if (path.equals(java.net.URI.create(seed.getAsJsonObject("release").get("androidUrl").getAsString()).getPath())) {
                // Stands in for the release package: a small file, not an installable APK, so that the update's download completes.
                type = "application/vnd.android.package-archive";
                body = ("qiyu " + seed.getAsJsonObject("release").get("versionCode").getAsString() + " release package stand-in\n").getBytes(StandardCharsets.UTF_8);
            } else if (path.equals("/api")) { // the weather service: a flat answer, no envelope
                JsonObject w = seed.getAsJsonObject("weather").deepCopy();
                w.addProperty("date", LocalDate.now().toString());
                w.addProperty("update_time", LocalTime.now().withNano(0).toString());
                body = GSON.toJson(w).getBytes(StandardCharsets.UTF_8);
            } else if (path.startsWith("/jeecg-boot/")) {
                Call r = new Call();
                r.key = path.substring(12).replaceFirst("^(com\\.qiyu|app\\.com\\.qiyu|app)/", "");
                params(r, ex);
                JsonObject env;
                try {
                    Function<Call, Object> h = HANDLERS.get(r.key);
                    if (h == null) throw new Fail("接口不存在：" + path, 404);
                    Object res;
                    synchronized (db) {
                        String uid = tokens.get(String.valueOf(ex.getRequestHeaders().getFirst("X-Access-Token")));
                        r.user = uid == null ? null : find("users", uid);
                        if (r.user == null && !PUBLIC.contains(r.key)) throw new Fail("Token失效，请重新登录", 401);
                        res = h.apply(r);
                    }
                    env = obj("success", true, "message", r.msg, "code", 200, "result", res);
                } catch (Fail f) {
                    status = f.code == 500 ? 200 : f.code;
                    env = obj("success", false, "message", f.getMessage(), "code", f.code, "result", null);
                }
                env.addProperty("timestamp", System.currentTimeMillis());
                body = GSON.toJson(env).getBytes(StandardCharsets.UTF_8);
            } else {
                status = 404;
                body = "{\"success\":false,\"message\":\"not found\",\"code\":404,\"result\":null}".getBytes(StandardCharsets.UTF_8);
            }
        } catch (Exception e) {
            e.printStackTrace(LOG);
            status = 500;
            body = GSON.toJson(obj("success", false, "message", "服务器错误：" + e, "code", 500, "result", null)).getBytes(StandardCharsets.UTF_8);
        }
        LOG.println(ex.getRequestMethod() + " " + host + path + " " + status);
        try {
            ex.getResponseHeaders().set("Content-Type", type);
            ex.sendResponseHeaders(status, body.length == 0 ? -1 : body.length);
            ex.getResponseBody().write(body);
        } catch (IOException e) {
            LOG.println("write failed: " + e);
        } finally {
            ex.close();
        }
    }

    static void params(Call r, HttpExchange ex) throws IOException {
        form(r.q, ex.getRequestURI().getRawQuery());
        String b = new String(ex.getRequestBody().readAllBytes(), StandardCharsets.UTF_8).trim();
        if (b.startsWith("{")) JsonParser.parseString(b).getAsJsonObject().entrySet().forEach(e -> r.q.add(e.getKey(), e.getValue()));
        else form(r.q, b);
    }

    static void form(JsonObject q, String raw) {
        if (raw == null || raw.isEmpty()) return;
        for (String kv : raw.split("&")) {
            int i = kv.indexOf('=');
            if (i > 0) q.addProperty(URLDecoder.decode(kv.substring(0, i), StandardCharsets.UTF_8), URLDecoder.decode(kv.substring(i + 1), StandardCharsets.UTF_8));
        }
    }

    static final Map<String, byte[]> images = new HashMap<>();

    /** A plain placeholder: one solid colour picked from the path. */
    static synchronized byte[] image(String path) throws IOException {
        byte[] b = images.get(path);
        if (b != null) return b;
        BufferedImage img = new BufferedImage(64, 64, BufferedImage.TYPE_INT_RGB);
        int rgb = Color.HSBtoRGB((path.hashCode() & 0xffff) / 65535f, 0.45f, 0.85f);
        for (int y = 0; y < 64; y++) for (int x = 0; x < 64; x++) img.setRGB(x, y, rgb);
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        ImageIO.write(img, "png", out);
        images.put(path, b = out.toByteArray());
        return b;
    }

    static JsonObject obj(Object... kv) {
        JsonObject o = new JsonObject();
        for (int i = 0; i < kv.length; i += 2) o.add((String) kv[i], GSON.toJsonTree(kv[i + 1]));
        return o;
    }

    static String s(JsonObject o, String k) {
        JsonElement e = o == null ? null : o.get(k);
        return e == null || e.isJsonNull() ? "" : e.isJsonPrimitive() ? e.getAsString() : e.toString();
    }

    static double d(JsonObject o, String k) {
        try { return Double.parseDouble(s(o, k)); } catch (Exception e) { return 0; }
    }

    /** Cents rounded; whole amounts without ".0" (59.9, 88). */
    static Number money(double v) {
        double m = Math.round(v * 100) / 100.0;
        return m == Math.rint(m) ? (Number) (long) m : m;
    }

    static String now() { return LocalDateTime.now().format(TF); }

    static String nextId() { return String.valueOf(++seq); }

    static List<JsonObject> rows(String table) { return db.computeIfAbsent(table, k -> new ArrayList<>()); }

    static JsonObject find(String table, String id) {
        return rows(table).stream().filter(o -> s(o, "id").equals(id)).findFirst().orElse(null);
    }

    static JsonObject need(String table, String id, String msg) {
        JsonObject o = find(table, id);
        if (o == null) throw new Fail(msg);
        return o;
    }

    static Stream<JsonObject> mine(String table, Call r) {
        return rows(table).stream().filter(o -> s(o, "userId").equals(s(r.user, "id")));
    }

    static JsonObject myOne(String table, Call r, String id, String msg) {
        return mine(table, r).filter(o -> s(o, "id").equals(id)).findFirst().orElseThrow(() -> new Fail(msg));
    }

    static void require(Call r, String msg, String... keys) {
        for (String k : keys) if (r.p(k).isEmpty()) throw new Fail(msg);
    }

    static Comparator<JsonObject> newest(String k) { return Comparator.comparing((JsonObject o) -> s(o, k)).reversed(); }

    /** jeecg's page: records of page pageNo (from 1) of pageSize (default 10), never null. */
    static JsonObject page(Call r, List<JsonObject> all) {
        int no = Math.max(1, r.n("pageNo", 1)), size = r.n("pageSize", 10);
        if (size < 1) size = 10;
        int from = (int) Math.min(all.size(), (long) (no - 1) * size), to = Math.min(all.size(), from + size);
        return obj("records", all.subList(from, to), "total", all.size(), "size", size, "current", no, "pages", (all.size() + size - 1) / size);
    }

    /** "column direction" from a fixed list of columns; anything else keeps the data's order. */
    static List<JsonObject> sort(List<JsonObject> l, String sorting) {
        String[] p = sorting.trim().split("\\s+");
        String col = Map.of("sales", "sales", "price", "priceDown", "sort_no", "sortNo", "create_time", "createTime", "index", "index").get(p[0]);
        if (col == null) return l;
        Comparator<JsonObject> c = (x, y) -> {
            try { return Double.compare(Double.parseDouble(s(x, col)), Double.parseDouble(s(y, col))); }
            catch (NumberFormatException e) { return s(x, col).compareTo(s(y, col)); }
        };
        l.sort(p.length > 1 && p[1].equalsIgnoreCase("desc") ? c.reversed() : c);
        return l;
    }

    static Set<String> withChildren(String id) {
        Set<String> all = new HashSet<>(List.of(id));
        for (boolean grew = true; grew; ) {
            grew = false;
            for (JsonObject c : rows("categories")) if (all.contains(s(c, "pid")) && all.add(s(c, "id"))) grew = true;
        }
        return all;
    }

    static List<JsonObject> children(String pid) {
        return rows("categories").stream().filter(c -> s(c, "pid").equals(pid)).collect(Collectors.toList());
    }

    // ---------- data shaping ----------

    static void prepare() {
        for (JsonObject g : rows("goods")) {
            double min = g.getAsJsonArray("skus").asList().stream().mapToDouble(k -> d(k.getAsJsonObject(), "price")).min().orElse(0);
            g.addProperty("priceDown", money(min));
            g.addProperty("price", money(min));
        }
        List<JsonObject> raw = new ArrayList<>(rows("orders"));
        rows("orders").clear();
        for (JsonObject o : raw) {
            JsonObject built = makeOrder(s(o, "userId"), find("addresses", s(o, "addressId")), o.getAsJsonArray("items").asList().stream()
                    .map(JsonElement::getAsJsonObject).collect(Collectors.toList()), s(o, "paymentType"), s(o, "createTime"), d(o, "expresFee"));
            for (String k : List.of("id", "status", "expressNumber", "courierName", "express")) if (o.has(k)) built.add(k, o.get(k));
            rows("orders").add(built);
        }
    }

    static String shopName(String shopId) { return s(find("ranches", shopId), "name"); }

    static JsonObject goodsView(JsonObject g) {
        JsonObject v = obj("ranchName", shopName(s(g, "shopId")), "picUrls", s(g, "pic"));
        for (String k : List.of("id", "shopId", "categoryId", "title", "shortTitle", "priceDown", "price", "oldPrice", "sales")) v.add(k, g.get(k));
        return v;
    }

    /** [goods, sku] of a sku id, or null. */
    static JsonObject[] sku(String skuId) {
        for (JsonObject g : rows("goods"))
            for (JsonElement k : g.getAsJsonArray("skus"))
                if (s(k.getAsJsonObject(), "id").equals(skuId)) return new JsonObject[]{g, k.getAsJsonObject()};
        return null;
    }

    static JsonObject user(String phone) {
        return rows("users").stream().filter(u -> s(u, "phone").equals(phone)).findFirst().orElse(null);
    }

    static JsonObject login(JsonObject u) {
        String token = UUID.randomUUID().toString().replace("-", "");
        tokens.put(token, s(u, "id"));
        JsonObject info = new JsonObject();
        for (String k : List.of("id", "username", "realname", "avatar", "phone", "qiyuIdentity")) info.add(k, u.get(k));
        return obj("token", token, "userInfo", info);
    }

    static void checkCode(String phone, String code) {
        String[] c = smsCodes.get(phone);
        if (phone.isEmpty() || code.isEmpty()) throw new Fail("请输入手机号和验证码");
        if (c == null || Long.parseLong(c[1]) < System.currentTimeMillis()) throw new Fail("验证码已失效，请重新获取");
        if (!c[0].equals(code)) throw new Fail("验证码错误");
        smsCodes.remove(phone);
    }

    static JsonObject newUser(String phone, String name, String avatar) {
        String id = nextId();
        JsonObject u = obj("id", id, "phone", phone, "username", phone, "realname", name.isEmpty() ? "用户" + phone.substring(phone.length() - 4) : name,
                "avatar", avatar.isEmpty() ? "https://oss.example/avatar/u" + id + ".png" : avatar, "qiyuIdentity", "", "unionid", "",
                "readIds", new JsonArray(), "shared", false, "createTime", now());
        rows("users").add(u);
        LOG.println("USER " + phone + " created");
        return u;
    }

    static boolean forUser(JsonObject m, Call r) { return s(m, "userId").isEmpty() || s(m, "userId").equals(s(r.user, "id")); }

    static JsonObject msgView(JsonObject m, Call r) {
        JsonObject v = m.deepCopy();
        v.addProperty("readFlag", r.user.getAsJsonArray("readIds").contains(m.get("id")) ? "1" : "0");
        return v;
    }

    static long unread(Call r, String category) {
        return rows("messages").stream().filter(m -> forUser(m, r) && s(m, "msgCategory").equals(category) && s(msgView(m, r), "readFlag").equals("0")).count();
    }

    /** A new order of one shop from {skuId, quantity} lines, priced from the SKUs. */
    static JsonObject makeOrder(String userId, JsonObject addr, List<JsonObject> lines, String payType, String time, double fee) {
        JsonArray items = new JsonArray();
        double sum = 0;
        String shopId = "";
        for (JsonObject l : lines) {
            JsonObject[] gk = sku(s(l, "skuId"));
            int qty = (int) d(l, "quantity");
            double unit = d(gk[1], "price");
            shopId = s(gk[0], "shopId");
            sum += unit * qty;
            items.add(obj("goodsId", s(gk[0], "id"), "skuId", s(gk[1], "id"), "objectName", s(gk[0], "title"), "skuName", s(gk[1], "code"),
                    "images", s(gk[0], "pic"), "quantity", qty, "finalUnitPrice", money(unit), "finalTotalPrice", money(unit * qty)));
        }
        String id = nextId();
        return obj("id", id, "userId", userId, "shopId", shopId, "shopName", shopName(shopId), "status", 0,
                "outTradeNo", "QY" + time.replaceAll("\\D", "") + id, "createTime", time, "paymentType", payType,
                "expresFee", money(fee), "finalPrice", money(sum + fee), "receiptUserName", s(addr, "receiptUserName"),
                "telephone", addr != null && addr.has("telephone") ? s(addr, "telephone") : s(addr, "phone"),
                "areaName", s(addr, "areaName"), "areaCode", s(addr, "areaCode"), "address", s(addr, "address"),
                "expressNumber", "", "courierName", "", "express", new JsonArray(), "orderItems", items);
    }

    static JsonObject orderView(JsonObject o) {
        JsonObject v = o.deepCopy();
        v.remove("express");
        return v;
    }

    static Object saveAddress(Call r, JsonObject a, String msg) {
        require(r, "请填写完整的收货信息", "receiptUserName", "phone", "address", "areaName");
        for (String k : List.of("receiptUserName", "phone", "address", "areaName", "areaCode")) a.addProperty(k, r.p(k));
        boolean first = mine("addresses", r).noneMatch(x -> x != a);
        a.addProperty("isDefault", first || Boolean.parseBoolean(r.p("isDefault")));
        if (a.get("isDefault").getAsBoolean()) mine("addresses", r).filter(x -> x != a).forEach(x -> x.addProperty("isDefault", false));
        if (!rows("addresses").contains(a)) rows("addresses").add(a);
        r.msg = msg;
        return null;
    }

    static Object sendSms(Call r) {
        String m = r.p("mobile");
        if (!m.matches("1\\d{10}")) throw new Fail("请输入正确的手机号");
        // The six-digit code is only printed to the log, never sent as a text message; it expires
        // after 600 000 ms (ten minutes), and checkCode removes it once it matches.
        String code = String.format("%06d", RND.nextInt(1000000));
        smsCodes.put(m, new String[]{code, String.valueOf(System.currentTimeMillis() + 600_000)});
        LOG.println("SMS " + m + " " + code);
        r.msg = "短信验证码已发送";
        return null;
    }

    // ---------- the calls ----------

    static void routes() {
        // sign-in
        HANDLERS.put("sys/sms", Server::sendSms);
        HANDLERS.put("sys/smsBindForApp", Server::sendSms);
        HANDLERS.put("sys/phoneLogin", r -> {
            checkCode(r.p("mobile"), r.p("captcha"));
            JsonObject u = user(r.p("mobile"));
            return login(u != null ? u : newUser(r.p("mobile"), "", ""));
        });
        HANDLERS.put("sys/AppAuthenticate", r -> {
            String union = r.p("unionid");
            if (union.isEmpty() || union.equals("null")) throw new Fail("微信授权失败");
            wxProfiles.put(union, obj("name", r.p("name"), "iconurl", r.p("iconurl")));
            return login(rows("users").stream().filter(u -> s(u, "unionid").equals(union)).findFirst().orElseThrow(() -> new Fail("不存在微信用户")));
        });
        HANDLERS.put("sys/wxLoginBindPhone", r -> {
            String union = r.p("unionid"), m = r.p("mobile");
            if (union.isEmpty() || union.equals("null")) throw new Fail("缺少微信信息，请重新授权");
            checkCode(m, r.p("code"));
            JsonObject u = user(m), other = rows("users").stream().filter(x -> s(x, "unionid").equals(union)).findFirst().orElse(null);
            if (other != null && other != u) throw new Fail("该微信已绑定其他手机号");
            if (u != null && !s(u, "unionid").isEmpty() && !s(u, "unionid").equals(union)) throw new Fail("该手机号已绑定其他微信");
            JsonObject wx = wxProfiles.get(union);
            if (u == null) u = newUser(m, s(wx, "name"), s(wx, "iconurl"));
            u.addProperty("unionid", union);
            return login(u);
        });
        HANDLERS.put("sys/user/setQiyuIdentity", r -> {
            int v = r.n("qiyuIdentity", 0);
            if (v < 1 || v > 6) throw new Fail("请选择身份");
            r.user.addProperty("qiyuIdentity", String.valueOf(v));
            return null;
        });
        // messages
        HANDLERS.put("sys/annountCement/listByUser", r -> obj("anntMsgTotal", unread(r, "1"), "sysMsgTotal", unread(r, "2")));
        HANDLERS.put("sys/sysAnnouncementSend/getMyAnnouncementSendForApp", r -> page(r, rows("messages").stream()
                .filter(m -> forUser(m, r) && (r.p("type").isEmpty() || s(m, "msgCategory").equals(r.p("type"))))
                .sorted(newest("sendTime")).map(m -> msgView(m, r)).collect(Collectors.toList())));
        HANDLERS.put("sys/sysAnnouncementSend/querySysAnnouncementByIdForApp", r -> {
            JsonObject m = need("messages", r.p("id"), "消息不存在");
            if (!forUser(m, r)) throw new Fail("消息不存在");
            JsonArray read = r.user.getAsJsonArray("readIds");
            if (!read.contains(m.get("id"))) read.add(m.get("id"));
            return msgView(m, r);
        });
        // categories and recommendations
        HANDLERS.put("sys/category/loadTreeChildren", r -> children(r.p("pid")).stream()
                .map(c -> obj("key", s(c, "id"), "value", s(c, "id"), "title", s(c, "name"), "code", s(c, "code"), "leaf", children(s(c, "id")).isEmpty()))
                .collect(Collectors.toList()));
        HANDLERS.put("mallCategory/queryListByParentCodeForApp", r -> {
            JsonObject p = rows("categories").stream().filter(c -> s(c, "code").equals(r.p("parentCode"))).findFirst().orElseThrow(() -> new Fail("分类不存在"));
            return children(s(p, "id"));
        });
        HANDLERS.put("appRecommend/getRecommendForApp", r -> rows("recommend").stream()
                .filter(x -> r.p("recommendId").isEmpty() || s(x, "recommendId").equals(r.p("recommendId"))).collect(Collectors.toList()));
        // goods
        Function<Call, Object> goodsList = r -> {
            Stream<JsonObject> st = rows("goods").stream();
            if (!r.p("categoryId").isEmpty()) {
                Set<String> cats = withChildren(r.p("categoryId"));
                st = st.filter(g -> cats.contains(s(g, "categoryId")));
            }
            if (!r.p("shopId").isEmpty()) st = st.filter(g -> s(g, "shopId").equals(r.p("shopId")));
            if (!r.p("title").isEmpty()) st = st.filter(g -> s(g, "title").contains(r.p("title")));
            return page(r, sort(st.map(Server::goodsView).collect(Collectors.toList()), r.p("sorting")));
        };
        HANDLERS.put("mallGoods/getListForApp", goodsList);
        HANDLERS.put("mallGoods/list", goodsList);
        HANDLERS.put("mallGoods/getProductWithSpecByIdForApp", r -> {
            JsonObject g = need("goods", r.p("id"), "商品不存在"), v = goodsView(g);
            v.addProperty("picRoundRobin", g.has("pics") ? s(g, "pics") : s(g, "pic"));
            v.add("body", g.get("body"));
            v.add("description", g.get("description"));
            v.addProperty("multipleSpecifications", g.getAsJsonArray("skus").size() > 1);
            JsonArray specs = new JsonArray();
            for (JsonElement e : g.getAsJsonArray("specs")) {
                JsonArray items = new JsonArray();
                e.getAsJsonObject().getAsJsonArray("items").forEach(i -> items.add(obj("title", i.getAsString())));
                specs.add(obj("title", s(e.getAsJsonObject(), "title"), "itemList", items));
            }
            v.add("specDtoList", specs);
            v.add("skuList", g.get("skus").deepCopy());
            return v;
        });
        // cart
        HANDLERS.put("mallShoppingCart/myCountForApp", r -> String.valueOf(mine("carts", r).count()));
        HANDLERS.put("mallShoppingCart/addForApp", r -> {
            JsonObject g = need("goods", r.p("goodsId"), "商品不存在");
            JsonObject[] gk = sku(r.p("skuId"));
            if (gk == null || gk[0] != g) throw new Fail("请选择商品规格");
            int q = r.n("quantity", 0);
            if (q < 1) throw new Fail("请选择购买数量");
            JsonObject line = mine("carts", r).filter(c -> s(c, "skuId").equals(r.p("skuId"))).findFirst().orElse(null);
            int total = q + (line == null ? 0 : (int) d(line, "quantity"));
            if (total > d(gk[1], "stock")) throw new Fail("库存不足");
            if (line == null) rows("carts").add(obj("id", nextId(), "userId", s(r.user, "id"), "goodsId", s(g, "id"), "skuId", r.p("skuId"),
                    "shopId", s(g, "shopId"), "quantity", total, "createTime", now()));
            else line.addProperty("quantity", total);
            r.msg = "添加成功";
            return null;
        });
        HANDLERS.put("mallShoppingCart/MyListForApp", r -> {
            Map<String, JsonArray> byShop = new LinkedHashMap<>();
            mine("carts", r).forEach(c -> {
                JsonObject[] gk = sku(s(c, "skuId"));
                JsonObject v = c.deepCopy();
                v.add("goodsDto", goodsView(gk[0]));
                v.add("sku", gk[1].deepCopy());
                byShop.computeIfAbsent(s(c, "shopId"), k -> new JsonArray()).add(v);
            });
            return byShop.entrySet().stream().map(e -> obj("shopId", e.getKey(), "name", shopName(e.getKey()), "carts", e.getValue())).collect(Collectors.toList());
        });
        HANDLERS.put("mallShoppingCart/editForApp", r -> {
            JsonObject c = myOne("carts", r, r.p("id"), "购物车记录不存在");
            int q = r.n("quantity", 0);
            if (q < 1) throw new Fail("数量不能少于1");
            if (q > d(sku(s(c, "skuId"))[1], "stock")) throw new Fail("库存不足");
            c.addProperty("quantity", q);
            return null;
        });
        HANDLERS.put("mallShoppingCart/deleteForApp", r -> {
            List<String> ids = Arrays.asList(r.p("id").split(","));
            if (!rows("carts").removeIf(c -> s(c, "userId").equals(s(r.user, "id")) && ids.contains(s(c, "id")))) throw new Fail("购物车记录不存在");
            r.msg = "删除成功";
            return null;
        });
        // addresses
        HANDLERS.put("appUserAddress/listForApp", r -> page(r, mine("addresses", r)
                .sorted(Comparator.comparing((JsonObject a) -> !a.get("isDefault").getAsBoolean())).collect(Collectors.toList())));
        HANDLERS.put("appUserAddress/queryMyDefaultServiceUserForWx", r -> mine("addresses", r).filter(a -> a.get("isDefault").getAsBoolean()).findFirst()
                .orElse(mine("addresses", r).findFirst().orElse(null)));
        HANDLERS.put("appUserAddress/addForApp", r -> saveAddress(r, obj("id", nextId(), "userId", s(r.user, "id")), "添加成功"));
        HANDLERS.put("appUserAddress/editForApp", r -> saveAddress(r, myOne("addresses", r, r.p("id"), "地址不存在"), "编辑成功"));
        HANDLERS.put("appUserAddress/deleteForApp", r -> {
            JsonObject a = myOne("addresses", r, r.p("id"), "地址不存在");
            rows("addresses").remove(a);
            if (a.get("isDefault").getAsBoolean()) mine("addresses", r).findFirst().ifPresent(x -> x.addProperty("isDefault", true));
            r.msg = "删除成功";
            return null;
        });
        // orders
        HANDLERS.put("mallOrder/addForApp", r -> {
            List<String> ids = Arrays.stream(r.p("cartIds").split(",")).map(String::trim).filter(x -> !x.isEmpty()).collect(Collectors.toList());
            if (ids.isEmpty()) throw new Fail("请选择要结算的商品");
            if (r.p("address").isEmpty() || r.p("receiptUserName").isEmpty() || r.p("telephone").isEmpty()) throw new Fail("请填写收货地址");
            Map<String, List<JsonObject>> byShop = new LinkedHashMap<>();
            for (String id : ids) {
                JsonObject c = myOne("carts", r, id, "购物车中没有该商品");
                JsonObject[] gk = sku(s(c, "skuId"));
                if (d(c, "quantity") > d(gk[1], "stock")) throw new Fail(s(gk[0], "title") + " 库存不足");
                byShop.computeIfAbsent(s(c, "shopId"), k -> new ArrayList<>()).add(c);
            }
            List<String> orderIds = new ArrayList<>();
            double total = 0;
            for (List<JsonObject> lines : byShop.values()) {
                JsonObject o = makeOrder(s(r.user, "id"), r.q, lines, r.p("paymentType"), now(), 0);
                rows("orders").add(o);
                orderIds.add(s(o, "id"));
                total += d(o, "finalPrice");
                for (JsonObject c : lines) {
                    JsonObject k = sku(s(c, "skuId"))[1];
                    k.addProperty("stock", (int) (d(k, "stock") - d(c, "quantity")));
                    rows("carts").remove(c);
                }
                LOG.println("ORDER " + s(o, "id") + " " + s(r.user, "phone") + " " + s(o, "finalPrice"));
            }
            return obj("id", String.join(",", orderIds), "finalPrice", money(total));
        });
        HANDLERS.put("pay/getPayOrderForAppV2", r -> {
            for (String id : r.p("orderId").split(","))
                if (d(myOne("orders", r, id, "订单不存在"), "status") != 0) throw new Fail("订单不是待付款状态");
            // The prepay id and nonce are random and paySign is a Java string hash, not values
            // from WeChat Pay or a signature it would accept, and no handler here ever marks an
            // order paid, so new orders stay at status 0.
            String nonce = Long.toHexString(RND.nextLong()), prepay = "wx" + Long.toHexString(RND.nextLong());
            LOG.println("PAY " + r.p("orderId") + " " + prepay + " (never confirmed here)");
            return obj("appId", "YOUR_WECHAT_APP_ID", "partnerid", "1900000109", "prepayid", prepay, "nonceStr", nonce,
                    "timeStamp", String.valueOf(System.currentTimeMillis() / 1000), "package", "Sign=WXPay", "paySign", Integer.toHexString((prepay + nonce).hashCode()));
        });
        HANDLERS.put("mallOrder/queryMyOrderPageListForApp", r -> page(r, mine("orders", r)
                .filter(o -> r.n("status", -1) == -1 || r.n("status", -1) == (int) d(o, "status"))
                .sorted(newest("createTime")).map(Server::orderView).collect(Collectors.toList())));
        HANDLERS.put("mallOrder/queryMyOrderCountForApp", r -> {
            Function<Integer, Long> n = st -> mine("orders", r).filter(o -> d(o, "status") == st).count();
            return obj("noSubmit", n.apply(0), "noDeliver", n.apply(10), "deliver", n.apply(20), "noComment", n.apply(40));
        });
        HANDLERS.put("mallOrder/queryByIdForApp", r -> orderView(myOne("orders", r, r.p("id"), "订单不存在")));
        HANDLERS.put("mallOrder/getOrderExpressDeliveryForApp", r -> {
            JsonObject o = myOne("orders", r, r.p("orderId"), "订单不存在");
            if (s(o, "expressNumber").isEmpty()) throw new Fail("该订单暂无物流信息");
            List<JsonObject> ev = o.getAsJsonArray("express").asList().stream().map(JsonElement::getAsJsonObject)
                    .sorted(newest("time")).map(e -> obj("desc", s(e, "desc"), "time",
                            LocalDateTime.parse(s(e, "time"), TF).atZone(ZoneId.systemDefault()).toInstant().toEpochMilli()))
                    .collect(Collectors.toList());
            r.msg = GSON.toJson(obj("msg", obj("context", ev)));
            return null;
        });
        // coupons and invitations
        HANDLERS.put("marketingCoupon/getCouponListByUserForApp", r -> mine("coupons", r).sorted(newest("createTime")).map(c -> {
            JsonObject v = c.deepCopy();
            v.addProperty("isExpired", s(c, "expirationTime").compareTo(now()) < 0);
            return v;
        }).collect(Collectors.toList()));
        HANDLERS.put("marketingCoupon/getCodeExchangeForApp", r -> {
            JsonObject c = rows("couponCodes").stream().filter(x -> s(x, "code").equalsIgnoreCase(r.p("code"))).findFirst()
                    .orElseThrow(() -> new Fail("兑换码不存在"));
            if (!s(c, "usedBy").isEmpty()) throw new Fail("该兑换码已被使用");
            c.addProperty("usedBy", s(r.user, "id"));
            c.addProperty("usedTime", now());
            c.addProperty("remark", r.p("remark"));
            rows("coupons").add(obj("id", nextId(), "userId", s(r.user, "id"), "code", s(c, "code"), "limitPrice", c.get("limitPrice"),
                    "description", s(c, "description"), "expirationTime", LocalDateTime.now().plusDays((long) d(c, "days")).format(TF),
                    "isUsed", false, "createTime", now()));
            r.msg = "兑换成功";
            return null;
        });
        HANDLERS.put("marketingCoupon/sendCouponRecord", r -> {
            rows("shares").add(obj("id", nextId(), "userId", s(r.user, "id"), "createTime", now()));
            r.user.addProperty("shared", true);
            // sharing the poster earns an invitation code, sent to the user's phone (logged like the SMS codes)
            JsonObject c = seed.getAsJsonObject("inviteCoupon").deepCopy();
            c.addProperty("code", "YQ" + String.format("%06d", RND.nextInt(1000000)));
            c.addProperty("usedBy", "");
            rows("couponCodes").add(c);
            // The invitation code only reaches the log, in the same SMS line format as the sign-in
            // codes; no message goes to the phone.
            LOG.println("SMS " + s(r.user, "phone") + " " + s(c, "code"));
            return null;
        });
        HANDLERS.put("userVoucher/info", r -> obj("pop_window", !r.user.get("shared").getAsBoolean(),
                "voucher_used", rows("couponCodes").stream().filter(c -> !s(c, "usedBy").isEmpty()).count(),
                "voucher_left", rows("couponCodes").stream().filter(c -> s(c, "usedBy").isEmpty()).count()));
        HANDLERS.put("sysDownloadManagement/queryLastOne", r -> seed.get("release"));
        // ranches, posts, videos, IoT
        HANDLERS.put("ranch/queryPageListForApp", r -> page(r, sort(rows("ranches").stream()
                .filter(x -> (r.p("status").isEmpty() || s(x, "status").equals(r.p("status"))) && (r.p("type").isEmpty() || s(x, "type").equals(r.p("type"))))
                .collect(Collectors.toList()), r.p("sorting"))));
        HANDLERS.put("ranch/queryByIdForApp", r -> need("ranches", r.p("id"), "牧场不存在"));
        HANDLERS.put("ranch/getRanchRank", r -> page(r, sort(rows("ranches").stream().filter(x -> s(x, "status").equals("1")).map(x -> {
            JsonObject v = x.deepCopy();
            v.addProperty("stayDays", Duration.between(LocalDateTime.parse(s(x, "createTime"), TF), LocalDateTime.now()).toDays());
            return v;
        }).collect(Collectors.toList()), "index desc")));
        HANDLERS.put("ranchVideo/pagedListForApp", r -> page(r, rows("ranchVideos").stream().filter(v -> s(v, "shopId").equals(r.p("shopId"))).collect(Collectors.toList())));
        HANDLERS.put("appVideo/queryPageListForApp", r -> {
            Set<String> cats = r.p("categoryId").isEmpty() ? null : withChildren(r.p("categoryId"));
            return page(r, rows("dishVideos").stream().filter(v -> (cats == null || cats.contains(s(v, "categoryId"))) && s(v, "title").contains(r.p("title")))
                    .collect(Collectors.toList()));
        });
        HANDLERS.put("appPost/listForApp", r -> page(r, rows("posts").stream().filter(p -> s(p, "shopId").equals(r.p("shopId")))
                .sorted(newest("createTime")).collect(Collectors.toList())));
        HANDLERS.put("appPost/noShopIdListForApp", r -> page(r, rows("posts").stream().filter(p -> s(p, "shopId").isEmpty())
                .sorted(newest("createTime")).collect(Collectors.toList())));
        HANDLERS.put("appPost/queryByIdForApp", r -> need("posts", r.p("id"), "文章不存在"));
        HANDLERS.put("ranchConventionalData/queryByUserForApp", r -> rows("water").stream().filter(w -> s(w, "ranchId").equals(r.p("ranchId")))
                .max(Comparator.comparing((JsonObject w) -> s(w, "date"))).orElseThrow(() -> new Fail("暂无水质数据")));
        HANDLERS.put("ranchConventionalData/listForApp", r -> page(r, rows("sensors").stream().filter(x -> s(x, "ranchId").equals(r.p("ranchId"))).collect(Collectors.toList())));
        // the user's own records
        HANDLERS.put("cameraApplication/addForApp", r -> {
            require(r, "请填写完整的申请信息", "ranchName", "contact", "contactNumber");
            JsonObject a = obj("id", nextId(), "userId", s(r.user, "id"), "approverStatus", "2", "createTime", now());
            for (String k : List.of("ranchName", "ranchArea", "breedYear", "breedAcreage", "productDesc", "cameraNumber", "contact", "contactNumber", "address"))
                a.addProperty(k, r.p(k));
            rows("cameraApps").add(a);
            r.msg = "提交成功";
            return null;
        });
        HANDLERS.put("cameraApplication/queryPageListForApp", r -> page(r, mine("cameraApps", r).sorted(newest("createTime")).collect(Collectors.toList())));
        HANDLERS.put("financeBalance/getListForApp", r -> page(r, mine("balance", r).sorted(newest("createTime")).collect(Collectors.toList())));
        HANDLERS.put("userActions/getMyActionListForApp", r -> {
            String kind = r.p("kind").isEmpty() ? "2" : r.p("kind");
            return page(r, mine("actions", r).filter(x -> s(x, "kind").equals(kind)).sorted(newest("createTime")).map(x -> {
                JsonObject v = x.deepCopy(), t;
                if (kind.equals("2") && (t = find("goods", s(x, "targetId"))) != null) {
                    v = goodsView(t);
                    v.addProperty("goodsId", s(t, "id"));
                    v.addProperty("id", s(x, "id"));
                } else if ((t = find(kind.equals("3") ? "ranches" : "posts", s(x, "targetId"))) != null) {
                    v.addProperty("title", t.has("name") ? s(t, "name") : s(t, "title"));
                    v.addProperty("picUrls", t.has("avatar") ? s(t, "avatar") : s(t, "images"));
                }
                v.addProperty("kind", kind);
                return v;
            }).filter(v -> s(v, "title").contains(r.p("keywords"))).collect(Collectors.toList()));
        });
        HANDLERS.put("userActions/getMyActionCountForApp", r -> {
            Function<String, Long> n = k -> mine("actions", r).filter(x -> s(x, "kind").equals(k)).count();
            return obj("zan", n.apply("1"), "favorite", n.apply("2"), "follow", n.apply("3"));
        });
    }
}
