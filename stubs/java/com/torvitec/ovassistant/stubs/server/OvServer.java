// Stands in for the network-management server ("OV") that the app logs in to: its REST API over
// HTTPS on 127.0.0.1, with real state in memory seeded from ovserver-data.json (users, product
// name, device catalog, provisioning rules). Only the calls and fields the app uses are served.
package com.torvitec.ovassistant.stubs.server;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpsConfigurator;
import com.sun.net.httpserver.HttpsServer;

import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.security.KeyStore;
import java.time.Instant;
import java.util.ArrayList;
import java.util.Comparator;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.UUID;

import javax.net.ssl.KeyManagerFactory;
import javax.net.ssl.SSLContext;

/**
 * In-process: {@code new OvServer().start(0)}, then {@link #getPort()}, and {@link #stop()}. As a
 * process: {@code java ... OvServer <port> [data file]}.
 */
public class OvServer {

    private static final String DEFAULT_DATA = "/ovserver-data.json";
    private static final String SESSION_COOKIE = "JSESSIONID";
    private static final Gson GSON = new GsonBuilder().serializeNulls().create();
    private static SSLContext sslContext;

    private final String productName;
    private final Map<String, String> passwords = new HashMap<>();
    private final Map<String, String> tokenUsers = new HashMap<>();
    private final Map<String, String> cookieTokens = new HashMap<>();
    private final Map<String, Device> devices = new LinkedHashMap<>();
    private final List<Rule> rules = new ArrayList<>();
    private final Map<String, Map<String, Object>> results = new HashMap<>();
    private HttpsServer server;

    static final class Device {
        String serialNumber;
        String modelName;
        String status;
        boolean managed;
        boolean forceProvisioning;
        Instant createdAt;
        String macAddress;
    }

    static final class Rule {
        String ruleId;
        String modelName;
        List<Object> commands;
        String writeMemoryCommand;
        String staticIp;
    }

    /** Seeded from the class-path resource /ovserver-data.json. */
    public OvServer() throws IOException {
        this(readResource());
    }

    /** Seeded from the given JSON text, in the format of ovserver-data.json. */
    @SuppressWarnings("unchecked")
    public OvServer(String dataJson) {
        Map<String, Object> data = (Map<String, Object>) GSON.fromJson(dataJson, Map.class);
        productName = str(data, "productName");
        for (Object o : list(data, "users")) {
            Map<String, Object> user = (Map<String, Object>) o;
            passwords.put(str(user, "userName"), str(user, "password"));
        }
        for (Object o : list(data, "devices")) {
            Map<String, Object> d = (Map<String, Object>) o;
            addDevice(str(d, "serialNumber"), str(d, "modelName"), str(d, "status"),
                    bool(d, "managed"), bool(d, "forceProvisioning"), Instant.parse(str(d, "createdAt")));
        }
        for (Object o : list(data, "rules")) {
            Map<String, Object> r = (Map<String, Object>) o;
            Rule rule = new Rule();
            rule.ruleId = str(r, "ruleId");
            rule.modelName = str(r, "modelName");
            rule.commands = list(r, "commands");
            rule.writeMemoryCommand = str(r, "writeMemoryCommand");
            rule.staticIp = str(r, "staticIp");
            rules.add(rule);
        }
    }

    public synchronized void addUser(String userName, String password) {
        passwords.put(userName, password);
    }

    public synchronized void addDevice(String serialNumber, String modelName, String status,
                                       boolean managed, boolean forceProvisioning, Instant createdAt) {
        Device device = new Device();
        device.serialNumber = serialNumber;
        device.modelName = modelName;
        device.status = status;
        device.managed = managed;
        device.forceProvisioning = forceProvisioning;
        device.createdAt = createdAt;
        devices.put(key(serialNumber), device);
    }

    public void start(int port) throws IOException {
        server = HttpsServer.create(new InetSocketAddress(InetAddress.getByName("127.0.0.1"), port), 0);
        server.setHttpsConfigurator(new HttpsConfigurator(sslContext()));
        server.createContext("/", this::handle);
        server.start();
    }

    public void stop() {
        if (server != null) {
            server.stop(0);
            server = null;
        }
    }

