/*
 * Stand-in for the fleet's two servers (which can't be had here). Every answer is computed from
 * fleet.json beside this class (users, companies, vehicles with routes, drivers, daily km, events);
 * the tests and the start run it in-process. Port 1210 answers the GET API paths, port 1300 the POST
 * form service; both bind to 127.0.0.1 and run on daemon threads.
 */
package com.quaverel.trackway.host;

import com.google.gson.*;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.*;
import java.net.BindException;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.time.LocalDate;
import java.time.LocalDateTime;
import java.time.format.DateTimeFormatter;
import java.time.format.DateTimeParseException;
import java.util.HashMap;
import java.util.Locale;
import java.util.Map;
import java.util.concurrent.Executors;

import static java.nio.charset.StandardCharsets.UTF_8;

public final class FleetServer {
    public static final int API_PORT = 1210, SERVICE_PORT = 1300;
    static final String SERVICE_PATH = "/track2-adminto/track2-admin/trackway_api/webservices.php";
    private static final DateTimeFormatter NOW = DateTimeFormatter.ofPattern("yyyy-MM-dd HH:mm:ss.SSS");
    private static final DateTimeFormatter DAY_KEY = DateTimeFormatter.ofPattern("MMM dd yyyy", Locale.ENGLISH);
    private static final Gson GSON = new Gson();

    private static JsonObject data;                                   // fleet.json as read
    private static final Map<String, Integer> position = new HashMap<>(); // TerminalID -> route index
    private static boolean started;

    private FleetServer() {}

    /** Starts both servers once (later calls do nothing). Threads are daemons. */
    public static synchronized void start() {
        if (started) return;
        reset();
        try {
            serve(API_PORT, FleetServer::api);
            serve(SERVICE_PORT, FleetServer::service);
        } catch (BindException e) {
            // Ports already taken: assume a copy loaded by another class loader serves them.
            System.err.println("FleetServer: port in use, assuming it is already running: " + e.getMessage());
        } catch (IOException e) {
            throw new IllegalStateException("FleetServer could not start", e);
        }
        started = true;
    }

    /** Reloads fleet.json: every vehicle back at the first point of its route. */
    public static synchronized void reset() {
        try (InputStream in = FleetServer.class.getResourceAsStream("fleet.json")) {
            if (in == null) throw new IllegalStateException("fleet.json not found beside FleetServer");
            data = JsonParser.parseReader(new InputStreamReader(in, UTF_8)).getAsJsonObject();
        } catch (IOException e) {
            throw new IllegalStateException(e);
        }
        position.clear();
        for (JsonElement v : data.getAsJsonArray("vehicles")) position.put(str(v, "TerminalID"), 0);
    }

    public static void main(String[] args) throws InterruptedException {
        start();
        System.out.println("FleetServer on 127.0.0.1:" + API_PORT + " and :" + SERVICE_PORT);
        Thread.currentThread().join();
    }

    private interface Handler { Object answer(HttpExchange ex) throws IOException; }

    private static void serve(int port, Handler handler) throws IOException {
        HttpServer server = HttpServer.create(new InetSocketAddress("127.0.0.1", port), 0);
        server.setExecutor(Executors.newCachedThreadPool(r -> {
            Thread t = new Thread(r, "FleetServer-" + port);
            t.setDaemon(true);
            return t;
        }));
        server.createContext("/", ex -> {
            Object body;
            int code = 200;
            try {
                synchronized (FleetServer.class) { body = handler.answer(ex); }
                if (body == null) { code = 404; body = obj("message", "Not found"); }
            } catch (RuntimeException e) {           // e.g. a malformed %-escape in the form
                code = 400;
                body = obj("message", "Bad request");
            }
            byte[] out = GSON.toJson(body).getBytes(UTF_8);
            ex.getResponseHeaders().set("Content-Type", "application/json; charset=utf-8");
            ex.sendResponseHeaders(code, out.length);
            try (OutputStream os = ex.getResponseBody()) { os.write(out); }
        });
        // The HTTP dispatcher thread takes the daemon flag of the thread that starts it.
        Thread starter = new Thread(server::start, "FleetServer-start-" + port);
        starter.setDaemon(true);
        starter.start();
        try { starter.join(); } catch (InterruptedException e) { Thread.currentThread().interrupt(); }
    }

