/* Stand-in for the public IP-information service, which can't be reached here: answers GET /json/{ip} on 127.0.0.1 from a given table. */
package standin.ipinfo;

import com.google.gson.JsonObject;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.IOException;
import java.io.OutputStream;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Paths;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

/**
 * Answers {"status":"success","country","regionName","city","lat","lon","query"} for an IP of
 * the table and {"status":"fail","message":"invalid query","query"} for any other.
 */
public class IpInfoServer {
    private final Map<String, JsonObject> table = new ConcurrentHashMap<>();
    private final List<String> asked = new ArrayList<>();
    private final HttpServer server;

    /** Starts on 127.0.0.1 at the given port (0 picks a free one). */
    public IpInfoServer(int port) throws IOException {
        server = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), port), 0);
        server.createContext("/json/", this::answer);
        server.start();
    }

    public IpInfoServer put(String ip, double lat, double lon, String country, String regionName, String city) {
        JsonObject o = new JsonObject();
        o.addProperty("status", "success");
        o.addProperty("country", country);
        o.addProperty("regionName", regionName);
        o.addProperty("city", city);
        o.addProperty("lat", lat);
        o.addProperty("lon", lon);
        o.addProperty("query", ip);
        table.put(ip, o);
        return this;
    }

    /** The base URL to give the app, ending in '/'. */
    public String url() {
        return "http://127.0.0.1:" + server.getAddress().getPort() + "/";
    }

    /** The IPs asked for so far, in order. */
    public synchronized List<String> asked() {
        return new ArrayList<>(asked);
    }

    public void stop() {
        server.stop(0);
    }

    private void answer(HttpExchange exchange) throws IOException {
        String ip = exchange.getRequestURI().getPath().substring("/json/".length());
        synchronized (this) {
            asked.add(ip);
        }
        // Only IPs put in the table succeed; the real service answers for any public address.
        JsonObject body = table.get(ip);
        if (body == null) {
            body = new JsonObject();
            body.addProperty("status", "fail");
            body.addProperty("message", "invalid query");
            body.addProperty("query", ip);
        }
        byte[] bytes = body.toString().getBytes(StandardCharsets.UTF_8);
        exchange.getResponseHeaders().set("Content-Type", "application/json; charset=utf-8");
        exchange.sendResponseHeaders(200, bytes.length);
        try (OutputStream out = exchange.getResponseBody()) {
            out.write(bytes);
        }
    }

    /**
     * For a run: {@code IpInfoServer PORT TABLE}, TABLE holding one tab-separated line per IP:
     * ip, lat, lon, country, regionName, city.
     */
    public static void main(String[] args) throws IOException {
        IpInfoServer s = new IpInfoServer(Integer.parseInt(args[0]));
        for (String line : Files.readAllLines(Paths.get(args[1]), StandardCharsets.UTF_8)) {
            String[] f = line.split("\t");
            if (f.length == 6) {
                s.put(f[0], Double.parseDouble(f[1]), Double.parseDouble(f[2]), f[3], f[4], f[5]);
            }
        }
        System.out.println("IP-information stand-in at " + s.url());
    }
}
