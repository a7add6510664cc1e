// Stand-in for the app's backend: a small HTTP server speaking the app's AES/RSA JSON protocol from its own state and data.json.
package stubs.backend;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.sun.net.httpserver.Headers;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.IOException;
import java.io.OutputStream;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Paths;
import java.security.KeyFactory;
import java.security.PublicKey;
import java.security.SecureRandom;
import java.security.spec.X509EncodedKeySpec;
import java.time.Instant;
import java.time.LocalDate;
import java.time.ZoneOffset;
import java.util.Base64;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.Map;
import java.util.NoSuchElementException;
import java.util.UUID;

import javax.crypto.Cipher;
import javax.crypto.spec.IvParameterSpec;
import javax.crypto.spec.SecretKeySpec;

public class BackendServer {

    private static final byte[] AES_KEY = "0123456789abcdef0123456789abcdef".getBytes(StandardCharsets.US_ASCII);
    private static final byte[] AES_IV = "0000000000000000".getBytes(StandardCharsets.US_ASCII);
    // No HTML escaping, so Base64 "=" stays as is and the app finds the data string in the raw body.
    private static final Gson GSON = new GsonBuilder().disableHtmlEscaping().serializeNulls().create();

    private static class User {
        String id, username, password, email, deviceId;
        long createtime, vipexpiretime;
    }

    private static class Refused extends Exception {
        Refused(String msg) {
            super(msg);
        }
    }

    private final HttpServer server;
    private final JsonObject data;
    private final Map<String, User> users = new LinkedHashMap<>();
    private final Map<String, String> tokens = new HashMap<>();
    private final Map<String, String> codes = new HashMap<>();
    private final Map<String, PublicKey> deviceKeys = new HashMap<>();
    private final SecureRandom random = new SecureRandom();
    private int nextId = 10001;
    private String min;

    private BackendServer(int port) throws IOException {
        String file = System.getProperty("backend.data", "stubs/backend/data.json");
        data = JsonParser.parseString(Files.readString(Paths.get(file))).getAsJsonObject();
        min = System.getProperty("backend.min", data.getAsJsonObject("update").get("min").getAsString());
        server = HttpServer.create(new InetSocketAddress(InetAddress.getByName("127.0.0.1"), port), 0);
        server.createContext("/", this::handle);
        server.start();
    }

    public static BackendServer start(int port) {
        try {
            return new BackendServer(port);
        } catch (IOException e) {
            throw new RuntimeException(e);
        }
    }

    public int port() {
        return server.getAddress().getPort();
    }

    public String url() {
        return "http://127.0.0.1:" + port() + "/";
    }

    public synchronized String codeFor(String email, String type) {
        return codes.get(email + " " + type);
    }

    public synchronized void setMinVersion(String min) {
        this.min = min;
    }

    public static void main(String[] args) {
        int port = args.length > 0 ? Integer.parseInt(args[0]) : Integer.getInteger("backend.port", 8080);
        System.out.println("Backend stand-in listening on " + start(port).url());
    }

    private void handle(HttpExchange ex) throws IOException {
        String path = ex.getRequestURI().getPath().substring(1);
        String raw = new String(ex.getRequestBody().readAllBytes(), StandardCharsets.UTF_8);
        JsonObject reply = new JsonObject();
        try {
            String payload = raw.isBlank() ? null : JsonParser.parseString(raw).getAsJsonObject().get("data").getAsString();
            JsonElement out;
            synchronized (this) {
                out = route(path, payload, ex.getRequestHeaders());
            }
            reply.addProperty("code", 1);
            reply.addProperty("msg", "success");
            reply.addProperty("data", out == null ? null : aes(Cipher.ENCRYPT_MODE, GSON.toJson(out)));
        } catch (NoSuchElementException e) {
            ex.sendResponseHeaders(404, -1);
            ex.close();
            return;
        } catch (Refused | RuntimeException e) {
            reply.addProperty("code", 0);
            reply.addProperty("msg", e instanceof Refused ? e.getMessage() : "Bad request");
            reply.add("data", null);
        }
        // The real backend writes every "/" as "\/"; the app's DecryptionInterceptor relies on it.
        byte[] bytes = GSON.toJson(reply).replace("/", "\\/").getBytes(StandardCharsets.UTF_8);
        ex.getResponseHeaders().set("Content-Type", "application/json; charset=utf-8");
        ex.sendResponseHeaders(200, bytes.length);
        try (OutputStream os = ex.getResponseBody()) {
            os.write(bytes);
        }
    }