    public int getPort() {
        return server.getAddress().getPort();
    }

    public static void main(String[] args) throws IOException {
        int port = args.length > 0 ? Integer.parseInt(args[0]) : 8443;
        OvServer ov = args.length > 1
                ? new OvServer(Files.readString(Path.of(args[1]))) : new OvServer();
        ov.start(port);
        System.out.println("OV server stand-in on https://127.0.0.1:" + ov.getPort());
    }

    // ---- HTTP ----

    private static final class HttpError extends Exception {
        private static final long serialVersionUID = 1L;
        final int code;

        HttpError(int code) {
            super(null, null, false, false);
            this.code = code;
        }
    }

    private void handle(HttpExchange ex) throws IOException {
        int code = 200;
        Object reply;
        try {
            String body = new String(ex.getRequestBody().readAllBytes(), StandardCharsets.UTF_8);
            synchronized (this) {
                reply = route(ex, body);
            }
        } catch (HttpError e) {
            code = e.code;
            reply = map("message", "HTTP " + e.code);
        } catch (RuntimeException e) {
            code = 400;
            reply = map("message", String.valueOf(e.getMessage()));
        }
        byte[] bytes = GSON.toJson(reply).getBytes(StandardCharsets.UTF_8);
        ex.getResponseHeaders().set("Content-Type", "application/json; charset=utf-8");
        ex.sendResponseHeaders(code, bytes.length);
        try (OutputStream out = ex.getResponseBody()) {
            out.write(bytes);
        }
    }

    @SuppressWarnings("unchecked")
    private Object route(HttpExchange ex, String body) throws HttpError {
        String method = ex.getRequestMethod();
        String path = ex.getRequestURI().getPath();
        if (path.endsWith("/")) {
            path = path.substring(0, path.length() - 1);
        }
        if (path.equals("/api/login")) {
            return login(method, body, ex);
        }
        if (path.equals("/api/logout")) {
            need(method, "GET");
            String cookie = sessionCookie(ex);
            String token = cookie == null ? null : cookieTokens.remove(cookie);
            if (token != null) {
                tokenUsers.remove(token);
            }
            return map();
        }
        String auth = ex.getRequestHeaders().getFirst("Authorization");
        String user = auth != null && auth.startsWith("Bearer ") ? tokenUsers.get(auth.substring(7)) : null;
        if (user == null) {
            throw new HttpError(401);
        }
        Map<String, Object> json = "POST".equals(method) ? (Map<String, Object>) GSON.fromJson(body, Map.class) : null;
        switch (path) {
            case "":
                need(method, "GET");
                return map();
            case "/api/about":
                need(method, "GET");
                return map("productName", productName);
            case "/api/usermgmt/ov-features/current-user":
                need(method, "GET");
                return map("userName", user);
            case "/api/inventory/devices":
                need(method, "POST");
                return addDevice((Map<String, Object>) json.get("AddingDeviceRequestObject"));
            case "/api/inventory/devices/filter":
                need(method, "POST");
                return filterDevices((Map<String, Object>) json.get("GettingDeviceRequestObject"));
            case "/api/provisioning/template/command":
                need(method, "POST");
                return downloadCommands(json);
            case "/api/provisioning/template/trigger":
                need(method, "POST");
                return recordResult(json);
            default:
                if (path.startsWith("/api/provisioning/result/")) {
                    need(method, "GET");
                    return provisioningResult(path.substring("/api/provisioning/result/".length()));
                }
                throw new HttpError(404);
        }
    }

    private Object login(String method, String body, HttpExchange ex) throws HttpError {
        need(method, "POST");
        Map<?, ?> json = GSON.fromJson(body, Map.class);
        String password = passwords.get(str(json, "userName"));
        if (password == null || !password.equals(str(json, "password"))) {
            throw new HttpError(401);
        }
        String token = UUID.randomUUID().toString();
        String cookie = UUID.randomUUID().toString();
        tokenUsers.put(token, str(json, "userName"));
        cookieTokens.put(cookie, token);
        ex.getResponseHeaders().add("Set-Cookie", SESSION_COOKIE + "=" + cookie + "; Path=/; Secure; HttpOnly");
        return map("accessToken", token);
    }