    // ---- port 1210: GET /API/... (null means 404) ----
    private static Object api(HttpExchange ex) {
        if (!"GET".equals(ex.getRequestMethod())) return null;
        String[] p = ex.getRequestURI().getRawPath().split("/");   // p[0] is ""
        for (int i = 0; i < p.length; i++) p[i] = URLDecoder.decode(p[i].replace("+", "%2B"), UTF_8);
        if (p.length < 2 || !"API".equals(p[1])) return null;
        String route = p.length >= 4 ? p[2] + "/" + p[3] : "";
        if (route.equals("Dashboard/DashboardShow") && p.length == 5) return dashboard(p[4], -1, 0, 0);
        if (route.equals("KmSummary/LiveDrivenInKM") && p.length == 7) return kmSummary(p[4], p[5], p[6]);
        if (route.equals("EventReport/GETEventReportDetails") && p.length == 6) return events(p[4], p[5]);
        if (route.equals("LiveTracking/LiveRouteMapperLoc") && p.length == 6) return live(p[4], p[5]);
        return null;
    }

    /** Vehicles of a company at their current points; with areaKm >= 0 only those within it of (lat, lng). */
    private static JsonArray dashboard(String companyId, double areaKm, double lat, double lng) {
        JsonArray out = new JsonArray();
        for (JsonElement v : vehicles(companyId)) {
            double[] at = point(v, position.get(str(v, "TerminalID")));
            if (areaKm >= 0 && distanceKm(lat, lng, at[0], at[1]) > areaKm + 1e-9) continue;
            out.add(obj("TerminalID", str(v, "TerminalID"), "ACC", str(v, "ACC"), "Charge", str(v, "Charge"),
                    "VoltageLevel", str(v, "VoltageLevel"),
                    "VehicleMoving", v.getAsJsonObject().get("VehicleMoving").getAsInt(),
                    "Latitude", Double.toString(at[0]), "Longitude", Double.toString(at[1]),
                    "GPSDateTime", LocalDateTime.now().format(NOW),
                    "VehicleNo", str(v, "VehicleNo"), "Speed", str(v, "Speed")));
        }
        return out;
    }

    private static JsonArray kmSummary(String from, String to, String companyId) {
        JsonArray out = new JsonArray();
        LocalDate first, last;
        try {
            first = LocalDate.parse(from);
            last = LocalDate.parse(to);
        } catch (DateTimeParseException e) {
            return out;
        }
        if (last.isAfter(first.plusDays(366))) last = first.plusDays(366);
        for (JsonElement v : vehicles(companyId)) {
            JsonObject o = obj("TerminalID", str(v, "TerminalID"));
            JsonArray km = v.getAsJsonObject().getAsJsonArray("kmPerDay");
            for (LocalDate d = first; !d.isAfter(last); d = d.plusDays(1))
                o.add(d.format(DAY_KEY), km.get(d.getDayOfYear() % km.size()));
            out.add(o);
        }
        return out;
    }

    private static JsonArray events(String terminalId, String date) {
        JsonArray out = new JsonArray();
        JsonElement v = vehicle(terminalId, null);
        try { LocalDate.parse(date); } catch (DateTimeParseException e) { v = null; }
        if (v == null) return out;
        for (JsonElement e : v.getAsJsonObject().getAsJsonArray("events")) {
            double[] at = point(v, e.getAsJsonObject().get("point").getAsInt());
            out.add(obj("StartTime", date + "T" + str(e, "time"), "Latitude", at[0], "Longitude", at[1],
                    "Event", str(e, "event")));
        }
        return out;
    }

    /** Moves the vehicle one step on along its route (wrapping round), then reports where it is. */
    private static JsonArray live(String companyName, String vehicleNo) {
        JsonArray out = new JsonArray();
        String companyId = null;
        for (JsonElement c : data.getAsJsonArray("companies"))
            if (str(c, "name").equals(companyName)) companyId = str(c, "id");
        JsonElement v = companyId == null ? null : vehicle(null, vehicleNo);
        if (v == null || !str(v, "company").equals(companyId)) return out;
        String id = str(v, "TerminalID");
        int next = (position.get(id) + 1) % v.getAsJsonObject().getAsJsonArray("route").size();
        position.put(id, next);
        double[] at = point(v, next);
        out.add(obj("TerminalID", id, "VehicleNo", vehicleNo, "Latitude", at[0], "Longitude", at[1],
                "Speed", str(v, "Speed"), "GPSDateTime", LocalDateTime.now().format(NOW)));
        return out;
    }

