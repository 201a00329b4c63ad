/*
 * Exercises VpnTunnelService through its IVpnTunnelService binder, with
 * VpnService.Builder.establish() shadowed so the test decides whether an interface exists. A null
 * interface stands for missing VPN permission, and a temporary file opened read-write serves as
 * the interface, whose close() only records that the service let go of it.
 */
package org.fenvevel;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotSame;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.net.VpnService;
import android.os.IBinder;
import android.os.ParcelFileDescriptor;

import org.fenvevel.shadowsocks.ShadowsocksConfig;
import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;

import java.io.File;
import java.net.ServerSocket;

@RunWith(RobolectricTestRunner.class)
@Config(shadows = VpnTunnelServiceTest.ShadowBuilder.class)
public class VpnTunnelServiceTest {

    /** The device's part: the interface establish() gives, or null while the app is not the VPN app. */
    @Implements(VpnService.Builder.class)
    public static class ShadowBuilder {
        /**
         * Static because Robolectric creates the shadow instances itself; tearDown resets it to
         * null for the next test.
         */
        static ParcelFileDescriptor tun;

        @Implementation
        protected ParcelFileDescriptor establish() {
            return tun;
        }
    }

    private final VpnTunnelService service = Robolectric.buildService(VpnTunnelService.class).create().get();
    private final IBinder binder = service.onBind(new Intent(service, VpnTunnelService.class));
    /**
     * Stub.asInterface turns the binder from onBind into the interface the tests call.
     */
    private final IVpnTunnelService api = IVpnTunnelService.Stub.asInterface(binder);

    @After
    public void tearDown() {
        ShadowBuilder.tun = null;
    }

    @Test
    public void keepsTheInterfaceUntilStopped() throws Exception {
        // Binding with the platform's VPN action gives a different binder from the one the API
        // calls go through.
        assertNotSame(binder, service.onBind(new Intent(VpnService.SERVICE_INTERFACE)));
        TunnelConfig config = new TunnelConfig();
        config.id = "vpn";
        config.name = "canada";
        config.proxy = ShadowsocksConfig.fromKey("ss://YWVzLTI1Ni1nY206cD4/d34=@127.0.0.1:8388");

        // establish() gives null here, so the start fails with the permission code and no tunnel
        // counts as active.
        assertEquals(VpnTunnelService.VPN_PERMISSION_NOT_GRANTED, api.startTunnel(config));
        assertFalse(api.isTunnelActive("vpn"));

        File file = File.createTempFile("tun", null);
        boolean[] closed = {false};
        ShadowBuilder.tun = new ParcelFileDescriptor(ParcelFileDescriptor.open(file, ParcelFileDescriptor.MODE_READ_WRITE)) {
            @Override
            public void close() {
                closed[0] = true;
            }
        };
        assertEquals(VpnTunnelService.NO_ERROR, api.startTunnel(config));
        assertTrue(api.isTunnelActive("vpn"));
        assertFalse(api.isTunnelActive("other"));
        // While the tunnel is active the service keeps the interface open.
        assertFalse(closed[0]);

        assertEquals(VpnTunnelService.NO_ERROR, api.stopTunnel("vpn"));
        assertFalse(api.isTunnelActive("vpn"));
        // Stopping closes the interface; a second stop of the same id reports that it is not
        // running.
        assertTrue(closed[0]);
        assertEquals(VpnTunnelService.TUNNEL_NOT_RUNNING, api.stopTunnel("vpn"));
        // A config with no fields set is refused as illegal.
        assertEquals(VpnTunnelService.ILLEGAL_CONFIG, api.startTunnel(new TunnelConfig()));
        file.delete();
    }

    @Test
    public void serverIsReachableOnlyWhileListening() throws Exception {
        // Port 0 lets the system pick a free port, bound to loopback so no outside host is
        // involved.
        ServerSocket server = new ServerSocket(0, 1, java.net.InetAddress.getByName("127.0.0.1"));
        int port = server.getLocalPort();
        assertTrue(api.isServerReachable("127.0.0.1", port));
        server.close();
        assertFalse(api.isServerReachable("127.0.0.1", port));
    }
}
