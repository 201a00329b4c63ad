/* Stand-in for the device-level packet engine (tun2socks), which no registry serves: it receives the tunnel interface and the proxy settings and holds them until stopped; it moves no packets. */
package org.fenvevel.tun2socks;

import java.io.FileDescriptor;

public class Tun2Socks {
    private FileDescriptor tun;
    private String host, method, password;
    private int port;
    private boolean running;

    /** Takes over the interface's file descriptor and relays its packets to the proxy server. */
    public static Tun2Socks start(FileDescriptor tun, String host, int port, String method, String password) {
        // Only stores the arguments; no packets are read or relayed.
        Tun2Socks engine = new Tun2Socks();
        engine.tun = tun;
        engine.host = host;
        engine.port = port;
        engine.method = method;
        engine.password = password;
        engine.running = true;
        return engine;
    }

    public boolean isRunning() {
        return running;
    }

    /** Releases the interface and the proxy settings. */
    public void stop() {
        running = false;
        tun = null;
        host = method = password = null;
        port = 0;
    }
}
