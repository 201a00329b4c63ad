package org.fenvevel;

import android.content.Intent;
import android.net.VpnService;
import android.os.IBinder;
import android.os.ParcelFileDescriptor;
import android.util.Log;

import java.io.IOException;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.net.Socket;

import org.fenvevel.tun2socks.Tun2Socks;

/**
 * The app's VPN: brings up the device's tunnel interface for one TunnelConfig at a time and hands
 * it, with the proxy server, to the packet engine. The app drives it through IVpnTunnelService.
 */
public class VpnTunnelService extends VpnService {
    /**
     * Status codes returned by startTunnel and stopTunnel; VpnBridge treats any value but 0
     * (NO_ERROR) as a failure.
     */
    private static final String TAG = "VpnTunnelService";
    public static final int NO_ERROR = 0;
    /** establish() gave no interface: the app is not (or no longer) the prepared VPN app. */
    public static final int VPN_PERMISSION_NOT_GRANTED = 1;
    public static final int ILLEGAL_CONFIG = 2;
    public static final int TUNNEL_NOT_RUNNING = 3;
    static final String TUNNEL_ADDRESS = "10.111.222.1";
    static final String DNS_SERVER = "1.1.1.1";
    static final int REACHABILITY_TIMEOUT_MS = 5000;

    private String tunnelId;
    private ParcelFileDescriptor tunInterface;
    private Tun2Socks engine;

    private final IVpnTunnelService.Stub binder = new IVpnTunnelService.Stub() {
        @Override
        public int startTunnel(TunnelConfig tunnelConfig) {
            return start(tunnelConfig);
        }

        @Override
        public int stopTunnel(String tunnelId) {
            return stop(tunnelId);
        }

        @Override
        public boolean isTunnelActive(String tunnelId) {
            // Uses the same lock as start and stop, so the interface and the id are read as a pair
            // and never from a half-finished start or stop.
            synchronized (VpnTunnelService.this) {
                return tunInterface != null && tunnelId != null && tunnelId.equals(VpnTunnelService.this.tunnelId);
            }
        }

        /** A TCP connect with a timeout, kept outside the tunnel. */
        @Override
        public boolean isServerReachable(String serverIp, int serverPort) {
            try (Socket socket = new Socket()) {
                protect(socket);
                // Any IOException, the timeout included, reads as unreachable.
                socket.connect(new InetSocketAddress(serverIp, serverPort), REACHABILITY_TIMEOUT_MS);
                return true;
            } catch (IOException e) {
                return false;
            }
        }

        @Override
        public void initErrorReporting(String apiKey) {
        }
    };

    @Override
    public IBinder onBind(Intent intent) {
        // The system binds with SERVICE_INTERFACE to manage the VPN; the app binds for the tunnel.
        if (intent != null && SERVICE_INTERFACE.equals(intent.getAction())) {
            return super.onBind(intent);
        }
        return binder;
    }

    /** Replaces any running tunnel; the interface routes all traffic and is kept until stopped. */
    synchronized int start(TunnelConfig config) {
        if (config == null || config.proxy == null) {
            return ILLEGAL_CONFIG;
        }
        // Only one tunnel runs at a time. The old engine and interface are released before a new
        // interface is built, so a failed start leaves no tunnel running.
        stop(tunnelId);
        ParcelFileDescriptor tun;
        try {
            // A /24 address and a default route send all IPv4 traffic into the interface, and DNS
            // queries go to DNS_SERVER.
            tun = new Builder().setSession(config.name)
                    .addAddress(InetAddress.getByName(TUNNEL_ADDRESS), 24)
                    .addRoute(InetAddress.getByName("0.0.0.0"), 0)
                    .addDnsServer(InetAddress.getByName(DNS_SERVER))
                    .establish();
        } catch (IOException e) {
            Log.e(TAG, "startTunnel: ", e);
            return ILLEGAL_CONFIG;
        }
        if (tun == null) {
            return VPN_PERMISSION_NOT_GRANTED;
        }
        // State is recorded only after establish() returned an interface, so isTunnelActive never
        // reports a tunnel that has no interface.
        tunInterface = tun;
        tunnelId = config.id;
        engine = Tun2Socks.start(tun.getFileDescriptor(), config.proxy.host, config.proxy.port, config.proxy.method, config.proxy.password);
        return NO_ERROR;
    }

    synchronized int stop(String id) {
        // A null id, or an id of another tunnel, leaves the running tunnel alone.
        if (tunInterface == null || id == null || !id.equals(tunnelId)) {
            return TUNNEL_NOT_RUNNING;
        }
        // The engine stops before its interface closes. The fields are cleared even when close
        // fails, so the tunnel counts as stopped either way.
        engine.stop();
        try {
            tunInterface.close();
        } catch (IOException e) {
            Log.e(TAG, "stopTunnel: ", e);
        }
        engine = null;
        tunInterface = null;
        tunnelId = null;
        return NO_ERROR;
    }

    @Override
    public void onRevoke() {
        // Passing the current id stops whatever tunnel runs. With none running, the call returns
        // TUNNEL_NOT_RUNNING and does nothing.
        stop(tunnelId);
        super.onRevoke();
    }

    @Override
    public void onDestroy() {
        stop(tunnelId);
        super.onDestroy();
    }
}