    private JsonElement route(String path, String payload, Headers headers) throws Refused {
        String token = headers.getFirst("token");
        switch (path) {
            case "api/user/register": {
                JsonObject in = open(payload);
                String username = in.get("username").getAsString();
                if (findUser("username", username) != null) throw new Refused("Username already exists");
                User u = newUser(username, null);
                u.password = in.get("password").getAsString();
                return loginData(u);
            }
            case "api/user/user_login": {
                JsonObject in = open(payload);
                User u = findUser("username", in.get("username").getAsString());
                if (u == null || u.password == null || !u.password.equals(in.get("password").getAsString())) {
                    throw new Refused("Invalid username or password");
                }
                return loginData(u);
            }
            case "api/user/device_login": {
                String deviceId = open(payload).get("device_id").getAsString();
                User u = findUser("device", deviceId);
                if (u == null) u = newUser(null, deviceId);
                return loginData(u);
            }
            case "api/user/info":
                return userData(user(token));
            case "api/ems/send_ems": {
                JsonObject in = open(payload);
                String email = in.get("email").getAsString();
                String type = in.get("type").getAsString();
                if (type.equals("resetpwd") && findUser("email", email) == null) {
                    throw new Refused("Email is not bound to any account");
                }
                String code = String.format("%06d", random.nextInt(1_000_000));
                codes.put(email + " " + type, code);
                System.out.println("[backend] code for " + email + " (" + type + "): " + code);
                return null;
            }
            case "api/user/user_bind_ems": {
                User u = user(token);
                JsonObject in = open(payload);
                String email = in.get("email").getAsString();
                User owner = findUser("email", email);
                if (owner != null && owner != u) throw new Refused("Email already bound to another account");
                useCode(email, "bind", in.get("code").getAsString());
                u.email = email;
                u.password = in.get("password").getAsString();
                return userData(u);
            }
            case "api/user/resetpwd": {
                JsonObject in = open(payload);
                String email = in.get("email").getAsString();
                useCode(email, "resetpwd", in.get("code").getAsString());
                User u = findUser("email", email);
                if (u == null) throw new Refused("Email is not bound to any account");
                u.password = in.get("password").getAsString();
                return userData(u);
            }
            case "api/user/change-password": {
                User u = user(token);
                JsonObject in = open(payload);
                JsonElement old = in.get("old_password");
                if (u.password != null && (old == null || old.isJsonNull() || !u.password.equals(old.getAsString()))) {
                    throw new Refused("Old password is incorrect");
                }
                u.password = in.get("new_password").getAsString();
                return userData(u);
            }
            case "api/index/ready":
                return ready(payload, headers.getFirst("device-id"));
            case "api/index/update": {
                JsonObject update = data.getAsJsonObject("update");
                JsonObject out = new JsonObject();
                out.add("version", update.get("version"));
                out.add("url", update.get("url"));
                out.addProperty("min", min);
                return out;
            }
            case "api/node/node_data":
                return data.get("nodes");
            case "api/node/node_req":
                return node(open(payload).get("node_id").getAsLong());
            case "api/vip/packages": {
                JsonObject out = new JsonObject();
                out.add("packages", data.get("packages"));
                return out;
            }
            case "api/purchase/history": {
                JsonElement records = data.getAsJsonObject("purchases").get(user(token).username);
                JsonObject out = new JsonObject();
                out.add("records", records == null ? new JsonArray() : records);
                return out;
            }
            case "api/user/share": {
                JsonObject out = new JsonObject();
                out.addProperty("url", data.get("share_url").getAsString() + user(token).id);
                return out;
            }
            default:
                throw new NoSuchElementException(path);
        }
    }

