package com.belmenex.vyapaarvpnmaster.activity;

import android.app.Activity;
import android.content.Intent;
import android.net.VpnService;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.os.SystemClock;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.belmenex.vyapaarvpnmaster.R;
import com.belmenex.vyapaarvpnmaster.model.COM_MELINA_Server;
import com.belmenex.vyapaarvpnmaster.util.COM_MELINA_Util;

import org.fenvevel.android.client.COM_MELINA_MainActivity;

import java.util.Locale;

/**
 * Server screen (layout "temp"): shows one server and connects or disconnects it through the
 * app's VPN tunnel. Opened with a server extra (home's random buttons, the country list) it shows
 * that server; without one (home's key and current-server buttons, the disconnect screen's back)
 * it shows the current server.
 */
public class COM_MELINA_ServerActivity extends Activity {
    /**
     * Static and on the main looper, so the tick keeps updating the home timer after this screen
     * has finished.
     */
    private static final Handler handler = new Handler(Looper.getMainLooper());
    /** Start of the connected session (elapsedRealtime), for the home timer and the duration. */
    private static long connectedSince;
    /** Writes the elapsed time into the home timer once a second while a server is connected. */
    private static final Runnable tick = new Runnable() {
        @Override
        public void run() {
            // With no connected server the tick does not reschedule, so the chain ends by itself.
            if (COM_MELINA_HomeActivity.connectedCOMSUPERVPNCOMMELINADANIELAServer == null) {
                return;
            }
            if (COM_MELINA_HomeActivity.sessionTimer != null) {
                COM_MELINA_HomeActivity.sessionTimer.setText(elapsed());
            }
            // Each tick reads elapsedRealtime afresh, so posting delays don't add up in the timer.
            handler.postDelayed(this, 1000);
        }
    };
    private COM_MELINA_Server server;
    private ImageView serverConnect;
    /** Polls the device's VPN state after a connect until the tunnel is up. */
    private final Runnable waitForVpn = new Runnable() {
        @Override
        public void run() {
            if (COM_MELINA_MainActivity.checkVPNStatus()) {
                connected();
            } else {
                handler.postDelayed(this, 500);
            }
        }
    };

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The extra key is the class's canonical name, the same key the country screen uses.
        server = (COM_MELINA_Server) getIntent().getSerializableExtra(COM_MELINA_Server.class.getCanonicalName());
        if (server == null) {
            server = COM_MELINA_HomeActivity.COMSUPERVPNCOMMELINADANIELAServer;
        }
        if (server == null) {
            finish();
            return;
        }
        // The shown server becomes the current one, so the key button reopens it later.
        COM_MELINA_HomeActivity.COMSUPERVPNCOMMELINADANIELAServer = server;
        setContentView(R.layout.temp);
        ((ImageView) findViewById(R.id.serverFlag)).setImageResource(getResources().getIdentifier(server.getFlag(), "drawable", getPackageName()));
        ((TextView) findViewById(R.id.serverIP)).setText(server.getIp());
        ((TextView) findViewById(R.id.icountry)).setText(server.getCountry());
        ((TextView) findViewById(R.id.icity)).setText(server.getCity());
        ((TextView) findViewById(R.id.iregion)).setText(server.getHostName());
        serverConnect = findViewById(R.id.serverConnect);
        serverConnect.setOnClickListener(v -> {
            if (isConnected()) {
                disconnect();
            } else {
                // The VPN consent dialog first, when the user has not yet given it.
                Intent consent = VpnService.prepare(this);
                if (consent != null) {
                    // Request code 1 is the one onActivityResult checks.
                    startActivityForResult(consent, 1);
                } else {
                    connect();
                }
            }
        });
        findViewById(R.id.back).setOnClickListener(v -> finish());
        showState();
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // A refused consent does nothing; the user can tap connect again.
        if (requestCode == 1 && resultCode == RESULT_OK) {
            connect();
        }
    }

    /** Hands this server's key to the tunnel and waits for the VPN to come up. */
    private void connect() {
        // Order matters: customForgot sets the key that the following toggle connects to.
        tunnel("customForgot('" + server.getKey() + "')");
        tunnel("customConnectionToggle()");
        // Removing first keeps a single poll chain when connect runs more than once.
        handler.removeCallbacks(waitForVpn);
        handler.postDelayed(waitForVpn, 500);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // The handler is static; without this it would keep the destroyed screen and call
        // connected() on it.
        handler.removeCallbacks(waitForVpn);
    }

    /**
     * The one call site of the VPN tunnel: the page's functions in the shared web view, called the
     * way the connection screens call them (customForgot makes the key the next connect's server).
     */
    private static void tunnel(String script) {
        // WebView calls run on the main thread; every caller here is a click handler, a result or
        // a handler post.
        COM_MELINA_MainActivity.appViewClone.loadUrl("javascript:" + script);
    }

    private boolean isConnected() {
        COM_MELINA_Server connected = COM_MELINA_HomeActivity.connectedCOMSUPERVPNCOMMELINADANIELAServer;
        // Compares keys, so another object for the same server still counts as connected.
        return connected != null && connected.getKey().equals(server.getKey());
    }

    /** The VPN is up: publishes this server as the connected one and starts the home timer. */
    private void connected() {
        COM_MELINA_HomeActivity.connectedCOMSUPERVPNCOMMELINADANIELAServer = server;
        COM_MELINA_Util.countryName = server.getCountry();
        COM_MELINA_Util.serverIp = server.getIp();
        COM_MELINA_Util.flag = server.getFlag();
        getSharedPreferences("sp", MODE_PRIVATE).edit().putString("con", "0").commit();
        // Reset on every connected() call, so the timer starts from zero for each session.
        connectedSince = SystemClock.elapsedRealtime();
        if (COM_MELINA_HomeActivity.sessionTimer != null) {
            COM_MELINA_HomeActivity.sessionTimer.setVisibility(View.VISIBLE);
            COM_MELINA_HomeActivity.idleTimer.setVisibility(View.GONE);
        }
        // Removing first keeps one tick chain; run() draws the first value at once.
        handler.removeCallbacks(tick);
        tick.run();
        showState();
    }

    /** Ends the session: saves its duration as "dtm" and opens the disconnect screen. */
    private void disconnect() {
        tunnel("customDisconnect()");
        // Read before the connected server is cleared and written with commit, so the value is
        // stored before the disconnect screen starts.
        getSharedPreferences("sp", MODE_PRIVATE).edit().putString("dtm", elapsed()).commit();
        COM_MELINA_HomeActivity.connectedCOMSUPERVPNCOMMELINADANIELAServer = null;
        handler.removeCallbacks(tick);
        startActivity(new Intent(this, COM_MELINA_DisconnectActivity.class));
        finish();
    }

    private void showState() {
        // The icon shows the action the tap takes: disconnect while this server is connected.
        serverConnect.setImageResource(isConnected() ? R.drawable.server_disconnect : R.drawable.server_connect);
    }

    /** Time since the connect as days:hours:minutes:seconds, the form of "00:00:00:00". */
    private static String elapsed() {
        long s = (SystemClock.elapsedRealtime() - connectedSince) / 1000;
        // Example: 90061 s gives "01:01:01:01". Days have no upper limit and widen past two
        // digits; Locale.US keeps ASCII digits.
        return String.format(Locale.US, "%02d:%02d:%02d:%02d", s / 86400, s / 3600 % 24, s / 60 % 60, s % 60);
    }
}