    // ---- port 1300: POST form service ----
    private static Object service(HttpExchange ex) throws IOException {
        if (!"POST".equals(ex.getRequestMethod())) return null;
        if (!SERVICE_PATH.equals(ex.getRequestURI().getPath())) return null;
        Map<String, String> f = new HashMap<>();
        String body = new String(ex.getRequestBody().readAllBytes(), UTF_8);
        for (String pair : body.split("&")) {
            if (pair.isEmpty()) continue;
            int eq = pair.indexOf('=');
            String k = eq < 0 ? pair : pair.substring(0, eq), val = eq < 0 ? "" : pair.substring(eq + 1);
            f.put(URLDecoder.decode(k, UTF_8), URLDecoder.decode(val, UTF_8));
        }
        String action = f.getOrDefault("action", "");
        if (action.equals("login")) return login(f.get("username"), f.get("password"));
        if (action.equals("driverList")) return drivers(f.get("companyId"));
        if (action.equals("nearby")) {
            try {
                return dashboard(f.get("company"), Double.parseDouble(f.get("area")),
                        Double.parseDouble(f.get("latitude")), Double.parseDouble(f.get("longitude")));
            } catch (RuntimeException e) {
                return new JsonArray();   // missing or unreadable numbers: nobody is near
            }
        }
        return obj("status", "failed", "message", "Unknown action");
    }

    private static JsonObject login(String user, String password) {
        for (JsonElement u : data.getAsJsonArray("users")) {
            if (str(u, "username").equals(user) && str(u, "password").equals(password)) {
                JsonObject o = obj("status", "success", "message", "Login successful",
                        "companyId", str(u, "companyId"));
                for (JsonElement c : data.getAsJsonArray("companies"))
                    if (str(c, "id").equals(str(u, "companyId"))) o.addProperty("companyName", str(c, "name"));
                return o;
            }
        }
        return obj("status", "failed", "message", "Invalid user name or password");
    }

    private static JsonArray drivers(String companyId) {
        JsonArray out = new JsonArray();
        for (JsonElement v : vehicles(companyId)) {
            JsonObject d = v.getAsJsonObject().getAsJsonObject("driver");
            JsonObject o = obj("vehicles", str(v, "VehicleNo"), "driverName", str(d, "name"));
            if (d.has("number")) o.addProperty("driverNumber", str(d, "number"));
            out.add(o);
        }
        return out;
    }

    // ---- helpers ----
    /** A JSON object from key, value, key, value, ... (strings stay strings, numbers numbers). */
    private static JsonObject obj(Object... keysAndValues) {
        JsonObject o = new JsonObject();
        for (int i = 0; i < keysAndValues.length; i += 2)
            o.add((String) keysAndValues[i], GSON.toJsonTree(keysAndValues[i + 1]));
        return o;
    }

    private static JsonArray vehicles(String companyId) {
        JsonArray out = new JsonArray();
        for (JsonElement v : data.getAsJsonArray("vehicles")) if (str(v, "company").equals(companyId)) out.add(v);
        return out;
    }

    private static JsonElement vehicle(String terminalId, String vehicleNo) {
        for (JsonElement v : data.getAsJsonArray("vehicles"))
            if (str(v, "TerminalID").equals(terminalId) || str(v, "VehicleNo").equals(vehicleNo)) return v;
        return null;
    }

    private static double[] point(JsonElement vehicle, int index) {
        JsonArray p = vehicle.getAsJsonObject().getAsJsonArray("route").get(index).getAsJsonArray();
        return new double[] {p.get(0).getAsDouble(), p.get(1).getAsDouble()};
    }

    private static String str(JsonElement o, String key) {
        return o.getAsJsonObject().get(key).getAsString();
    }

    /** Great-circle distance (haversine, earth radius 6371 km). */
    static double distanceKm(double lat1, double lng1, double lat2, double lng2) {
        double dLat = Math.toRadians(lat2 - lat1), dLng = Math.toRadians(lng2 - lng1);
        double a = Math.sin(dLat / 2) * Math.sin(dLat / 2) + Math.cos(Math.toRadians(lat1))
                * Math.cos(Math.toRadians(lat2)) * Math.sin(dLng / 2) * Math.sin(dLng / 2);
        return 2 * 6371.0 * Math.asin(Math.min(1, Math.sqrt(a)));
    }
}