    private JsonObject ready(String publicKey, String deviceId) throws Refused {
        JsonObject out = new JsonObject();
        try {
            // Mime decoder: tolerates line breaks if the app's Base64 wraps lines.
            byte[] encoded = Base64.getMimeDecoder().decode(publicKey);
            PublicKey key = KeyFactory.getInstance("RSA").generatePublic(new X509EncodedKeySpec(encoded));
            Cipher rsa = Cipher.getInstance("RSA/ECB/PKCS1Padding");
            rsa.init(Cipher.ENCRYPT_MODE, key);
            String deviceToken = UUID.randomUUID().toString();
            out.addProperty("device_id", Base64.getEncoder().encodeToString(rsa.doFinal(deviceToken.getBytes(StandardCharsets.UTF_8))));
            deviceKeys.put(deviceId, key);
        } catch (Exception e) {
            throw new Refused("Invalid public key");
        }
        return out;
    }

    private JsonObject node(long id) throws Refused {
        JsonObject nodes = data.getAsJsonObject("nodes");
        JsonArray all = new JsonArray();
        for (JsonElement group : nodes.getAsJsonArray("groups")) all.addAll(group.getAsJsonObject().getAsJsonArray("nodes"));
        for (String list : new String[] {"trial", "common", "exclusive"}) all.addAll(nodes.getAsJsonArray(list));
        for (JsonElement n : all) {
            if (n.getAsJsonObject().get("id").getAsLong() == id) return n.getAsJsonObject();
        }
        throw new Refused("Node not found");
    }

    private User newUser(String username, String deviceId) {
        User u = new User();
        u.id = String.valueOf(nextId++);
        u.username = username != null ? username : "guest" + u.id;
        u.deviceId = deviceId;
        u.createtime = System.currentTimeMillis();
        JsonElement vip = data.getAsJsonObject("vip_expire").get(u.username);
        // Accounts without a VIP date expire at creation, i.e. have no VIP time.
        u.vipexpiretime = vip == null ? u.createtime
                : LocalDate.parse(vip.getAsString()).atStartOfDay(ZoneOffset.UTC).toInstant().toEpochMilli();
        users.put(u.id, u);
        return u;
    }

    private User findUser(String field, String value) {
        for (User u : users.values()) {
            String v = field.equals("username") ? u.username : field.equals("email") ? u.email : u.deviceId;
            if (value.equals(v)) return u;
        }
        return null;
    }

    private User user(String token) throws Refused {
        String id = token == null ? null : tokens.get(token);
        if (id == null) throw new Refused("Invalid or expired token");
        return users.get(id);
    }

    private void useCode(String email, String type, String code) throws Refused {
        if (!code.equals(codes.get(email + " " + type))) throw new Refused("Invalid verification code");
        codes.remove(email + " " + type);
    }

    private JsonObject loginData(User u) {
        String token = UUID.randomUUID().toString().replace("-", "");
        tokens.put(token, u.id);
        JsonObject out = new JsonObject();
        out.addProperty("token", token);
        out.addProperty("user_id", u.id);
        out.addProperty("username", u.username);
        out.addProperty("email", u.email);
        out.addProperty("isvip", u.vipexpiretime > System.currentTimeMillis() ? "1" : "0");
        out.addProperty("createtime", u.createtime);
        out.addProperty("vipexpiretime", u.vipexpiretime);
        return out;
    }

    private JsonObject userData(User u) {
        JsonObject out = new JsonObject();
        out.addProperty("user_id", u.id);
        out.addProperty("email", u.email);
        out.addProperty("expire_time", Instant.ofEpochMilli(u.vipexpiretime).atZone(ZoneOffset.UTC).toLocalDate().toString());
        out.addProperty("has_password", u.password != null);
        return out;
    }

    private JsonObject open(String payload) {
        return JsonParser.parseString(aes(Cipher.DECRYPT_MODE, payload)).getAsJsonObject();
    }

    private static String aes(int mode, String text) {
        try {
            Cipher cipher = Cipher.getInstance("AES/CBC/PKCS5Padding");
            cipher.init(mode, new SecretKeySpec(AES_KEY, "AES"), new IvParameterSpec(AES_IV));
            if (mode == Cipher.ENCRYPT_MODE) {
                return Base64.getEncoder().encodeToString(cipher.doFinal(text.getBytes(StandardCharsets.UTF_8)));
            }
            return new String(cipher.doFinal(Base64.getDecoder().decode(text)), StandardCharsets.UTF_8);
        } catch (Exception e) {
            throw new IllegalArgumentException(e);
        }
    }
}
