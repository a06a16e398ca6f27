/*
 * Stand-in for the donor server that ApiClient.BASE_URL names, which can't be reached from here.
 * Written from the app's callers in ApiInterface: it keeps donors in memory, issues nonces and
 * accepts only those it issued, and prints each one-time code in place of an SMS.
 * Start it on loopback: mvn -q compile exec:java -Dexec.mainClass=donorserver.DonorServer -Dexec.args=8080
 */
package donorserver;

import com.google.gson.Gson;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.IOException;
import java.io.OutputStream;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.security.SecureRandom;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.HashSet;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;

public class DonorServer {

    private static final String ROOT = "/wp-json/api/";
    private static final String[] DONOR_KEYS = {"donor_name", "blood_group", "email", "mobile_no",
            "pincode", "availability", "last_donated", "donate_plasma"};
    private static final String[] REQUIRED_KEYS = {"donor_name", "blood_group", "email", "mobile_no",
            "availability", "donate_plasma"};
    private static final String[] UPDATE_KEYS = {"email", "mobile_no", "pincode", "availability",
            "last_donated", "donate_plasma"};

    private final List<String> bloodGroups = List.of("A+", "A-", "B+", "B-", "AB+", "AB-", "O+", "O-");
    private final List<Map<String, Object>> donors = new ArrayList<>();
    private final Set<String> nonces = new HashSet<>();
    private final Map<String, String> codes = new HashMap<>();
    private final SecureRandom random = new SecureRandom();
    private final Gson gson = new Gson();
    private final HttpServer server;
    private int nextId = 1;

    public DonorServer(int port) throws IOException {
        server = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), port), 0);
        server.createContext(ROOT, this::handle);
        server.start();
    }

    public static void main(String[] args) throws IOException {
        DonorServer donorServer = new DonorServer(args.length > 0 ? Integer.parseInt(args[0]) : 8080);
        System.out.println("Donor server stand-in at " + donorServer.baseUrl()
                + " (start the app with -Dsyma.base.url=" + donorServer.baseUrl() + ")");
    }

    public String baseUrl() {
        return "http://127.0.0.1:" + server.getAddress().getPort() + ROOT;
    }

    /** The last code sent to a number and not yet verified, as its SMS would have shown it. */
    public synchronized String sentCode(String mobile) {
        return codes.get(mobile);
    }

    private void handle(HttpExchange exchange) throws IOException {
        Map<String, String> form = parse(exchange.getRequestURI().getRawQuery());
        form.putAll(parse(new String(exchange.getRequestBody().readAllBytes(), StandardCharsets.UTF_8)));
        String call = exchange.getRequestURI().getPath().substring(ROOT.length());
        int status = 200;
        Object reply;
        synchronized (this) {
            if (call.matches("otp/get|donor/(add|get|update)") && !nonces.contains(form.get("nonce"))) {
                status = 403;
                reply = Map.of("status", "error", "message", "Invalid nonce");
            } else {
                reply = answer(call, form);
                if (reply == null) {
                    status = 404;
                    reply = Map.of("status", "error", "message", "No such call: " + call);
                }
            }
        }
        byte[] body = gson.toJson(reply).getBytes(StandardCharsets.UTF_8);
        exchange.getResponseHeaders().set("Content-Type", "application/json; charset=utf-8");
        exchange.sendResponseHeaders(status, body.length);
        try (OutputStream out = exchange.getResponseBody()) {
            out.write(body);
        }
    }

    private Object answer(String call, Map<String, String> form) {
        String mobile = form.getOrDefault("mobile_no", "");
        switch (call) {
            case "otp/nonce":
            case "donor/verify":
                String nonce = Long.toHexString(random.nextLong());
                nonces.add(nonce);
                return Map.of("nonce", nonce);
            case "blood/groups":
                return bloodGroups;
            case "otp/get":
                if (mobile.isEmpty() || ("1".equals(form.get("user_check")) && find(mobile) == null)) {
                    return Map.of("result", "error", "message", "No donor has this number",
                            "data", Map.of("status_code", 404));
                }
                String code = String.format("%04d", random.nextInt(10000));
                codes.put(mobile, code);
                System.out.println("SMS (" + form.get("sms_type") + ") to " + mobile + ": your code is " + code);
                return Map.of("result", "success", "data", Map.of("status_code", 200));
            case "otp/verify":
                String sent = codes.get(mobile);
                if (sent != null && sent.equals(form.get("otp"))) {
                    codes.remove(mobile);
                    return Map.of("status", "verified");
                }
                return Map.of("status", "invalid");
            case "donor/add":
                for (String key : REQUIRED_KEYS) {
                    if (form.getOrDefault(key, "").isEmpty()) {
                        return Map.of("result", "error", "message", "Missing " + key);
                    }
                }
                if (find(mobile) != null) {
                    return Map.of("result", "error", "message", "Mobile number already registered");
                }
                Map<String, Object> donor = new LinkedHashMap<>();
                donor.put("id", nextId++);
                for (String key : DONOR_KEYS) {
                    donor.put(key, form.getOrDefault(key, ""));
                }
                donors.add(donor);
                return Map.of("result", "success");
            case "donor/get":
                Map<String, Object> found = find(mobile);
                return found != null ? found : Map.of("status", "error", "message", "No donor has this number");
            case "donor/update":
                for (Map<String, Object> d : donors) {
                    if (String.valueOf(d.get("id")).equals(form.get("user_id"))) {
                        for (String key : UPDATE_KEYS) {
                            d.put(key, form.getOrDefault(key, ""));
                        }
                        return Map.of("result", "success");
                    }
                }
                return Map.of("result", "No data");
            case "donor/search":
                String pin = form.getOrDefault("pin", "");
                List<Map<String, Object>> matches = new ArrayList<>();
                for (Map<String, Object> d : donors) {
                    if (d.get("blood_group").equals(form.get("bg")) && (pin.isEmpty() || pin.equals(d.get("pincode")))) {
                        matches.add(d);
                    }
                }
                return matches;
            default:
                return null;
        }
    }

    private Map<String, Object> find(String mobile) {
        for (Map<String, Object> d : donors) {
            if (d.get("mobile_no").equals(mobile)) {
                return d;
            }
        }
        return null;
    }

    private static Map<String, String> parse(String encoded) {
        Map<String, String> values = new HashMap<>();
        if (encoded != null && !encoded.isEmpty()) {
            for (String pair : encoded.split("&")) {
                String[] kv = pair.split("=", 2);
                values.put(URLDecoder.decode(kv[0], StandardCharsets.UTF_8),
                        kv.length > 1 ? URLDecoder.decode(kv[1], StandardCharsets.UTF_8) : "");
            }
        }
        return values;
    }
}
