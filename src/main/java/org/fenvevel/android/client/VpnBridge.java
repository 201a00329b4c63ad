/*
 * The page's native side, bound to VpnTunnelService when it is constructed. The binding goes
 * through the application context, so it does not end with the activity. The service field is
 * filled asynchronously by the ServiceConnection, and until then every call logs and returns.
 * connect picks a key in order: the one from forgot, else currentKey, else the first key of the
 * selected or default country in serverList2. It parses that key, starts the tunnel and, only on
 * success, stores the host and key.
 */
package org.fenvevel.android.client;

import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.ServiceConnection;
import android.os.IBinder;
import android.os.RemoteException;
import android.util.Log;
import android.webkit.JavascriptInterface;

import org.fenvevel.COM_MELINA_Functionalities;
import org.fenvevel.COM_MELINA_Servers;
import org.fenvevel.COM_MELINA_SpManager;
import org.fenvevel.IVpnTunnelService;
import org.fenvevel.TunnelConfig;
import org.fenvevel.VpnTunnelService;
import org.fenvevel.shadowsocks.ShadowsocksConfig;

/**
 * The page's native side, added to appViewClone as "VpnBridge": it binds the app's VPN service and
 * turns the page's toggle, disconnect and forgot calls into IVpnTunnelService calls.
 */
public class VpnBridge {
    private static final String TAG = "VpnBridge";
    static final String TUNNEL_ID = "vpn";
    /**
     * Volatile because the connection callbacks write it on the main thread while page calls read
     * it on the WebView's bridge thread.
     */
    private volatile IVpnTunnelService service;
    /** The key handed over by customForgot; it wins over the server list's choice. */
    private String key;

    public VpnBridge(Context context) {
        // Bound with BIND_AUTO_CREATE, which creates the service if it is not already running.
        context.getApplicationContext().bindService(new Intent(context, VpnTunnelService.class), new ServiceConnection() {
            @Override
            public void onServiceConnected(ComponentName name, IBinder binder) {
                service = IVpnTunnelService.Stub.asInterface(binder);
            }

            @Override
            public void onServiceDisconnected(ComponentName name) {
                // Called when the service's process goes away; calls then log and return until the
                // system reconnects.
                service = null;
            }
        }, Context.BIND_AUTO_CREATE);
    }

    /** Connects when the tunnel is down, disconnects when it is up. */
    @JavascriptInterface
    public void toggle() {
        if (service == null) {
            Log.e(TAG, "toggle: the VPN service is not bound");
            return;
        }
        try {
            if (service.isTunnelActive(TUNNEL_ID)) {
                // stopTunnel returns TUNNEL_NOT_RUNNING when the ids differ or no tunnel is up, so
                // a stop here is harmless.
                service.stopTunnel(TUNNEL_ID);
            } else {
                connect();
            }
        } catch (RemoteException e) {
            Log.e(TAG, "toggle: ", e);
        }
    }

    @JavascriptInterface
    public void disconnect() {
        if (service == null) {
            Log.e(TAG, "disconnect: the VPN service is not bound");
            return;
        }
        try {
            service.stopTunnel(TUNNEL_ID);
        } catch (RemoteException e) {
            Log.e(TAG, "disconnect: ", e);
        }
    }

    /** Drops the previous server and makes key the one the next connect uses. */
    @JavascriptInterface
    public void forgot(String key) {
        // Stored before disconnect so that the next toggle, finding the tunnel down, connects with
        // this key.
        this.key = key;
        disconnect();
    }

    private void connect() throws RemoteException {
        String key = this.key != null ? this.key : COM_MELINA_Functionalities.currentKey;
        String country = COM_MELINA_Functionalities.selectedCountry != null
                ? COM_MELINA_Functionalities.selectedCountry : COM_MELINA_SpManager.getDefaultName();
        if (key == null) {
            for (COM_MELINA_ServerModel2 model : COM_MELINA_Servers.serverList2) {
                // The first country whose name matches case-insensitively and has keys wins, so
                // "germany" matches "Germany". If none matches, key stays null and is passed to
                // fromKey as is.
                if (model.getCountryName().equalsIgnoreCase(country) && !model.getServerKeys().isEmpty()) {
                    key = model.getServerKeys().get(0);
                    break;
                }
            }
        }
        TunnelConfig config = new TunnelConfig();
        config.id = TUNNEL_ID;
        config.name = country;
        config.proxy = ShadowsocksConfig.fromKey(key);
        if (config.proxy == null) {
            Log.e(TAG, "connect: refused a key that is not an ss:// access key");
            return;
        }
        int error = service.startTunnel(config);
        // A non-zero code is one of VpnTunnelService's errors: 1 when establish() gave no
        // interface, or 2 for an unusable config.
        if (error != 0) {
            Log.e(TAG, "connect: startTunnel failed with " + error);
            return;
        }
        // Saved only after a successful start, so a failed attempt keeps the previously saved host
        // and key.
        COM_MELINA_Servers.hostIp = config.proxy.host;
        COM_MELINA_SpManager.saveHostIp(config.proxy.host);
        COM_MELINA_SpManager.saveKeyInSp(key);
    }
}

