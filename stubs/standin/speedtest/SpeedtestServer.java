/* Stand-in for the public speed test servers, which tests can't reach: a local HTTP server of the same protocol. */
package standin.speedtest;

import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.util.Random;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.concurrent.atomic.AtomicLong;

/**
 * Serves the paths of the public servers on the loopback address, at a free port: garbage.php
 * sends ckSize MiB of random data, empty.php reads and discards any body and answers empty,
 * getIP.php answers JSON whose processedString is the caller's address. Every answer waits
 * latencyMs first, standing for the distance to a server.
 */
public class SpeedtestServer {
    private static final int MIB = 1 << 20;
    private final HttpServer http;
    private final ExecutorService pool = Executors.newCachedThreadPool();
    private final byte[] chunk = new byte[MIB];
    private final int latencyMs;
    /** Upload bytes received on empty.php. */
    public final AtomicLong received = new AtomicLong();

    public SpeedtestServer(int latencyMs) throws IOException {
        this.latencyMs = latencyMs;
        new Random().nextBytes(chunk);
        http = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), 0), 0);
        http.setExecutor(pool);
        http.createContext("/garbage.php", ex -> answer(ex, () -> {
            int mib = 4;
            for (String param : String.valueOf(ex.getRequestURI().getQuery()).split("&"))
                if (param.startsWith("ckSize=")) mib = Integer.parseInt(param.substring(7));
            ex.sendResponseHeaders(200, (long) mib * MIB);
            OutputStream out = ex.getResponseBody();
            for (int i = 0; i < mib; i++) out.write(chunk);
        }));
        http.createContext("/empty.php", ex -> answer(ex, () -> {
            InputStream in = ex.getRequestBody();
            byte[] buf = new byte[65536];
            for (int n; (n = in.read(buf)) != -1; ) received.addAndGet(n);
            ex.sendResponseHeaders(200, -1);
        }));
        http.createContext("/getIP.php", ex -> answer(ex, () -> {
            byte[] json = ("{\"processedString\":\"" + ex.getRemoteAddress().getAddress().getHostAddress() + "\"}").getBytes("UTF-8");
            ex.getResponseHeaders().set("Content-Type", "application/json");
            ex.sendResponseHeaders(200, json.length);
            ex.getResponseBody().write(json);
        }));
        http.start();
    }

    /** Base URL of the server, ending with a slash. */
    public String getUrl() {
        InetSocketAddress a = http.getAddress();
        return "http://" + a.getAddress().getHostAddress() + ":" + a.getPort() + "/";
    }

    public void stop() {
        http.stop(0);
        pool.shutdownNow();
    }

    private interface Body {
        void run() throws IOException;
    }

    private void answer(HttpExchange ex, Body body) {
        try {
            Thread.sleep(latencyMs);
            body.run();
        } catch (IOException | InterruptedException e) {
        } finally {
            ex.close();
        }
    }
}