    // ---- Device catalog ----

    private Object addDevice(Map<String, Object> request) {
        String serialNumber = str(request, "serialNumber");
        String message;
        if (serialNumber == null || serialNumber.isEmpty()) {
            message = "The serial number is required.";
        } else if (devices.containsKey(key(serialNumber))) {
            message = "Device " + serialNumber + " already exists in the device catalog.";
        } else {
            addDevice(serialNumber, str(request, "modelName"), "REGISTERED", true, false, Instant.now());
            devices.get(key(serialNumber)).macAddress = str(request, "deviceMacAddress");
            return map("response", map("status", "SUCCESS"));
        }
        return map("response", map("status", "FAIL", "translated", map("messageObjectTranslated", message)));
    }

    private Object filterDevices(Map<String, Object> request) {
        List<Device> sorted = new ArrayList<>(devices.values());
        List<Object> orders = list(request, "orders");
        for (int i = orders.size() - 1; i >= 0; i--) {
            Map<?, ?> order = (Map<?, ?>) orders.get(i);
            if ("createdAt".equals(str(order, "attributeName"))) {
                Comparator<Device> byCreatedAt = Comparator.comparing(d -> d.createdAt);
                sorted.sort("DESC".equalsIgnoreCase(str(order, "direction")) ? byCreatedAt.reversed() : byCreatedAt);
            }
        }
        int pageSize = request.get("pageSize") == null ? sorted.size() : ((Number) request.get("pageSize")).intValue();
        int pageNumber = request.get("pageNumber") == null ? 0 : ((Number) request.get("pageNumber")).intValue();
        List<Object> data = new ArrayList<>();
        for (int i = pageNumber * pageSize; i < sorted.size() && i < (pageNumber + 1) * pageSize; i++) {
            Device d = sorted.get(i);
            data.add(map("serialNumber", d.serialNumber, "translated", map("deviceStatusTranslated", translate(d.status))));
        }
        return map("response", map("data", data));
    }

    // ---- Provisioning ----

    private Object downloadCommands(Map<String, Object> request) {
        String serialNumber = str(request, "serialNumber");
        boolean force = bool(request, "enableForceProvAndDownload");
        boolean notManaged = bool(request, "notManagedDownload");
        Device device = serialNumber == null ? null : devices.get(key(serialNumber));
        if (device == null) {
            return status("NOT_EXIST_IN_DEVICE_CATALOG", false,
                    "Device " + serialNumber + " does not exist in the device catalog.");
        }
        if (!device.managed && !notManaged) {
            return status(device.status, false, "Device " + serialNumber + " is " + translate(device.status)
                    + " and not managed by " + productName + ".");
        }
        if (device.managed && !"REGISTERED".equals(device.status) && !"PROVISIONED".equals(device.status)) {
            return status(device.status, true, "Device " + serialNumber + " is " + translate(device.status)
                    + ": it cannot be provisioned.");
        }
        if (device.managed && "PROVISIONED".equals(device.status) && !device.forceProvisioning && !force) {
            return status("FORCE_PROV_NO", true,
                    "Device " + serialNumber + " is already provisioned and its force provisioning is off.");
        }
        String model = str(request, "modelName");
        if (model == null || model.isEmpty()) {
            model = device.modelName;
        }
        for (Rule rule : rules) {
            if (rule.modelName.equalsIgnoreCase(model)) {
                if (rule.commands.isEmpty()) {
                    return status("NO_PROVISIONING_SET_UP", device.managed,
                            "Rule " + rule.ruleId + " has no provisioning commands set up.");
                }
                return map("response", map("data", map("commands", rule.commands, "ruleId", rule.ruleId,
                        "writeMemoryCommand", rule.writeMemoryCommand, "staticIp", rule.staticIp)));
            }
        }
        return status("NO_MATCHED_TEMPLATE", device.managed, "No provisioning rule matches model " + model + ".");
    }

    private static Object status(String status, boolean managed, String message) {
        return map("response", map("data", map("status", status, "managed", managed),
                "translated", map("messageTranslated", message)));
    }

    private Object recordResult(Map<String, Object> request) {
        String serialNumber = str(request, "serialNumber");
        Device device = serialNumber == null ? null : devices.get(key(serialNumber));
        String status = "FAIL";
        String message;
        if (device == null) {
            message = "Device " + serialNumber + " does not exist in the device catalog.";
        } else {
            boolean success = bool(request, "success");
            results.put(key(serialNumber), map("success", success, "commands", list(request, "commands")));
            if (success) {
                device.status = "PROVISIONED";
            }
            status = "SUCCESS";
            message = "Provisioning result of " + serialNumber + " recorded: "
                    + (success ? "success" : "failure: " + str(request, "errors"));
        }
        return map("response", map("responseParts",
                List.of(map("status", status, "translated", map("messageTranslated", message)))));
    }

    private Object provisioningResult(String serialNumber) {
        Map<String, Object> result = results.get(key(serialNumber));
        return map("response", map("data", result != null ? result : map("success", false, "commands", List.of())));
    }

    // ---- Helpers ----

    private static void need(String method, String expected) throws HttpError {
        if (!expected.equals(method)) {
            throw new HttpError(405);
        }
    }

    private static String sessionCookie(HttpExchange ex) {
        List<String> headers = ex.getRequestHeaders().get("Cookie");
        if (headers != null) {
            for (String header : headers) {
                for (String part : header.split(";")) {
                    String[] kv = part.trim().split("=", 2);
                    if (kv.length == 2 && kv[0].equals(SESSION_COOKIE)) {
                        return kv[1];
                    }
                }
            }
        }
        return null;
    }

    private static String key(String serialNumber) {
        return serialNumber.toUpperCase(Locale.ROOT);
    }

    /** "PROVISIONED" becomes "Provisioned". */
    private static String translate(String status) {
        String s = status.replace('_', ' ').toLowerCase(Locale.ROOT);
        return s.isEmpty() ? s : Character.toUpperCase(s.charAt(0)) + s.substring(1);
    }

    private static Map<String, Object> map(Object... keyValues) {
        Map<String, Object> map = new LinkedHashMap<>();
        for (int i = 0; i < keyValues.length; i += 2) {
            map.put((String) keyValues[i], keyValues[i + 1]);
        }
        return map;
    }

    private static String str(Map<?, ?> map, String key) {
        Object value = map == null ? null : map.get(key);
        return value == null ? null : String.valueOf(value);
    }

    private static boolean bool(Map<?, ?> map, String key) {
        return map != null && Boolean.TRUE.equals(map.get(key));
    }

    @SuppressWarnings("unchecked")
    private static List<Object> list(Map<?, ?> map, String key) {
        Object value = map == null ? null : map.get(key);
        return value instanceof List ? (List<Object>) value : new ArrayList<>();
    }

    private static String readResource() throws IOException {
        try (InputStream in = OvServer.class.getResourceAsStream(DEFAULT_DATA)) {
            if (in == null) {
                throw new IOException(DEFAULT_DATA + " is not on the class path");
            }
            return new String(in.readAllBytes(), StandardCharsets.UTF_8);
        }
    }

    /**
     * The self-signed key for 127.0.0.1 that the build makes with keytool (pom.xml, ovserver-key);
     * the app trusts it only where the JVM's trust store holds it, as surefire's argLine sets.
     */
    private static synchronized SSLContext sslContext() throws IOException {
        if (sslContext != null) {
            return sslContext;
        }
        char[] password = "ovstandin".toCharArray();
        try (InputStream in = new FileInputStream("target/ovserver.p12")) {
            KeyStore keyStore = KeyStore.getInstance("PKCS12");
            keyStore.load(in, password);
            KeyManagerFactory kmf = KeyManagerFactory.getInstance(KeyManagerFactory.getDefaultAlgorithm());
            kmf.init(keyStore, password);
            SSLContext context = SSLContext.getInstance("TLS");
            context.init(kmf.getKeyManagers(), null, null);
            sslContext = context;
            return context;
        } catch (IOException e) {
            throw e;
        } catch (Exception e) {
            throw new IOException(e);
        }
    }
}
